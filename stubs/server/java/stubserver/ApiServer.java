// Stand-in for the app's HTTP API server (/api/v1/* and the /m/ pages): in-memory data seeded from data.json, for tests and local runs.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;

public class ApiServer {
    private static ApiServer running;
    private static final Set<String> OWN = new HashSet<>(Arrays.asList(("myinfo set_myinfo set_face set_pwd edit_phone praise collect add_comment comment_praise"
            + " attention attention_list my_list del_history icefire sugar_notify sugar_notes sugar_rechargelog sugar_mysugar recharge_rule"
            + " recharge_add del_notify bound_wechat unbound_wechat verified_type verified my_verified upload_img").split(" ")));
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** All the data, seeded from data.json; replies are computed from it, so tests may change it. */
    public final JsonObject data;
    /** The APIs (e.g. "hot_list") that answer with a server error, as a request that fails; tests may change it. */
    public final Set<String> failing = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final HttpServer server;
    private final Map<String, String> codes = new HashMap<>(), tokens = new HashMap<>();
    private final Set<String> accessKeys = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random rnd = new Random();
    private int seq = 1000;
    private Map<String, String> p;
    private byte[] file;
    private JsonObject me;

    static class Refuse extends RuntimeException {
        final int code;

        Refuse(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static synchronized ApiServer start() {
        if (running == null) {
            try {
                running = new ApiServer();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            System.setProperty("huoxun.base_dev", running.baseUrl());
            System.setProperty("huoxun.base_online", running.baseUrl());
        }
        return running;
    }

    public static void main(String[] args) {
        System.out.println("Stand-in API server at " + start().baseUrl());
    }

    private ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String txt = new String(readAll(ApiServer.class.getResourceAsStream("/stubserver/data.json")), StandardCharsets.UTF_8);
        data = JsonParser.parseString(txt.replace("$BASE", baseUrl())).getAsJsonObject();
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String lastCode(String mobile) {
        return codes.get(mobile);
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            p = new HashMap<>();
            file = null;
            parse(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.contains("multipart/form-data")) multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            else parse(new String(body, StandardCharsets.UTF_8));
            if (path.startsWith("/api/v1/") && failing.contains(path.substring(8))) {
                ex.sendResponseHeaders(500, -1);
                ex.close();
            } else if (path.startsWith("/api/v1/")) {
                JsonObject r;
                try {
                    r = api(path.substring(8), ex.getRequestHeaders().getFirst("access"), ex.getRequestHeaders().getFirst("logintoken"));
                } catch (Refuse e) {
                    r = env(e.code, e.getMessage(), null);
                }
                send(ex, "application/json; charset=utf-8", r.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/m/")) {
                send(ex, "text/html; charset=utf-8", page(path.substring(3)).getBytes(StandardCharsets.UTF_8));
            } else if (files.containsKey(path)) {
                send(ex, "application/octet-stream", files.get(path));
            } else if (path.startsWith("/img/")) {
                send(ex, "image/png", PNG);
            } else {
                ex.sendResponseHeaders(404, -1);
                ex.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    private void parse(String q) throws UnsupportedEncodingException {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] b, String boundary) {
        String s = new String(b, StandardCharsets.ISO_8859_1), bd = "--" + boundary;
        for (int i = s.indexOf(bd); i >= 0 && !s.startsWith("--", i + bd.length()); ) {
            int he = s.indexOf("\r\n\r\n", i), next = s.indexOf("\r\n" + bd, he);
            String head = s.substring(i + bd.length() + 2, he);
            int n = head.indexOf("name=\"") + 6;
            String name = head.substring(n, head.indexOf('"', n));
            if (head.contains("filename=")) file = Arrays.copyOfRange(b, he + 4, next);
            else p.put(name, new String(b, he + 4, next - he - 4, StandardCharsets.UTF_8));
            i = next + 2;
        }
    }

    // ---- helpers ----

    private String p(String k) {
        String v = p.get(k);
        return v == null ? "" : v;
    }

    private int num(String k, int def) {
        try {
            return Integer.parseInt(p(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static void need(boolean ok, int code, String msg) {
        if (!ok) throw new Refuse(code, msg);
    }

    private static JsonObject env(int code, String msg, Object data) {
        return obj("code", code, "message", msg, "data", data);
    }

    private static JsonObject ok(Object data, String msg) {
        return env(200, msg, data);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private JsonArray arr(String k) {
        return ids(data, k);
    }

    private static JsonArray ids(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    private static boolean has(JsonArray a, String v) {
        return a.contains(new JsonPrimitive(v));
    }

    private static boolean toggle(JsonArray a, String v) {
        if (a.remove(new JsonPrimitive(v))) return false;
        a.add(v);
        return true;
    }

    private JsonObject find(String k, String field, String v) {
        for (JsonElement e : arr(k))
            if (!v.isEmpty() && s(e.getAsJsonObject(), field).equals(v)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject find(String k, String id) {
        return find(k, "id", id);
    }

    private List<JsonObject> all(String k) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(k)) l.add(e.getAsJsonObject());
        return l;
    }

    private List<JsonObject> mine(String k) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : all(k)) if (s(o, "uid").equals(s(me, "id"))) l.add(o);
        return newest(l, "create_time");
    }

    private static List<JsonObject> newest(List<JsonObject> l, String k) {
        Collections.reverse(l);
        l.sort((a, b) -> key(b, k).compareTo(key(a, k)));
        return l;
    }

    private static String key(JsonObject o, String k) {
        return s(o, k).isEmpty() ? "~" : s(o, k);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String fmt(String t) {
        return t.length() < 16 ? t : t.substring(5, 16);
    }

    private String nextId() {
        return String.valueOf(++seq);
    }

    private JsonObject page(List<JsonObject> l, Function<JsonObject, JsonElement> f, boolean wrap) {
        int n = Math.max(1, num("page", 1)), size = num("page_size", 10);
        JsonArray out = new JsonArray();
        for (int i = (n - 1) * size; i < Math.min(l.size(), n * size); i++) out.add(f.apply(l.get(i)));
        if (out.size() == 0) return env(205, "没有更多数据了", null);
        return ok(wrap ? obj("total", l.size(), "list", out) : out, "成功");
    }

    private JsonObject page(List<JsonObject> l) {
        return page(l, o -> o, false);
    }

    private List<JsonObject> articles() {
        return newest(all("articles"), "create_time");
    }

    private JsonObject article(String id) {
        JsonObject a = find("articles", id);
        need(a != null, 404, "文章不存在");
        return a;
    }

    private JsonObject user(String id) {
        return id == null ? null : find("users", id);
    }

    private JsonObject newsItem(JsonObject a) {
        return obj("id", s(a, "id"), "title", s(a, "title"), "des", s(a, "des"), "img", s(a, "img"), "cover", s(a, "img"), "jump", s(a, "jump"),
                "view", i(a, "view"), "create_time", s(a, "create_time"), "create_time_format", fmt(s(a, "create_time")));
    }

    private int fans(String uid) {
        int n = 0;
        for (JsonObject u : all("users")) if (has(ids(u, "att"), uid)) n++;
        return n;
    }

    private JsonObject brief(JsonObject u) {
        String id = s(u, "id");
        int arts = 0;
        for (JsonObject a : all("articles")) if (s(a, "uid").equals(id)) arts++;
        return obj("id", id, "uid", id, "name", s(u, "nickname"), "nickname", s(u, "nickname"), "avatar", s(u, "avatar"),
                "verified", vname(u), "article_num", "" + arts, "att_num", "" + ids(u, "att").size(), "fans_num", "" + fans(id),
                "isatt", me != null && has(ids(me, "att"), id) ? 1 : 0);
    }

    private String vname(JsonObject u) {
        JsonObject v = find("verified_types", s(u, "verify_type"));
        return v == null || i(u, "verified_status") != 2 ? "" : s(v, "name");
    }

    private void notify(String uid, String id, int type, String des, JsonObject recharge) {
        arr("notifications").add(obj("id", id, "uid", uid, "type", type, "des", des, "create_time", now(), "recharge", recharge));
    }

    private void checkCode(String mobile, String code) {
        need(!code.isEmpty() && code.equals(codes.get(mobile)), 400, "验证码错误");
    }

    private JsonObject newUser(String mobile, String pwd, String nickname) {
        JsonObject u = obj("id", nextId(), "mobile", mobile, "password", pwd, "nickname", nickname, "avatar", "", "sugar", 0);
        arr("users").add(u);
        return u;
    }

    private JsonObject login(JsonObject u, String msg) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, s(u, "id"));
        return ok(obj("id", s(u, "id"), "mobile", s(u, "mobile"), "nickname", s(u, "nickname"), "avatar", s(u, "avatar"), "logintoken", t), msg);
    }

    private String save() {
        String path = "/uploads/" + nextId() + ".jpg";
        files.put(path, file == null ? new byte[0] : file);
        return path;
    }

    private static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
    }

    // ---- API ----

    private JsonObject api(String name, String access, String token) throws Exception {
        if (!name.equals("sign") && access != null && !access.isEmpty() && !accessKeys.contains(access))
            return env(402, "access已失效", null);
        me = token == null ? null : user(tokens.get(token));
        need(me != null || !OWN.contains(name) && !(name.equals("hot_list") && p("history").equals("1")), 401, "请先登录");
        String id = p("id"), uid = me == null ? "" : s(me, "id");
        JsonObject o;
        switch (name) {
            case "sign": {
                JsonObject app = data.getAsJsonObject("app");
                need(s(app, "appid").equals(p("appid")) && md5(s(app, "appid") + s(app, "secret") + p("key") + p("timestamp")).equalsIgnoreCase(p("sign")), 403, "签名错误");
                String k = UUID.randomUUID().toString().replace("-", "");
                accessKeys.add(k);
                return ok(obj("access", k), "成功");
            }
            case "sendcode": {
                String c = String.valueOf(100000 + rnd.nextInt(900000));
                codes.put(p("mobile"), c);
                System.out.println("[stubserver] SMS code for " + p("mobile") + " (" + p("type") + "): " + c);
                return ok(p("type").equals("bound") ? obj("isreg", find("users", "mobile", p("mobile")) != null ? 1 : 0) : null, "验证码已发送");
            }
            case "isreg": {
                boolean reg = find("users", "mobile", p("mobile")) != null;
                return ok(reg ? "1" : "0", reg ? "该手机号已注册，验证后直接绑定" : "该手机号未注册");
            }
            case "register":
                checkCode(p("mobile"), p("smscode"));
                need(find("users", "mobile", p("mobile")) == null, 400, "该手机号已注册");
                newUser(p("mobile"), p("password"), p("nickname"));
                return ok(null, "注册成功");
            case "login":
                if (p("type").equals("wechat")) {
                    o = find("users", "openid", p("openid"));
                    need(o != null, 400, "该微信未绑定账号");
                } else {
                    o = find("users", "mobile", p("mobile"));
                    need(o != null && s(o, "password").equals(p("password")), 400, "手机号或密码错误");
                }
                return login(o, "登录成功");
            case "find_pwd":
                checkCode(p("mobile"), p.containsKey("smscode") ? p("smscode") : p("code"));
                o = find("users", "mobile", p("mobile"));
                need(o != null, 400, "该手机号未注册");
                o.addProperty("password", p("password"));
                return ok(null, "密码已重置");
            case "bound_phone":
                checkCode(p("mobile"), p("smscode"));
                o = find("users", "mobile", p("mobile"));
                if (o == null) o = newUser(p("mobile"), p("password"), p("nickname"));
                o.addProperty("openid", p("openid"));
                return login(o, "绑定成功");
            case "is_bound_wechat":
                return ok(obj("is_bound", find("users", "openid", p("openid")) != null ? 1 : 0), "成功");
            case "bound_wechat":
                me.addProperty("openid", p("openid"));
                return ok(null, "绑定成功");
            case "unbound_wechat":
                me.addProperty("openid", "");
                return ok(null, "解绑成功");
            case "slider": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject a : articles()) if (!s(a, "img").isEmpty() && l.size() < 5) l.add(a);
                return page(l, this::newsItem, false);
            }
            case "get_heatnews": {
                List<JsonObject> l = articles();
                l.sort((a, b) -> i(b, "view") - i(a, "view"));
                return page(l, this::newsItem, false);
            }
            case "hot_nav":
                return ok(arr("hot_nav"), "成功");
            case "hot_list": {
                List<JsonObject> l = new ArrayList<>();
                if (p("history").equals("1")) {
                    for (JsonElement e : ids(me, "history")) l.add(0, find("articles", e.getAsString()));
                    l.removeAll(Collections.singleton(null));
                } else for (JsonObject a : articles())
                    if ((p("rel").isEmpty() || has(ids(a, "tags"), p("rel"))) && s(a, "title").contains(p("keywords"))
                            && (p("uid").isEmpty() || s(a, "uid").equals(p("uid")))) l.add(a);
                return page(l, this::newsItem, false);
            }
            case "hot_detail": {
                JsonObject a = article(id);
                a.addProperty("view", i(a, "view") + 1);
                if (me != null) {
                    ids(me, "history").remove(new JsonPrimitive(id));
                    ids(me, "history").add(id);
                }
                JsonObject d = newsItem(a);
                for (String k : new String[]{"uid", "content", "source", "original", "tags"}) d.add(k, a.has(k) ? a.get(k) : new JsonPrimitive(""));
                d.addProperty("praise_num", i(a, "praise_num"));
                d.addProperty("is_praise", me != null && has(ids(me, "praise"), id) ? 1 : 0);
                d.addProperty("is_collect", me != null && has(ids(me, "collect"), id) ? 1 : 0);
                d.add("user", brief(user(s(a, "uid"))));
                return ok(d, "成功");
            }
            case "heat_list": {
                JsonArray tags = ids(article(p("nid")), "tags");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject a : articles()) {
                    boolean rel = false;
                    for (JsonElement t : ids(a, "tags")) rel |= tags.contains(t);
                    if (rel && !s(a, "id").equals(p("nid"))) l.add(a);
                }
                return page(l, this::newsItem, false);
            }
            case "comment_list": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : all("comments")) if (s(c, "nid").equals(p("nid"))) l.add(c);
                return page(newest(l, "add_time"), c -> obj("id", s(c, "id"), "content", s(c, "content"), "add_time", s(c, "add_time"),
                        "znum", ids(c, "praise").size(), "is_praise", has(ids(c, "praise"), uid) ? 1 : 0, "user", brief(user(s(c, "uid")))), false);
            }
            case "add_comment": {
                JsonObject a = article(p("nid"));
                arr("comments").add(obj("id", nextId(), "nid", p("nid"), "uid", uid, "content", p("content"), "add_time", now()));
                if (!s(a, "uid").equals(uid))
                    notify(s(a, "uid"), nextId(), 4, s(me, "nickname") + " 评论了你的文章《" + s(a, "title") + "》", obj("nid", p("nid"), "content", p("content")));
                return ok(null, "评论成功");
            }
            case "comment_praise":
                o = find("comments", id);
                need(o != null, 404, "评论不存在");
                return ok(null, toggle(ids(o, "praise"), uid) ? "点赞成功" : "已取消点赞");
            case "praise": {
                JsonObject a = article(id);
                boolean on = toggle(ids(me, "praise"), id);
                a.addProperty("praise_num", i(a, "praise_num") + (on ? 1 : -1));
                if (on && !s(a, "uid").equals(uid)) {
                    arr("notifications").remove(find("notifications", id));
                    notify(s(a, "uid"), id, 3, s(me, "nickname") + " 赞了你的文章《" + s(a, "title") + "》", obj("nid", id));
                }
                return ok(null, on ? "点赞成功" : "已取消点赞");
            }
            case "collect":
                article(id);
                return ok(null, toggle(ids(me, "collect"), id) ? "收藏成功" : "已取消收藏");
            case "share": {
                boolean news = p("type").equals("news");
                JsonObject it = find(news ? "articles" : "fast", id);
                need(it != null, 404, "内容不存在");
                if (me != null) {
                    if (news && !has(ids(me, "share"), id)) ids(me, "share").add(id);
                    int pts = data.get("share_points").getAsInt();
                    me.addProperty("sugar", i(me, "sugar") + pts);
                    arr("notes").add(obj("id", nextId(), "uid", uid, "des", "分享奖励", "number", "" + pts, "sign", 1, "create_time", now()));
                    notify(uid, nextId(), 2, "分享获得积分奖励", obj("uid_sugar", "+" + pts, "content", "分享《" + (s(it, "title").isEmpty() ? s(it, "des") : s(it, "title")) + "》"));
                }
                return ok(obj("title", s(it, "title"), "des", s(it, "des"), "logo", news ? s(it, "img") : baseUrl() + "/img/logo.png",
                        "url", baseUrl() + (news ? "/m/news/" : "/m/lives/share/") + id, "create_time", s(it, "create_time")), "成功");
            }
            case "my_list": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement e : ids(me, p("type"))) l.add(0, find("articles", e.getAsString()));
                l.removeAll(Collections.singleton(null));
                return page(l, this::newsItem, false);
            }
            case "del_history":
                if (id.isEmpty()) me.add("history", new JsonArray());
                else ids(me, "history").remove(new JsonPrimitive(id));
                return ok(null, "删除成功");
            case "heinfo":
                o = user(p("uid"));
                need(o != null, 404, "用户不存在");
                return ok(obj("user", brief(o)), "成功");
            case "attention": {
                need(user(p("to_id")) != null, 404, "用户不存在");
                JsonArray att = ids(me, "att");
                boolean add = p("type").equals("add");
                if (add && !has(att, p("to_id"))) att.add(p("to_id"));
                // "del" of a user not followed removes that user as a fan (the fans list's swipe action)
                if (!add && !att.remove(new JsonPrimitive(p("to_id")))) ids(user(p("to_id")), "att").remove(new JsonPrimitive(uid));
                return ok(null, add ? "关注成功" : "已取消关注");
            }
            case "attention_list": {
                List<JsonObject> l = new ArrayList<>();
                if (p("type").equals("fans")) {
                    for (JsonObject u : all("users")) if (has(ids(u, "att"), uid)) l.add(u);
                } else for (JsonElement e : ids(me, "att")) l.add(0, user(e.getAsString()));
                return page(l, this::brief, false);
            }
            case "project_list":
                return page(all("projects"), pr -> obj("id", i(pr, "id"), "title", s(pr, "title"), "symbol", s(pr, "symbol"),
                        "des", s(pr, "des"), "icon", s(pr, "icon"), "ppt", s(pr, "ppt")), true);
            case "project_detail":
                o = find("projects", id);
                need(o != null, 404, "项目不存在");
                return ok(o, "成功");
            case "fast": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject f : all("fast")) if (s(f, "type").equals(p("type"))) l.add(f);
                return page(newest(l, "create_time"), f -> {
                    JsonObject c = f.deepCopy();
                    c.remove("votes");
                    c.addProperty("created_at", s(f, "create_time"));
                    c.addProperty("create_time_format", fmt(s(f, "create_time")));
                    return c;
                }, false);
            }
            case "get_count": {
                int n = 0;
                for (JsonObject f : all("fast")) if (s(f, "type").equals(p("type"))) n++;
                return ok("" + n, "成功");
            }
            case "icefire": {
                o = find("fast", id);
                need(o != null, 404, "快讯不存在");
                String side = p("oppose").equals("1") ? "ice" : "fire";
                JsonObject votes = o.has("votes") ? o.getAsJsonObject("votes") : new JsonObject();
                o.add("votes", votes);
                String old = votes.has(uid) ? votes.get(uid).getAsString() : null;
                if (!side.equals(old)) {
                    o.addProperty(side, i(o, side) + 1);
                    if (old != null) o.addProperty(old, i(o, old) - 1);
                    votes.addProperty(uid, side);
                }
                return ok(null, "投票成功");
            }
            case "juhe":
                return page(all("juhe"));
            case "version":
                return ok(data.get("version"), "成功");
            case "sugar_notify":
                return page(mine("notifications"), n -> n, true);
            case "del_notify":
                for (JsonObject n : all("notifications"))
                    if (s(n, "uid").equals(uid) && s(n, "id").equals(id)) arr("notifications").remove(n);
                return ok(null, "删除成功");
            case "sugar_notes": {
                List<JsonObject> l = mine("notes");
                if (!p("sign").isEmpty()) l.removeIf(n -> !s(n, "sign").equals(p("sign")));
                return page(l);
            }
            case "sugar_rechargelog":
                return page(mine("recharges"));
            case "sugar_mysugar":
                return ok("" + i(me, "sugar"), "成功");
            case "placard":
                return page(newest(all("notices"), "create_time"), n -> n, true);
            case "recharge_rule":
                return ok(arr("recharge_rules"), "成功");
            case "recharge_add": {
                JsonObject r = find("recharge_rules", p("pay_type"));
                need(r != null, 400, "充值方式不存在");
                JsonObject rec = obj("id", nextId(), "uid", uid, "num", p("num"), "pay_type", s(r, "name"), "rate", s(r, "divisor") + "/" + s(r, "sugar_num"),
                        "wallet", s(r, "wallet"), "status", 0, "create_time", now(), "update_time", "0");
                arr("recharges").add(rec);
                notify(uid, nextId(), 1, "充值申请已提交，等待审核", rec);
                return ok(null, "提交成功");
            }
            case "myinfo": {
                JsonObject b = brief(me);
                for (String k : new String[]{"mobile", "address", "birthday", "description"}) b.addProperty(k, s(me, k));
                b.addProperty("six", i(me, "six"));
                b.addProperty("bound_wechat", s(me, "openid").isEmpty() ? 0 : 1);
                b.addProperty("verified_status", i(me, "verified_status"));
                b.addProperty("verified_name", vname(me));
                b.add("count", obj("article_num", b.get("article_num"), "att_num", b.get("att_num"), "fans_num", b.get("fans_num")));
                return ok(b, "成功");
            }
            case "set_myinfo":
                for (String k : new String[]{"nickname", "six", "birthday", "address", "description"}) if (p.containsKey(k)) me.addProperty(k, p(k));
                return ok(null, "保存成功");
            case "set_pwd":
                need(s(me, "password").equals(p("old_password")), 400, "原密码错误");
                me.addProperty("password", p("password"));
                return ok(null, "密码修改成功");
            case "edit_phone":
                checkCode(p("new_mobile"), p("smscode"));
                need(find("users", "mobile", p("new_mobile")) == null, 400, "该手机号已被使用");
                me.addProperty("mobile", p("new_mobile"));
                return ok(null, "手机号修改成功，请重新登录");
            case "set_face":
                me.addProperty("avatar", baseUrl() + save());
                return ok(obj("path", s(me, "avatar")), "头像上传成功");
            case "upload_img": {
                String path = save();
                return ok(obj("id", path.replaceAll("\\D", ""), "path", baseUrl() + path), "上传成功");
            }
            case "verified_type":
                return ok(arr("verified_types"), "成功");
            case "verified":
                me.add("verify", obj("type", p("type"), "name", p("name"), "tel", p("tel"), "title", p("title"), "des", p("des"),
                        "email", p("email"), "paperwork_img", baseUrl() + "/uploads/" + p("paperwork") + ".jpg"));
                me.addProperty("verify_type", p("type"));
                me.addProperty("verified_status", 1);
                return ok(null, "提交成功，等待审核");
            case "my_verified":
                need(me.has("verify"), 400, "尚未申请认证");
                return ok(me.get("verify"), "成功");
            case "feedback":
                arr("feedback").add(obj("uid", uid, "content", p("content"), "contact", p("contact"), "cat", p("cat"), "create_time", now()));
                return ok(null, "感谢您的反馈");
            default:
                return env(404, "未知接口 " + name, null);
        }
    }

    // ---- /m/ pages ----

    private String page(String path) {
        String[] a = path.split("/");
        JsonObject texts = data.getAsJsonObject("pages");
        StringBuilder b = new StringBuilder();
        String title;
        if (path.startsWith("sugar/rule")) {
            title = "积分说明";
            b.append("<p>").append(s(texts, "rule")).append("</p><ul><li>分享内容：+").append(data.get("share_points")).append(" 积分</li>");
            for (JsonObject r : all("recharge_rules"))
                b.append("<li>充值：").append(s(r, "divisor")).append(s(r, "name")).append(" = ").append(s(r, "sugar_num")).append(" 积分</li>");
            b.append("</ul>");
        } else if (path.startsWith("sugar/exchange")) {
            title = "积分兑换";
            b.append("<p>").append(s(texts, "exchange")).append("</p>");
        } else if (path.startsWith("sugar/cover")) {
            JsonObject u = a.length > 2 ? user(a[2]) : null;
            title = "邀请注册";
            b.append("<p>").append(u == null ? "" : s(u, "nickname") + " 邀请你加入。").append(s(texts, "invite")).append("</p>");
        } else if (path.startsWith("protocol")) {
            title = "使用协议";
            b.append("<p>").append(s(texts, "protocol")).append("</p>");
        } else if (path.startsWith("lives/share") && a.length > 2 && find("fast", a[2]) != null) {
            JsonObject f = find("fast", a[2]);
            title = "快讯分享";
            b.append("<p>").append(s(f, "title").isEmpty() ? "" : "【" + s(f, "title") + "】").append(s(f, "des"))
                    .append("</p><p>").append(s(f, "create_time")).append("</p>");
        } else if (path.startsWith("news/") && a.length > 1 && find("articles", a[1]) != null) {
            JsonObject n = find("articles", a[1]);
            title = s(n, "title");
            b.append(s(n, "content"));
        } else if (path.startsWith("about")) {
            title = "关于我们";
            b.append("<p>").append(s(texts, "about")).append("</p><p>版本 ").append(s(data.getAsJsonObject("version"), "version_name")).append("</p>");
        } else if (path.startsWith("market")) {
            title = "行情";
            b.append("<table><tr><th>项目</th><th>价格(CNY)</th><th>24h涨跌</th></tr>");
            for (JsonObject pr : all("projects")) {
                JsonObject pc = pr.getAsJsonObject("price");
                b.append("<tr><td>").append(s(pr, "symbol")).append("</td><td>").append(s(pc, "price_cny")).append("</td><td>")
                        .append(s(pc, "percent_change_24h")).append("%</td></tr>");
            }
            b.append("</table>");
        } else {
            title = "页面不存在";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + b + "</body></html>";
    }
}
