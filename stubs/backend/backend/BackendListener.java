/*
 * Starts BackendServer from the backend.port and backend.keystore properties, then sends one
 * SunJSSE HTTPS request through it as proxy and drains the error body.
 */
package backend;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Starts the replacement backend once per test JVM, outside the Robolectric sandbox, and makes one TLS round
 * trip through it before the first test, so the JDK's TLS classes are set up before Robolectric installs Conscrypt.
 */
public class BackendListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        int port = Integer.getInteger("backend.port");
        BackendServer.start(port, System.getProperty("backend.keystore"));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((java.security.KeyStore) null);
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://api.example/files/none")
                .openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port)));
        c.setSSLSocketFactory(ctx.getSocketFactory());
        c.getResponseCode();
        try (InputStream in = c.getErrorStream()) {
            if (in != null) in.readAllBytes();
        }
    }
}
