// Stand-in for Compose foundation's IndicationNodeFactory (library piece the decompiled code calls).
package unnamed;

/** An indication that is applied as a modifier element of its own. */
public interface NodeIndication extends PressIndication {
}
