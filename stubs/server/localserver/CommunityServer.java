// Stand-in for the app's community server: a small local HTTP server for tests and manual runs.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The community server the app talks to, on 127.0.0.1, its state in memory. Tests start it
 * in-process and point the app's Net layer at it:
 * <pre>
 * CommunityServer server = CommunityServer.start();
 * System.setProperty("magapp.server", server.url());
 * ...
 * server.stop();
 * </pre>
 * A request is dispatched on its path only (any host, any method; case and repeated slashes
 * ignored) to the handler {@link #route routed} there. Its parameters are read from the query, a
 * form-encoded body or a multipart body. Every reply is one JSON object: {@link #ok}, {@link #fail}
 * or {@link #page}, but for a stored file's download, which answers its own bytes ({@link #bytes}),
 * and a web page for the app's web views ({@link #html}); a path without a handler answers 404.
 * Each client gets a session through the
 * cookie {@value #COOKIE}; the session holds the logged-in user.
 * <p>
 * The endpoints live in one class per area ({@link Accounts}, {@link SiteSettings}), each adding
 * its routes in its constructor; a new area is one more line in the constructor here. Requests
 * are handled one at a time under this object's lock, as are the test hooks below.
 */
public class CommunityServer {
    public static final String COOKIE = "MAGSESSION";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    final Accounts accounts;
    final SiteSettings site;
    /** The areas' endpoints; each may offer tests hooks to seed what earlier users did. */
    public final CommonRoutes common;
    public final ChatRoutes chat;
    public final CircleRoutes circle;
    public final ForumShowRoutes forumShow;
    public final UserRoutes userCentre;
    public final MeetRoutes meet;
    public final SearchVideoRoutes searchVideo;

    /** Answers one request. */
    public interface Handler {
        JSONObject handle(Call call);
    }

    /** One request: its parameters, its uploaded files and the client's session. */
    public static class Call {
        public final Map<String, String> params = new HashMap<>();
        /** Multipart file parts, by parameter name. */
        public final Map<String, byte[]> files = new HashMap<>();
        public final Session session;

        Call(Session session) {
            this.session = session;
        }

        /** The parameter's value, "" when absent. */
        public String param(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        /** The parameter as a number, def when absent or not a number. */
        public int intParam(String key, int def) {
            try {
                return Integer.parseInt(param(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** One client's session; user is the logged-in account, null when logged out. */
    public static class Session {
        public final String id;
        public User user;

        Session(String id) {
            this.id = id;
        }
    }

    private CommunityServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        accounts = new Accounts(this);
        site = new SiteSettings(this);
        common = new CommonRoutes(this);
        chat = new ChatRoutes(this);
        circle = new CircleRoutes(this);
        forumShow = new ForumShowRoutes(this);
        userCentre = new UserRoutes(this);
        meet = new MeetRoutes(this);
        searchVideo = new SearchVideoRoutes(this);
    }

    /** Starts a server on a free port. */
    public static CommunityServer start() throws IOException {
        return start(0);
    }

    /** Starts a server on the given port (0: a free one). */
    public static CommunityServer start(int port) throws IOException {
        CommunityServer server = new CommunityServer(port);
        server.http.start();
        return server;
    }

    /** Runs a server until killed: on the port given as the first argument, else a free one. */
    public static void main(String[] args) throws Exception {
        CommunityServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Community server stand-in at " + server.url());
        Thread.currentThread().join();
    }

    /** The value for the system property magapp.server, e.g. http://127.0.0.1:40123. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Sends requests for this path (matched as described above) to the handler. */
    public synchronized void route(String path, Handler handler) {
        routes.put(normalize(path), handler);
    }

    // ---- test hooks ----

    /** Makes an account as if it had registered earlier (no phone bound). */
    public synchronized User addUser(String name, String password) {
        User user = new User(accounts.users.size() + 1, name);
        user.password = password;
        accounts.users.add(user);
        return user;
    }

    /** The SMS code last sent to this phone and not yet used, or null. */
    public synchronized String lastCode(String phone) {
        return accounts.codes.get(phone);
    }

    /** Sets a value of the site configuration (see {@link SiteSettings}). */
    public synchronized void config(String key, Object value) {
        site.config.put(key, value);
    }

    /** The account of this name, null if none. */
    public synchronized User user(String name) { return accounts.byName(name); }

    /** Whether a password login to an account without a phone fails with code 1004. */
    public synchronized void requirePhone(boolean required) {
        accounts.phoneRequired = required;
    }

    /** Whether an SMS code is sent only after a picture code was verified (code need_pic_captcha). */
    public synchronized void requirePicCode(boolean required) {
        accounts.picCodeRequired = required;
    }

    // ---- replies ----

    public static JSONObject ok(Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("success", true);
        reply.put("code", "0");
        reply.put("msg", "");
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    /** A reply that sends these bytes as they are (a file's body) instead of JSON. */
    public static JSONObject bytes(byte[] content) {
        return bytes(content, "application/octet-stream");
    }

    /** A reply that sends these bytes as they are, of this content type (a picture's, a page's). */
    public static JSONObject bytes(byte[] content, String type) {
        return new Bytes(content, type);
    }

    /** A reply sent as it is, of its content type, instead of JSON. */
    private static final class Bytes extends JSONObject {
        final byte[] content;
        final String type;

        Bytes(byte[] content, String type) {
            this.content = content;
            this.type = type;
        }
    }

    public static JSONObject fail(String code, String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("success", false);
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    /** A web page, served as HTML instead of JSON. */
    public static JSONObject html(String page) {
        return bytes(page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** The reply for a call that needs a logged-in user when the session has none. */
    public static JSONObject needLogin() {
        return fail("not_login", "请先登录");
    }

    /**
     * One page of rows under "list": page p (from 1) of size step, as the call's "p" and "step"
     * give them (defaults 1 and 20); past the end the list is empty.
     */
    public static JSONObject page(List<?> rows, Call call) {
        int p = Math.max(call.intParam("p", 1), 1);
        int step = Math.max(call.intParam("step", 20), 1);
        int from = Math.min((p - 1) * step, rows.size());
        JSONObject reply = ok(null);
        reply.put("list", new JSONArray(new ArrayList<Object>(
                rows.subList(from, Math.min(from + step, rows.size())))));
        return reply;
    }

    /** A random token of 32 hex digits. */
    static String randomHex() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            s.append(String.format("%02x", RANDOM.nextInt(256)));
        }
        return s.toString();
    }

    /** A random SMS code of 6 digits. */
    static String randomCode() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    // ---- HTTP ----

    private static String normalize(String path) {
        return path.replaceAll("/+", "/").toLowerCase(Locale.ROOT);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            // Not getRawPath(): a path starting "//" (as API's basePre + "/mag/...") parses as
            // an authority there.
            String path = exchange.getRequestURI().toString().split("[?#]", 2)[0];
            path = normalize(path.startsWith("/") ? path : exchange.getRequestURI().getRawPath());
            byte[] body = readAll(exchange.getRequestBody());
            int status = 200;
            JSONObject reply;
            byte[] out;
            synchronized (this) {
                Session session = session(exchange);
                Call call = new Call(session);
                parseQuery(exchange.getRequestURI().getRawQuery(), call.params);
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/form-data")) {
                    parseMultipart(body, type, call);
                } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parseQuery(new String(body, StandardCharsets.UTF_8), call.params);
                }
                Handler handler = routes.get(path);
                if (handler == null) {
                    System.err.println("community server stand-in: no endpoint " + path);
                    status = 404;
                    reply = fail("404", "no endpoint " + path);
                } else {
                    try {
                        reply = handler.handle(call);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        status = 500;
                        reply = fail("500", String.valueOf(e));
                    }
                }
                out = reply instanceof Bytes ? ((Bytes) reply).content : reply.toJSONString().getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type",
                    reply instanceof Bytes ? ((Bytes) reply).type : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        } finally {
            exchange.close();
        }
    }

    /** The session named by the request's cookie; a new one (sent as a cookie) if none. */
    private Session session(HttpExchange exchange) {
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String cookie : header.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals(COOKIE) && sessions.containsKey(pair[1])) {
                        return sessions.get(pair[1]);
                    }
                }
            }
        }
        Session session = new Session(randomHex());
        sessions.put(session.id, session);
        exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + session.id + "; Path=/");
        return session;
    }

    private static void parseQuery(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (!key.isEmpty()) {
                params.put(decode(key), decode(value));
            }
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    /** Text parts go to the call's params, file parts (those with a filename) to its files. */
    private static void parseMultipart(byte[] body, String type, Call call) {
        Matcher boundary = BOUNDARY.matcher(type);
        if (!boundary.find()) {
            return;
        }
        // ISO-8859-1 maps bytes to chars one to one, so indexes in the text are byte offsets.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.group(1);
        for (String part : text.split(Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = NAME.matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (FILENAME.matcher(headers).find()) {
                call.files.put(name.group(1), bytes);
            } else {
                call.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
