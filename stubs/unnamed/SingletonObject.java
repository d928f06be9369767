// Stand-in for a Compose object declaration such as Arrangement.Start (library piece the decompiled code calls).
package unnamed;

/** A singleton object; SpacedArrangement builds on it. */
public class SingletonObject {
}
