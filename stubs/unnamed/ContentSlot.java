// Stand-in for a composable content function without receiver (library piece the decompiled code calls).
package unnamed;

public interface ContentSlot {
    Object invoke(Object composer, Object changed);
}
