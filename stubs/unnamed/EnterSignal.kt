// Stand-in for Compose foundation's HoverInteraction.Enter (library piece the decompiled code calls).
package unnamed

class EnterSignal : InteractionEvent
