package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own backend (the "fwpt" service): a JDK HttpServer on this machine that
 * answers the paths the app calls from an in-memory store seeded by the data files in
 * stubs/server/data/stubserver. Form values arrive URL-encoded twice (the app encodes them in
 * HttpRequestUtil and again in HttpRequest), multipart text parts once. Every reply is a JSON
 * object computed from the request and the store; status 0 is success.
 */
public class BackendServer {

    /** One path of the backend. */
    public interface Route {
        JSONObject handle(Req req) throws Exception;
    }

    /** A parsed request: form or multipart fields, uploaded files, and the address it came to. */
    public static class Req {
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        /** "http://host:port" as the client addressed this server. */
        public String base;

        public String get(String name) {
            String v = params.get(name);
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

    public static final int DEFAULT_PORT = 15001;

    private static BackendServer shared;

    private final HttpServer server;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    /** Files served by GET under /files/, by name. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final Store store = new Store();
    public final VersionRoutes version;
    public final MenuRoutes menu;
    public final AccountRoutes account;
    public final AircraftRoutes aircraft;
    public final HousingRoutes housing;
    public final ShopRoutes shop;
    /** Every request path in arrival order, for tests. */
    public final java.util.List<String> calls = java.util.Collections.synchronizedList(new java.util.ArrayList<String>());

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::dispatch);
        version = new VersionRoutes(this);
        menu = new MenuRoutes(this);
        account = new AccountRoutes(this);
        aircraft = new AircraftRoutes(this);
        housing = new HousingRoutes(this);
        shop = new ShopRoutes(this);
    }

    /**
     * The stand-in shared by the tests and the start command, started once on port 15001 (or
     * -Dstub.server.port). Each Robolectric sandbox (another graphics mode or configuration) loads
     * this class again; a second one finds the port taken and listens on a free port instead. Once
     * it listens, the JDK proxy points at it, so the shop's fixed download addresses reach it.
     */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            try {
                try {
                    shared = new BackendServer(Integer.getInteger("stub.server.port", DEFAULT_PORT));
                } catch (BindException e) {
                    shared = new BackendServer(0);
                }
                shared.start();
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", String.valueOf(shared.port()));
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in could not start", e);
            }
        }
        return shared;
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Serves data at base + "/files/" + name; returns that path. */
    public String putFile(String name, byte[] data) {
        files.put(name, data);
        return "/files/" + name;
    }

    public byte[] getFile(String name) {
        return files.get(name);
    }

    /** Reads a data file of the stand-in (stubs/server/data/stubserver/name). */
    public static byte[] data(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream("/stubserver/" + name)) {
            if (in == null) {
                throw new IllegalStateException("missing data file " + name);
            }
            return readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static JSONObject dataJson(String name) {
        return JSON.parseObject(new String(data(name), StandardCharsets.UTF_8));
    }

    public static JSONObject ok() {
        JSONObject o = new JSONObject();
        o.put("status", 0);
        return o;
    }

    public static JSONObject fail(String message) {
        JSONObject o = new JSONObject();
        o.put("status", 1);
        o.put("errorMessage", message);
        return o;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            calls.add(path);
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            // A request through the JDK's proxy settings (absolute URI, e.g. the shop's fixed
            // http://download.haozip.com/<name>): the file of that name
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (ex.getRequestURI().isAbsolute() && files.containsKey(name)) {
                serveFile(ex, name);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "application/json", fail("no such path " + path).toJSONString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = parse(ex);
            JSONObject reply;
            try {
                reply = route.handle(req);
            } catch (Exception e) {
                e.printStackTrace();
                reply = fail("服务器内部错误: " + e);
            }
            send(ex, 200, "application/json;charset=utf-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        req.base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        byte[] body = readAll(ex.getRequestBody());
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (ex.getRequestURI().getRawQuery() != null) {
            parseForm(ex.getRequestURI().getRawQuery(), req, 1);
        }
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=(\\S+)").matcher(contentType);
            if (m.find()) {
                parseMultipart(body, m.group(1), req);
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req, 2);
        }
        return req;
    }

    private static void parseForm(String form, Req req, int decodeTimes) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            for (int i = 0; i < decodeTimes; i++) {
                value = URLDecoder.decode(value, "UTF-8");
            }
            req.params.put(key, value);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = text.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int next = text.indexOf(delimiter, start);
            if (next < 0) {
                break;
            }
            String part = text.substring(start + 2, next - 2);
            int headerEnd = part.indexOf("\r\n\r\n");
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (fileName.find()) {
                    req.files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                    req.params.put(name.group(1) + ".filename", fileName.group(1));
                } else {
                    String value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    req.params.put(name.group(1), URLDecoder.decode(value, "UTF-8"));
                }
            }
            pos = next;
        }
    }

    /** GET with HTTP Range support ("bytes=a-b" or "bytes=a-"), as the multi-thread downloader asks. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data = files.get(name);
        if (data == null) {
            send(ex, 404, "text/plain", ("no file " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().add("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=")) {
            String[] se = range.substring(6).split("-", 2);
            long first = Long.parseLong(se[0].trim());
            long last = se.length > 1 && !se[1].trim().isEmpty() ? Long.parseLong(se[1].trim()) : data.length - 1;
            last = Math.min(last, data.length - 1);
            if (first > last) {
                ex.getResponseHeaders().add("Content-Range", "bytes */" + data.length);
                send(ex, 416, "application/octet-stream", new byte[0]);
                return;
            }
            byte[] slice = java.util.Arrays.copyOfRange(data, (int) first, (int) last + 1);
            ex.getResponseHeaders().add("Content-Range", "bytes " + first + "-" + last + "/" + data.length);
            send(ex, 206, "application/octet-stream", slice);
            return;
        }
        send(ex, 200, "application/octet-stream", data);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the stand-in alone: java stubserver.BackendServer [port] */
    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        s.start();
        System.out.println("backend stand-in on http://127.0.0.1:" + s.port());
    }
}
