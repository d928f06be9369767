// Stand-in for okio's Timeout (library piece the decompiled code calls); this one sets no deadline.
package unnamed;

public class Timeout {
}
