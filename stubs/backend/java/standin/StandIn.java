package standin;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ServerSocketFactory;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's back-end servers (the app's own servers can't be had). One
 * MockWebServer on 127.0.0.1:443 (TLS) and one on 127.0.0.1:80 share one {@link Backend}; the
 * JVM's hosts file (stubs/hosts) sends every host name that the app names here, and the JVM trusts
 * the certificate of stubs/tls. Started once per test JVM by {@link StartListener}, and by the start
 * command through {@link #ensureStarted()}.
 */
public final class StandIn implements Closeable {
    private static Closeable running;

    private final Backend backend = new Backend();
    private final MockWebServer https = new MockWebServer();
    private final MockWebServer http = new MockWebServer();

    /** Starts the stand-in unless it (or another JVM's, answering the ping) already listens. */
    public static synchronized Closeable ensureStarted() throws Exception {
        if (running != null) {
            return running;
        }
        try {
            running = new StandIn(Integer.getInteger("standin.httpsPort", 443), Integer.getInteger("standin.httpPort", 80));
        } catch (BindException e) {
            if (!answers()) {
                throw new IOException("port 443 or 80 is taken by something else", e);
            }
            running = () -> { };
        }
        return running;
    }

    private StandIn(int tlsPort, int plainPort) throws Exception {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        https.setDispatcher(dispatcher("https"));
        http.setDispatcher(dispatcher("http"));
        https.useHttps(serverContext().getSocketFactory(), false);
        https.setServerSocketFactory(NO_DELAY);
        http.setServerSocketFactory(NO_DELAY);
        InetAddress lo = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
        https.start(lo, tlsPort);
        try {
            http.start(lo, plainPort);
        } catch (IOException e) {
            https.close();
            throw e;
        }
        // MockWebServer keeps every request until it is taken: drop them, the backend has read them
        for (MockWebServer s : new MockWebServer[] {https, http}) {
            Thread t = new Thread(() -> {
                try {
                    while (true) {
                        s.takeRequest();
                    }
                } catch (InterruptedException ignored) {
                }
            }, "stand-in drain");
            t.setDaemon(true);
            t.start();
        }
    }

    /**
     * SunJSSE, and one socket made now: Robolectric later puts Conscrypt first among the security
     * providers, and SunJSSE initialised after that fails for the rest of the JVM.
     */
    private static SSLContext serverContext() throws Exception {
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("standin.keystore", "stubs/tls/standin.p12")))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        ctx.getSocketFactory().createSocket().close();
        return ctx;
    }

    private Dispatcher dispatcher(final String scheme) {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest req) {
                String target = req.getRequestLine().split(" ")[1];
                String authority = req.getHeader("Host") != null ? req.getHeader("Host") : req.getHeader(":authority");
                String host = authority == null ? "" : authority.replaceFirst(":\\d+$", "");
                if ("websocket".equalsIgnoreCase(req.getHeader("Upgrade"))) {
                    return backend.upgrade(target);
                }
                try {
                    return backend.handle(scheme, req.getMethod(), host, target, req);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }
        };
    }

    private static boolean answers() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1/__standin/ping").openConnection(Proxy.NO_PROXY);
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            return c.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }

    /** Accepted sockets send at once (no Nagle delay), else every call on a kept connection waits. */
    private static final ServerSocketFactory NO_DELAY = new ServerSocketFactory() {
        @Override
        public ServerSocket createServerSocket() throws IOException {
            return new ServerSocket() {
                @Override
                public Socket accept() throws IOException {
                    Socket s = super.accept();
                    s.setTcpNoDelay(true);
                    return s;
                }
            };
        }

        @Override
        public ServerSocket createServerSocket(int port) throws IOException {
            throw new UnsupportedOperationException();
        }

        @Override
        public ServerSocket createServerSocket(int port, int backlog) throws IOException {
            throw new UnsupportedOperationException();
        }

        @Override
        public ServerSocket createServerSocket(int port, int backlog, InetAddress address) throws IOException {
            throw new UnsupportedOperationException();
        }
    };

    @Override
    public void close() throws IOException {
        https.close();
        http.close();
    }

    /** Runs the stand-in alone until the process is ended. */
    public static void main(String[] args) throws Exception {
        ensureStarted();
        System.out.println("stand-in ready");
        Thread.currentThread().join();
    }
}
