// A stand-in for the app's backend, which can't be had: a small in-memory HTTP server answering the
// app's Retrofit calls (com.app.gydoapp.activities.Api) on BuildConfig.BASE_URL.
package standin.backend;

import com.app.gydo.BuildConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes "METHOD Path" (the Api.java paths, e.g. "POST User/userLogin") to the area classes, parses
 * the request the way Retrofit sends it (JSON @Body, form fields, multipart, query) and writes JSON.
 * Errors are {"success":false,"message":"..."} with a non-2xx status. One request is handled at a
 * time under the data lock. Uploads are served back at GET /uploads/{name}.
 */
public final class BackendServer {

    private static final int MAX_BODY = 40 * 1024 * 1024;
    private static BackendServer running;

    interface Handler {
        JsonElement handle(Req r);
    }

    /** A client error: status plus the JSON body the app reads (its "message"). */
    static final class ApiError extends RuntimeException {
        final int status;
        final JsonObject body = new JsonObject();

        ApiError(int status, String message) {
            super(message);
            this.status = status;
            body.addProperty("success", false);
            body.addProperty("message", message);
        }

        ApiError with(String key, String value) {
            body.addProperty(key, value);
            return this;
        }
    }

    static ApiError fail(int status, String message) {
        return new ApiError(status, message);
    }

    final Db db;
    private final HttpServer http;
    private final LenientFront front;
    private final ExecutorService pool;
    private final Map<String, Handler> routes = new HashMap<>();

