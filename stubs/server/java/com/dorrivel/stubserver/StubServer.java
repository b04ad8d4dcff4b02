// Stand-in for the app's business server (and the WeChat HTTP APIs it calls): a small HTTP/HTTPS
// server on this machine that answers the Retrofit endpoints from records seeded from
// stubs/server/data and changed by the app's writes. Every host name the app uses is mapped to
// 127.0.0.1 by stubs/hosts (-Djdk.net.hosts.file=stubs/hosts), so the app reaches it unchanged.
package com.dorrivel.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Settings (system properties): stubserver.http.port (80), stubserver.https.port (443, -1 = off),
 * stubserver.bind (127.0.0.1), stubserver.data (stubs/server/data), stubserver.dir (target/stubserver:
 * key pair and trust store), jdk.net.hosts.file (stubs/hosts: the names the certificate covers),
 * stubserver.quiet (no request log).
 */
public final class StubServer {
    /** Set (to the control address) while a server runs in this JVM, so that every class loader
     * (e.g. each Robolectric sandbox) sees it and the ports are bound once per JVM. */
    private static final String RUNNING = "com.dorrivel.stubserver.running";
    private static final String CONTROL = "/__stub-server/";
    private static final String PASS = "changeit";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static StubServer instance;

    private final Store store = new Store();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final Path dataDir;
    private final List<ServerSocket> fronts = new ArrayList<>();
    private HttpServer http, https;
    private ExecutorService pool;

    private StubServer(Path dataDir) {
        this.dataDir = dataDir;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.err.println("[stub-server] running; trust store: " + trustStore().getAbsolutePath() + " (password " + PASS + ")");
        Thread.currentThread().join();
    }

    /** Starts the server once per JVM; later calls do nothing. */
    public static void start() {
        synchronized (System.getProperties()) {
            if (System.getProperty(RUNNING) != null) return;
            StubServer s = new StubServer(Paths.get(System.getProperty("stubserver.data", "stubs/server/data")));
            try {
                s.open();
            } catch (Exception e) {
                s.close();
                throw new IllegalStateException("stub server did not start: " + e, e);
            }
            instance = s;
            System.setProperty(RUNNING, "http://" + System.getProperty("stubserver.bind", "127.0.0.1") + ":"
                    + s.fronts.get(0).getLocalPort() + CONTROL);
        }
    }

    /** Stops the server if it runs; later calls do nothing. */
    public static void stop() {
        synchronized (System.getProperties()) {
            if (instance != null) {
                instance.close();
                instance = null;
                System.clearProperty(RUNNING);
            } else if (System.getProperty(RUNNING) != null) {
                control("stop"); // started by another class loader
            }
        }
    }

    /** Puts the records back to the seed data and forgets every session and upload. */
    public static void reset() {
        synchronized (System.getProperties()) {
            if (instance != null) instance.reload();
            else if (System.getProperty(RUNNING) != null) control("reset");
        }
    }

