// Stand-in for OkHttp's Platform helpers, which hand on to OkHttp's own, and for a node's traverse key (library pieces the decompiled code calls).
package unnamed;

import java.util.List;

import okhttp3.internal.platform.Platform;

public final class PlatformCompanion {
    public final int kind;

    /** A key object; kind tells keys of different node kinds apart. */
    public PlatformCompanion(int kind) {
        this.kind = kind;
    }

    public static boolean isAndroid() {
        return Platform.Companion.isAndroid();
    }

    /** The ALPN names of the protocols (okhttp3.Protocol values), HTTP/1.0 left out. */
    public static List<String> alpnProtocolNames(List protocols) {
        return Platform.Companion.alpnProtocolNames(protocols);
    }
}
