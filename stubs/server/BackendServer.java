// Stand-in for the app's backend: an in-memory HTTP server on 127.0.0.1.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend. Routes come in groups, one class per group named in GROUPS (a missing class is
 * skipped, so a new group only needs its own file): {@code public static void register(BackendServer s)} calls
 * {@code s.get/post("/tasks/{id}", r -> ...)}. A handler reads {@link Req} (vars, json(), user()) and returns
 * ok(data)/fail(message) (the {success, code, message, data} envelope), any other JsonElement, or a {@link Raw} body.
 * Requests run one at a time while holding the {@link Store} lock.
 */
public class BackendServer {

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** 路由组（server 包里的类名） */
    private static final String[] GROUPS = {"AccountRoutes", "TaskRoutes", "NoticeRoutes", "PartnerRoutes", "MessageRoutes", "BillRoutes", "CreditRoutes"};

    public static final Gson GSON = new Gson();

    public final Store store;
    public final Sms sms = new Sms();
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(HttpServer http) {
        this.http = http;
        this.store = new Store("http://127.0.0.1:" + http.getAddress().getPort());
    }

    /** Starts on 127.0.0.1; port 0 takes any free port. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackendServer s = new BackendServer(http);
            for (String g : GROUPS) {
                Class<?> c;
                try {
                    c = Class.forName("server." + g);
                } catch (ClassNotFoundException absent) {
                    continue;
                }
                c.getMethod("register", BackendServer.class).invoke(null, s);
            }
            http.createContext("/", s::dispatch);
            http.start();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port, the base the app is pointed at */
    public String base() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
    }

    public void get(String template, Handler h) {
        routes.add(new Route("GET", template, h));
    }

    public void post(String template, Handler h) {
        routes.add(new Route("POST", template, h));
    }

    // ---- envelope ----

    public static JsonObject ok(Object data) {
        return ok(data, "操作成功");
    }

    public static JsonObject ok(Object data, String message) {
        return envelope(true, message, data);
    }

    public static JsonObject fail(String message) {
        return envelope(false, message, null);
    }

    /** a failure that still carries data of the endpoint's shape (some callers read data first) */
    public static JsonObject fail(String message, Object data) {
        return envelope(false, message, data);
    }

    private static JsonObject envelope(boolean success, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    /** a non-JSON answer */
    public static class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        public Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    // ---- JSON readers (ids may come as strings or numbers) ----

    /** the value as text; 12 and 12.0 both give "12"; null for null/absent/objects */
    public static String asText(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) {
                return String.valueOf((long) d);
            }
        }
        return p.getAsString();
    }

    /** first non-empty value among the keys */
    public static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = asText(o.get(k));
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    public static double num(JsonObject o, String key, double def) {
        String v = asText(o.get(key));
        try {
            return v == null || v.isEmpty() ? def : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    public static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /**
     * One page of rows for a body with {paginator:{page,pageSize}} (1-based; none = all). A page past the end
     * gives the last page again, so screens that compare last ids never get an empty page after a full one.
     */
    public static <T> List<T> page(List<T> rows, JsonObject body) {
        JsonObject p = obj(body, "paginator");
        int size = (int) num(p, "pageSize", 0);
        if (size <= 0 || rows.isEmpty()) {
            return rows;
        }
        int last = (rows.size() - 1) / size;
        int page = Math.min(Math.max((int) num(p, "page", 1) - 1, 0), last);
        return new ArrayList<>(rows.subList(page * size, Math.min(rows.size(), (page + 1) * size)));
    }

    // ---- requests ----

    public class Req {
        public final String method, path;
        public final Map<String, String> vars = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final Headers headers;
        public final byte[] body;
        private JsonObject json;

        Req(HttpExchange ex, byte[] body) {
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getRawPath();
            this.headers = ex.getRequestHeaders();
            this.body = body;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    query.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
                }
            }
        }

        public String var(String name) {
            return vars.get(name);
        }

        /** the JSON body as an object ({} when there is none) */
        public JsonObject json() {
            if (json == null) {
                JsonElement e = body.length == 0 ? null : new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        /** first non-empty body value among the keys */
        public String str(String... keys) {
            return BackendServer.str(json(), keys);
        }

        /**
         * The access token: "Authorization: Bearer <token>" (also a bare Authorization value, the headers
         * "token"/"access_token", or ?access_token=).
         */
        public String token() {
            String t = headers.getFirst("Authorization");
            if (t != null && t.regionMatches(true, 0, "Bearer ", 0, 7)) {
                t = t.substring(7);
            }
            for (String v : new String[]{t, headers.getFirst("token"), headers.getFirst("access_token"), query.get("access_token")}) {
                if (v != null && !v.trim().isEmpty()) {
                    return v.trim();
                }
            }
            return null;
        }

        /** the caller, from the access token; null when there is no valid token */
        public Store.User user() {
            String t = token();
            return t == null ? null : store.user(store.accessTokens.get(t));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final Handler handler;
        final int literals;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.segs = template.substring(1).split("/", -1);
            this.handler = handler;
            int n = 0;
            for (String s : segs) {
                n += s.startsWith("{") ? 0 : 1;
            }
            this.literals = n;
        }

        boolean match(String[] parts, Map<String, String> vars) {
            if (parts.length != segs.length) {
                return false;
            }
            for (int i = 0; i < segs.length; i++) {
                if (segs[i].startsWith("{")) {
                    vars.put(segs[i].substring(1, segs[i].length() - 1), parts[i]);
                } else if (!segs[i].equals(parts[i])) {
                    vars.clear();
                    return false;
                }
            }
            return true;
        }
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            Req r = new Req(ex, body);
            String[] parts = r.path.substring(1).split("/", -1);
            for (int i = 0; i < parts.length; i++) {
                parts[i] = decode(parts[i]);
            }
            // 固定段最多的路由优先（/{mobile}/verifyMobile/{code} 之类的首段变量路由排在后面）
            Route best = null;
            Map<String, String> vars = new HashMap<>();
            for (Route rt : routes) {
                Map<String, String> v = new HashMap<>();
                if (rt.method.equals(r.method) && (best == null || rt.literals > best.literals) && rt.match(parts, v)) {
                    best = rt;
                    vars = v;
                }
            }
            if (best == null) {
                send(ex, 404, "application/json; charset=utf-8", GSON.toJson(fail("接口不存在: " + r.method + " " + r.path)));
                return;
            }
            r.vars.putAll(vars);
            Object out;
            synchronized (store) {
                out = best.handler.handle(r);
            }
            if (out instanceof Raw) {
                Raw raw = (Raw) out;
                send(ex, raw.status, raw.type, raw.bytes);
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(fail("服务器错误: " + e)));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
