// Stand-in for the app's backend (the HTTP API the app calls at 203.0.113.10 and 203.0.113.1): a
// small in-memory server on the JDK's HttpServer, seeded from stubs/server/seed.json. The app reaches
// it through the JVM proxy setting (http.proxyHost/http.proxyPort, and for https:// a CONNECT tunnel
// at https.proxyHost/https.proxyPort, see Tls), so it routes by path and ignores the host. It also
// serves the media it names (covers, avatars, videos, uploads, the APK) and, under /v/, the upload
// thumbnails where the Qupai storage serves them.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Server {

    static final String HOST = "http://203.0.113.10";
    static final int PAGE_SIZE = 20;
    static final String VERSION_NAME = "1.1.0", VERSION_CODE = "2";
    static final String[] PROFILE = {"userid", "account", "mobile", "name", "icon", "sex", "autograph", "birthday",
            "age", "constellation", "vocation", "feelstatus", "address"};
    static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座"};
    static final int[] SIGN_START = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket tunnel;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> videos = new LinkedHashMap<>();
    private final List<Map<String, String>> comments = new ArrayList<>();
    private final Set<String> follows = new LinkedHashSet<>();            // "a>b": a follows b
    private final Map<String, String> likes = new LinkedHashMap<>();      // "user>video" -> time
    private final Map<String, String> collects = new LinkedHashMap<>();   // "user>video" -> time
    private final Map<String, String> blacklist = new LinkedHashMap<>();  // "user>blocked" -> b_id
    private final Map<String, String> codes = new HashMap<>();            // "mobile/type" -> code
    private final Map<String, Forms.Part> files = new HashMap<>();        // uploads by id
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private int nextId = 1000;

    private Server(int port) throws IOException {
        seed();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        try {
            https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(Tls.serverContext()));
        } catch (Exception e) {
            throw new IOException(e);
        }
        https.createContext("/", this::handle);
        https.start();
        tunnel = Tls.tunnel(https.getAddress().getPort());
    }

    public static Server start(int port) {
        try {
            return new Server(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The port of the CONNECT tunnel to the HTTPS listener. */
    public int tlsPort() {
        return tunnel.getLocalPort();
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        try {
            tunnel.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** The code last issued for mobile and type (1 register, 2 reset, 3 bind), or null. */
    public synchronized String codeFor(String mobile, int type) {
        return codes.get(mobile + "/" + type);
    }

    /** The feedback and reports received so far, oldest first. */
    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    public static void main(String[] args) {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("server on port " + s.port() + ", https tunnel on port " + s.tlsPort());
    }

    // ---- seed -------------------------------------------------------------------------------

    private void seed() throws IOException {
        JsonObject seed;
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get("stubs", "server", "seed.json")), UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            Map<String, String> u = strings(e.getAsJsonObject());
            u.putIfAbsent("mobile", u.get("account"));
            u.put("icon", HOST + "/media/avatar/" + u.get("userid") + ".png");
            users.put(u.get("userid"), derive(u));
        }
        for (JsonElement e : seed.getAsJsonArray("videos")) {
            Map<String, String> v = strings(e.getAsJsonObject());
            String id = v.get("video_id");
            v.put("cover", HOST + "/media/cover/" + id + ".png");
            v.put("content", HOST + "/media/video/" + id + ".mp4");
            videos.put(id, v);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            Map<String, String> c = strings(e.getAsJsonObject());
            c.put("id", String.valueOf(nextId++));
            comments.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("follows")) follows.add(pair(e));
        for (JsonElement e : seed.getAsJsonArray("likes")) likes.put(pair(e), e.getAsJsonArray().get(2).getAsString());
        for (JsonElement e : seed.getAsJsonArray("collections")) collects.put(pair(e), e.getAsJsonArray().get(2).getAsString());
        for (JsonElement e : seed.getAsJsonArray("blacklist")) blacklist.put(pair(e), String.valueOf(nextId++));
    }

    private static Map<String, String> strings(JsonObject o) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) m.put(e.getKey(), e.getValue().getAsString());
        return m;
    }

    private static String pair(JsonElement e) {
        JsonArray a = e.getAsJsonArray();
        return a.get(0).getAsString() + ">" + a.get(1).getAsString();
    }

    /** Fills age and constellation from the birthday (any text holding year, month and day). */
    private static Map<String, String> derive(Map<String, String> u) {
        Matcher m = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})").matcher(u.getOrDefault("birthday", ""));
        if (m.find()) {
            int y = Integer.parseInt(m.group(1)), mo = Integer.parseInt(m.group(2)), d = Integer.parseInt(m.group(3));
            if (mo >= 1 && mo <= 12) {
                LocalDate now = LocalDate.now();
                int age = now.getYear() - y - (now.getMonthValue() * 100 + now.getDayOfMonth() < mo * 100 + d ? 1 : 0);
                u.put("age", String.valueOf(Math.max(age, 0)));
                u.put("constellation", SIGNS[d < SIGN_START[mo - 1] ? mo - 1 : mo % 12]);
            }
        }
        return u;
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            Forms f = new Forms(ex);
            String p = f.path;
            if (p.startsWith("/media/")) {
                send(ex, 200, p.endsWith(".mp4") ? "video/mp4" : "image/png", p.endsWith(".mp4") ? Media.video(p) : Media.png(p));
            } else if (p.startsWith("/apk/") && p.endsWith(".apk")) {
                send(ex, 200, "application/vnd.android.package-archive", Media.apk(VERSION_NAME));
            } else if ((p.startsWith("/files/") || p.startsWith("/v/")) && ex.getRequestMethod().equals("GET")) {
                Forms.Part part;
                synchronized (this) {
                    // "/v/<id>.jpg": an upload's thumbnail where the Qupai storage serves it
                    part = files.get(p.startsWith("/v/") ? p.substring(3).replaceFirst("\\.jpg$", "/cover") : p.substring("/files/".length()));
                }
                if (part == null) json(ex, 404, fail(404, "没有这个文件"));
                else send(ex, 200, part.type, part.bytes);
            } else {
                Object reply;
                synchronized (this) {
                    reply = route(f);
                }
                if (reply == null) json(ex, 404, fail(404, "没有这个接口: " + p));
                else json(ex, 200, reply);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, fail(500, "服务器错误: " + e));
        } finally {
            ex.close();
        }
    }

    private void json(HttpExchange ex, int status, Object reply) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Object route(Forms f) {
        switch (f.path) {
            case "/api/code": return code(f);
            case "/api/register": return register(f);
            case "/api/login": return login(f);
            case "/api/repassword": return repassword(f);
            case "/api/mobile": return mobile(f);
            case "/api/exit": return user(f.get("user_id")) == null ? fail(404, "用户不存在") : ok("退出成功", null);
            case "/api/follow_open": return followOpen(f);
            case "/api/follow": return follow(f);
            case "/api/good": return toggle(f, likes, "good", "点赞成功", "已取消点赞");
            case "/api/collection": return toggle(f, collects, "collection", "收藏成功", "已取消收藏");
            case "/api/comment_add": return commentAdd(f);
            case "/api/comment_list": return commentList(f);
            case "/api/all_comment": return ok("", commentsOf(f.get("video_id")));
            case "/api/user_comment": return ok("", commentsOnMine(f.get("user_id")));
            case "/api/user_good": return list(likesReceived(f.get("user_id")));
            case "/api/user_collection": return list(collected(f.get("user_id"), f.get("content")));
            case "/api/user_publish": return published(f);
            case "/api/user_follow": return list(people(f.get("user_id"), f.get("content"), true));
            case "/api/follow_user": return list(people(f.get("user_id"), f.get("content"), false));
            case "/api/dynamic": return list(dynamic(f.get("user_id"), f.get("content")));
            case "/api/black_list": return list(blocked(f.get("user_id")));
            case "/api/opinions": return opinions(f);
            case "/api/video_add": return videoAdd(f);
            case "/api/version_update": return versionUpdate();
            case "/userapi/personal": return personal(f);
            case "/userapi/update": return update(f);
            case "/userapi/photo": return photo(f);
            case "/userapi/message": return message(f);
            case "/userapi/biaoke": return feed(f);
            case "/userapi/uservideo": return userVideos(f);
            case "/upload": return upload(f);
            default: return null;
        }
    }

    // ---- envelope ---------------------------------------------------------------------------

    private static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", 200);
        r.put("message", message);
        if (data != null) r.put("data", data);
        return r;
    }

    private static Map<String, Object> fail(int code, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", code);
        r.put("message", message);
        return r;
    }

    /** A list reply: 200 with the items, or 105 with an empty array when there are none. */
    private static Map<String, Object> list(List<?> items) {
        Map<String, Object> r = ok(items.isEmpty() ? "没有数据" : "", items);
        if (items.isEmpty()) r.put("success", 105);
        return r;
    }

    // ---- accounts ---------------------------------------------------------------------------

    private Map<String, String> user(String id) {
        return users.get(id);
    }

    private Map<String, String> byMobile(String mobile) {
        for (Map<String, String> u : users.values())
            if (mobile.equals(u.get("account")) || mobile.equals(u.get("mobile"))) return u;
        return null;
    }

    private boolean takeCode(String mobile, String type, String code) {
        String key = mobile + "/" + type;
        if (code.isEmpty() || !code.equals(codes.get(key))) return false;
        codes.remove(key);
        return true;
    }

    private Object code(Forms f) {
        String mobile = f.get("mobile"), type = f.get("type");
        if (!mobile.matches("\\d{11}")) return fail(400, "手机号格式不正确");
        if (!type.matches("[123]")) return fail(400, "验证码类型不正确");
        Map<String, String> u = byMobile(mobile);
        if (type.equals("1") && u != null) return fail(400, "该手机号已注册");
        if (type.equals("2") && u == null) return fail(400, "该手机号未注册");
        if (type.equals("3") && u != null) return fail(400, "该手机号已被绑定");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile + "/" + type, code);
        System.out.println("server: code " + code + " for mobile " + mobile + " type " + type);
        return ok("发送成功", null);
    }

    private Object register(Forms f) {
        String account = f.get("account"), password = f.get("password");
        if (byMobile(account) != null) return fail(400, "该手机号已注册");
        if (password.length() < 6) return fail(400, "密码至少6位");
        if (!takeCode(account, "1", f.get("code"))) return fail(400, "验证码错误");
        Map<String, String> u = new LinkedHashMap<>();
        String id = String.valueOf(nextId++);
        u.put("userid", id);
        u.put("account", account);
        u.put("mobile", account);
        u.put("password", password);
        u.put("jpush", f.get("jpush"));
        u.put("name", "");
        u.put("sex", "");
        u.put("follow_status", "2");
        u.put("icon", HOST + "/media/avatar/" + id + ".png");
        u.put("dt_create", now());
        u.put("logins", "0");
        users.put(id, u);
        return ok("注册成功", null);
    }

    private Object login(Forms f) {
        Map<String, String> u = byMobile(f.get("account"));
        if (u == null) return fail(400, "账号不存在");
        if (!f.get("password").equals(u.get("password"))) return fail(400, "密码错误");
        u.put("jpush", f.get("jpush"));
        int logins = Integer.parseInt(u.getOrDefault("logins", "1"));
        u.put("logins", String.valueOf(logins + 1));
        Map<String, String> data = profile(u);
        data.put("land", logins == 0 ? "1" : "2"); // "1": the first login after registering
        data.put("jpush", u.get("jpush"));
        data.put("follow", count(follows, k -> k.endsWith(">" + u.get("userid"))));
        data.put("publish", String.valueOf(videosOf(u.get("userid")).size()));
        data.put("dt_create", u.getOrDefault("dt_create", ""));
        data.put("status", "1");
        data.put("is_delete", "0");
        return ok("登录成功", data);
    }

    private Object repassword(Forms f) {
        Map<String, String> u = byMobile(f.get("account"));
        if (u == null) return fail(400, "该手机号未注册");
        if (f.get("newpassword").length() < 6) return fail(400, "密码至少6位");
        if (!takeCode(f.get("account"), "2", f.get("code"))) return fail(400, "验证码错误");
        u.put("password", f.get("newpassword"));
        return ok("密码已重置", Collections.singletonMap("userid", u.get("userid")));
    }

    private Object mobile(Forms f) {
        Map<String, String> u = user(f.get("userid"));
        String mobile = f.get("mobile");
        if (u == null) return fail(404, "用户不存在");
        Map<String, String> other = byMobile(mobile);
        if (other != null && other != u) return fail(400, "该手机号已被绑定");
        if (!takeCode(mobile, "3", f.get("code"))) return fail(400, "验证码错误");
        u.put("mobile", mobile);
        return ok("绑定成功", null);
    }

    private Object followOpen(Forms f) {
        Map<String, String> u = user(f.get("user_id"));
        if (u == null) return fail(404, "用户不存在");
        if (!f.get("follow_status").matches("[12]")) return fail(400, "参数错误");
        u.put("follow_status", f.get("follow_status"));
        return ok(f.get("follow_status").equals("1") ? "已关闭" : "已开启", null);
    }

    // ---- profile ----------------------------------------------------------------------------

    private static Map<String, String> profile(Map<String, String> u) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : PROFILE) m.put(k, u.getOrDefault(k, ""));
        return m;
    }

    private Object personal(Forms f) {
        Map<String, String> u = user(f.get("userid"));
        if (u == null) return fail(404, "用户不存在");
        String id = u.get("userid");
        Map<String, String> data = profile(u);
        data.put("user_follow", count(follows, k -> k.startsWith(id + ">")));
        data.put("follow", count(follows, k -> k.endsWith(">" + id)));
        data.put("publish", String.valueOf(videosOf(id).size()));
        data.put("concern", data.get("user_follow"));
        data.put("issue", data.get("publish"));
        data.put("follow_status", u.getOrDefault("follow_status", "2"));
        return ok("", data);
    }

    private Object update(Forms f) {
        Map<String, String> u = user(f.get("userid"));
        if (u == null) return fail(404, "用户不存在");
        for (String k : new String[]{"name", "autograph", "birthday", "sex", "vocation", "feelstatus", "address"})
            if (f.fields.containsKey(k)) u.put(k, f.get(k));
        derive(u);
        return ok("提交成功", null);
    }

    private Object photo(Forms f) {
        Map<String, String> u = user(f.get("userid"));
        Forms.Part icon = f.files.get("icon");
        if (u == null) return fail(404, "用户不存在");
        if (icon == null || icon.bytes.length == 0) return fail(400, "没有收到图片");
        u.put("icon", store(icon, null));
        return ok("修改成功", Collections.singletonMap("icon", u.get("icon")));
    }

    private String store(Forms.Part part, String host) {
        String id = "f" + nextId++ + ext(part.filename);
        files.put(id, part);
        return "http://" + (host == null ? "203.0.113.10" : host) + "/files/" + id;
    }

    private static String ext(String filename) {
        int dot = filename.lastIndexOf('.');
        return dot < 0 || filename.length() - dot > 6 ? "" : filename.substring(dot);
    }

    // ---- social -----------------------------------------------------------------------------

    private Object follow(Forms f) {
        String me = f.get("user_id"), host = f.get("host_id"), on = f.get("follow");
        if (user(me) == null || user(host) == null) return fail(404, "用户不存在");
        if (me.equals(host)) return fail(400, "不能关注自己");
        if (on.equals("1")) follows.add(me + ">" + host);
        else if (on.equals("2")) follows.remove(me + ">" + host);
        else return fail(400, "参数错误");
        return ok(on.equals("1") ? "关注成功" : "已取消关注", null);
    }

    /** Sets ("1") or clears ("2") a like or a collection of user_id on video_id. */
    private Object toggle(Forms f, Map<String, String> set, String param, String onMsg, String offMsg) {
        String me = f.get("user_id"), video = f.get("video_id"), on = f.get(param);
        if (user(me) == null) return fail(404, "用户不存在");
        if (!videos.containsKey(video)) return fail(404, "视频不存在");
        if (on.equals("1")) set.putIfAbsent(me + ">" + video, now());
        else if (on.equals("2")) set.remove(me + ">" + video);
        else return fail(400, "参数错误");
        return ok(on.equals("1") ? onMsg : offMsg, null);
    }

    private Object commentAdd(Forms f) {
        Map<String, String> v = videos.get(f.get("video_id"));
        if (user(f.get("user_id")) == null) return fail(404, "用户不存在");
        if (v == null) return fail(404, "视频不存在");
        if (f.get("content").isEmpty()) return fail(400, "评论内容不能为空");
        Map<String, String> c = new LinkedHashMap<>();
        c.put("id", String.valueOf(nextId++));
        c.put("video_id", v.get("video_id"));
        c.put("user_id", f.get("user_id"));
        c.put("replay_id", user(f.get("replay_id")) != null ? f.get("replay_id") : v.get("user_id"));
        c.put("content", f.get("content"));
        c.put("dt_create", now());
        comments.add(c);
        return ok("评论成功", null);
    }

    private Object commentList(Forms f) {
        String me = f.get("user_id"), video = f.get("video_id");
        Map<String, String> v = videos.get(video);
        String host = !f.get("host_id").isEmpty() ? f.get("host_id") : v != null ? v.get("user_id") : "";
        Map<String, Object> r = ok("", commentsOf(video));
        r.put("follow", follows.contains(me + ">" + host) ? "1" : "2");
        r.put("good", likes.containsKey(me + ">" + video) ? "1" : "2");
        r.put("collection", collects.containsKey(me + ">" + video) ? "1" : "2");
        r.put("good_count", count(likes.keySet(), k -> k.endsWith(">" + video)));
        r.put("comment_count", String.valueOf(((List<?>) r.get("data")).size()));
        return r;
    }

    /** The comments on a video, newest first, in the shape of VideoCoListDataBean. */
    private List<Map<String, String>> commentsOf(String video) {
        Map<String, String> v = videos.get(video);
        List<Map<String, String>> out = new ArrayList<>();
        if (v == null) return out;
        Map<String, String> author = user(v.get("user_id"));
        for (Map<String, String> c : comments) {
            if (!c.get("video_id").equals(video)) continue;
            Map<String, String> who = user(c.get("user_id")), to = user(c.get("replay_id"));
            Map<String, String> m = new LinkedHashMap<>();
            m.put("id", c.get("id"));
            m.put("video_id", video);
            m.put("title", v.get("title"));
            m.put("user_id", c.get("user_id"));
            m.put("name", nameOf(who));
            m.put("icon", iconOf(who));
            m.put("commenter", nameOf(who));
            m.put("content", c.get("content"));
            m.put("dt_create", c.get("dt_create"));
            m.put("author_id", v.get("user_id"));
            m.put("author", nameOf(author));
            m.put("author_name", nameOf(author));
            m.put("author_icon", iconOf(author));
            m.put("replay_id", c.get("replay_id"));
            m.put("replayer", nameOf(to));
            m.put("replay_name", nameOf(to));
            m.put("replay_icon", iconOf(to));
            m.put("type", c.get("replay_id").equals(v.get("user_id")) ? "1" : "2"); // 1 comment on the video, 2 reply to a user
            m.put("is_delete", "0");
            out.add(0, m);
        }
        return out;
    }

    private static String nameOf(Map<String, String> u) {
        return u == null ? "" : u.getOrDefault("name", "");
    }

    private static String iconOf(Map<String, String> u) {
        return u == null ? "" : u.getOrDefault("icon", "");
    }

    // ---- lists ------------------------------------------------------------------------------

    /** One video joined with its author, in the shape shared by all video-list beans. */
    private Map<String, String> item(Map<String, String> v) {
        String id = v.get("video_id");
        Map<String, String> u = user(v.get("user_id"));
        Map<String, String> m = new LinkedHashMap<>();
        m.put("video_id", id);
        m.put("user_id", v.get("user_id"));
        m.put("host_id", v.get("user_id"));
        m.put("name", nameOf(u));
        m.put("host_name", nameOf(u));
        m.put("icon", iconOf(u));
        m.put("address", u == null ? "" : u.getOrDefault("address", ""));
        m.put("title", v.get("title"));
        m.put("summary", v.get("summary"));
        m.put("cover", v.get("cover"));
        m.put("content", v.get("content"));
        m.put("length", v.getOrDefault("length", ""));
        m.put("good", count(likes.keySet(), k -> k.endsWith(">" + id)));
        m.put("comment", String.valueOf(comments.stream().filter(c -> c.get("video_id").equals(id)).count()));
        m.put("collection", count(collects.keySet(), k -> k.endsWith(">" + id)));
        m.put("dt_create", v.get("dt_create"));
        return m;
    }

    private List<Map<String, String>> videosOf(String userId) {
        return newestFirst(videos.values().stream().filter(v -> v.get("user_id").equals(userId)));
    }

    private static List<Map<String, String>> newestFirst(java.util.stream.Stream<Map<String, String>> s) {
        return s.sorted(Comparator.comparing((Map<String, String> v) -> v.get("dt_create")).reversed()).collect(Collectors.toList());
    }

    private List<Map<String, String>> items(List<Map<String, String>> vs, String search) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> v : vs) {
            Map<String, String> m = item(v);
            if (search.isEmpty() || m.get("title").contains(search) || m.get("summary").contains(search) || m.get("name").contains(search))
                out.add(m);
        }
        return out;
    }

    private static <T> List<T> page(List<T> all, String page) {
        int p = page.matches("\\d+") ? Math.max(1, Integer.parseInt(page)) : 1;
        int from = Math.min(all.size(), (p - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** The main feed: type "1" hot (most liked first), type "2" nearby, other types newest first;
     *  title searches; sex "1" or "2" keeps the videos whose author has that sex. Nearby keeps the
     *  videos whose lat/lng lies within distance metres (great-circle) of the caller's lat/lng,
     *  nearest first; a caller with no position yet (lat/lng empty, as the app sends them before a
     *  location fix) or a video without one is never within range, so that answer is empty. */
    private Object feed(Forms f) {
        List<Map<String, String>> all = items(newestFirst(videos.values().stream()), "");
        String title = f.get("title"), sex = f.get("sex");
        if (!title.isEmpty()) all.removeIf(m -> !m.get("title").contains(title));
        if (sex.matches("[12]")) all.removeIf(m -> !sex.equals(user(m.get("user_id")).get("sex")));
        if (f.get("type").equals("1")) all.sort(Comparator.comparing((Map<String, String> m) -> Integer.parseInt(m.get("good"))).reversed());
        if (f.get("type").equals("2")) {
            Function<Map<String, String>, Double> away = m -> metres(f, videos.get(m.get("video_id")));
            all.removeIf(m -> !(away.apply(m) <= number(f.get("distance"))));
            all.sort(Comparator.comparing(away));
        }
        return list(page(all, f.get("page")));
    }

    /** Haversine metres from the caller's lat/lng to the video's; NaN when either is not known. */
    private static double metres(Forms f, Map<String, String> v) {
        double lat1 = Math.toRadians(number(f.get("lat"))), lat2 = Math.toRadians(number(v.get("lat")));
        double lng = Math.toRadians(number(v.get("lng")) - number(f.get("lng")));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(lng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException | NullPointerException e) {
            return Double.NaN;
        }
    }

    private Object userVideos(Forms f) {
        return list(page(items(videosOf(f.get("userid")), ""), f.get("page")));
    }

    private Object published(Forms f) {
        List<Map<String, String>> out = items(videosOf(f.get("user_id")), f.get("content"));
        // 105 only for a search that found nothing: the client's list is still null on first load
        return out.isEmpty() && f.get("content").isEmpty() ? ok("", out) : list(out);
    }

    private List<Map<String, String>> collected(String me, String search) {
        List<Map<String, String>> vs = new ArrayList<>();
        collects.entrySet().stream().filter(e -> e.getKey().startsWith(me + ">"))
                .sorted(Map.Entry.<String, String>comparingByValue().reversed())
                .forEach(e -> vs.add(videos.get(e.getKey().substring(me.length() + 1))));
        return items(vs, search);
    }

    private List<Map<String, String>> dynamic(String me, String search) {
        return items(newestFirst(videos.values().stream().filter(v -> follows.contains(me + ">" + v.get("user_id")))), search);
    }

    /** The users me follows (following) or who follow me, as FansDataBean rows, searched by name. */
    private List<Map<String, String>> people(String me, String search, boolean following) {
        List<Map<String, String>> out = new ArrayList<>();
        for (String k : follows) {
            String[] ab = k.split(">");
            if (!ab[following ? 0 : 1].equals(me)) continue;
            Map<String, String> u = user(ab[following ? 1 : 0]);
            if (u == null || !nameOf(u).contains(search)) continue;
            List<Map<String, String>> latest = videosOf(u.get("userid"));
            Map<String, String> m = new LinkedHashMap<>();
            m.put("user_id", u.get("userid"));
            m.put("name", nameOf(u));
            m.put("icon", iconOf(u));
            m.put("autograph", u.getOrDefault("autograph", ""));
            m.put("video_id", latest.isEmpty() ? "" : latest.get(0).get("video_id"));
            out.add(m);
        }
        return out;
    }

    private List<Map<String, String>> blocked(String me) {
        List<Map<String, String>> out = new ArrayList<>();
        blacklist.forEach((k, bId) -> {
            Map<String, String> u = k.startsWith(me + ">") ? user(k.substring(me.length() + 1)) : null;
            if (u == null) return;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("b_id", bId);
            m.put("user_id", u.get("userid"));
            m.put("name", nameOf(u));
            m.put("icon", iconOf(u));
            m.put("autograph", u.getOrDefault("autograph", ""));
            out.add(m);
        });
        return out;
    }

    /** Likes on me's videos, newest first: the liker, the owner (host_*) and the video. */
    private List<Map<String, String>> likesReceived(String me) {
        List<Map<String, String>> out = new ArrayList<>();
        likes.entrySet().stream().sorted(Map.Entry.<String, String>comparingByValue().reversed()).forEach(e -> {
            String[] uv = e.getKey().split(">");
            Map<String, String> v = videos.get(uv[1]), liker = user(uv[0]);
            if (v == null || !v.get("user_id").equals(me)) return;
            Map<String, String> m = item(v);
            m.put("user_id", uv[0]);
            m.put("name", nameOf(liker));
            m.put("icon", iconOf(liker));
            m.put("dt_create", e.getValue());
            out.add(m);
        });
        return out;
    }

    /**
     * One CommentData row per video of me that others commented on: the video's fields, its first
     * comment by someone else as first_* (first_id is that commenter's user id, the one a reply goes
     * to), and the other comments as comment_list (user_id/name wrote it, author_id/author_name is
     * the one it answers).
     */
    private List<Map<String, Object>> commentsOnMine(String me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> v : videosOf(me)) {
            String vid = v.get("video_id");
            List<Map<String, String>> cs = comments.stream().filter(c -> c.get("video_id").equals(vid)).collect(Collectors.toList());
            Map<String, String> first = cs.stream().filter(c -> !c.get("user_id").equals(me)).findFirst().orElse(null);
            if (first == null) continue;
            Map<String, Object> row = new LinkedHashMap<>(item(v));
            Map<String, String> fu = user(first.get("user_id"));
            row.put("first_id", first.get("user_id"));
            row.put("first_name", nameOf(fu));
            row.put("first_icon", iconOf(fu));
            row.put("first_content", first.get("content"));
            row.put("first_dt_create", first.get("dt_create"));
            row.put("click", "0");
            row.put("status", "1");
            row.put("is_delete", "0");
            List<Map<String, String>> rest = new ArrayList<>();
            for (Map<String, String> c : cs) {
                if (c == first) continue;
                Map<String, String> m = new LinkedHashMap<>();
                m.put("user_id", c.get("user_id"));
                m.put("name", nameOf(user(c.get("user_id"))));
                m.put("author_id", c.get("replay_id"));
                m.put("author_name", nameOf(user(c.get("replay_id"))));
                m.put("content", c.get("content"));
                m.put("video_id", vid);
                rest.add(m);
            }
            row.put("comment_list", rest);
            out.add(row);
        }
        return out;
    }

    private Object message(Forms f) {
        String me = f.get("userid");
        if (user(me) == null) return fail(404, "用户不存在");
        Set<String> mine = videosOf(me).stream().map(v -> v.get("video_id")).collect(Collectors.toSet());
        Map<String, String> data = new LinkedHashMap<>();
        data.put("good", count(likes.keySet(), k -> mine.contains(k.split(">")[1])));
        data.put("comment", String.valueOf(comments.stream().filter(c -> mine.contains(c.get("video_id")) && !c.get("user_id").equals(me)).count()));
        return ok("", data);
    }

    // ---- uploads ----------------------------------------------------------------------------

    private Object opinions(Forms f) {
        if (f.get("content").isEmpty() && f.files.isEmpty()) return fail(400, "反馈内容不能为空");
        Map<String, String> row = new LinkedHashMap<>();
        row.put("user_id", f.get("user_id"));
        row.put("mobile", f.get("mobile"));
        row.put("content", f.get("content"));
        for (String k : new String[]{"host_id", "video_id"}) // a report names the user or video it is about
            if (f.fields.containsKey(k)) row.put(k, f.get(k));
        for (String k : new String[]{"image1", "image2", "image3"})
            if (f.files.containsKey(k)) row.put(k, store(f.files.get(k), null));
        row.put("dt_create", now());
        feedback.add(row);
        System.out.println("server: feedback " + row);
        return ok("提交成功", null);
    }

    private Object videoAdd(Forms f) {
        String remote = f.get("remoteId");
        if (user(f.get("user_id")) == null) return fail(404, "用户不存在");
        if (f.get("title").isEmpty() || remote.isEmpty()) return fail(400, "参数不完整");
        String id = String.valueOf(nextId++);
        Map<String, String> v = new LinkedHashMap<>();
        v.put("video_id", id);
        v.put("user_id", f.get("user_id"));
        v.put("title", f.get("title"));
        v.put("summary", f.get("summary"));
        v.put("cover", !f.get("cover").isEmpty() ? f.get("cover") : HOST + "/media/cover/" + id + ".png");
        v.put("content", remote.startsWith("http") ? remote : HOST + "/files/" + remote);
        v.put("length", "00:00");
        v.put("dt_create", now());
        videos.put(id, v);
        return ok("上传成功", Collections.singletonMap("video_id", id));
    }

    /** The Qupai upload stand-in's target: stores form field "file", and "thumbnail" as
     *  "<id>/cover" (served at /v/<id>.jpg, the cover the app gives video_add), answers its id and URL. */
    private Object upload(Forms f) {
        Forms.Part part = f.files.get("file");
        if (part == null) return fail(400, "没有收到文件");
        String url = store(part, f.host), id = url.substring(url.lastIndexOf('/') + 1);
        if (f.files.containsKey("thumbnail")) files.put(id + "/cover", f.files.get("thumbnail"));
        Map<String, String> r = new LinkedHashMap<>();
        r.put("id", id);
        r.put("url", url);
        return r;
    }

    private Object versionUpdate() {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("versionName", VERSION_NAME);
        data.put("versionCode", VERSION_CODE);
        data.put("content", "1. 修复已知问题\n2. 优化视频播放");
        data.put("apk", HOST + "/apk/biaoke-" + VERSION_NAME + ".apk");
        return ok("", data);
    }

    // ---- small helpers ----------------------------------------------------------------------

    private static String count(java.util.Collection<String> keys, Predicate<String> p) {
        return String.valueOf(keys.stream().filter(p).count());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
