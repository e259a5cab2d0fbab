// Stand-in backend for the MoneyOi app (not the real server): the JDK's HttpServer and Gson,
// bound to 127.0.0.1, state in memory. This file: start/stop, routing, request parsing, the
// success/error envelopes that the app's models read, data files, images and uploaded files.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/** Starts with main (blocks) or in-process with start(port)/stop(). Port: argument, -Dstubserver.port or 8780. */
public final class StubServer {
    public static final int DEFAULT_PORT = 8780;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Object LOCK = new Object();
    static State st;
    private static HttpServer server;
    private static ExecutorService pool;
    private static int port;

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", DEFAULT_PORT));
        System.out.println("Stand-in server listening on " + baseUrl());
        Thread.currentThread().join();
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with empty state; a second call while running does nothing. */
    public static synchronized void start(int p) throws IOException {
        if (server != null) return;
        st = new State();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", p), 0);
        server.createContext("/", StubServer::serve);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.start();
        port = server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    public static String baseUrl() { return "http://127.0.0.1:" + port + "/"; }

    // ---- state ----

    static final class State {
        final List<Users.User> users = new ArrayList<>();
        final Map<String, Users.User> byToken = new HashMap<>(), bySocial = new HashMap<>();
        final List<Experts.Rating> ratings = new ArrayList<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileTypes = new HashMap<>();
        final Map<String, Map<String, Integer>> adStats = new HashMap<>();
        final SecureRandom random = new SecureRandom();
        long seq;

        /** A 24-hex id in the shape of the backend's object ids. */
        String newId() { return String.format("%08x%016x", System.currentTimeMillis() / 1000, ++seq); }
    }

    // ---- routing ----

    interface Handler { Object handle(Req r) throws Exception; }

    private static final class Route {
        final String method; final String[] parts; final Handler h;
        Route(String method, String pattern, Handler h) { this.method = method; this.parts = pattern.split("/"); this.h = h; }
    }

    private static final List<Route> ROUTES = new ArrayList<>();

    static void route(String method, String pattern, Handler h) { ROUTES.add(new Route(method, pattern, h)); }

    static {
        Users.routes();
        Money.routes();
        Assets.routes();
        Experts.routes();
        Config.routes();
        route("GET", "img/{}", r -> image(r.param(0)));
        route("GET", "files/{}", r -> {
            byte[] b = st.files.get(r.param(0));
            if (b == null) throw err("NOT_FOUND", "No such file");
            return new Raw(st.fileTypes.get(r.param(0)), b, null);
        });
    }

    private static void serve(HttpExchange ex) {
        Object out;
        int status = 200;
        try {
            Req r = new Req(ex);
            Route found = null;
            boolean pathKnown = false;
            for (Route rt : ROUTES) {
                if (r.match(rt.parts)) {
                    pathKnown = true;
                    if (rt.method.equals(r.method)) { found = rt; break; }
                }
            }
            if (found == null) {
                status = pathKnown ? 405 : 404;
                out = error(pathKnown ? "METHOD_NOT_ALLOWED" : "NOT_FOUND", r.method + " /" + r.path + " is not served here");
            } else {
                r.match(found.parts);
                try {
                    synchronized (LOCK) { out = found.h.handle(r); }
                } catch (ApiError e) {
                    out = error(e.code, e.getMessage());
                }
            }
        } catch (Exception e) {
            status = 500;
            out = error("SERVER_ERROR", String.valueOf(e));
        }
        try {
            byte[] bytes;
            if (out instanceof Raw) {
                Raw raw = (Raw) out;
                bytes = raw.bytes;
                ex.getResponseHeaders().set("Content-Type", raw.type != null ? raw.type : "application/octet-stream");
                if (raw.name != null) ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + raw.name + "\"");
            } else {
                bytes = GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        } catch (IOException ignored) {
        } finally {
            ex.close();
        }
    }

    /** A non-JSON answer: an image, an uploaded file or an export. */
    static final class Raw {
        final String type, name; final byte[] bytes;
        Raw(String type, byte[] bytes, String name) { this.type = type; this.bytes = bytes; this.name = name; }
    }

    /** A request the server refuses; sent as {"success":false,"error":{"code","message"}} with HTTP 200. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        ApiError(String code, String message) { super(message); this.code = code; }
    }

    static ApiError err(String code, String message) { return new ApiError(code, message); }

    static JsonObject error(String code, String message) {
        return o("success", false, "error", o("code", code, "message", message));
    }

    static JsonObject ok() { return o("success", true); }

    static JsonObject ok(Object data) { return o("success", true, "data", data); }

    // ---- requests ----

    static final class Req {
        final String method, path;
        final String[] seg;
        final HttpExchange ex;
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] body;
        private final List<String> params = new ArrayList<>();
        private JsonObject fields;
        private Map<String, Part> parts;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getRawPath();
            while (p.startsWith("/")) p = p.substring(1);
            path = p;
            seg = p.isEmpty() ? new String[0] : p.split("/");
            parseForm(ex.getRequestURI().getRawQuery(), query);
            try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
        }

        boolean match(String[] pattern) {
            if (pattern.length != seg.length) return false;
            params.clear();
            for (int i = 0; i < seg.length; i++) {
                if (pattern[i].equals("{}")) params.add(URLDecoder.decode(seg[i], StandardCharsets.UTF_8));
                else if (!pattern[i].equals(seg[i])) return false;
            }
            return true;
        }

        String param(int i) { return params.get(i); }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        String q(String k) { String v = query.get(k); return v == null || v.isEmpty() ? null : v; }

        long qLong(String k, long def) {
            try { return q(k) == null ? def : (long) Double.parseDouble(q(k)); } catch (NumberFormatException e) { throw err("INVALID_FIELD", k + " is not a number"); }
        }

        /** The form fields or the JSON body as one object (form values are strings). */
        JsonObject body() {
            if (fields != null) return fields;
            String type = header("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                Map<String, String> m = new LinkedHashMap<>();
                parseForm(text, m);
                fields = new JsonObject();
                m.forEach(fields::addProperty);
            } else if (text.startsWith("{")) {
                try { fields = JsonParser.parseString(text).getAsJsonObject(); } catch (RuntimeException e) { throw err("INVALID_BODY", "Body is not JSON"); }
            } else {
                fields = new JsonObject();
            }
            return fields;
        }

        Map<String, Part> parts() {
            if (parts == null) parts = Multipart.parse(header("Content-Type"), body);
            return parts;
        }

        /** The signed-in user named by the Authorization header ("Bearer <token>" or the bare token). */
        Users.User user() {
            String a = header("Authorization");
            String token = a == null ? null : a.startsWith("Bearer ") ? a.substring(7).trim() : a.trim();
            Users.User u = token == null ? null : st.byToken.get(token);
            if (u == null) throw err("UNAUTHORIZED", "Unknown or missing token");
            String device = header("x-device-id");
            if (device != null && !device.isEmpty()) u.devices.add(device);
            Money.runSchedules(u, System.currentTimeMillis());
            return u;
        }
    }

