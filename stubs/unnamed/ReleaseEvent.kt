// Stand-in for Compose foundation's PressInteraction.Release (library piece the decompiled code calls).
package unnamed

class ReleaseEvent(val press: PressEvent) : InteractionEvent
