// Stand-in for Compose foundation's OverscrollEffect (library piece the decompiled code calls).
package unnamed;

/** What is shown when a scroll goes past its end. */
public interface OverscrollSpec {
}