    private static void control(String command) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty(RUNNING) + command).openConnection();
            c.setRequestMethod("POST");
            c.getResponseCode();
            c.disconnect();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The trust store file (the JDK's CA certificates plus this server's) that
     * javax.net.ssl.trustStore must name; it is written on the first start. */
    public static File trustStore() {
        return new File(System.getProperty("stubserver.dir", "target/stubserver"), "truststore.p12");
    }

    private void reload() {
        try {
            store.load(dataDir);
            synchronized (uploads) {
                uploads.clear();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void open() throws Exception {
        store.load(dataDir);
        String bind = System.getProperty("stubserver.bind", "127.0.0.1");
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http = front(bind, Integer.getInteger("stubserver.http.port", 80), null, "http");
        int httpsPort = Integer.getInteger("stubserver.https.port", 443);
        if (httpsPort >= 0) https = front(bind, httpsPort, sslContext(), "https");
        // The servers' dispatcher threads take the daemon state of the thread that starts them, so
        // a daemon thread starts them and the JVM can end with its tests.
        Thread starter = new Thread(() -> {
            http.start();
            if (https != null) https.start();
        }, "stub-server-start");
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    /** A server on an internal port, reached through a socket on the given port (TLS with ssl)
     * that passes each connection on with its request line mended (pass). */
    private HttpServer front(String bind, int port, SSLContext ssl, String scheme) throws IOException {
        InetAddress addr = InetAddress.getByName(bind);
        ServerSocket front = ssl == null ? new ServerSocket(port, 64, addr)
                : ssl.getServerSocketFactory().createServerSocket(port, 64, addr);
        fronts.add(front);
        HttpServer server = HttpServer.create(new InetSocketAddress(addr, 0), 64);
        server.createContext("/", ex -> serve(ex, scheme));
        server.setExecutor(pool);
        Thread t = new Thread(() -> {
            while (!front.isClosed()) {
                try {
                    Socket c = front.accept();
                    pool.execute(() -> pass(c, server.getAddress()));
                } catch (IOException ignored) {
                }
            }
        }, "stub-server-" + scheme);
        t.setDaemon(true);
        t.start();
        return server;
    }

    /** The JDK's server reads the request target with java.net.URI, which refuses characters that
     * OkHttp sends as they are (the braces of the t={...} query of every GET), so they are
     * percent-encoded first. Only a connection's first request line is mended, so every answer
     * closes its connection (send). */
    private void pass(Socket client, InetSocketAddress server) {
        try (Socket c = client; Socket s = new Socket(server.getAddress(), server.getPort())) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int b = 0; b != '\n' && (b = in.read()) >= 0; ) line.write(b);
            String text = line.toString(StandardCharsets.ISO_8859_1);
            int from = text.indexOf(' ') + 1, to = Math.max(from, text.lastIndexOf(' '));
            StringBuilder out = new StringBuilder(text.substring(0, from));
            for (char ch : text.substring(from, to).toCharArray()) {
                out.append(ch > ' ' && ch < 127 && "\"<>\\^`{|}[]".indexOf(ch) < 0 ? String.valueOf(ch) : String.format("%%%02X", (int) ch));
            }
            OutputStream up = s.getOutputStream();
            up.write(out.append(text.substring(to)).toString().getBytes(StandardCharsets.ISO_8859_1));
            pool.execute(() -> {
                try {
                    in.transferTo(up);
                    s.shutdownOutput();
                } catch (IOException ignored) {
                }
            });
            s.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException ignored) {
        }
    }

    private void close() {
        for (ServerSocket front : fronts) {
            try {
                front.close();
            } catch (IOException ignored) {
            }
        }
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    // ---- requests ---------------------------------------------------------------------------

    private void serve(HttpExchange ex, String scheme) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getRawPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = scheme + "://" + (host == null ? "127.0.0.1" : host);
            if (path.equals(CONTROL + "reset") || path.equals(CONTROL + "stop")) {
                send(ex, 200, "text/plain", new byte[0], null);
                if (path.endsWith("reset")) {
                    reload();
                } else {
                    // Answered first, then closed from another thread (stop waits for exchanges).
                    new Thread(() -> {
                        close();
                        System.clearProperty(RUNNING);
                    }).start();
                }
                return;
            }
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path.substring(5)), null);
                return;
            }
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/uploads/")) {
                byte[] file;
                synchronized (uploads) {
                    file = uploads.get(path.substring(9));
                }
                send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file, null);
                return;
            }
            Store.Request req = new Store.Request();
            req.path = URLDecoder.decode(path, "UTF-8").trim().replaceAll("/+$", "");
            req.base = base;
            req.session = cookie(ex.getRequestHeaders().getFirst("Cookie"), store.setting("cookie", "PHPSESSID"));
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) form(req, query);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
            if (type.startsWith("multipart/")) {
                multipart(req, body, type, base);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                form(req, new String(body, StandardCharsets.UTF_8));
            } else if (body.length > 0) {
                req.body = new String(body, StandardCharsets.UTF_8);
            }
            // A stand-in on the app's side (the IM's) runs an entry of the endpoint table's form on these records.
            if (path.equals(CONTROL + "run")) req.entry = JsonParser.parseString(req.body).getAsJsonObject();
            Store.Reply reply = store.handle(req);
            String cookie = reply.newSession == null ? null
                    : store.setting("cookie", "PHPSESSID") + "=" + reply.newSession + "; Path=/";
            byte[] out = (reply.text ? Store.str(reply.body) : GSON.toJson(reply.body))
                    .getBytes(StandardCharsets.UTF_8);
            send(ex, 200, reply.contentType, out, cookie);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out, String cookie) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close");
        if (cookie != null) ex.getResponseHeaders().add("Set-Cookie", cookie);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String cookie(String header, String name) {
        if (header == null) return null;
        for (String c : header.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) return kv[1];
        }
        return null;
    }

    private static void form(Store.Request req, String text) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            field(req, URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    /** A field whose value is JSON is kept parsed, so templates can read into it ($p.mobile). */
    private static void field(Store.Request req, String name, String value) {
        JsonElement v = new JsonPrimitive(value);
        String t = value.trim();
        if (t.startsWith("{") || t.startsWith("[")) {
            try {
                v = JsonParser.parseString(t);
            } catch (RuntimeException ignored) {
            }
        }
        req.fields.add(name, v);
    }

    private void multipart(Store.Request req, byte[] body, String type, String base) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) return;
        // ISO-8859-1 maps each byte to one char, so file bytes survive the split unchanged.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + Pattern.quote(b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4).replaceAll("\r\n$", "");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                String ext = file.group(1).contains(".") ? file.group(1).substring(file.group(1).lastIndexOf('.')) : "";
                String id;
                synchronized (uploads) {
                    id = (uploads.size() + 1) + ext;
                    uploads.put(id, value.getBytes(StandardCharsets.ISO_8859_1));
                }
                req.files.add(base + "/uploads/" + id);
            } else {
                field(req, name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A 64x64 PNG of one colour, for image addresses of the form /img/RRGGBB[anything]. */
    private static byte[] png(String name) throws IOException {
        int rgb = name.matches("^[0-9a-fA-F]{6}.*") ? Integer.parseInt(name.substring(0, 6), 16) : 0x9e9e9e;
        int size = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.write(t);
        out.write(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    // ---- TLS --------------------------------------------------------------------------------

    /** Makes (once, with the JDK's keytool) a key pair whose certificate names every host in the
     * hosts file, and a trust store holding the JDK's CA certificates plus that certificate. */
    private SSLContext sslContext() throws Exception {
        File dir = new File(System.getProperty("stubserver.dir", "target/stubserver"));
        File keys = new File(dir, "server.p12");
        File hosts = new File(System.getProperty("jdk.net.hosts.file", "stubs/hosts"));
        if (!keys.exists() || !trustStore().exists() || (hosts.exists() && hosts.lastModified() > keys.lastModified())) {
            dir.mkdirs();
            keys.delete();
            StringBuilder san = new StringBuilder("SAN=dns:localhost,ip:127.0.0.1");
            if (hosts.exists()) {
                for (String line : Files.readAllLines(hosts.toPath())) {
                    String[] f = line.replaceAll("#.*", "").trim().split("\\s+");
                    for (int i = 1; i < f.length; i++) if (!f[i].equals("localhost")) san.append(",dns:").append(f[i]);
                }
            }
            String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
            List<String> cmd = new ArrayList<>(List.of(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=stub-server", "-ext", san.toString(),
                    "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", PASS, "-keypass", PASS));
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String outText = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + outText);
            Certificate cert = load(keys, "PKCS12").getCertificate("stub");
            KeyStore trust = load(new File(System.getProperty("java.home"), "lib/security/cacerts"), KeyStore.getDefaultType());
            KeyStore out = KeyStore.getInstance("PKCS12");
            out.load(null, null);
            for (String alias : java.util.Collections.list(trust.aliases())) {
                if (trust.isCertificateEntry(alias)) out.setCertificateEntry(alias, trust.getCertificate(alias));
            }
            out.setCertificateEntry("stub-server", cert);
            try (FileOutputStream fo = new FileOutputStream(trustStore())) {
                out.store(fo, PASS.toCharArray());
            }
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(load(keys, "PKCS12"), PASS.toCharArray());
        // Under Robolectric, Conscrypt is the first security provider and the JDK's own TLS code
        // cannot start beside it (its EC parameters fail there), so the server uses Conscrypt then.
        java.security.Provider conscrypt = java.security.Security.getProvider("Conscrypt");
        SSLContext ctx = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        ctx.createSSLEngine(); // sets up the TLS classes now, before another provider may come first
        return ctx;
    }

    private static KeyStore load(File file, String type) throws Exception {
        KeyStore ks = KeyStore.getInstance(type);
        try (FileInputStream in = new FileInputStream(file)) {
            ks.load(in, PASS.toCharArray());
        }
        return ks;
    }
}