    static final class Part {
        String name, filename, type; byte[] data;
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    /** multipart/form-data, as Retrofit's @Multipart sends it. */
    static final class Multipart {
        static Map<String, Part> parse(String contentType, byte[] body) {
            Map<String, Part> out = new LinkedHashMap<>();
            int bi = contentType == null ? -1 : contentType.indexOf("boundary=");
            if (bi < 0) return out;
            String b = contentType.substring(bi + 9).replace("\"", "").split(";")[0].trim();
            byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headEnd < 0 || next < 0) break;
                Part part = new Part();
                for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        part.name = attr(line, "name");
                        part.filename = attr(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.type = line.substring(13).trim();
                    }
                }
                int dataEnd = next - 2; // CRLF before the next delimiter
                part.data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
                if (part.name != null) out.put(part.name, part);
                pos = next;
            }
            return out;
        }

        private static String attr(String line, String key) {
            int i = line.indexOf(" " + key + "=\"");
            if (i < 0) i = line.indexOf(";" + key + "=\"");
            if (i < 0) return null;
            int s = i + key.length() + 3;
            int e = line.indexOf('"', s);
            return e < 0 ? null : line.substring(s, e);
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    // ---- field access (form values arrive as strings, JSON ones as numbers or strings) ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String req(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null || v.trim().isEmpty() || v.equals("null")) throw err("MISSING_FIELD", k + " is required");
        return v.trim();
    }

    static double d(JsonObject o, String k, double def) {
        String v = s(o, k);
        if (v == null || v.trim().isEmpty()) return def;
        try { return Double.parseDouble(v.trim()); } catch (NumberFormatException e) { throw err("INVALID_FIELD", k + " is not a number"); }
    }

    static long l(JsonObject o, String k, long def) { return (long) d(o, k, def); }

    static boolean b(JsonObject o, String k, boolean def) {
        String v = s(o, k);
        return v == null ? def : v.trim().equalsIgnoreCase("true") || v.trim().equals("1");
    }

    /** Builds an object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) continue;
            o.add((String) kv[i], tree(v));
        }
        return o;
    }

    static JsonElement tree(Object v) {
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(tree(x));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    static JsonObject items(Collection<?> list) { return o("items", list); }

    /** One page of a list: the page (from 1) and limit query parameters. */
    static <T> List<T> page(List<T> all, Req r, int defLimit) {
        int limit = (int) Math.max(1, r.qLong("limit", defLimit));
        int pg = (int) Math.max(1, r.qLong("page", 1));
        int from = Math.min(all.size(), (pg - 1) * limit);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** The timestamp text the app parses (AppHelper.parseIsoDate). */
    static String iso(long ms) { return ISO.format(Instant.ofEpochMilli(ms)); }

    // ---- data files (classpath "server-data/", or stubs/server/data when run from the tree) ----

    private static final Map<String, JsonElement> DATA = new HashMap<>();

    static synchronized JsonElement data(String file) {
        return DATA.computeIfAbsent(file, f -> {
            try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream("server-data/" + f)) {
                byte[] b = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/server/data", f));
                return JsonParser.parseString(new String(b, StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("data file " + f + " missing", e);
            }
        }).deepCopy();
    }

    /** Turns the data files' relative "img/..." links into addresses on this server. */
    static JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(absolute(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("img/")) {
            return new JsonPrimitive(baseUrl() + e.getAsString());
        }
        return e;
    }

    /** A plain placeholder picture: one solid disc whose colour follows the name. */
    private static Raw image(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.55f, 0.85f));
        g.fillOval(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw("image/png", out.toByteArray(), null);
    }

    private StubServer() {}
}
