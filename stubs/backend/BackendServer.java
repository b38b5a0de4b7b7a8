// Backend stand-in for tests and runs: a stand-in for the app's real server, which can't be had here.
// A small HTTP server on 127.0.0.1 that serves the app's endpoints (Api), the Aliyun OSS token and
// object uploads, generated images under /files/, and the /stub/ driver endpoints (Driver) through
// which the RTM / IM stand-ins, tests and runs play the remote party (anchors, payment system).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each request goes through serve, which decodes the query string and reads the whole body, and
 * then through route: every PUT is stored as an object, paths under /roc/, /chat/ and /stub/ get
 * their body parsed as JSON when it starts with a brace and are handled by Driver or Api while
 * holding the Store lock, and any other path is read back as an object; an exception from routing
 * becomes a 500 JSON reply.
 */
public final class BackendServer {
    /** AES key as the app derives it: lower(app name) + "1028", left-padded with '0' to 16 characters. */
    static final String KEY;
    static {
        StringBuilder k = new StringBuilder(System.getProperty("backend.appName", "Kiya").toLowerCase(Locale.ROOT) + "1028");
        while (k.length() < 16) k.insert(0, '0');
        KEY = k.toString();
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;
    final Store store;
    private final Api api;
    private final Driver driver;

    private BackendServer(HttpServer http, ExecutorService pool) {
        this.http = http; this.pool = pool;
        this.url = "http://127.0.0.1:" + http.getAddress().getPort();
        this.store = new Store(url);
        this.api = new Api(store);
        this.driver = new Driver(store);
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
            ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
            try {
                BackendServer s = new BackendServer(http, pool);
                http.createContext("/", s::serve);
                http.setExecutor(pool);
                http.start();
                return s;
            } catch (RuntimeException e) {
                http.stop(0); pool.shutdownNow();
                throw e;
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("backend stand-in could not bind 127.0.0.1:" + port, e);
        }
    }

    public String url() { return url; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8098);
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    // ---- request / response ----
    static final class Req {
        String method, path, token, host, body = "";
        byte[] raw = new byte[0];
        final Map<String, String> q = new HashMap<>();
        JsonObject json;

        boolean has(String k) { return q.containsKey(k) || (json != null && json.has(k) && !json.get(k).isJsonNull()); }
        String s(String k) {
            String v = q.get(k);
            if (v == null && json != null && json.has(k)) {
                JsonElement e = json.get(k);
                v = e.isJsonPrimitive() ? e.getAsString() : e.isJsonNull() ? null : e.toString();
            }
            return v == null ? "" : v;
        }
        long l(String k) { String d = s(k).replaceAll("[^0-9-]", ""); try { return d.isEmpty() ? 0 : Long.parseLong(d); } catch (Exception e) { return 0; } }
        int i(String k, int def) { try { return s(k).isEmpty() ? def : (int) Double.parseDouble(s(k).trim()); } catch (Exception e) { return def; } }
    }

    static final class Resp {
        int status = 200; String type; byte[] body; final Map<String, String> headers = new LinkedHashMap<>();
        static Resp of(int status, String type, byte[] body) { Resp r = new Resp(); r.status = status; r.type = type; r.body = body; return r; }
        static Resp json(String s) { return of(200, "application/json; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
        static Resp status(int st, String s) { Resp r = json(s); r.status = st; return r; }
        static Resp html(String s) { return of(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
    }

    private void serve(HttpExchange ex) {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            r.path = ex.getRequestURI().getPath();
            r.token = ex.getRequestHeaders().getFirst("X-Access-Token");
            r.host = Objects.toString(ex.getRequestHeaders().getFirst("Host"), "");
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) for (String kv : query.split("&")) {
                int eq = kv.indexOf('=');
                if (!kv.isEmpty()) r.q.put(dec(eq < 0 ? kv : kv.substring(0, eq)), eq < 0 ? "" : dec(kv.substring(eq + 1)));
            }
            try (InputStream in = ex.getRequestBody()) { r.raw = in.readAllBytes(); }
            Resp out;
            try {
                out = route(r);
            } catch (Exception e) {
                out = Resp.status(500, Store.G.toJson(Api.o("code", 500, "msg", String.valueOf(e))));
            }
            ex.getResponseHeaders().set("Content-Type", out.type);
            out.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            boolean noBody = out.body.length == 0 || r.method.equals("HEAD");
            ex.sendResponseHeaders(out.status, noBody ? -1 : out.body.length);
            if (!noBody) ex.getResponseBody().write(out.body);
        } catch (Exception ignored) {
            // the client went away; nothing to do
        } finally {
            ex.close();
        }
    }

    private Resp route(Req r) {
        String p = r.path;
        if (r.method.equals("PUT")) return putObject(r);
        if (p.equals("/roc/kiya/common/aliyun-oss/token")) return ossToken();
        if (p.startsWith("/roc/") || p.startsWith("/chat/") || p.startsWith("/stub/")) {
            r.body = new String(r.raw, StandardCharsets.UTF_8);
            String b = r.body.trim();
            if (b.startsWith("{")) try { r.json = JsonParser.parseString(b).getAsJsonObject(); } catch (Exception ignored) { }
            synchronized (store) { return p.startsWith("/stub/") ? driver.handle(r) : api.handle(r); }
        }
        return getObject(r);
    }

    // ---- Aliyun OSS ----
    private Resp ossToken() {
        // Gives the same fixed credentials on every call, and only Expiration moves, one hour past
        // now, unlike Aliyun STS, which issues fresh temporary credentials for each request.
        return Resp.json(Store.G.toJson(Api.o("StatusCode", 200, "AccessKeyId", "STS.stubAccessKeyId", "AccessKeySecret", "stubAccessKeySecret",
                "SecurityToken", "stub-security-token", "Expiration", Store.iso(Store.now() + 3_600_000L))));
    }

    /** Object key of an OSS request: virtual-host (Host "bucket.host"), path style (/bucket/key) or plain /key. */
    private String objectKey(Req r) {
        String p = r.path.replaceFirst("^/+", "");
        if (r.host.startsWith(store.bucket + ".")) return p;
        return p.startsWith(store.bucket + "/") ? p.substring(store.bucket.length() + 1) : p;
    }

    private Resp putObject(Req r) {
        String key = objectKey(r);
        // Stores the body under the key without checking any Authorization signature or OSS
        // headers, unlike Aliyun OSS, which rejects a PUT whose signature does not verify.
        store.objects.put(key, r.raw);
        Resp out = Resp.of(200, "application/xml", new byte[0]);
        out.headers.put("ETag", "\"" + hex(md5(r.raw)).toUpperCase(Locale.ROOT) + "\"");
        out.headers.put("x-oss-request-id", UUID.randomUUID().toString());
        return out;
    }

    private Resp getObject(Req r) {
        String key = objectKey(r);
        byte[] b = store.objects.get(key);
        if (b != null) return Resp.of(200, mime(key), b);
        if (key.startsWith("files/")) {
            String name = key.substring(6);
            // A key under files/ that was never uploaded still answers 200 with generated content,
            // even as image/png for a jpg name, unlike OSS, which answers 404 for a missing
            // object.
            if (name.matches(".*\\.(png|jpg|jpeg|webp|gif)$")) return Resp.of(200, "image/png", png(name));
            return Resp.of(200, mime(name), ("stand-in media " + name).getBytes(StandardCharsets.UTF_8));
        }
        // The error body is JSON here, while OSS gives its errors as an XML body.
        return Resp.status(404, "{\"code\":404,\"msg\":\"not found\"}");
    }

    static String mime(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : n.endsWith(".webp") ? "image/webp"
                : n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".mp3") || n.endsWith(".aac") ? "audio/mpeg" : "application/octet-stream";
    }

    /** A small solid-colour PNG, the colour taken from the name. */
    static byte[] png(String name) {
        int h = name.hashCode(), rgb = ((0x50 + (h & 0x7f)) << 16) | ((0x50 + ((h >> 8) & 0x7f)) << 8) | (0x50 + ((h >> 16) & 0x7f));
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (java.io.IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    // ---- protocol encoding ----
    /** data as the app's DecodeKiyaUtils reads it: Base64(AES/ECB/PKCS5Padding(key, json)). */
    static String encrypt(String json) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static byte[] md5(byte[] b) {
        try { return MessageDigest.getInstance("MD5").digest(b); } catch (Exception e) { throw new IllegalStateException(e); }
    }
    static String hex(byte[] b) { StringBuilder s = new StringBuilder(); for (byte x : b) s.append(String.format("%02x", x & 0xff)); return s.toString(); }
    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
}
