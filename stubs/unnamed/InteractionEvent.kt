// Stand-in for Compose foundation's Interaction (library piece the decompiled code calls).
package unnamed

interface InteractionEvent
