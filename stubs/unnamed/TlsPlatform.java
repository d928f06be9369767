// Stand-in for OkHttp's Platform companion (library piece the decompiled code calls).
package unnamed;

public final class TlsPlatform {
    public static final TlsPlatform current = new TlsPlatform();

    private TlsPlatform() {
    }
}
