/*
 * Answers loopback HTTP requests from state held in memory, seeded once from seed.json when the
 * server is built. serve() runs one request at a time and first serves uploaded files under
 * /files/ and article pages under /news/. For paths under /api.php it parses the parameters,
 * checks that the signature is the MD5 of the nonce plus the key, and refuses a repeat of the same
 * path and parameters. handle() then tries account routes, then article and comment routes, and
 * last the routes that need a userId and userCode matching the current login. Each verification
 * code is kept per phone for lastCode() and printed, not sent anywhere.
 */
package com.ralranex.stubserver;

/*
 * 本地替身：代替应用的 API 服务器（net/ApiUrl 所指的 api.php）。
 * 在 127.0.0.1 上监听，路径为 http://127.0.0.1:端口/api.php/模块/接口，回复 {"code":0,"msg":"","data":...}，
 * code 非 0 为拒绝，msg 为给用户看的原因。数据由 seed.json 载入，之后全部在内存中按请求计算。
 * 短信网关不重建：/user/code 生成的验证码打印到控制台，测试可用 lastCode(phone) 读取。
 * 启动：java -cp <类路径> com.ralranex.stubserver.StubApiServer [端口，默认 8080]
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import fi.iki.elonen.NanoHTTPD;

public class StubApiServer extends NanoHTTPD {

    public static final String SECRET_KEY = "YOUR_SIGNATURE_SECRET";
    private static final String BASE_PATH = "/api.php";
    private static final int PAGE_SIZE = 10;

    /** 一个用户；code 为每次登录新发的 userCode */
    private static class User {
        int id;
        String code = "", name = "", avatar = "", birth = "", province = "", city = "";
        int sex = 1, marriage = 1;
        String phone, email, pwd;
        final List<JsonObject> replies = new ArrayList<>();   // 回复我的评论，新的在前
        final Set<Integer> readReplies = new HashSet<>();
        final Set<Integer> readNotices = new HashSet<>();
    }

    private final SecureRandom random = new SecureRandom();
    private final List<JsonObject> tags = new ArrayList<>();
    private final List<String> hotWords = new ArrayList<>();
    private final int commentLength;
    private final List<JsonObject> articles = new ArrayList<>();          // 按时间新的在前
    private final Map<Integer, JsonObject> articleById = new HashMap<>();
    private final List<JsonObject> notices = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();          // 新的在前
    private final Map<Integer, JsonObject> commentById = new HashMap<>();
    private final Map<Integer, Integer> replyTo = new HashMap<>();        // 评论 id -> 被回复的评论 id
    private final List<JsonObject> favors = new ArrayList<>();            // 新的在前
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, User> usersByKey = new HashMap<>();         // "phone:..", "email:..", "oauth:type:id"
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> seenRequests = new HashSet<>();
    private int nextUserId = 1000, nextCommentId = 1, nextFavorId = 1;

    public StubApiServer(int port) {
        super("127.0.0.1", port);
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                StubApiServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        commentLength = seed.get("commentLength").getAsInt();
        Map<Integer, String> tagNames = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("tags")) {
            tags.add(e.getAsJsonObject());
            tagNames.put(e.getAsJsonObject().get("tagId").getAsInt(), e.getAsJsonObject().get("tagName").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("hotWords"))
            hotWords.add(e.getAsString());
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject a = new JsonObject();
            a.addProperty("newsId", s.get("id").getAsInt());
            a.addProperty("tagId", s.get("tag").getAsInt());
            a.addProperty("tagName", tagNames.get(s.get("tag").getAsInt()));
            a.addProperty("newsTitle", s.get("title").getAsString());
            a.addProperty("newsDesc", s.get("desc").getAsString());
            a.addProperty("newsPic", "");
            a.addProperty("newsTime", s.get("t").getAsLong());
            a.addProperty("hitsNum", s.get("hits").getAsInt());
            a.addProperty("commentNum", 0);
            a.addProperty("loveNum", 0);
            a.addProperty("shareNum", 0);
            a.addProperty("content", s.get("body").getAsString());
            articles.add(a);
            articleById.put(a.get("newsId").getAsInt(), a);
        }
        Collections.sort(articles, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                return Long.compare(y.get("newsTime").getAsLong(), x.get("newsTime").getAsLong());
            }
        });
        for (JsonElement e : seed.getAsJsonArray("notices"))
            notices.add(e.getAsJsonObject());
    }

    public static void main(String[] args) throws IOException {
        StubApiServer server = new StubApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.out.println("Stub API server: " + server.getBaseUrl());
    }

    /** 启动后可用，例如 http://127.0.0.1:8080/api.php */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getListeningPort() + BASE_PATH;
    }

    /** 最近一次发给该手机号的验证码（短信网关的替代），没有则为 null */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** 收到的反馈，每条含 content、contact、userId */
    public synchronized List<JsonObject> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        String uri = session.getUri();
        if (uri.startsWith("/files/") && files.containsKey(uri.substring(7))) {
            byte[] data = files.get(uri.substring(7));
            return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(uri), new ByteArrayInputStream(data), data.length);
        }
        if (uri.startsWith("/news/")) {
            JsonObject a = articleById.get(toInt(uri.substring(6).replace(".html", "")));
            if (a != null)
                return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", "<html><body><h2>"
                        + a.get("newsTitle").getAsString() + "</h2>" + a.get("content").getAsString() + "</body></html>");
        }
        if (!uri.startsWith(BASE_PATH + "/"))
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");

        Map<String, String> upload = new HashMap<>();
        Map<String, String> p;
        try {
            // OkHttp 的 multipart 不带 charset，NanoHTTPD 默认按 US-ASCII 解码，这里补上 UTF-8
            String type = session.getHeaders().get("content-type");
            if (type != null && !type.contains("charset"))
                session.getHeaders().put("content-type", type + "; charset=UTF-8");
            if (session.getMethod() == Method.POST || session.getMethod() == Method.PUT)
                session.parseBody(upload);
            p = session.getParms();
        } catch (IOException | ResponseException e) {
            return envelope(1, "请求无法解析", null);
        }

        String nonce = p.get("nonce");
        if (nonce == null || !md5(nonce + SECRET_KEY).equals(p.get("signature")))
            return envelope(1, "签名错误", null);
        // 同一请求（同一 nonce 与参数）只受理一次
        if (!seenRequests.add(uri + new TreeMap<>(p)))
            return envelope(1, "重复的请求", null);

        String host = session.getHeaders().get("host");
        try {
            return handle(uri.substring(BASE_PATH.length()), p, upload, "http://" + (host != null ? host : "127.0.0.1:" + getListeningPort()));
        } catch (IOException e) {
            return envelope(1, "服务器错误", null);
        }
    }

    private Response handle(String path, Map<String, String> p, Map<String, String> upload, String host) throws IOException {
        User me = currentUser(p);
        int page = Math.max(1, toInt(p.get("page")));
        JsonObject article = articleById.get(toInt(p.get("docId")));
        switch (path) {
            case "/system/init": {
                JsonObject o = new JsonObject();
                JsonArray tagArr = new JsonArray();
                for (JsonObject t : tags)
                    tagArr.add(t);
                JsonArray words = new JsonArray();
                for (String w : hotWords)
                    words.add(w);
                o.add("docTagArr", tagArr);
                o.add("hotWordArr", words);
                o.addProperty("commentLength", commentLength);
                o.addProperty("loginValid", me != null);
                return ok(o);
            }
            case "/system/feedback": {
                if (isEmpty(p.get("content")))
                    return envelope(1, "反馈内容不能为空", null);
                JsonObject f = new JsonObject();
                f.addProperty("content", p.get("content"));
                f.addProperty("contact", p.get("contact"));
                f.addProperty("userId", me != null ? me.id : 0);
                feedbacks.add(f);
                return envelope(0, "感谢您的反馈", f);
            }
            case "/user/code": {
                String phone = p.get("phone");
                if (phone == null || !phone.matches("^1[34578]\\d{9}$"))
                    return envelope(1, "手机号格式不正确", null);
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[StubApiServer] 验证码 " + phone + " -> " + code);
                JsonObject o = new JsonObject();
                o.addProperty("phone", phone);
                return envelope(0, "验证码已发送", o);
            }
            case "/user/login": {
                String phone = p.get("phone");
                if (phone == null || isEmpty(p.get("code")) || !p.get("code").equals(codes.get(phone)))
                    return envelope(1, "验证码错误", null);
                codes.remove(phone);
                User u = usersByKey.get("phone:" + phone);
                if (u == null) {
                    u = newUser("phone:" + phone, "用户" + phone.substring(phone.length() - 4), "");
                    u.phone = phone;
                }
                return login(u);
            }
            case "/user/oauth": {
                if (isEmpty(p.get("type")) || isEmpty(p.get("bindUserId")))
                    return envelope(1, "授权信息不完整", null);
                String key = "oauth:" + p.get("type") + ":" + p.get("bindUserId");
                User u = usersByKey.get(key);
                if (u == null)
                    u = newUser(key, isEmpty(p.get("name")) ? "用户" + (nextUserId + 1) : p.get("name"),
                            p.get("headPic") == null ? "" : p.get("headPic"));
                return login(u);
            }
            case "/user/emailreg": {
                String email = p.get("email");
                if (isEmpty(email) || isEmpty(p.get("pwd")))
                    return envelope(1, "邮箱和密码不能为空", null);
                if (usersByKey.containsKey("email:" + email))
                    return envelope(1, "该邮箱已注册", null);
                User u = newUser("email:" + email, email.split("@")[0], "");
                u.email = email;
                u.pwd = p.get("pwd");
                return login(u);
            }
            case "/user/emaillogin": {
                User u = usersByKey.get("email:" + p.get("email"));
                if (u == null || !u.pwd.equals(p.get("pwd")))
                    return envelope(1, "邮箱或密码错误", null);
                return login(u);
            }
            case "/user/resetpwd": {
                User u = usersByKey.get("email:" + p.get("email"));
                if (u == null)
                    return envelope(1, "该邮箱未注册", null);
                System.out.println("[StubApiServer] 重置密码邮件 -> " + u.email);
                JsonObject o = new JsonObject();
                o.addProperty("email", u.email);
                return envelope(0, "重置密码邮件已发送，请查收", o);
            }
        }

        // 以下为不必登录的文章、评论、统计、搜索接口
        switch (path) {
            case "/article/lists": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject a : articles)
                    if (a.get("tagId").getAsInt() == toInt(p.get("tagId")))
                        list.add(row(a));
                return ok(page(list, page));
            }
            case "/article/detail": {
                if (article == null)
                    return envelope(1, "文章不存在", null);
                JsonObject o = new JsonObject();
                for (String k : new String[]{"newsId", "newsTitle", "hitsNum", "commentNum", "loveNum", "shareNum", "content"})
                    o.add(k, article.get(k));
                int favorNum = 0;
                for (JsonObject f : favors)
                    if (f.get("newsId").getAsInt() == article.get("newsId").getAsInt())
                        favorNum++;
                o.addProperty("favorNum", favorNum);
                String text = article.get("newsTitle").getAsString() + "：" + article.get("newsDesc").getAsString();
                o.addProperty("newsShare140", cut(text, 140));
                o.addProperty("newsShare100", cut(text, 100));
                o.addProperty("newsShare30", cut(text, 30));
                o.addProperty("newsUrl", host + "/news/" + article.get("newsId").getAsInt() + ".html");
                o.addProperty("shareIcon", "");
                JsonArray more = new JsonArray();
                for (JsonObject a : articles)
                    if (a != article && a.get("tagId").equals(article.get("tagId")) && more.size() < 3)
                        more.add(row(a));
                o.add("readMoreArr", more);
                return ok(o);
            }
            case "/article/love": {
                if (article == null)
                    return envelope(1, "文章不存在", null);
                int op = toInt(p.get("op"));
                if (op != 1 && op != 2)
                    return envelope(1, "参数错误", null);
                add(article, "loveNum", op == 1 ? 1 : article.get("loveNum").getAsInt() > 0 ? -1 : 0);
                return ok(counter(article, "loveNum"));
            }
            case "/stat/articleopen":
                if (article == null)
                    return envelope(1, "文章不存在", null);
                add(article, "hitsNum", 1);
                return ok(counter(article, "hitsNum"));
            case "/stat/articleshare":
                if (article == null)
                    return envelope(1, "文章不存在", null);
                add(article, "shareNum", 1);
                return ok(counter(article, "shareNum"));
            case "/search/lists": {
                String word = p.get("word");
                if (isEmpty(word))
                    return envelope(1, "请输入搜索关键词", null);
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject a : articles)
                    if (a.get("newsTitle").getAsString().contains(word) || a.get("newsDesc").getAsString().contains(word))
                        list.add(row(a));
                JsonObject o = page(list, page);
                o.addProperty("totalNum", list.size());
                return ok(o);
            }
            case "/comment/lists": {
                if (article == null)
                    return envelope(1, "文章不存在", null);
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject c : comments) {
                    if (c.get("newsId").equals(article.get("newsId"))) {
                        JsonObject item = c.deepCopy();
                        if (toInt(p.get("noFloor")) != 1)
                            item.add("floorArr", floors(c.get("cmtId").getAsInt()));
                        list.add(item);
                    }
                }
                JsonObject o = page(list, page);
                o.add("newsId", article.get("newsId"));
                o.addProperty("commentNum", list.size());
                return ok(o);
            }
            case "/comment/add": {
                // 未登录时以游客身份评论；带了 userId 则必须是有效登录
                if (me == null && toInt(p.get("userId")) != 0)
                    return envelope(1, "您还没有登录", null);
                if (article == null)
                    return envelope(1, "文章不存在", null);
                String content = p.get("content") == null ? "" : p.get("content").trim();
                if (content.isEmpty())
                    return envelope(1, "评论内容不能为空", null);
                if (content.length() > commentLength)
                    return envelope(1, "评论不能超过" + commentLength + "个字", null);
                int replyId = toInt(p.get("replyId"));
                JsonObject target = commentById.get(replyId);
                if (replyId != 0 && target == null)
                    return envelope(1, "回复的评论不存在", null);
                JsonObject c = new JsonObject();
                c.addProperty("cmtId", nextCommentId++);
                c.addProperty("cmtUid", me != null ? me.id : 0);
                c.addProperty("cmtUserName", me != null ? me.name : "游客");
                c.addProperty("cmtUserAvatar", me != null ? me.avatar : "");
                c.addProperty("cmtContent", content);
                c.addProperty("cmtTime", System.currentTimeMillis() / 1000);
                c.add("newsId", article.get("newsId"));
                comments.add(0, c);
                commentById.put(c.get("cmtId").getAsInt(), c);
                add(article, "commentNum", 1);
                if (target != null) {
                    replyTo.put(c.get("cmtId").getAsInt(), replyId);
                    User author = users.get(target.get("cmtUid").getAsInt());
                    if (author != null && author != me) {
                        JsonObject r = new JsonObject();
                        for (String k : new String[]{"newsId", "cmtId", "cmtUserAvatar", "cmtUserName", "cmtTime", "cmtContent"})
                            r.add(k, c.get(k));
                        r.add("newsTitle", article.get("newsTitle"));
                        author.replies.add(0, r);
                    }
                }
                return envelope(0, "评论成功", c);
            }
        }

        // 以下接口代表用户操作，须带有效的 userId 与 userCode
        if (me == null)
            return envelope(1, "您还没有登录", null);
        switch (path) {
            case "/user/info":
                return ok(userJson(me));
            case "/user/edit":
                me.name = value(p, "userName", me.name);
                me.birth = value(p, "birth", me.birth);
                me.province = value(p, "provinceName", me.province);
                me.city = value(p, "cityName", me.city);
                me.sex = p.containsKey("sex") ? toInt(p.get("sex")) : me.sex;
                me.marriage = p.containsKey("marriage") ? toInt(p.get("marriage")) : me.marriage;
                return envelope(0, "修改成功", userJson(me));
            case "/user/avatar": {
                String tmp = upload.get("picFile");
                if (tmp == null)
                    return envelope(1, "请选择头像图片", null);
                String original = value(p, "picFile", "avatar.jpg");
                String name = "avatar" + me.id + "_" + System.currentTimeMillis()
                        + (original.contains(".") ? original.substring(original.lastIndexOf('.')) : ".jpg");
                files.put(name, Files.readAllBytes(Paths.get(tmp)));
                me.avatar = host + "/files/" + name;
                return envelope(0, "头像已更新", userJson(me));
            }
            case "/favor/lists": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject f : favors) {
                    if (f.get("userId").getAsInt() == me.id) {
                        JsonObject r = row(articleById.get(f.get("newsId").getAsInt()));
                        r.add("favorId", f.get("favorId"));
                        list.add(r);
                    }
                }
                return ok(page(list, page));
            }
            case "/favor/add": {
                if (article == null)
                    return envelope(1, "文章不存在", null);
                for (JsonObject f : favors)
                    if (f.get("userId").getAsInt() == me.id && f.get("newsId").equals(article.get("newsId")))
                        return envelope(1, "已经收藏过了", null);
                JsonObject f = new JsonObject();
                f.addProperty("favorId", nextFavorId++);
                f.addProperty("userId", me.id);
                f.add("newsId", article.get("newsId"));
                favors.add(0, f);
                return envelope(0, "收藏成功", f);
            }
            case "/favor/delete":
                for (JsonObject f : favors) {
                    if (f.get("favorId").getAsInt() == toInt(p.get("favorId")) && f.get("userId").getAsInt() == me.id) {
                        favors.remove(f);
                        return envelope(0, "已删除", f);
                    }
                }
                return envelope(1, "收藏不存在", null);
            case "/message/reply": {
                JsonObject o = page(me.replies, page);
                for (JsonElement e : o.getAsJsonArray("listArr"))
                    me.readReplies.add(e.getAsJsonObject().get("cmtId").getAsInt());
                return ok(o);
            }
            case "/message/notice": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject n : notices) {
                    JsonObject item = n.deepCopy();
                    item.addProperty("isRead", me.readNotices.contains(n.get("msgId").getAsInt()) ? 1 : 0);
                    list.add(0, item);
                }
                JsonObject o = page(list, page);
                for (JsonElement e : o.getAsJsonArray("listArr"))
                    me.readNotices.add(e.getAsJsonObject().get("msgId").getAsInt());
                return ok(o);
            }
        }
        return envelope(1, "未知接口：" + path, null);
    }

    private User currentUser(Map<String, String> p) {
        User u = users.get(toInt(p.get("userId")));
        return u != null && u.code.equals(p.get("userCode")) ? u : null;
    }

    private User newUser(String key, String name, String avatar) {
        User u = new User();
        u.id = ++nextUserId;
        u.name = name;
        u.avatar = avatar;
        users.put(u.id, u);
        usersByKey.put(key, u);
        return u;
    }

    /** 每次登录发新的 userCode，旧的随之失效 */
    private Response login(User u) {
        u.code = new BigInteger(64, random).toString(16);
        return envelope(0, "登录成功", userJson(u));
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("userCode", u.code);
        o.addProperty("userName", u.name);
        o.addProperty("avatar", u.avatar);
        o.addProperty("birth", u.birth);
        o.addProperty("provinceName", u.province);
        o.addProperty("cityName", u.city);
        o.addProperty("sex", u.sex);
        o.addProperty("marriage", u.marriage);
        int newMsg = 0, newNotice = 0;
        for (JsonObject r : u.replies)
            if (!u.readReplies.contains(r.get("cmtId").getAsInt()))
                newMsg++;
        for (JsonObject n : notices)
            if (!u.readNotices.contains(n.get("msgId").getAsInt()))
                newNotice++;
        o.addProperty("newMsg", newMsg);
        o.addProperty("newNotice", newNotice);
        return o;
    }

    /** 列表中的一行文章（Article） */
    private static JsonObject row(JsonObject a) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"newsId", "tagId", "tagName", "newsTitle", "newsDesc", "newsPic", "newsTime", "hitsNum", "commentNum"})
            r.add(k, a.get(k));
        return r;
    }

    /** 被回复的评论链，从最早的一楼排起 */
    private JsonArray floors(int cmtId) {
        List<JsonObject> chain = new ArrayList<>();
        for (Integer id = replyTo.get(cmtId); id != null; id = replyTo.get(id))
            chain.add(0, commentById.get(id));
        JsonArray arr = new JsonArray();
        for (JsonObject c : chain)
            arr.add(c);
        return arr;
    }

    private static JsonObject page(List<JsonObject> all, int page) {
        int from = (page - 1) * PAGE_SIZE;
        JsonArray arr = new JsonArray();
        for (int i = from; i < all.size() && i < from + PAGE_SIZE; i++)
            arr.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("listArr", arr);
        o.addProperty("nextPage", from + PAGE_SIZE < all.size() ? page + 1 : 0);
        return o;
    }

    private static void add(JsonObject o, String key, int delta) {
        o.addProperty(key, o.get(key).getAsInt() + delta);
    }

    private static JsonObject counter(JsonObject article, String key) {
        JsonObject o = new JsonObject();
        o.add("newsId", article.get("newsId"));
        o.add(key, article.get(key));
        return o;
    }

    private static String cut(String s, int max) {
        return s.length() <= max ? s : s.substring(0, max);
    }

    private static String value(Map<String, String> p, String key, String old) {
        return p.containsKey(key) ? p.get(key) : old;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Response ok(JsonElement data) {
        return envelope(0, "成功", data);
    }

    private static Response envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", o.toString());
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d)
                sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
