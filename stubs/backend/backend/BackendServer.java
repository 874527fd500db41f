/*
 * One request is served per connection: serve reads the request line and headers and, for CONNECT,
 * answers 200, wraps the same socket in server-side TLS and reads the request inside it. answer
 * then takes the host from an absolute target or the Host header, reads a Content-Length or
 * chunked body and hands a Request to dispatch. The first route whose method (or *) and pattern
 * match the path without its trailing slash gives a Response, or an object sent as JSON; a
 * throwing handler becomes a 500.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Replacement for the app's backends and the outside APIs it calls (its anonymised *.example hosts, YouTube
 * Data v3, Google Places, Instagram v1, Facebook Graph, Firebase short links), none of which can be had here.
 * One server on 127.0.0.1 that the JVM reaches through its proxy settings (http.proxyHost/https.proxyHost):
 * it answers plain proxy requests and CONNECT tunnels, ending TLS itself with the certificate that the build
 * makes (target/backend.p12), ignores the host and routes by method and path to the handlers in routes/,
 * which keep what the app sends in {@link Store} and compute every answer from it.
 */
public class BackendServer {

    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    private static final List<Object[]> ROUTES = new ArrayList<>();
    private static ServerSocket server;
    private static SSLContext tls;

    /** Adds a route; the path is a regular expression over the whole path, without a trailing slash. */
    public static void route(String method, String pathRegex, Handler h) {
        ROUTES.add(new Object[]{method, Pattern.compile(pathRegex), h});
    }

    public static synchronized void start(int port, String keystore) throws Exception {
        if (server != null) return;
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, "changeit".toCharArray());
        tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(kmf.getKeyManagers(), null, null);
        Routes.registerAll();
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket s = server.accept();
                    Thread c = new Thread(() -> serve(s), "backend-conn");
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "backend-accept");
        t.setDaemon(true);
        t.start();
        System.out.println("backend: listening on 127.0.0.1:" + port);
    }

    private static void serve(Socket s) {
        try (Socket sock = s) {
            InputStream in = sock.getInputStream();
            String line = readLine(in);
            if (line == null) return;
            Map<String, String> headers = readHeaders(in);
            String[] parts = line.split(" ");
            if (parts[0].equals("CONNECT")) {
                String host = parts[1].split(":")[0];
                OutputStream out = sock.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(sock, host, sock.getPort(), true);
                ssl.setUseClientMode(false);
                InputStream sin = ssl.getInputStream();
                String inner = readLine(sin);
                if (inner == null) return;
                Map<String, String> innerHeaders = readHeaders(sin);
                answer(inner, host, innerHeaders, sin, ssl.getOutputStream());
                ssl.close();
            } else {
                answer(line, null, headers, in, sock.getOutputStream());
            }
        } catch (Exception e) {
            System.out.println("backend: connection failed: " + e);
        }
    }

    private static void answer(String line, String host, Map<String, String> headers, InputStream in, OutputStream out)
            throws IOException {
        String[] parts = line.split(" ");
        String method = parts[0];
        String target = parts[1];
        if (target.startsWith("http://") || target.startsWith("https://")) {
            int slash = target.indexOf('/', target.indexOf("//") + 2);
            host = target.substring(target.indexOf("//") + 2, slash < 0 ? target.length() : slash);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        if (host == null) host = headers.getOrDefault("host", "");
        byte[] body = readBody(in, headers);
        Response res;
        try {
            int q = target.indexOf('?');
            // Doubled slashes are folded in the path only: a query may carry a URL (an OAuth redirect_uri).
            String folded = q < 0 ? target.replaceAll("/{2,}", "/") : target.substring(0, q).replaceAll("/{2,}", "/") + target.substring(q);
            Request r = new Request(method, host, folded, headers, body);
            res = dispatch(r);
            System.out.println("backend: " + method + " " + host + r.path + " -> " + res.status);
        } catch (Exception e) {
            e.printStackTrace(System.out);
            res = Response.status(500, String.valueOf(e));
        }
        // Unlike a real HTTP service, every status but 200 carries the reason phrase Error, and
        // the connection always closes after one answer.
        String head = "HTTP/1.1 " + res.status + " " + (res.status == 200 ? "OK" : "Error") + "\r\n"
                + "Content-Type: " + res.type + "\r\nContent-Length: " + res.body.length + "\r\nConnection: close\r\n"
                + (res.location == null ? "" : "Location: " + res.location + "\r\n") + "\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        if (!method.equals("HEAD")) out.write(res.body);
        out.flush();
    }

    static Response dispatch(Request r) throws Exception {
        String path = r.path.length() > 1 && r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
        for (Object[] route : ROUTES) {
            if ((route[0].equals(r.method) || route[0].equals("*")) && ((Pattern) route[1]).matcher(path).matches()) {
                Object o = ((Handler) route[2]).handle(r);
                return o instanceof Response ? (Response) o : Response.json(o);
            }
        }
        return Response.status(404, "no route for " + r.method + " " + path);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') b.write(c);
        }
        if (c == -1 && b.size() == 0) return null;
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> h = new LinkedHashMap<>();
        String l;
        while ((l = readLine(in)) != null && !l.isEmpty()) {
            int i = l.indexOf(':');
            if (i > 0) h.put(l.substring(0, i).trim().toLowerCase(), l.substring(i + 1).trim());
        }
        return h;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            while (true) {
                int n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16);
                if (n == 0) {
                    readLine(in);
                    break;
                }
                b.write(in.readNBytes(n));
                readLine(in);
            }
        } else if (headers.containsKey("content-length")) {
            b.write(in.readNBytes(Integer.parseInt(headers.get("content-length"))));
        }
        return b.toByteArray();
    }
}
