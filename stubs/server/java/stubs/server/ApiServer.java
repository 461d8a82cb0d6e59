/*
 * Stand-in for the school's HTTP API (the real server can't be had). JDK HttpServer + Gson, bound to
 * 127.0.0.1 only. An in-memory store seeded from api-seed.json (classpath) answers every path of
 * APIService that a screen reaches; images, pages, uploads and the app package are served back
 * under /files/.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern LESSON_ROOM = Pattern.compile("/student/lesson/([^/]+)/room");
    private static final Pattern ROOM = Pattern.compile("/room/([^/]+)/(user|duration|quit)");
    private static final String[] PUBLIC = {"/sigin", "/ms/security_code", "/student/register",
            "/user/mobile_reset_pwd", "/spread", "/app/version/current"};

    /** One user of the store; uid is the student's key in the classroom (roomKey). */
    public static class Student {
        public int uid;
        public String mobile, password, userName, name, sex, idCard, email, sno, avatarUrl, instituteCode;
        public long lastLoginTime;
    }

    /** One classroom session, made by the lesson room call; duration and quit reports land here. */
    public static class Session {
        public String sessonId, lessonId, roomToken;
        public int uid;
        public long createdAt;
        public final List<Long> durationReports = new ArrayList<>();
        public Long quitAt;
    }

    private final long startedAt = System.currentTimeMillis();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final String baseUrl;
    private final JsonObject seed;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, Student> students = new LinkedHashMap<>();
    private final Map<String, Student> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Integer, Map<String, Object>> applications = new HashMap<>();
    private final List<Session> sessions = new ArrayList<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private int nextUid = 1000, nextId = 1;

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try (InputStreamReader in = new InputStreamReader(
                ApiServer.class.getResourceAsStream("/api-seed.json"), UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("images").entrySet()) {
            int rgb = Integer.parseInt(e.getValue().getAsString(), 16);
            BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 96; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            putFile(e.getKey(), "image/png", png.toByteArray());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pages").entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            String html = "<html><head><meta charset=\"utf-8\"><title>" + str(p, "title") + "</title></head><body><h3>"
                    + str(p, "title") + "</h3><p>" + str(p, "body") + "</p></body></html>";
            putFile(e.getKey(), "text/html; charset=utf-8", html.getBytes(UTF_8));
        }
        for (JsonElement e : seed.getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            ByteArrayOutputStream apk = new ByteArrayOutputStream();
            // Each app package here is a zip holding a single text entry with the client type and
            // version number, so it carries the Android package media type but has no manifest or
            // code, whereas a real Android package must contain AndroidManifest.xml to be
            // installed.
            try (ZipOutputStream zip = new ZipOutputStream(apk)) {
                zip.putNextEntry(new ZipEntry("assets/version.txt"));
                zip.write((str(v, "clientType") + " " + str(v, "versionNumber")).getBytes(UTF_8));
            }
            putFile(str(v, "file"), "application/vnd.android.package-archive", apk.toByteArray());
        }
        for (JsonElement e : seed.getAsJsonArray("students")) {
            JsonObject o = e.getAsJsonObject();
            Student s = newStudent(o.get("uid").getAsInt(), str(o, "mobile"), str(o, "password"), str(o, "mobile"));
            s.name = str(o, "name");
            s.sex = str(o, "sex");
            s.idCard = str(o, "idCard");
            s.email = str(o, "email");
            s.sno = str(o, "sno");
            s.avatarUrl = fileUrl(str(o, "image"));
            if (str(o, "institute") != null) join(s, institute(str(o, "institute")), s.name, s.mobile, "");
        }
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = a free port). */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API stand-in: " + s.baseUrl());
    }

    /** "http://127.0.0.1:PORT/"; APIService's absolute paths resolve against its host. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last security code sent for (type, mobile), or null. */
    public synchronized String lastCode(String type, String mobile) {
        return codes.get(type + ":" + mobile);
    }

    public synchronized List<Session> sessions() {
        return new ArrayList<>(sessions);
    }

    public synchronized List<Map<String, Object>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public synchronized Student student(String mobile) {
        return students.get(mobile);
    }

    @SuppressWarnings("serial")
    private static class HttpError extends RuntimeException {
        final int status;
        final String error;

        HttpError(int status, String error, String description) {
            super(description);
            this.status = status;
            this.error = error;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/")) {
                String name = path.substring(7);
                byte[] data;
                String type;
                synchronized (this) {
                    data = files.get(name);
                    type = fileTypes.get(name);
                }
                if (data == null) throw new HttpError(404, "not_found", "文件不存在");
                send(ex, 200, type, data);
                return;
            }
            Object answer;
            synchronized (this) {
                answer = route(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()), body, ex.getRequestHeaders());
            }
            sendJson(ex, 200, answer);
        } catch (HttpError e) {
            sendJson(ex, e.status, m("error", e.error, "error_description", e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, m("error", "server_error", "error_description", "服务器内部错误"));
        }
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private Object route(String method, String path, Map<String, String> q, byte[] body, Headers headers) {
        String call = method + " " + path;
        switch (call) {
            case "POST /sigin":
                return login(json(body));
            case "POST /ms/security_code":
                return securityCode(q.get("type"), q.get("username"), q.get("securityCode"));
            case "POST /student/register":
                return register(json(body));
            case "POST /user/mobile_reset_pwd":
                return resetPassword(q.get("mobile"), q.get("securityCode"), query(new String(body, UTF_8)).get("newpwd"));
            case "GET /spread":
                List<Object> banners = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("banners")) {
                    JsonObject b = e.getAsJsonObject();
                    if (q.get("type") == null || q.get("type").equals(str(b, "type")))
                        banners.add(m("imgUrl", fileUrl(str(b, "image")), "linkUrl", fileUrl(str(b, "page"))));
                }
                return ok(banners);
            case "GET /app/version/current":
                return version(q.get("clientType"));
        }
        if (Arrays.asList(PUBLIC).contains(path)) throw new HttpError(405, "method_not_allowed", "请求方式错误");
        String auth = headers.getFirst("Authorization");
        Student s = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        if (s == null) throw new HttpError(401, "unauthorized", "登录失效，请重新登录");
        switch (call) {
            case "GET /student/profile":
                return ok(profile(s));
            case "PUT /student/profile":
                JsonObject p = json(body);
                if (p.has("realName")) s.name = str(p, "realName");
                if (p.has("idCard")) s.idCard = str(p, "idCard");
                if (p.has("sex")) s.sex = str(p, "sex");
                return ok(null);
            case "POST /student/avatar":
                if (empty(q.get("avatarUrl"))) return fail("PARAM_ERROR", "头像地址不能为空");
                s.avatarUrl = q.get("avatarUrl");
                return ok(null);
            case "POST /ds/file/upload":
                return upload(headers.getFirst("Content-Type"), body);
            case "POST /cms/feedback":
                JsonObject f = json(body);
                if (empty(str(f, "content"))) return fail("CONTENT_EMPTY", "反馈内容不能为空");
                feedbacks.add(m("studentId", String.valueOf(s.uid), "categoryId", str(f, "categoryId"), "content", str(f, "content"),
                        "imgUrls", str(f, "imgUrls"), "source", str(f, "source"), "createdAt", now()));
                return ok(null);
            case "GET /institutes/search":
                List<Object> found = new ArrayList<>();
                String kw = q.get("keyword");
                for (JsonElement e : seed.getAsJsonArray("institutes")) {
                    JsonObject i = e.getAsJsonObject();
                    if (!empty(kw) && (str(i, "code").contains(kw) || str(i, "title").contains(kw))) {
                        Map<String, Object> hit = instituteInfo(i);
                        hit.putAll(m("certifyStatus", "CERTIFIED", "status", "ENABLE"));
                        found.add(hit);
                    }
                }
                return ok(found);
            case "POST /institute/student-applys":
                JsonObject a = json(body);
                if (s.instituteCode != null) return fail("INSTITUTE_BOUND", "您已加入机构，请先解除绑定");
                JsonObject inst = institute(str(a, "instituteCode"));
                if (inst == null) return fail("INSTITUTE_NOT_FOUND", "机构不存在，请检查机构号");
                join(s, inst, empty(str(a, "name")) ? s.name : str(a, "name"), empty(str(a, "tel")) ? s.mobile : str(a, "tel"), str(a, "memo"));
                return ok(null);
            case "GET /institute/student-applys/info":
                Map<String, Object> apply = applications.get(s.uid);
                if (apply == null) throw new HttpError(400, "not_found", "您还未申请加入任何机构");
                return ok(apply);
            case "POST /student-institute-unbind":
                if (s.instituteCode == null) return fail("INSTITUTE_NOT_BOUND", "您还未绑定任何机构");
                s.instituteCode = null;
                applications.remove(s.uid);
                return ok(null);
            case "GET /student/my_class_items":
                return ok(classItems(s));
        }
        Matcher lm = LESSON_ROOM.matcher(path);
        if (method.equals("GET") && lm.matches()) return lessonRoom(s, lm.group(1));
        Matcher rm = ROOM.matcher(path);
        if (rm.matches() && method.equals(rm.group(2).equals("user") ? "GET" : "POST")) return room(s, rm.group(1), rm.group(2), q);
        throw new HttpError(404, "not_found", "接口不存在");
    }

    private Object login(JsonObject o) {
        String user = empty(str(o, "username")) ? str(o, "mobile") : str(o, "username");
        Student s = user == null ? null : students.get(user);
        if (s == null || !s.password.equals(str(o, "password"))) throw new HttpError(400, "invalid_grant", "用户名或密码错误");
        String token = UUID.randomUUID().toString();
        // Tokens stay valid until the server stops, because nothing here checks their age, even
        // though the answer reports expires_in of 43199 seconds, which OAuth 2 defines as the
        // access token's lifetime; the refresh_token is random and never stored, so no route
        // accepts it.
        tokens.put(token, s);
        s.lastLoginTime = now();
        return m("access_token", token, "token_type", "bearer", "refresh_token", UUID.randomUUID().toString(),
                "expires_in", 43199, "scope", "student");
    }

    private Object securityCode(String type, String mobile, String given) {
        if (empty(mobile)) return fail("PARAM_ERROR", "手机号不能为空");
        if (!"REGISTER".equals(type) && !"RESET_PWD".equals(type)) return fail("PARAM_ERROR", "验证码类型错误");
        String key = type + ":" + mobile;
        if (given != null) return given.equals(codes.get(key)) ? ok(null) : fail("SECURITY_CODE_ERROR", "验证码错误");
        if (type.equals("REGISTER") && students.containsKey(mobile)) return fail("MOBILE_EXISTS", "该手机号已注册");
        if (type.equals("RESET_PWD") && !students.containsKey(mobile)) return fail("MOBILE_NOT_EXISTS", "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(key, code);
        System.out.println("[SMS stand-in] " + type + " " + mobile + " 验证码: " + code);
        return ok(null);
    }

    private Object register(JsonObject o) {
        String mobile = str(o, "mobile"), key = "REGISTER:" + mobile;
        if (empty(mobile)) return fail("PARAM_ERROR", "手机号不能为空");
        if (students.containsKey(mobile)) return fail("MOBILE_EXISTS", "该手机号已注册");
        if (!codes.containsKey(key) || !codes.get(key).equals(str(o, "securityCode"))) return fail("SECURITY_CODE_ERROR", "验证码错误");
        if (str(o, "password") == null || str(o, "password").length() < 6) return fail("PASSWORD_ERROR", "密码需要至少包含6个字符");
        codes.remove(key);
        Student s = newStudent(nextUid + 1, mobile, str(o, "password"), empty(str(o, "userName")) ? mobile : str(o, "userName"));
        s.name = s.userName;
        s.sno = Year.now().getValue() + String.format("%04d", s.uid);
        return ok(null);
    }

    private Object resetPassword(String mobile, String code, String password) {
        String key = "RESET_PWD:" + mobile;
        if (!students.containsKey(mobile)) return fail("MOBILE_NOT_EXISTS", "该手机号未注册");
        if (!codes.containsKey(key) || !codes.get(key).equals(code)) return fail("SECURITY_CODE_ERROR", "验证码错误");
        if (password == null || password.length() < 6) return fail("PASSWORD_ERROR", "密码需要至少包含6个字符");
        codes.remove(key);
        students.get(mobile).password = password;
        return ok(null);
    }

    private Object version(String clientType) {
        for (JsonElement e : seed.getAsJsonArray("versions")) {
            JsonObject v = e.getAsJsonObject();
            if (!str(v, "clientType").equals(clientType)) continue;
            String file = str(v, "file");
            return ok(m("id", clientType + "-" + str(v, "versionNumber"), "versionNumber", str(v, "versionNumber"),
                    "updateType", str(v, "updateType"), "description", str(v, "description"),
                    "clientType", ct(clientType, str(v, "clientText")), "status", ct("RELEASED", "已发布"),
                    "createdAt", startedAt, "creator", "admin",
                    "fileSize", files.get(file).length, "filePath", "/files/" + file, "url", fileUrl(file),
                    "releaseTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(startedAt))));
        }
        return fail("VERSION_NOT_FOUND", "暂无该客户端的版本信息");
    }

    private Object upload(String contentType, byte[] body) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b >= 0) {
            byte[] delim = ("--" + contentType.substring(b + 9).split(";")[0].replace("\"", "")).getBytes(ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int headStart = pos + delim.length + 2;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), headStart);
                int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd);
                if (next < 0) break;
                String head = new String(body, headStart, headEnd - headStart, UTF_8);
                if (head.contains("name=\"file\"")) {
                    byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                    String original = group(head, "filename=\"([^\"]*)\"", "file");
                    String type = URLConnection.guessContentTypeFromName(original);
                    if (type == null) type = group(head, "(?i)content-type:\\s*(\\S+)", "application/octet-stream");
                    String id = String.valueOf(nextId++);
                    String name = id + "-" + original.replaceAll("[^A-Za-z0-9._-]", "_");
                    putFile(name, type, data);
                    return ok(m("error", 0, "msg", "上传成功", "url", fileUrl(name), "fileId", id, "fileSize", data.length,
                            "fileType", type, "fileName", original));
                }
                pos = next;
            }
        }
        return fail("FILE_EMPTY", "请选择要上传的文件");
    }

    private List<Object> classItems(Student s) {
        List<Object> items = new ArrayList<>();
        JsonObject inst = s.instituteCode == null ? null : institute(s.instituteCode);
        if (inst == null) return items;
        for (JsonElement c : inst.getAsJsonArray("classes")) {
            JsonObject cls = c.getAsJsonObject();
            JsonObject current = null;
            for (JsonElement l : cls.getAsJsonArray("lessons")) {
                JsonObject lesson = l.getAsJsonObject();
                boolean notOver = end(cls, lesson) > now();
                if (current == null || (notOver && (end(cls, current) <= now() || start(lesson) < start(current))))
                    current = lesson;
            }
            JsonObject classInfo = cls.getAsJsonObject("info").deepCopy();
            Map<String, Object> computed = m("id", str(cls, "id"), "title", str(cls, "title"), "status", ct("OPEN", "开课中"),
                    "cover", fileUrl(str(cls, "cover")), "totalLessonCount", cls.getAsJsonArray("lessons").size(),
                    "createdAt", startedAt - 30 * 86400000L, "confirmDate", startedAt - 20 * 86400000L,
                    "expectDate", startedAt - 10 * 86400000L, "course", cls.get("course"),
                    "schedulingTime", str(cls, "schedulingTime"), "entryLessonTimeCheck", "Y");
            for (Map.Entry<String, Object> e : computed.entrySet()) classInfo.add(e.getKey(), GSON.toJsonTree(e.getValue()));
            items.add(m("classInfo", classInfo, "headTeacher", teacher(str(cls, "teacher")), "currentLesson",
                    current == null ? null : lesson(inst, cls, current, teacher(str(cls, "teacher")))));
        }
        return items;
    }

    private Object lessonRoom(Student s, String lessonId) {
        JsonObject[] found = findLesson(lessonId);
        if (found == null) return fail("LESSON_NOT_FOUND", "课堂不存在，请检查课堂号");
        Session session = new Session();
        session.sessonId = UUID.randomUUID().toString().replace("-", "");
        session.roomToken = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        session.lessonId = lessonId;
        session.uid = s.uid;
        session.createdAt = now();
        sessions.add(session);
        Map<String, Object> t = teacher(str(found[1], "teacher"));
        JsonObject info = found[1].getAsJsonObject("info");
        Map<String, Object> room = lesson(found[0], found[1], found[2], t);
        room.putAll(m("roomKey", s.uid, "sessonId", session.sessonId, "roomToken", session.roomToken,
                "nature", ct("FORMAL", "正式课"), "course", m("id", str(found[1].getAsJsonObject("course"), "id"),
                        "title", str(found[1].getAsJsonObject("course"), "title"), "status", ct("OPEN", "开课中"),
                        "duration", found[1].get("lessonMinutes").getAsInt(), "intro", str(info, "intro"),
                        "totalLessonCount", found[1].getAsJsonArray("lessons").size(),
                        "category", ct(str(info.getAsJsonObject("category"), "id"), str(info.getAsJsonObject("category"), "name")),
                        "teacher", m("id", t.get("id"), "userName", t.get("userName"), "name", t.get("name"), "avatarUrl", t.get("avatarUrl")))));
        room.remove("teacher");
        return ok(room);
    }

    private Object room(Student s, String lessonId, String action, Map<String, String> q) {
        JsonObject[] found = findLesson(lessonId);
        if (found == null) return fail("ROOM_NOT_FOUND", "课堂不存在");
        if (action.equals("user")) {
            String key = q.get("roomKey");
            if ("1".equals(key)) {
                Map<String, Object> t = teacher(str(found[1], "teacher"));
                return ok(m("id", t.get("id"), "name", t.get("name"), "avatarUrl", t.get("avatarUrl"), "identity", ct("TEACHER", "老师")));
            }
            if ("2".equals(key)) {
                JsonObject a = seed.getAsJsonObject("assistant");
                return ok(m("id", str(a, "id"), "name", str(a, "name"), "avatarUrl", fileUrl(str(a, "image")), "identity", ct("ASSISTANT", "助教")));
            }
            for (Student st : students.values())
                if (String.valueOf(st.uid).equals(key))
                    return ok(m("id", key, "name", st.name, "avatarUrl", st.avatarUrl, "identity", ct("STUDENT", "学生")));
            return fail("USER_NOT_FOUND", "课堂中没有该用户");
        }
        for (Session session : sessions) {
            if (session.sessonId.equals(q.get("sessonId")) && session.lessonId.equals(lessonId) && session.uid == s.uid) {
                if (action.equals("quit")) session.quitAt = now();
                else session.durationReports.add(now());
                return ok(m("duration", (now() - session.createdAt) / 1000));
            }
        }
        return fail("SESSION_NOT_FOUND", "课堂会话不存在");
    }

    private Student newStudent(int uid, String mobile, String password, String userName) {
        Student s = new Student();
        s.uid = uid;
        s.mobile = mobile;
        s.password = password;
        s.userName = userName;
        nextUid = Math.max(nextUid, uid);
        students.put(mobile, s);
        return s;
    }

    /** Applies to the institute; the stand-in approves at once and the student joins it. */
    private void join(Student s, JsonObject inst, String name, String tel, String memo) {
        long now = now();
        s.instituteCode = str(inst, "code");
        applications.put(s.uid, m("id", String.valueOf(nextId++), "studentId", String.valueOf(s.uid), "name", name, "tel", tel,
                "memo", memo, "applyTime", now, "createdAt", now, "modifiedAt", now, "auditTime", now,
                "status", ct("PASS", "审核通过"), "auditOpinion", "同意加入",
                "auditor", m("userId", str(inst, "id"), "userName", str(inst, "code"), "realName", str(inst, "title"),
                        "mobile", str(inst, "tel"), "avatarUrl", fileUrl(str(inst, "image")), "identity", "INSTITUTE",
                        "status", ct("ENABLE", "启用")),
                "institute", instituteInfo(inst)));
    }

    private Map<String, Object> instituteInfo(JsonObject i) {
        return m("id", str(i, "id"), "code", str(i, "code"), "title", str(i, "title"), "address", str(i, "address"),
                "province", str(i, "province"), "city", str(i, "city"), "district", str(i, "district"), "tel", str(i, "tel"),
                "intro", str(i, "intro"), "imgUrl", fileUrl(str(i, "image")), "certifyStatus", ct("CERTIFIED", "已认证"),
                "status", ct("ENABLE", "启用"));
    }

    private Map<String, Object> profile(Student s) {
        JsonObject inst = s.instituteCode == null ? null : institute(s.instituteCode);
        return m("id", String.valueOf(s.uid), "userName", s.userName, "name", s.name, "phoneNumber", s.mobile, "sex", s.sex,
                "idCard", s.idCard, "email", s.email, "sno", s.sno, "avatarUrl", s.avatarUrl, "lastLoginTime", s.lastLoginTime,
                "institute", inst == null ? null : m("id", str(inst, "id"), "name", str(inst, "title")));
    }

    private Map<String, Object> teacher(String id) {
        for (JsonElement e : seed.getAsJsonArray("teachers")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "id").equals(id))
                return m("id", id, "name", str(t, "name"), "userName", str(t, "userName"), "mobile", str(t, "mobile"),
                        "phoneNumber", str(t, "mobile"), "avatarUrl", fileUrl(str(t, "image")));
        }
        return null;
    }

    private Map<String, Object> lesson(JsonObject inst, JsonObject cls, JsonObject lesson, Map<String, Object> teacher) {
        long now = now(), start = start(lesson), end = end(cls, lesson);
        return m("id", str(lesson, "id"), "title", str(lesson, "title"), "number", lesson.get("number").getAsInt(),
                "startTime", start, "endTime", end, "openDate", start, "classRoom", str(cls, "title"),
                "status", now < start ? ct("NOT_STARTED", "未开始") : now < end ? ct("IN_PROGRESS", "上课中") : ct("FINISHED", "已结束"),
                "onduty", ct("NORMAL", "正常上课"), "nature", ct("FORMAL", "正式课"), "address", str(inst, "address"),
                "course", cls.get("course"), "teacher", teacher);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private long start(JsonObject lesson) {
        return startedAt + lesson.get("startInMinutes").getAsLong() * 60000L;
    }

    private long end(JsonObject cls, JsonObject lesson) {
        return start(lesson) + cls.get("lessonMinutes").getAsLong() * 60000L;
    }

    private JsonObject institute(String code) {
        for (JsonElement e : seed.getAsJsonArray("institutes"))
            if (str(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        return null;
    }

    /** {institute, class, lesson} of the lesson id, or null. */
    private JsonObject[] findLesson(String id) {
        for (JsonElement i : seed.getAsJsonArray("institutes"))
            for (JsonElement c : i.getAsJsonObject().getAsJsonArray("classes"))
                for (JsonElement l : c.getAsJsonObject().getAsJsonArray("lessons"))
                    if (str(l.getAsJsonObject(), "id").equals(id))
                        return new JsonObject[]{i.getAsJsonObject(), c.getAsJsonObject(), l.getAsJsonObject()};
        return null;
    }

    private void putFile(String name, String type, byte[] data) {
        files.put(name, data);
        fileTypes.put(name, type);
    }

    private String fileUrl(String name) {
        return empty(name) ? null : baseUrl + "files/" + name;
    }

    private static Map<String, Object> ok(Object data) {
        return m("code", "SUCCESS", "description", "操作成功", "data", data);
    }

    private static Map<String, Object> fail(String code, String description) {
        return m("code", code, "description", description);
    }

    private static Map<String, Object> ct(String code, String text) {
        return m("code", code, "text", text);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static JsonObject json(byte[] body) {
        String text = new String(body, UTF_8).trim();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String group(String text, String regex, String fallback) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : fallback;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return q;
    }
}
