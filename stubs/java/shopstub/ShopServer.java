/*
 * Stand-in for the app's shop server at http://app.example/ (the real server can't be had).
 * Everything is kept in memory, seeded from stubs/data.json (images served from stubs/upload/),
 * and changed by the calls. Used by the tests and by the start command: the app's JVM reaches it
 * through http.proxyHost/http.proxyPort (see useAsProxy), so requests arrive with absolute URIs.
 */
package shopstub;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.math.BigInteger;
import java.net.*;
import java.nio.file.*;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.*;
import org.json.*;

public final class ShopServer {
    private static final Path ROOT = Path.of("stubs");
    private static final String LOGIN_FAILED = "نام کاربری یا کلمه عبور اشتباه است";

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "shop-stub");
        t.setDaemon(true);
        return t;
    });
    private final SecureRandom random = new SecureRandom();

    // state, guarded by "this"
    private final JSONArray styles, cats, sizes;
    private final List<JSONObject> users = new ArrayList<>(), products = new ArrayList<>(),
            messages = new ArrayList<>(), contacts = new ArrayList<>();
    private final Set<String> follows = new HashSet<>(); // "follower>artist"
    private final Set<String> likes = new HashSet<>(); // "user:product"
    private final Set<String> requestTokens = new HashSet<>();
    private final Map<String, String[]> verifiers = new HashMap<>(); // verifier -> {request token, user id}
    private final Map<String, Integer> accessTokens = new HashMap<>(); // token -> user id

    private ShopServer(JSONObject data) throws IOException {
        styles = data.optJSONArray("styles");
        cats = data.optJSONArray("categories");
        sizes = data.optJSONArray("sizes");
        users.addAll(list(data.optJSONArray("users")));
        products.addAll(list(data.optJSONArray("products")));
        messages.addAll(list(data.optJSONArray("messages")));
        for (JSONObject f : list(data.optJSONArray("follows"))) follows.add(f.optInt("follower") + ">" + f.optInt("artist"));
        for (JSONObject l : list(data.optJSONArray("likes"))) likes.add(l.optInt("user_id") + ":" + l.optInt("product_id"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Loads stubs/data.json (relative to the working directory) into fresh state and starts serving. */
    public static ShopServer start() throws IOException {
        JSONObject data;
        try {
            data = new JSONObject(Files.readString(ROOT.resolve("data.json"), UTF_8));
        } catch (JSONException e) {
            throw new IOException("stubs/data.json is not valid JSON", e);
        }
        ShopServer server = new ShopServer(data);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Routes this JVM's plain-HTTP traffic (the app's calls to app.example) through this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            if (path.startsWith("upload/")) {
                Path file = ROOT.resolve(path);
                boolean ok = Files.isRegularFile(file);
                send(ex, ok ? 200 : 404, ok ? "image/png" : "text/plain", ok ? Files.readAllBytes(file) : new byte[0]);
                return;
            }
            JSONObject answer;
            synchronized (this) {
                answer = route(path, body);
            }
            if (answer == null) send(ex, 404, "text/plain", new byte[0]);
            else send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(UTF_8));
        } catch (RuntimeException | JSONException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** Plain URL-encoded form; the first of repeated fields wins. */
    private static Map<String, String> form(String body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            f.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return f;
    }

    /** "req=" + Base64 (MIME style, unescaped) of a JSON object. */
    private static JSONObject req(String body) throws JSONException {
        if (!body.startsWith("req=")) return new JSONObject();
        String b64 = body.substring(4);
        String json = new String(Base64.getMimeDecoder().decode(b64), UTF_8).trim();
        return json.isEmpty() ? new JSONObject() : new JSONObject(json);
    }

    // ---- calls ----

    private JSONObject route(String path, String body) throws JSONException {
        if (path.equals("oauth/req_token") || path.startsWith("oauth/req_token/")) {
            String token = newToken();
            requestTokens.add(token);
            return obj("status", "success", "request_token", token);
        }
        if (path.equals("oauth/authorize")) return authorize(form(body));
        if (path.equals("oauth/access_token")) return accessToken(form(body));
        switch (path) {
            case "api/setting/style": return obj("data", styles);
            case "api/setting/cat": return obj("data", cats);
            case "api/setting/size": return obj("data", sizes);
            default: if (!path.startsWith("api/")) return null;
        }
        JSONObject q = req(body);
        Integer me = accessTokens.get(q.optString("access_token"));
        switch (path) {
            case "api/user/show": {
                JSONObject u = find(users, "email".equals(q.optString("filter")) ? "email" : "username", q.optString("data").trim());
                if (u == null) return obj("status", "fail");
                return obj("user", obj("info", obj("user_id", u.optInt("user_id"), "fname", u.optString("fname"),
                        "lname", u.optString("lname"), "is_honar", u.optInt("is_honar") == 1 ? "1" : "0")));
            }
            case "api/user/search": {
                String key = q.optString("key").trim().toLowerCase();
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject u : users) if (u.optInt("is_honar") == 1 && name(u).toLowerCase().contains(key)) found.add(u);
                return obj("users", artists(page(found, q)));
            }
            case "api/user/myartist": {
                List<JSONObject> followed = new ArrayList<>();
                for (JSONObject u : users) if (me != null && follows.contains(me + ">" + u.optInt("user_id"))) followed.add(u);
                return obj("user", artists(followed));
            }
            case "api/shop/search": {
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject p : products) if (matches(p, q.optString("filter"), q, me)) found.add(p);
                found.sort(Comparator.comparingInt((JSONObject p) -> p.optInt("product_id")).reversed());
                JSONArray out = new JSONArray();
                for (JSONObject p : page(found, q)) out.put(product(p));
                return obj("p", out);
            }
            case "api/product/like": {
                if (me == null) return obj("status", "fail", "msg", "2");
                JSONObject p = byId(products, "product_id", q.optString("product_id"));
                if (p == null) return obj("status", "fail", "msg", "0");
                if (p.optInt("user_id") == me) return obj("status", "fail", "msg", "3");
                if (!likes.add(me + ":" + p.optInt("product_id"))) return obj("status", "fail", "msg", "4");
                p.put("like_count", p.optInt("like_count") + 1);
                return obj("status", "success");
            }
            case "api/user/follow": {
                if (me == null) return obj("msg", "2");
                JSONObject to = byId(users, "user_id", q.optString("user_to_id"));
                if (to == null) return obj("msg", "0");
                if (to.optInt("user_id") == me) return obj("msg", "3");
                return obj("msg", follows.add(me + ">" + to.optInt("user_id")) ? "1" : "4");
            }
            case "api/msg/listdata": {
                JSONArray out = new JSONArray();
                if (me != null && "inbox".equals(q.optString("filter"))) {
                    for (int i = messages.size() - 1; i >= 0; i--) {
                        JSONObject m = messages.get(i);
                        if (m.optInt("receiver_id") != me) continue;
                        JSONObject s = user(m.optInt("sender_id"));
                        out.put(obj("id", m.optInt("id"), "sender_id", m.optInt("sender_id"), "subject", m.optString("subject"),
                                "content", m.optString("content"), "fname", s.optString("fname"), "lname", s.optString("lname")));
                    }
                }
                return obj("m", out);
            }
            case "api/msg/submit": {
                JSONObject to = byId(users, "user_id", q.optString("user_to_id"));
                if (me == null || to == null) return obj("status", "fail");
                messages.add(obj("id", nextId(messages, "id"), "sender_id", me, "receiver_id", to.optInt("user_id"),
                        "parent_id", (int) num(q, "parent_id", 0), "subject", q.optString("subject"), "content", q.optString("content")));
                return obj("status", "success");
            }
            case "api/register/submit": return obj("msg", register(q));
            case "api/contact/submit": return obj("msg", contact(q));
            default: return null;
        }
    }

    private JSONObject authorize(Map<String, String> f) {
        String token = f.getOrDefault("request_token", "");
        String login = f.getOrDefault("username", "").trim();
        JSONObject u = login.isEmpty() ? find(users, "email", f.getOrDefault("email", "").trim()) : find(users, "username", login);
        if (!requestTokens.contains(token) || u == null || !u.optString("password").equals(f.getOrDefault("password", ""))) {
            return obj("status", "fail", "msg", LOGIN_FAILED);
        }
        String verifier = newToken();
        verifiers.put(verifier, new String[] {token, String.valueOf(u.optInt("user_id"))});
        return obj("status", "success", "verifier", verifier);
    }

    private JSONObject accessToken(Map<String, String> f) {
        String[] bound = verifiers.get(f.getOrDefault("verifier", ""));
        if (bound == null || !bound[0].equals(f.get("request_token"))) return obj("status", "fail");
        verifiers.remove(f.get("verifier"));
        requestTokens.remove(bound[0]);
        String token = newToken();
        accessTokens.put(token, Integer.valueOf(bound[1]));
        return obj("status", "success", "access_token", token);
    }

    private boolean matches(JSONObject p, String filter, JSONObject q, Integer me) {
        int owner = p.optInt("user_id");
        switch (filter) {
            case "special": return p.optBoolean("special");
            case "sale": return p.optBoolean("sale");
            case "new": return true;
            case "followed": return me != null && follows.contains(me + ">" + owner);
            case "honar": {
                String uid = q.optString("user_id").trim();
                return uid.isEmpty() ? me != null && owner == me : owner == num(q, "user_id", Long.MIN_VALUE);
            }
            case "search": {
                String artist = q.optString("artist").replace("%", "").trim().toLowerCase();
                if (!artist.isEmpty() && !name(user(owner)).toLowerCase().contains(artist)) return false;
                long price = p.optLong("price");
                return price >= num(q, "price_min", Long.MIN_VALUE) && price <= num(q, "price_max", Long.MAX_VALUE)
                        && anyId(q.optString("style"), p.optInt("style_id"))
                        && anyId(q.optString("size"), p.optInt("size_id"))
                        && anyId(q.optString("product_cat"), p.optInt("product_cat_id"));
            }
            default: return false;
        }
    }

    private String register(JSONObject q) {
        String user = q.optString("username").trim(), fname = q.optString("reg_fname").trim(), lname = q.optString("reg_lname").trim();
        String mob = q.optString("reg_mob").trim(), email = q.optString("reg_email").trim();
        String pass = q.optString("reg_password"), pass2 = q.optString("reg_password2");
        if (lname.isEmpty()) return "2";
        if (mob.isEmpty()) return "3";
        if (!mob.matches("09[0-9]{9}")) return "4";
        if (find(users, "mobile", mob) != null) return "5";
        if (email.isEmpty()) return "6";
        if (!isEmail(email)) return "7";
        if (pass.isEmpty() || !pass.equals(pass2)) return "8";
        if (fname.isEmpty()) return "9";
        if (user.isEmpty()) return "10";
        if (user.length() < 4) return "11";
        if (!user.matches("[A-Za-z.]+")) return "12";
        if (find(users, "username", user) != null) return "13";
        users.add(obj("user_id", nextId(users, "user_id"), "username", user, "email", email, "password", pass, "fname", fname,
                "lname", lname, "mobile", mob, "avatar", "", "is_honar", 0));
        return "1";
    }

    private String contact(JSONObject q) {
        String fname = q.optString("fname").trim(), lname = q.optString("lname").trim(), subject = q.optString("subject").trim();
        String email = q.optString("email").trim(), msg = q.optString("msg").trim();
        if (fname.isEmpty()) return "2";
        if (lname.isEmpty()) return "3";
        if (email.isEmpty()) return "4";
        if (!isEmail(email)) return "5";
        if (subject.isEmpty()) return "6";
        if (msg.isEmpty()) return "7";
        contacts.add(obj("fname", fname, "lname", lname, "subject", subject, "email", email, "msg", msg));
        return "1";
    }

    // ---- helpers ----

    private JSONObject product(JSONObject p) {
        JSONObject a = user(p.optInt("user_id"));
        return obj("product_id", p.optInt("product_id"), "user_id", p.optInt("user_id"), "title", p.optString("title"),
                "description", p.optString("description"), "price", p.optLong("price"), "image", p.optString("image"),
                "like_count", p.optInt("like_count"), "fname", a.optString("fname"), "lname", a.optString("lname"),
                "avatar", a.optString("avatar"));
    }

    private static JSONArray artists(List<JSONObject> us) {
        JSONArray out = new JSONArray();
        for (JSONObject u : us) out.put(obj("user_id", u.optInt("user_id"), "fname", u.optString("fname"),
                "lname", u.optString("lname"), "avatar", u.optString("avatar")));
        return out;
    }

    private static List<JSONObject> page(List<JSONObject> all, JSONObject q) {
        long from = Math.max(0, num(q, "index", 0)), count = Math.max(0, num(q, "number", Long.MAX_VALUE));
        return all.stream().skip(from).limit(count).toList();
    }

    private static long num(JSONObject q, String key, long fallback) {
        try {
            return Long.parseLong(q.optString(key).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean anyId(String ids, int id) {
        boolean any = false;
        for (String s : ids.split("@@")) {
            if (s.isBlank()) continue;
            if (s.trim().equals(String.valueOf(id))) return true;
            any = true;
        }
        return !any;
    }

    private static boolean isEmail(String s) {
        return s.matches("[^@\\s]+@[^@\\s.]+(\\.[^@\\s.]+)+");
    }

    private static String name(JSONObject u) {
        return u.optString("fname") + " " + u.optString("lname");
    }

    private static JSONObject find(List<JSONObject> list, String key, String value) {
        for (JSONObject o : list) if (!value.isEmpty() && o.optString(key).equalsIgnoreCase(value)) return o;
        return null;
    }

    private static JSONObject byId(List<JSONObject> list, String key, String id) {
        for (JSONObject o : list) if (o.has(key) && String.valueOf(o.optInt(key)).equals(id.trim())) return o;
        return null;
    }

    /** The user with that id, or an empty object. */
    private JSONObject user(int id) {
        JSONObject u = byId(users, "user_id", String.valueOf(id));
        return u == null ? new JSONObject() : u;
    }

    private static int nextId(List<JSONObject> list, String key) {
        int max = 0;
        for (JSONObject o : list) max = Math.max(max, o.optInt(key));
        return max + 1;
    }

    private String newToken() {
        return String.format("%032x", new BigInteger(128, random));
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    private static List<JSONObject> list(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) if (a.optJSONObject(i) != null) out.add(a.optJSONObject(i));
        return out;
    }
}