    private BackendServer(String baseUrl) throws IOException {
        URI uri = URI.create(baseUrl);
        db = new Db(baseUrl);
        new UsersApi(db).register(this);
        new DrinksApi(db).register(this);
        new FeedsApi(db).register(this);
        new ChatApi(db).register(this);
        new SupportApi(db).register(this);
        new UntappdApi(db).register(this);
        // The front takes the app's requests; the HttpServer listens on a free port behind it.
        front = new LenientFront(new InetSocketAddress(uri.getHost(), uri.getPort()));
        http = HttpServer.create(new InetSocketAddress(uri.getHost(), 0), 50);
        front.backend = http.getAddress();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** Starts the server on the BuildConfig.BASE_URL port, or returns the one already running. */
    public static synchronized BackendServer start() {
        if (running != null) return running;
        try {
            BackendServer server = null;
            // Another run on this machine may hold the port: wait for it to end (up to 15 min).
            for (int tries = 0; server == null; tries++) {
                try {
                    server = new BackendServer(BuildConfig.BASE_URL);
                } catch (java.net.BindException e) {
                    if (tries > 900) throw e;
                    Thread.sleep(1000);
                }
            }
            // Threads inherit daemon status: started from a daemon thread, the dispatcher thread is
            // a daemon too and does not keep a test JVM alive.
            Thread starter = new Thread(server.http::start, "standin-backend-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server.front.start();
            running = server;
            System.out.println("[backend] stand-in backend listening on " + BuildConfig.BASE_URL);
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot start the stand-in backend on " + BuildConfig.BASE_URL, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        synchronized (BackendServer.class) {
            front.stop();
            http.stop(0);
            pool.shutdownNow();
            if (running == this) running = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- accessors for tests

    /** The OTP last sent to this phone (digits compared; a leading country code is tolerated). */
    public String lastOtp(String phone) {
        synchronized (db) {
            String key = Db.phoneKey(phone);
            Db.Otp otp = db.otps.get(key);
            if (otp == null) {
                for (Map.Entry<String, Db.Otp> e : db.otps.entrySet()) {
                    if (key.endsWith(e.getKey()) || e.getKey().endsWith(key)) otp = e.getValue();
                }
            }
            return otp == null ? null : otp.code;
        }
    }

    /** The user (own view, with access_token) with this username or phone, or null. */
    public JsonObject findUser(String usernameOrPhone) {
        synchronized (db) {
            Db.User u = db.byUsername(usernameOrPhone);
            if (u == null) u = db.byPhone(usernameOrPhone);
            return u == null ? null : db.userJson(u, true);
        }
    }

    /**
     * Files a notification for the user as the backend's venue and scheduled pushes do (types
     * 101-103: a friend checked in, a drink to pay, a birthday), which no endpoint here makes.
     */
    public void addNotice(String usernameOrPhone, String type, String message, String dataJson) {
        synchronized (db) {
            Db.User u = db.byUsername(usernameOrPhone);
            if (u == null) u = db.byPhone(usernameOrPhone);
            db.notify(u.id, type, message, JsonParser.parseString(dataJson).getAsJsonObject());
        }
    }

    /** The version Support/getappversion reports (the app asks to update when it is higher). */
    public void setAppVersion(String version) {
        synchronized (db) {
            db.appVersion = version;
        }
    }

    /** The invitations sent so far, oldest first, as "inviter: phone". */
    public List<String> invitations() {
        synchronized (db) {
            List<String> out = new ArrayList<>();
            for (String[] i : db.invitations) out.add(i[0] + ": " + i[1]);
            return out;
        }
    }

    /** Forgets all data (users, drinks, chats, uploads...) and restores the default version. */
    public void reset() {
        synchronized (db) {
            db.clear();
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement out;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String method = ex.getRequestMethod().toUpperCase(Locale.US);
            if (method.equals("GET") && path.startsWith("uploads/")) {
                serveUpload(ex, path.substring("uploads/".length()));
                return;
            }
            if (method.equals("GET") && path.startsWith("share/")) {
                String html;
                synchronized (db) {
                    html = SupportApi.sharePage(db, path.substring("share/".length()));
                }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "<h1>Not found</h1>" : html).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (method.equals("GET") && path.startsWith("l/")) {
                String target;
                synchronized (db) {
                    target = db.shortLinks.get(path.substring(2));
                }
                if (target != null) {
                    ex.getResponseHeaders().set("Location", target);
                    send(ex, 302, "text/plain; charset=utf-8", new byte[0]);
                    return;
                }
            }
            Handler handler = routes.get(method + " " + path);
            if (handler == null) handler = wildcard(method + " " + path);
            if (handler == null) {
                boolean otherMethod = false;
                for (String key : routes.keySet()) otherMethod |= key.endsWith(" " + path);
                throw fail(otherMethod ? 405 : 404, (otherMethod ? "Method not allowed: " : "Unknown endpoint: ") + method + " /" + path);
            }
            Req req = Req.parse(ex);
            synchronized (db) {
                out = handler.handle(req);
            }
        } catch (ApiError e) {
            status = e.status;
            out = e.body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = Db.obj("success", false, "message", "Server error: " + e);
        }
        send(ex, status, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A route "METHOD path/*": the rest of the path is the request's "*" parameter. */
    private Handler wildcard(String key) {
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String prefix = e.getKey().substring(0, e.getKey().length() - 1);
            if (e.getKey().endsWith("/*") && key.startsWith(prefix) && key.length() > prefix.length()) {
                String rest = key.substring(prefix.length());
                return r -> {
                    r.query.put("*", rest);
                    return e.getValue().handle(r);
                };
            }
        }
        return null;
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        Db.Upload upload;
        synchronized (db) {
            upload = db.uploads.get(name);
        }
        if (upload == null) {
            send(ex, 404, "application/json; charset=utf-8", "{\"success\":false,\"message\":\"File not found.\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, upload.contentType, upload.data);
        }
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    // ---------------------------------------------------------------- requests

    /** One uploaded file part of a multipart request. */
    static final class FilePart {
        final String field, fileName, contentType;
        final byte[] data;

        FilePart(String field, String fileName, String contentType, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /**
     * The request: every parameter (JSON body members, form fields, multipart text parts, query
     * parameters) readable by name. Retrofit's literal "{id}"-style placeholders count as absent.
     */
    static final class Req {
        final JsonObject body = new JsonObject();
        final Map<String, String> query = new LinkedHashMap<>();
        final List<FilePart> files = new ArrayList<>();
        String authorization;

        static Req parse(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.authorization = ex.getRequestHeaders().getFirst("Authorization");
            parseForm(ex.getRequestURI().getRawQuery(), r.query);
            byte[] raw = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            String lower = type.toLowerCase(Locale.US);
            if (raw.length == 0) return r;
            if (lower.startsWith("multipart/")) {
                r.parseMultipart(raw, type);
            } else if (lower.startsWith("application/x-www-form-urlencoded")) {
                Map<String, String> form = new LinkedHashMap<>();
                parseForm(new String(raw, StandardCharsets.UTF_8), form);
                form.forEach(r.body::addProperty);
            } else {
                try {
                    JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) r.body.add(m.getKey(), m.getValue());
                    }
                } catch (RuntimeException e) {
                    throw fail(400, "The request body is not valid JSON.");
                }
            }
            return r;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                if (out.size() > MAX_BODY) throw fail(413, "The request is too large.");
            }
            return out.toByteArray();
        }

        private static void parseForm(String text, Map<String, String> into) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] raw, String contentType) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!m.find()) throw fail(400, "Multipart request without a boundary.");
            byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            byte[] next = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(raw, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
                start += 2;
                int end = indexOf(raw, next, start);
                int headStop = indexOf(raw, headEnd, start);
                if (end < 0 || headStop < 0 || headStop > end) break;
                String head = new String(raw, start, headStop - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(raw, headStop + 4, end);
                String name = headerParam(head, "name");
                String fileName = headerParam(head, "filename");
                Matcher ct = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(head);
                String partType = ct.find() ? ct.group(1).trim() : "application/octet-stream";
                if (fileName != null) {
                    files.add(new FilePart(name, fileName, partType, content));
                } else if (name != null) {
                    body.addProperty(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = end + 2;
            }
        }

        private static String headerParam(String head, String key) {
            Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }

        /** The value as text, or null when absent, JSON null or a "{placeholder}". */
        String str(String key) {
            JsonElement e = body.get(key);
            String v;
            if (e == null) v = query.get(key);
            else if (e.isJsonNull()) v = null;
            else if (e.isJsonPrimitive()) v = e.getAsString();
            else v = e.toString();
            if (v != null && v.matches("\\{[^}]*}")) return null;
            return v;
        }

        String str(String key, String fallback) {
            String v = str(key);
            return v == null ? fallback : v;
        }

        String need(String key) {
            String v = str(key);
            if (v == null || v.trim().isEmpty()) throw fail(400, key + " is required.");
            return v.trim();
        }

        boolean has(String key) {
            return str(key) != null;
        }

        double number(String key, double fallback) {
            String v = str(key);
            if (v == null || v.trim().isEmpty()) return fallback;
            if (v.trim().equalsIgnoreCase("true")) return 1;
            if (v.trim().equalsIgnoreCase("false")) return 0;
            try {
                return Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw fail(400, key + " must be a number.");
            }
        }

        /** A list parameter: a JSON array, a JSON array in a string, or comma separated text. */
        List<String> list(String key) {
            List<String> out = new ArrayList<>();
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) {
                String v = query.get(key);
                if (v == null) return out;
                e = new com.google.gson.JsonPrimitive(v);
            }
            if (e.isJsonPrimitive()) {
                String v = e.getAsString().trim();
                if (v.startsWith("[")) {
                    try {
                        e = JsonParser.parseString(v);
                    } catch (RuntimeException ignored) {
                        return out;
                    }
                } else {
                    for (String s : v.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
                    return out;
                }
            }
            if (e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    if (item.isJsonNull()) continue;
                    String s = item.isJsonPrimitive() ? item.getAsString() : item.toString();
                    if (!s.trim().isEmpty()) out.add(s.trim());
                }
            }
            return out;
        }
    }
}
