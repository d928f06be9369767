/*
 * Uses the Android Q+ platform SSLSockets API for ALPN. isSupported and matchesSocket decide
 * whether this adapter applies. configureTlsExtensions runs before the handshake to turn on
 * session tickets and set the protocol list, and getSelectedProtocol reads the negotiated protocol
 * afterwards.
 */
package unnamed;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AndroidSocketAdapter implements SocketAdapter {
    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        String applicationProtocol = sslSocket.getApplicationProtocol();
        // SSLSocket returns null while the protocol is not yet determined and an empty string when
        // no application protocol is used. Both cases are turned into null here.
        if (applicationProtocol == null) {
            return null;
        }
        if (applicationProtocol.equals("")) {
            return null;
        }
        return applicationProtocol;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return SSLSockets.isSupportedSocket(sslSocket);
    }

    @Override
    public final boolean isSupported() {
        // android.net.ssl.SSLSockets exists only from API 29 (Q), so older devices must not use
        // this adapter.
        return PlatformCompanion.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) throws IOException {
        Preconditions.checkNotNull(protocols, "protocols");
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true);
            SSLParameters sslParameters = sslSocket.getSSLParameters();
            sslParameters.setApplicationProtocols(PlatformCompanion.alpnProtocolNames(protocols).toArray(new String[0]));
            sslSocket.setSSLParameters(sslParameters);
        }
        catch (IllegalArgumentException e) {
            // The platform's IllegalArgumentException is rethrown as IOException, so callers
            // handle socket setup failures through one exception type.
            throw new IOException("Android internal error", e);
        }
    }
}
