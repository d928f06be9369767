// Stand-in for Compose foundation's PressInteraction.Cancel (library piece the decompiled code calls).
package unnamed

class CancelEvent(val press: PressEvent) : InteractionEvent
