// Stand-in for Compose foundation's Indication (library piece the decompiled code calls).
package unnamed;

/** Shows pressed, focused and hovered states of a component. */
public interface PressIndication {
}
