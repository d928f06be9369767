// Stand-in for the argument type of a Compose no-op callback (library piece the decompiled code only casts to).
package unnamed

interface FlowEvent
