// Stand-in for the backend's HTTPS side: a self-signed certificate for the app's server addresses,
// made once per run with the JDK's keytool, and a CONNECT tunnel that takes the JVM's proxy setting
// (https.proxyHost/https.proxyPort) to the server's HTTPS listener.
package server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class Tls {
    private static final char[] PASSWORD = "server".toCharArray();
    private static KeyStore keys;

    private Tls() {
    }

    private static synchronized KeyStore keys() throws Exception {
        if (keys == null) {
            Path dir = Files.createTempDirectory("server-tls");
            Path file = dir.resolve("server.p12");
            Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=203.0.113.10", "-ext", "san=ip:203.0.113.10,ip:203.0.113.1",
                    "-storetype", "PKCS12", "-keystore", file.toString(), "-storepass", new String(PASSWORD))
                    .redirectErrorStream(true).start();
            p.getInputStream().transferTo(OutputStream.nullOutputStream());
            if (p.waitFor() != 0) throw new IOException("keytool failed");
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(file)) {
                ks.load(in, PASSWORD);
            }
            Files.delete(file);
            Files.delete(dir);
            keys = ks;
        }
        return keys;
    }

    /** The server's side: its key and certificate. */
    static SSLContext serverContext() throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys(), PASSWORD);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** A client's side: trusts the server's certificate, as a client of the real server trusts its CA. */
    public static X509TrustManager trust() throws Exception {
        Certificate cert = keys().getCertificate("server");
        KeyStore ts = KeyStore.getInstance(KeyStore.getDefaultType());
        ts.load(null, null);
        ts.setCertificateEntry("server", cert);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ts);
        return (X509TrustManager) tmf.getTrustManagers()[0];
    }

    public static SSLContext clientContext(X509TrustManager trust) throws Exception {
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, new X509TrustManager[] {trust}, null);
        return ctx;
    }

    /** Answers each CONNECT with 200 and joins the connection to the given port. */
    static ServerSocket tunnel(int target) throws IOException {
        ServerSocket ss = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!ss.isClosed()) {
                try {
                    Socket client = ss.accept();
                    new Thread(() -> open(client, target)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "server-tunnel");
        t.setDaemon(true);
        t.start();
        return ss;
    }

    private static void open(Socket client, int target) {
        try (Socket c = client; Socket s = new Socket()) {
            InputStream in = c.getInputStream();
            int matched = 0, b;
            while (matched < 4 && (b = in.read()) != -1) {  // skip the request head up to its blank line
                matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : (b == '\r' ? 1 : 0);
            }
            s.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), target));
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("US-ASCII"));
            Thread up = new Thread(() -> pipe(in, s));
            up.setDaemon(true);
            up.start();
            pipe(s.getInputStream(), c);
        } catch (IOException ignored) {
            // the client or the listener went away
        }
    }

    private static void pipe(InputStream in, Socket to) {
        try {
            in.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
            // closed on the other side
        }
    }
}
