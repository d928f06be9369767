// Stand-in for Compose's FontFamily (library piece the decompiled code calls).
package unnamed;

/** A family of fonts; the stand-in resolver uses the system default family for every one. */
public class FontFamily {
}
