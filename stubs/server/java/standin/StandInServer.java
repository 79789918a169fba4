package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (/zhapp/..., /zhfile/...) and for the campus systems that the
 * ThridHawkey URLs name. It serves only what the app calls, from its own data file (data.json
 * beside this folder) and what it is sent: logins hand out user keys, lists are filtered by the
 * caller and paged, submissions are stored and read back. Answers use the app's envelope
 * {code, obj, msg}; a call with an unknown userkey gets code 401.
 *
 * Start: java -cp ... standin.StandInServer [port]   (default 8080, on 127.0.0.1)
 */
public class StandInServer {

    /** A request as the routes see it: path, form/query fields, uploaded files, the caller. */
    public static class Req {
        public String method;
        public String path;
        /** The path as sent, its segments still percent-encoded. */
        public String rawPath;
        public final Map<String, String> fields = new LinkedHashMap<String, String>();
        public final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
        public final Map<String, String> fileNames = new HashMap<String, String>();
        public JsonElement json;
        public JsonObject user;
        /** The Cookie header ("" when none). */
        public String cookie = "";

        public String get(String name) {
            String v = fields.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** Thrown by a route to answer code 0 with a message. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** Thrown when the caller's userkey is unknown. */
    public static class Unauthorized extends RuntimeException {
    }

    /** A route answers with the obj of the envelope (or a Raw body). */
    public interface Route {
        Object handle(Req r);
    }

    /** A body sent as it is, not in the envelope (web pages, files). */
    public static class Raw {
        final String type;
        final byte[] body;
        /** Extra response headers (Set-Cookie ...). */
        public final Map<String, String> headers = new LinkedHashMap<String, String>();

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** A message answered in msg with code 1 and no obj. */
    public static class Msg {
        final String text;

        public Msg(String text) {
            this.text = text;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final Store store;
    final Map<String, Route> routes = new LinkedHashMap<String, Route>();
    final Map<String, Route> prefixRoutes = new LinkedHashMap<String, Route>();
    HttpServer http;
    /** The port the app reaches: a front that hands each request on to http (see Front). */
    java.net.ServerSocket front;

    public StandInServer(File dataFile) throws IOException {
        store = new Store(dataFile);
        Routes.register(this);
        ScreenRoutes.register(this);
        HomeRoutes.register(this);
        TeachingRoutes.register(this);
        EmploymentRoutes.register(this);
        StudentAffairsRoutes.register(this);
        StaffRoutes.register(this);
        ProfileRoutes.register(this);
        LeaveRoutes.register(this);
        CircleRoutes.register(this);
        HuodongRoutes.register(this);
    }

    public void on(String path, Route route) {
        routes.put(path, route);
    }

    public void onPrefix(String prefix, Route route) {
        prefixRoutes.put(prefix, route);
    }

    public Store store() {
        return store;
    }

    public String root() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return front.getLocalPort();
    }

    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        http.start();
        front = new java.net.ServerSocket();
        front.setReuseAddress(true);
        front.bind(new InetSocketAddress("127.0.0.1", port));
        Front.serve(front, http.getAddress().getPort());
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (front != null) {
            try {
                front.close();
            } catch (IOException e) {
                // closed already
            }
        }
    }

    void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceAll("//+", "/");
        r.rawPath = ex.getRequestURI().getRawPath().replaceAll("//+", "/");
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        parseQuery(ex.getRequestURI().getRawQuery(), r.fields);
        r.cookie = String.valueOf(ex.getRequestHeaders().getFirst("Cookie"));
        parseBody(ctype, body, r);
        Object answer;
        int code = 1;
        String msg = "";
        try {
            Route route = routes.get(r.path);
            if (route == null) {
                for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                    if (r.path.startsWith(e.getKey())) {
                        route = e.getValue();
                        break;
                    }
                }
            }
            if (route == null && "GET".equals(r.method) && !r.path.contains("/api/")) {
                send(ex, 200, "text/html;charset=utf-8", webPage(r));
                return;
            }
            if (route == null) {
                System.err.println("stand-in: no such path " + r.path);
                // In the envelope, with a code that no caller takes for success or failure.
                send(ex, 404, "application/json;charset=utf-8",
                        "{\"code\":404,\"obj\":null,\"msg\":\"请求的地址不存在\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String key = r.fields.containsKey("userkey") ? r.get("userkey") : r.get("userKey");
            if (key.length() > 0) {
                r.user = store.sessions.get(key);
                if (r.user == null) {
                    throw new Unauthorized();
                }
            }
            synchronized (store) {
                answer = route.handle(r);
            }
        } catch (Unauthorized u) {
            answer = null;
            code = 401;
            msg = "登录已失效，请重新登录";
        } catch (Fail f) {
            answer = null;
            code = 0;
            msg = f.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = null;
            code = 0;
            msg = "服务器错误: " + e;
        }
        if (answer instanceof Raw) {
            Raw raw = (Raw) answer;
            for (Map.Entry<String, String> h : raw.headers.entrySet()) {
                ex.getResponseHeaders().add(h.getKey(), h.getValue());
            }
            send(ex, 200, raw.type, raw.body);
            return;
        }
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        if (answer instanceof Msg) {
            env.add("obj", null);
            msg = ((Msg) answer).text;
        } else {
            env.add("obj", answer == null ? null : GSON.toJsonTree(answer));
        }
        env.addProperty("msg", msg);
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The campus web systems the app opens in WebViews (logistics/mobile/index.html?userkey=, oa,
     * teaching/mobile/kcb.html, finance, welcome, register, bankcard ...): a small page naming the
     * system (the first path segment) and the user whose key is in the query, or glued to the end
     * of a path segment as OA_BASE_URL + userkey gives it.
     */
    byte[] webPage(Req r) {
        String[] segs = r.path.replaceFirst("^/", "").split("/");
        String system = segs[0];
        JsonObject u = null;
        synchronized (store) {
            for (Map.Entry<String, JsonObject> e : store.sessions.entrySet()) {
                String key = e.getKey();
                if (r.fields.containsValue(key)) {
                    u = e.getValue();
                }
                for (int i = 0; i < segs.length; i++) {
                    if (segs[i].endsWith(key)) {
                        u = e.getValue();
                        if (i == 0) {
                            system = segs[0].substring(0, segs[0].length() - key.length());
                        }
                    }
                }
            }
        }
        String who = u == null ? "访客" : str(u, "name") + " (" + str(u, "account") + ")";
        String page = r.path.substring(1 + segs[0].length());
        String html = "<html><head><meta charset='utf-8'><title>" + system + "</title></head><body><h2>"
                + system + "</h2><p>" + page + "</p><p>" + who + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static void parseBody(String ctype, byte[] body, Req r) {
        if (body.length == 0) {
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8);
        if (ctype != null && ctype.contains("multipart/")) {
            parseMultipart(ctype, body, r);
        } else if (text.trim().startsWith("{") || text.trim().startsWith("[")) {
            r.json = JsonParser.parseString(text);
            if (r.json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        r.fields.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        } else {
            parseQuery(text, r.fields);
        }
    }

    static void parseMultipart(String ctype, byte[] body, Req r) {
        String boundary = ctype.substring(ctype.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + boundary;
        int pos = all.indexOf(sep);
        while (pos >= 0) {
            int start = pos + sep.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int headEnd = all.indexOf("\r\n\r\n", start);
            int next = all.indexOf(sep, headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = all.substring(start, headEnd);
            byte[] part = all.substring(headEnd + 4, next - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                r.files.put(name, part);
                r.fileNames.put(name, fileName);
            } else if (name != null) {
                String value = new String(part, StandardCharsets.UTF_8);
                // Retrofit's Gson converter sends a String @Part as a JSON string ("...").
                if (head.toLowerCase(java.util.Locale.ROOT).contains("application/json") && value.startsWith("\"")) {
                    value = JsonParser.parseString(value).getAsString();
                }
                r.fields.put(name, value);
            }
            pos = next;
        }
    }

    static String attr(String head, String key) {
        int i = head.indexOf(key + "=\"");
        if (i < 0) {
            return null;
        }
        int s = i + key.length() + 2;
        return head.substring(s, head.indexOf('"', s));
    }

    /** The data file's records and what the app sends, kept in memory. */
    public static class Store {
        public final JsonObject data;
        public final Map<String, JsonObject> sessions = new HashMap<String, JsonObject>();
        public final File uploads;
        /** The data file's own files (placeholder images), files/ beside it. */
        public final File files;
        int nextId = 1000;

        Store(File dataFile) throws IOException {
            data = read(dataFile);
            // Each area's own data: data/*.json beside the data file, their top-level keys added.
            File[] areas = new File(dataFile.getAbsoluteFile().getParentFile(), "data").listFiles();
            if (areas != null) {
                java.util.Arrays.sort(areas);
                for (File f : areas) {
                    if (f.getName().endsWith(".json")) {
                        for (Map.Entry<String, JsonElement> e : read(f).entrySet()) {
                            data.add(e.getKey(), e.getValue());
                        }
                    }
                }
            }
            uploads = Files.createTempDirectory("standin-uploads").toFile();
            files = new File(dataFile.getAbsoluteFile().getParentFile(), "files");
        }

        static JsonObject read(File f) throws IOException {
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        }

        public JsonArray list(String name) {
            if (!data.has(name)) {
                data.add(name, new JsonArray());
            }
            return data.getAsJsonArray(name);
        }

        /** Keeps the uploaded file of the field; its path on this server ("/files/..."), "" if none was sent. */
        public String save(Req r, String field) {
            byte[] body = r.files.get(field);
            if (body == null) {
                return "";
            }
            String name = newId() + "-" + String.valueOf(r.fileNames.get(field)).replaceAll("[^\\w.]", "_");
            try {
                Files.write(new File(uploads, name).toPath(), body);
            } catch (IOException e) {
                throw new Fail("保存失败");
            }
            return "/files/" + name;
        }

        public String newId() {
            return String.valueOf(nextId++);
        }

        public String login(JsonObject user) {
            String key = UUID.randomUUID().toString().replace("-", "");
            sessions.put(key, user);
            return key;
        }
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonPrimitive prim(String s) {
        return new JsonPrimitive(s);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8080);
        String dir = System.getProperty("absf.server.dir", "stubs/server");
        StandInServer s = new StandInServer(new File(dir, "data.json")).start(port);
        System.out.println("stand-in server on " + s.root());
    }
}
