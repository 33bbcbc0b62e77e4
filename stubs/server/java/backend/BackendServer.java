/*
 * Stands in for the app's own REST backend (and for the dictionary and translation services it
 * calls): a small working replacement for tests and the start command, on 127.0.0.1. It routes
 * each request by method and path pattern to the area classes of this package (every class that
 * implements Api), checks the bearer token, and answers JSON computed from the in-memory Store.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class BackendServer {

    /** One area of the backend; every public class of this package implementing it is registered. */
    public interface Api {
        void register(BackendServer server);
    }

    /** Answers a request with a JsonElement (sent as 200 JSON) or a Reply. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A raw answer: status, content type and bytes (e.g. an uploaded file). */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        /** The path parameters when the path fits the pattern, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != parts.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), decode(path[i]));
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final Set<String> routeKeys = new HashSet<>();
    /** Bearer token -> account id; a removed token is ended. */
    private final Map<String, String> tokens = new HashMap<>();
    public final Store store = new Store();
    public final Accounts accounts = new Accounts(store);

    private BackendServer(int port) throws IOException {
        for (Api api : findAreas()) api.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend server could not start on port " + port, e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---- routes -------------------------------------------------------------------------------

    /** A route whose caller sends "Authorization: Bearer <token>". */
    public void on(String method, String pattern, Handler handler) {
        add(method, pattern, true, handler);
    }

    /** A route called without a bearer token. */
    public void open(String method, String pattern, Handler handler) {
        add(method, pattern, false, handler);
    }

    private synchronized void add(String method, String pattern, boolean auth, Handler handler) {
        String key = method + " " + pattern.replaceAll("\\{[^}]*}", "{}");
        if (!routeKeys.add(key)) throw new IllegalStateException("route registered twice: " + key);
        routes.add(new Route(method, pattern, auth, handler));
    }

    // ---- tokens -------------------------------------------------------------------------------

    /** Issues a new bearer token for the account. */
    public synchronized String issueToken(String accountId) {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), accountId);
        return token.toString();
    }

    /** Ends a token; accepts the bare token or the whole "Bearer <token>" value. */
    public synchronized void expireToken(String bearer) {
        tokens.remove(bareToken(bearer));
    }

    private static String bareToken(String header) {
        if (header == null) return "";
        String value = header.trim();
        return value.regionMatches(true, 0, "Bearer ", 0, 7) ? value.substring(7).trim() : value;
    }

    // ---- dispatch -----------------------------------------------------------------------------

    private void serve(HttpExchange exchange) throws IOException {
        Object answer;
        try {
            answer = dispatch(exchange);
        } catch (ApiError e) {
            answer = e;
        } catch (Exception e) {
            e.printStackTrace();
            answer = new ApiError(500, "E_INTERNAL", String.valueOf(e));
        }
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        if (answer instanceof ApiError) {
            ApiError error = (ApiError) answer;
            status = error.status;
            body = GSON.toJson(error.body()).getBytes(StandardCharsets.UTF_8);
        } else if (answer instanceof Reply) {
            Reply reply = (Reply) answer;
            status = reply.status;
            type = reply.contentType;
            body = reply.body;
        } else {
            body = GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private synchronized Object dispatch(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        String path = rawPath.replaceAll("^/+", "").replaceAll("/+$", "");
        String[] segments = path.split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(segments);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equals(method)) continue;
            Request request = new Request(this, exchange, params);
            if (route.auth) {
                String accountId = tokens.get(bareToken(request.header("Authorization")));
                JsonObject account = accountId == null ? null : accounts.byId(accountId);
                if (account == null) {
                    throw new ApiError(401, "E_SESSION_EXPIRED", "The session has ended, sign in again");
                }
                request.account = account;
            }
            return route.handler.handle(request);
        }
        if (pathKnown) throw new ApiError(405, "E_METHOD_NOT_ALLOWED", method + " /" + path);
        throw new ApiError(404, "E_NOT_FOUND", "No route for " + method + " /" + path);
    }

    static String decode(String value) {
        try {
            return URLDecoder.decode(value.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    // ---- areas --------------------------------------------------------------------------------

    /** Every public non-core class of this package that implements Api, in name order. */
    private static List<Api> findAreas() throws IOException {
        TreeSet<String> names = new TreeSet<>();
        ClassLoader loader = BackendServer.class.getClassLoader();
        Enumeration<URL> dirs = loader.getResources("backend");
        for (URL dir : Collections.list(dirs)) {
            if (!"file".equals(dir.getProtocol())) continue;
            File[] files = new File(decode(dir.getPath())).listFiles();
            if (files == null) continue;
            for (File f : files) names.add(f.getName());
        }
        List<Api> areas = new ArrayList<>();
        for (String name : names) {
            if (!name.endsWith(".class") || name.contains("$")) continue;
            try {
                Class<?> type = Class.forName("backend." + name.substring(0, name.length() - 6), true, loader);
                if (Api.class.isAssignableFrom(type) && !type.isInterface()) {
                    areas.add((Api) type.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create area " + name, e);
            }
        }
        return areas;
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
