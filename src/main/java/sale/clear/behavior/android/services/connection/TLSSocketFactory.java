/*
 * Wraps the socket factory of a default TLS context and passes every socket it creates through
 * enableTLS, which sets the enabled protocols before the socket is returned. Cipher suite queries
 * go straight to the wrapped factory.
 */
package sale.clear.behavior.android.services.connection;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The platform's TLS socket factory with only TLS 1.2 and 1.3 enabled on every socket.
 */
public class TLSSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory mFactory;

    public TLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make the context use the platform's
        // defaults.
        context.init(null, null, null);
        mFactory = context.getSocketFactory();
    }

    private Socket enableTLS(Socket socket) {
        // Sockets that are not SSLSockets are returned unchanged.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            // Only protocols the socket reports as supported are enabled, because
            // setEnabledProtocols rejects names it does not support; on a platform with TLSv1.2
            // but no TLSv1.3, the list is just TLSv1.2.
            List<String> supported = Arrays.asList(sslSocket.getSupportedProtocols());
            List<String> enabled = new ArrayList<>();
            for (String protocol : new String[]{"TLSv1.2", "TLSv1.3"}) {
                if (supported.contains(protocol)) {
                    enabled.add(protocol);
                }
            }
            // If the socket supports neither protocol, it is left with no enabled protocol.
            sslSocket.setEnabledProtocols(enabled.toArray(new String[0]));
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return mFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return mFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        return enableTLS(mFactory.createSocket());
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This layered form wraps an already connected socket s; autoClose decides whether closing
        // the TLS socket also closes s.
        return enableTLS(mFactory.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTLS(mFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTLS(mFactory.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLS(mFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTLS(mFactory.createSocket(address, port, localAddress, localPort));
    }
}
