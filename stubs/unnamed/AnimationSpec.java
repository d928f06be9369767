// Stand-in for Compose's AnimationSpec (library piece the decompiled code calls).
package unnamed;

/** How an animation moves towards its target. */
public interface AnimationSpec {
}
