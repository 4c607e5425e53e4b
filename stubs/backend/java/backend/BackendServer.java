/*
 * Stands in for the app's REST backend, which cannot be had: a small in-memory server on localhost that answers
 * every call of the app's Retrofit interfaces (api/UserApi, MainApi, AppointmentApi, BillingGateway, CartApi)
 * with the paths, keys and envelope the app expects, doing the work from the requests (accounts, codes, slots,
 * bills, rewards...). Its data starts from stubs/backend/seed.json and lives only as long as the process.
 * The app reaches it through the string resource api_base_url (src/main/res/values/net.xml, http://localhost:8089/).
 * Run: java -cp <out>:gson-2.10.1.jar backend.BackendServer [port] [seed.json]
 */
package backend;

import backend.Api.Call;
import backend.Api.Part;
import backend.Api.Reply;
import backend.Api.Route;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** The call that issues access tokens: the only API call answered without a valid "Authorization: Bearer". */
    static final String TOKEN_PATH = "user/getAccessToken";

    private static volatile BackendServer current;

    private final Store store;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new HashMap<>();
    private final boolean quiet = Boolean.getBoolean("backend.quiet");

    private BackendServer(Store store, int port) throws IOException {
        this.store = store;
        AccountRoutes.register(routes);
        ServiceRoutes.register(routes);
        RewardRoutes.register(routes);
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts on localhost:port (0 = any free port) with the seed file found by {@link #seedFile()}. */
    public static BackendServer start(int port) {
        return start(port, seedFile());
    }

    public static BackendServer start(int port, Path seed) {
        System.setProperty("java.awt.headless", "true");
        Store store;
        try {
            store = Store.load(seed);
        } catch (IOException e) {
            throw new UncheckedIOException("The backend's seed " + seed.toAbsolutePath() + " could not be read (set -Dbackend.seed)", e);
        }
        try {
            BackendServer backend = new BackendServer(store, port);
            backend.server.start();
            current = backend;
            if (!backend.quiet) System.out.println("backend listening on " + backend.baseUrl() + " (seed " + seed + ")");
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException("The backend could not start on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        if (current == this) current = null;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. "http://localhost:8089/", the form of the app's api_base_url. */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    /** The last verification code issued for an account (NRIC, e-mail or phone) by the running backend, or null. */
    public static String lastCode(String username) {
        BackendServer backend = current;
        if (backend == null) return null;
        synchronized (backend.store) {
            return backend.store.lastCode(username);
        }
    }

    /** Forgets every access token issued so far: the app's next call gets HTTP 401 and fetches a new token. */
    public void expireTokens() {
        synchronized (store) {
            store.expireAccessTokens();
        }
    }

    /** The seed: -Dbackend.seed, else stubs/backend/seed.json in the working directory or one of its parents. */
    static Path seedFile() {
        String property = System.getProperty("backend.seed");
        if (property != null && !property.isEmpty()) return Paths.get(property);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/backend/seed.json");
            if (Files.isRegularFile(candidate)) return candidate;
        }
        return Paths.get("stubs/backend/seed.json");
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer backend = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
    }

    // ---- request handling ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null || host.isEmpty() ? "localhost:" + port() : host);
        String method = ex.getRequestMethod();
        int status;
        String result = "";
        try {
            byte[] requestBody = ex.getRequestBody().readAllBytes();
            synchronized (store) {
                Route route = routes.get(path);
                if (route != null && method.equals("POST")) {
                    if (!path.equals(TOKEN_PATH) && !store.isAccessTokenValid(ex.getRequestHeaders().getFirst("Authorization"))) {
                        status = 401;
                        sendJson(ex, 401, error("The access token is missing, unknown or expired."));
                    } else {
                        Object answer = answer(route, new Call(store, bodyOf(ex, requestBody), partsOf(ex, requestBody), base));
                        if (answer instanceof Reply) result = ((Reply) answer).result;
                        status = 200;
                        sendJson(ex, 200, answer instanceof Reply ? ((Reply) answer).toMap() : answer);
                    }
                } else if (route != null) {
                    status = 405;
                    sendJson(ex, 405, error("Use POST for " + path + "."));
                } else if (path.equals("api/user_session/generate") && method.equals("POST")) {
                    Pages.Page page = Pages.chatSession(store, ex.getRequestHeaders().getFirst("ClientId"),
                            ex.getRequestHeaders().getFirst("ClientAccessToken"), Json.parseObject(utf8(requestBody)), base);
                    status = page.status;
                    send(ex, page.status, page.contentType, page.body);
                } else if (method.equals("GET")) {
                    Pages.Page page = Pages.get(store, path, query(ex), base);
                    status = page.status;
                    send(ex, page.status, page.contentType, page.body);
                } else {
                    status = 404;
                    sendJson(ex, 404, error("There is no " + method + " /" + path + "."));
                }
            }
        } catch (JsonParseException | IllegalArgumentException e) {
            status = 400;
            sendJson(ex, 400, error("Bad request: " + e.getMessage()));
        } catch (RuntimeException e) {
            status = 500;
            e.printStackTrace();
            sendJson(ex, 500, error("The server failed: " + e));
        }
        if (!quiet) System.out.println(method + " /" + path + " -> " + status + (result.isEmpty() ? "" : " result " + result));
    }

    /** Runs the route; a refusal becomes the envelope with result "0" or "-1" and the message in data. */
    private static Object answer(Route route, Call call) {
        try {
            return route.handle(call);
        } catch (Fail f) {
            return new Reply(f.result, f.getMessage(), null);
        }
    }

    /** BaseErrorResponse: the body of every non-2xx answer. */
    private static Map<String, Object> error(String message) {
        return Json.obj("result", "0", "data", message, "message", message);
    }

    private static String utf8(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static boolean isMultipart(HttpExchange ex) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        return type != null && type.toLowerCase().startsWith("multipart/form-data");
    }

    private static JsonObject bodyOf(HttpExchange ex, byte[] body) {
        return isMultipart(ex) ? new JsonObject() : Json.parseObject(utf8(body));
    }

    /** The parts of a multipart/form-data body by name (empty for other bodies). */
    static Map<String, Part> partsOf(HttpExchange ex, byte[] body) {
        Map<String, Part> parts = new LinkedHashMap<>();
        if (!isMultipart(ex)) return parts;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headerEnd < 0 || next < 0) throw new IllegalArgumentException("malformed multipart body");
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = headerValue(headers, "name"), fileName = headerValue(headers, "filename");
            String contentType = headers.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
            parts.put(name, new Part(name, fileName, contentType.equals(headers) ? null : contentType.trim(), content));
            pos = next;
        }
        return parts;
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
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

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void sendJson(HttpExchange ex, int status, Object value) throws IOException {
        send(ex, status, "application/json; charset=utf-8", Json.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
