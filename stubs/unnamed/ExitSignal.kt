// Stand-in for Compose foundation's HoverInteraction.Exit (library piece the decompiled code calls).
package unnamed

class ExitSignal(val enter: EnterSignal) : InteractionEvent
