// Stand-in for Compose foundation's PressInteraction.Press (library piece the decompiled code calls).
package unnamed

class PressEvent : InteractionEvent
