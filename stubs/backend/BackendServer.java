// Stand-in for the app's REST backend, which cannot be had: a small HTTP server (JDK HttpServer +
// Gson) answering every path of model.RetrofitService but news/latest. Chapters, sections, videos,
// motions, tags, promo videos and questions come from stubs/backend/data.json (read relative to
// the project root); members, SMS codes, avatars and watch records live in memory. Replies use
// BaseBean's shape: status, success ("1"/"0"), msg, data (list for p_v/list).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {
    private static final String DATA_FILE = "stubs/backend/data.json";
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern DATA_URI = Pattern.compile("data:(image/[a-z]+);base64,(.+)", Pattern.DOTALL);
    private static final long CODE_LIFE = 5 * 60 * 1000;//验证码5分钟有效
    private static final int PAGE_SIZE = 20;
    //getMotionList的type 1到4按哪类标签分组，type 0按train_type分组
    private static final String[] GROUP_TAGS = {"train_type", "cpt_part", "func", "difficulty", "cpt_appliance"};
    private static final String[] GROUP_KEYS = {"trainType", "part", "funcs", "difficulty", "appliance"};

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, JsonObject> videos = new HashMap<>();//课程视频id -> 视频及所在章节
    private final Map<String, JsonObject> motions = new LinkedHashMap<>();
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();//手机号 -> {验证码, 发出时间}
    private final Map<String, String> lastCodes = new HashMap<>();
    private final List<Watch> watches = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long seq;//记录先后的序号

    static class Member {
        String id, phone, password, nick = "", gender = "0", birthdate = "";
        String headType;
        byte[] head;
        int headVersion;
    }

    /**
     * 一个会员对一个课程视频或动作的观看记录
     */
    static class Watch {
        String memberId, key;//key: "c"+视频id 或 "m"+动作id
        int plays;
        boolean like, store;
        long lastPlay, storedAt;
    }

    private BackendServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        for (JsonElement c : data.getAsJsonArray("chapters")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("children")) {
                for (JsonElement v : s.getAsJsonObject().getAsJsonArray("videoVos")) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("zhangId", c.getAsJsonObject().get("id").getAsString());
                    entry.addProperty("jieId", s.getAsJsonObject().get("id").getAsString());
                    entry.add("video", v);
                    videos.put(v.getAsJsonObject().get("id").getAsString(), entry);
                }
            }
        }
        for (JsonElement m : data.getAsJsonArray("motions")) {
            motions.put(m.getAsJsonObject().get("id").getAsString(), m.getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend: http://127.0.0.1:" + server.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        try {
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", picture(path));
                return;
            }
            if (path.startsWith("head/")) {
                Member m;
                synchronized (this) {
                    m = members.get(path.substring(5));
                }
                if (m == null || m.head == null) {
                    send(ex, 404, "text/plain", "no avatar".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, m.headType, m.head);
                }
                return;
            }
            Map<String, String> p = params(ex);
            JsonObject reply;
            synchronized (this) {
                reply = answer(path, p, base);
            }
            if (reply == null) {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * 按路径作答；路径不存在时返回null
     */
    private JsonObject answer(String path, Map<String, String> p, String base) {
        if (path.startsWith("item/content/")) {
            return lessons(path.substring(13), base);
        }
        switch (path) {
            case "member/sendSMSCode":
                return sendCode(p.get("phone"));
            case "member/checkSMSCode":
                return checkCode(p.get("phone"), p.get("authcode"), base);
            case "login":
            case "member/checkPassword":
                return checkPassword(p.get("phone"), p.get("password"), base);
            case "member/updatePassword":
                return updatePassword(p.get("phone"), p.get("authcode"), p.get("password"));
            case "member/getMemberById":
                return memberById(p.get("memberId"), base);
            case "member/modifyMember":
                return modifyMember(p);
            case "member/upload/ios/img/head":
                return uploadHead(p.get("memberId"), p.get("base64"));
            case "p_v/list": {
                JsonObject r = ok(null);
                r.add("list", withUrls(data.get("promoVideos"), base));
                return r;
            }
            case "motionLibrary/getMotionTags":
                return ok(data.get("tags"));
            case "motionLibrary/getMotionPage":
                return motionPage(p, base);
            case "motionLibrary/getMotionList":
                return motionList(p.get("type"), base);
            case "motionLibrary/getMotionOfPart":
                return motionsOfPart(p.get("motionId"), base);
            case "courseWatchProcess/addCourseWatchProcess":
                return addWatch(p, false);
            case "motionWatchProcess/addMotionWatchProcess":
                return addWatch(p, true);
            case "courseWatchProcess/getCourseWatchProcessDetail":
                return watchDetail(p, false);
            case "motionWatchProcess/getMotionWatchProcessDetail":
                return watchDetail(p, true);
            case "courseWatchProcess/getWatchProcessInfo":
                return history(p.get("memberId"), base);
            case "courseWatchProcess/getCourseStoreList":
                return storeList(p.get("memberId"), false, base);
            case "motionWatchProcess/getMotionStoreList":
                return storeList(p.get("memberId"), true, base);
            case "evaluation/free_exam":
                return question(p.get("memberId"));
            default:
                return null;
        }
    }

    // ---- 会员 ----

    private JsonObject sendCode(String phone) {
        if (phone == null || !PHONE.matcher(phone).matches()) {
            return fail("手机号不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        lastCodes.put(phone, code);
        System.out.println("backend: SMS code for " + phone + ": " + code);
        return ok(null);
    }

    /**
     * 验证码正确则用掉它
     */
    private boolean useCode(String phone, String code) {
        String[] issued = codes.get(phone);
        if (issued == null || !issued[0].equals(code)
                || System.currentTimeMillis() - Long.parseLong(issued[1]) > CODE_LIFE) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private JsonObject checkCode(String phone, String code, String base) {
        if (phone == null || !PHONE.matcher(phone).matches()) {
            return fail("手机号不正确");
        }
        if (!useCode(phone, code)) {
            return fail("验证码错误或已过期");
        }
        Member m = byPhone(phone);
        if (m == null) {//第一次登录即注册
            m = new Member();
            m.id = String.valueOf(members.size() + 1);
            m.phone = phone;
            members.put(m.id, m);
        }
        return ok(memberData(m, base));
    }

    private JsonObject checkPassword(String phone, String password, String base) {
        Member m = byPhone(phone);
        if (m == null || m.password == null || !m.password.equals(password)) {
            return fail("手机号或密码错误");
        }
        return ok(memberData(m, base));
    }

    private JsonObject updatePassword(String phone, String code, String password) {
        Member m = byPhone(phone);
        if (m == null) {
            return fail("该手机号未注册");
        }
        if (password == null || password.isEmpty() || password.length() > 16) {
            return fail("密码须为1到16位");
        }
        if (!useCode(phone, code)) {
            return fail("验证码错误或已过期");
        }
        m.password = password;
        JsonObject d = new JsonObject();
        d.addProperty("examIndate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        JsonObject r = ok(d);
        r.addProperty("msg", "密码修改成功");
        return r;
    }

    private JsonObject memberById(String id, String base) {
        Member m = id == null ? null : members.get(id);
        return m == null ? fail("会员不存在") : ok(memberData(m, base));
    }

    private JsonObject modifyMember(Map<String, String> p) {
        Member m = members.get(p.get("memberId"));
        if (m == null) {
            return fail("会员不存在");
        }
        String gender = p.get("gender"), phone = p.get("telephone"), birthdate = p.get("birthdate");
        if (gender != null && !gender.matches("[012]")) {
            return fail("性别不正确");
        }
        if (phone != null && (!PHONE.matcher(phone).matches() || byPhone(phone) != null && byPhone(phone) != m)) {
            return fail("手机号不正确或已被使用");
        }
        if (birthdate != null && !birthdate.isEmpty() && !birthdate.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return fail("出生日期不正确");
        }
        if (p.get("nick") != null) {
            m.nick = p.get("nick");
        }
        if (gender != null) {
            m.gender = gender;
        }
        if (phone != null) {
            m.phone = phone;
        }
        if (birthdate != null) {
            m.birthdate = birthdate;
        }
        return ok(null);
    }

    private JsonObject uploadHead(String id, String base64) {
        Member m = id == null ? null : members.get(id);
        if (m == null) {
            return fail("会员不存在");
        }
        Matcher dataUri = DATA_URI.matcher(base64 == null ? "" : base64.trim());
        if (!dataUri.matches()) {
            return fail("图片格式不正确");
        }
        try {
            m.head = Base64.getMimeDecoder().decode(dataUri.group(2));
        } catch (IllegalArgumentException e) {
            return fail("图片格式不正确");
        }
        m.headType = dataUri.group(1);
        m.headVersion++;
        return ok(null);
    }

    private Member byPhone(String phone) {
        for (Member m : members.values()) {
            if (m.phone.equals(phone)) {
                return m;
            }
        }
        return null;
    }

    private JsonObject memberData(Member m, String base) {
        JsonObject member = new JsonObject();
        member.addProperty("id", m.id);
        member.addProperty("phone", m.phone);
        member.addProperty("nick", m.nick);
        //头像由本服务的 head/会员id 提供，版本号让图片缓存随上传更新
        member.addProperty("headUrl", m.head == null ? "" : base + "head/" + m.id + "?v=" + m.headVersion);
        member.addProperty("gender", m.gender);
        member.addProperty("birthdate", m.birthdate);
        JsonObject d = new JsonObject();
        d.add("member", member);
        return d;
    }

    // ---- 课程和动作 ----

    private JsonObject lessons(String courseId, String base) {
        if (!courseId.equals(data.get("courseId").getAsString())) {
            return fail("课程不存在");
        }
        JsonArray chapters = withUrls(data.get("chapters"), base).getAsJsonArray();
        for (JsonElement c : chapters) {
            c.getAsJsonObject().add("courseId", data.get("courseId"));
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("children")) {
                s.getAsJsonObject().add("courseId", data.get("courseId"));
            }
        }
        return ok(chapters);
    }

    /**
     * 动作的对外形式：videoName 即动作名，图片地址补全
     */
    private JsonObject motionOut(JsonObject motion, String base) {
        JsonObject m = withUrls(motion, base).getAsJsonObject();
        m.add("videoName", m.get("motionName"));
        return m;
    }

    /**
     * 动作是否带有某类标签的某个值（funcs 可有多个）
     */
    private static boolean hasTag(JsonObject motion, String key, String code) {
        JsonElement v = motion.get(key);
        if (v.isJsonArray()) {
            for (JsonElement e : v.getAsJsonArray()) {
                if (e.getAsString().equals(code)) {
                    return true;
                }
            }
            return false;
        }
        return v.getAsString().equals(code);
    }

    private JsonObject motionPage(Map<String, String> p, String base) {
        String pageNum = p.get("pageNum") == null || p.get("pageNum").isEmpty() ? "1" : p.get("pageNum");
        if (!pageNum.matches("[1-9]\\d{0,5}")) {
            return fail("页码不正确");
        }
        String name = p.get("motionName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : motions.values()) {
            boolean match = name == null || m.get("motionName").getAsString().contains(name);
            for (String key : GROUP_KEYS) {
                String code = p.get(key);
                match &= code == null || code.isEmpty() || hasTag(m, key, code);
            }
            if (match) {
                found.add(m);
            }
        }
        JsonArray list = new JsonArray();
        int from = (Integer.parseInt(pageNum) - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(from + PAGE_SIZE, found.size()); i++) {
            list.add(motionOut(found.get(i), base));
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", found.size());
        d.add("list", list);
        return ok(d);
    }

    private JsonObject motionList(String type, String base) {
        if (type == null || !type.matches("[0-4]")) {
            return fail("type须为0到4");
        }
        int t = Integer.parseInt(type);
        JsonArray groups = new JsonArray();
        for (JsonElement tag : data.getAsJsonObject("tags").getAsJsonArray(GROUP_TAGS[t])) {
            JsonArray list = new JsonArray();
            for (JsonObject m : motions.values()) {
                if (hasTag(m, GROUP_KEYS[t], tag.getAsJsonObject().get("code").getAsString())) {
                    list.add(motionOut(m, base));
                }
            }
            JsonObject group = new JsonObject();
            group.add("tagName", tag.getAsJsonObject().get("name"));
            group.add("list", list);
            groups.add(group);
        }
        return ok(groups);
    }

    private JsonObject motionsOfPart(String motionId, String base) {
        JsonObject motion = motionId == null ? null : motions.get(motionId);
        if (motion == null) {
            return fail("动作不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : motions.values()) {
            if (m.get("part").equals(motion.get("part"))) {
                list.add(motionOut(m, base));
            }
        }
        return ok(list);
    }

    // ---- 观看记录 ----

    private Watch watch(String memberId, String key, boolean create) {
        for (Watch w : watches) {
            if (w.memberId.equals(memberId) && w.key.equals(key)) {
                return w;
            }
        }
        if (!create) {
            return null;
        }
        Watch w = new Watch();
        w.memberId = memberId;
        w.key = key;
        watches.add(w);
        return w;
    }

    /**
     * 校验会员和课程视频（或动作），返回记录的key；不对时返回null
     */
    private String watchKey(Map<String, String> p, boolean motion) {
        if (!members.containsKey(p.get("memberId"))) {
            return null;
        }
        if (motion) {
            return motions.containsKey(p.get("motionId")) ? "m" + p.get("motionId") : null;
        }
        return videos.containsKey(p.get("videoId")) && data.get("courseId").getAsString().equals(p.get("courseId"))
                ? "c" + p.get("videoId") : null;
    }

    private JsonObject addWatch(Map<String, String> p, boolean motion) {
        String key = watchKey(p, motion);
        String type = p.get("type");
        if (key == null || type == null || !type.matches("[1-4]")) {
            return fail("参数不正确");
        }
        Watch w = watch(p.get("memberId"), key, true);
        switch (type) {
            case "1"://播放
                w.plays++;
                w.lastPlay = ++seq;
                break;
            case "2"://点赞
                w.like = true;
                break;
            case "3"://收藏
                w.store = true;
                w.storedAt = ++seq;
                break;
            default://取消收藏
                w.store = false;
        }
        return ok(null);
    }

    private JsonObject watchDetail(Map<String, String> p, boolean motion) {
        String key = watchKey(p, motion);
        if (key == null) {
            return fail("参数不正确");
        }
        Watch w = watch(p.get("memberId"), key, false);
        int total = 0;
        for (Watch each : watches) {
            if (each.key.equals(key)) {
                total += each.plays;
            }
        }
        JsonObject process = new JsonObject();
        process.addProperty("memberId", p.get("memberId"));
        process.addProperty(motion ? "motionId" : "courseId", p.get(motion ? "motionId" : "courseId"));
        process.addProperty("videoId", p.get("videoId"));
        process.addProperty("ifLike", w != null && w.like ? "1" : "0");
        process.addProperty("ifStore", w != null && w.store ? "1" : "0");
        process.addProperty("playCount", String.valueOf(w == null ? 0 : w.plays));
        process.addProperty("playTotal", String.valueOf(total));
        JsonObject d = new JsonObject();
        d.add(motion ? "apiMotionWatchProcess" : "apiCourseWatchProcess", process);
        return ok(d);
    }

    /**
     * 课程视频的对外形式（历史和收藏列表的一项）
     */
    private JsonObject lessonItem(String videoId, String base) {
        JsonObject entry = videos.get(videoId);
        JsonObject video = withUrls(entry.get("video"), base).getAsJsonObject();
        JsonArray pics = video.getAsJsonArray("picUrls");
        JsonObject item = new JsonObject();
        item.addProperty("courseId", data.get("courseId").getAsString());
        item.addProperty("videoId", videoId);
        item.add("zhangId", entry.get("zhangId"));
        item.add("jieId", entry.get("jieId"));
        item.add("videoname", video.get("videoname"));
        item.add("ccId", video.get("ccId"));
        item.addProperty("picUrl", pics.size() == 0 ? "" : pics.get(0).getAsString());
        item.add("description", video.get("description"));
        return item;
    }

    /**
     * 本会员按某个序号（最近播放或收藏）从新到旧排列的记录
     */
    private List<Watch> newestFirst(String memberId, String kind, boolean stored) {
        List<Watch> list = new ArrayList<>();
        for (Watch w : watches) {
            if (w.memberId.equals(memberId) && w.key.startsWith(kind) && (stored ? w.store : w.plays > 0)) {
                list.add(w);
            }
        }
        list.sort((a, b) -> Long.compare(stored ? b.storedAt : b.lastPlay, stored ? a.storedAt : a.lastPlay));
        return list;
    }

    private JsonObject history(String memberId, String base) {
        if (memberId == null || !members.containsKey(memberId)) {
            return fail("会员不存在");
        }
        JsonArray list = new JsonArray();
        for (Watch w : newestFirst(memberId, "c", false)) {
            list.add(lessonItem(w.key.substring(1), base));
        }
        JsonObject d = new JsonObject();
        d.addProperty("videoCount", String.valueOf(list.size()));
        d.addProperty("videoTotal", String.valueOf(videos.size()));
        d.addProperty("playRate", String.valueOf(videos.isEmpty() ? 0 : list.size() * 100 / videos.size()));
        d.add("list", list);
        return ok(d);
    }

    private JsonObject storeList(String memberId, boolean motion, String base) {
        if (memberId == null || !members.containsKey(memberId)) {
            return fail("会员不存在");
        }
        JsonArray list = new JsonArray();
        for (Watch w : newestFirst(memberId, motion ? "m" : "c", true)) {
            if (motion) {
                JsonObject m = motionOut(motions.get(w.key.substring(1)), base);
                JsonObject item = new JsonObject();
                item.add("motionId", m.get("id"));
                item.add("videoId", m.get("videoId"));
                item.add("videoname", m.get("videoName"));
                item.add("ccId", m.get("ccId"));
                item.add("picUrl", m.get("picUrl"));
                list.add(item);
            } else {
                list.add(lessonItem(w.key.substring(1), base));
            }
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    // ---- 每日一题 ----

    /**
     * 按日期轮换，同一天所有人是同一题
     */
    private JsonObject question(String memberId) {
        if (memberId == null || !members.containsKey(memberId)) {
            return fail("会员不存在");
        }
        JsonArray questions = data.getAsJsonArray("questions");
        long day = System.currentTimeMillis() / (24 * 3600 * 1000L);
        return ok(questions.get((int) (day % questions.size())));
    }

    // ---- 工具 ----

    private static JsonObject ok(JsonElement d) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "200");
        r.addProperty("success", "1");
        r.addProperty("msg", "成功");
        if (d != null) {
            r.add("data", d);
        }
        return r;
    }

    private static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "400");
        r.addProperty("success", "0");
        r.addProperty("msg", msg);
        return r;
    }

    /**
     * 深拷贝，并把数据文件里 img/ 开头的相对图片地址补成本服务的地址
     */
    private static JsonElement withUrls(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), withUrls(entry.getValue(), base));
            }
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                copy.add(withUrls(item, base));
            }
            return copy;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("img/")) {
            return new Gson().toJsonTree(base + e.getAsString());
        }
        return e;
    }

    /**
     * 图片占位：按名字取一个纯色的160x90 PNG
     */
    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.4f, 0.85f);
        for (int x = 0; x < 160; x++) {
            for (int y = 0; y < 90; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * 查询串和表单里的参数
     */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                parse(new String(body.toByteArray(), StandardCharsets.UTF_8), p);
            }
        }
        return p;
    }

    private static void parse(String raw, Map<String, String> p) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
