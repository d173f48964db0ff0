// Stands in for the app's backend (every method of com/dordeza/tuwa/data/http/Api.kt) and for the
// storage service the app's S3 code talks to (path-style PUT/GET/HEAD/DELETE of objects), with
// in-memory state, and for the picture hosts (banners, products, books, functions: placeholder PNGs
// of stubs/backend/pictures, see Catalog). Answers are BaseBean envelopes {code, data, message}; a missing or unknown token
// is answered with code 401, the way the app's HandleErrorInterceptor and BaseViewModel read it.
// Run alone: java backend.BackendServer [port]  (the app's setting: -Dtuwa.base.url=http://127.0.0.1:port/)
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    public static final int PAGE_SIZE = 10;
    static final long DAY_MS = 24L * 3600 * 1000;
    static final long TOKEN_LIFE_MS = 30 * DAY_MS;
    static final long SMS_LIFE_MS = 5 * 60 * 1000;
    static final String FIRMWARE_BUCKET = "p.s3.firmware.example";
    /** The first path segment under which the pictures are served. */
    static final String PICTURES = "pictures";
    static final String BIND_SALT = "YOUR_BIND_SALT";
    static final String SIGN_SALT = "YOUR_SIGN_SALT";

    /** A non-200 answer: its code and message go into the envelope. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: method, path, query and form fields, JSON body, the caller's user id. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> params = new HashMap<>();
        JsonObject json;
        String userId;

        String str(String name) {
            String v = params.get(name);
            if (v == null) {
                throw new Fail(400, "缺少参数 " + name);
            }
            return v;
        }

        String str(String name, String def) {
            return params.getOrDefault(name, def);
        }

        long lng(String name) {
            try {
                return Long.parseLong(str(name));
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数 " + name + " 不是数字");
            }
        }

        Long lngOrNull(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : lng(name);
        }

        int num(String name) {
            return (int) lng(name);
        }

        int page(String name) {
            return Math.max(1, params.containsKey(name) ? num(name) : 1);
        }

        JsonObject body() {
            if (json == null) {
                throw new Fail(400, "缺少请求体");
            }
            return json;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService executor;
    private final Catalog catalog;

    private long nextId = 1000;
    private final Map<String, String[]> smsCodes = new HashMap<>();           // phone -> {code, expiry}
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>(); // userId -> STUserModel
    private final Map<String, Object[]> tokens = new HashMap<>();             // token -> {userId, expiry}
    private final Map<Long, Map<String, Object>> babies = new LinkedHashMap<>(); // id -> STBabyModel + userId
    private final Map<Long, Map<String, Object>> relations = new LinkedHashMap<>(); // rid -> binding
    private final Map<Long, Map<String, Object>> configs = new HashMap<>();   // rid -> function settings
    private final Map<String, Integer> payStatus = new HashMap<>();           // rid/kind/itemId -> 2,3,4
    private final Map<Long, Map<String, Object>> pushes = new LinkedHashMap<>(); // pushId -> pushed book
    private final Map<Long, Map<String, Object>> organizations = new HashMap<>(); // rid -> organization info
    private final Map<Long, Map<String, Integer>> scores = new HashMap<>();   // rid -> day -> score
    private final List<Map<String, Object>> studies = new ArrayList<>();      // study sessions of devices
    private final List<Map<String, Object>> arithmetic = new ArrayList<>();   // arithmetic answers
    private final List<Map<String, Object>> themeAnswers = new ArrayList<>(); // theme question answers
    private final Map<Long, Map<String, Object>> cart = new LinkedHashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final List<Map<String, Object>> afterSales = new ArrayList<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private final Map<Long, Map<String, Object>> ebooks = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> wordBooks = new LinkedHashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();              // bucket/key -> content
    private Map<String, Object> firmware;                                      // latest pencil-case firmware

    /** A server on 127.0.0.1; port 0 takes any free port. start() opens it. */
    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        catalog = new Catalog("@127.0.0.1:" + getPort() + "/" + PICTURES);
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** What the app's setting tuwa.base.url takes, e.g. http://127.0.0.1:8080/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = new BackendServer(port).start();
        System.out.println("后端替身已启动: " + server.getBaseUrl() + " (-Dtuwa.base.url=" + server.getBaseUrl() + ")");
    }

    // ------------------------------------------------------------------ what tests and the console use

    /** The SMS code last issued to phone and not yet used, or null. */
    public synchronized String smsCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[0];
    }

    /** A device's report of one study session: seconds spent on a pushed book, words studied and reviewed. */
    public synchronized void recordStudy(long rid, long bookId, long beginMillis, int seconds, int studied, int reviewed) {
        relation(rid, null);
        studies.add(rec("rid", rid, "bookId", bookId, "begin", beginMillis, "seconds", seconds,
                "study", studied, "review", reviewed));
    }

    /** A device's report of one oral-arithmetic answer. */
    public synchronized void recordArithmetic(long rid, long timeMillis, boolean right) {
        relation(rid, null);
        arithmetic.add(rec("rid", rid, "time", timeMillis, "right", right));
    }

    /** A device's report of one answer in a theme module. */
    public synchronized void recordThemeAnswer(long rid, long timeMillis, String module, String category, boolean right) {
        relation(rid, null);
        themeAnswers.add(rec("rid", rid, "time", timeMillis, "module", module, "category", category, "right", right));
    }

    /** The payment step, done outside the app: the user's cart becomes one paid order; its items unlock. */
    public synchronized long payCart(String phone) {
        String userId = userIdOf(phone);
        List<Map<String, Object>> items = new ArrayList<>();
        long total = 0;
        for (Map<String, Object> item : new ArrayList<>(cart.values())) {
            if (userId.equals(item.get("userId"))) {
                cart.remove((Long) item.get("id"));
                payStatus.put(payKey((Long) item.get("rid"), (Integer) item.get("type"), (Long) item.get("itemId")), 3);
                total += (Long) item.get("curPrice");
                items.add(cartView(item));
            }
        }
        if (items.isEmpty()) {
            throw new Fail(400, "购物车为空");
        }
        long now = System.currentTimeMillis();
        long id = ++nextId;
        orders.add(rec("userId", userId, "status", 2, "id", id, "orderSn", "TW" + now + id,
                "paySn", "PAY" + now, "payAmount", total, "payType", 1, "paymentTime", now,
                "totalAmount", total, "createTime", now, "list", items));
        notify(userId, "支付成功", "订单已支付，共" + items.size() + "项已解锁");
        return id;
    }

    /** Customer service answers a feedback (index in the user's feedback, oldest first). */
    public synchronized void replyFeedback(String phone, int index, String reply) {
        String userId = userIdOf(phone);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> f : feedbacks) {
            if (userId.equals(f.get("userId"))) {
                mine.add(f);
            }
        }
        Map<String, Object> f = mine.get(index);
        f.put("reply", reply);
        f.put("replyTime", System.currentTimeMillis());
        notify(userId, "反馈回复", reply);
    }

    /** The organization's review of a submitted student form. */
    public synchronized void reviewOrganization(long relationId, boolean pass, String note) {
        Map<String, Object> info = organizations.get(relationId);
        if (info == null) {
            throw new Fail(404, "没有提交的机构信息");
        }
        info.put("status", pass ? 1 : 2);
        info.put("unpassNote", pass ? "" : note);
    }

    /** Publishes a pencil-case firmware: its package is stored in the firmware bucket under key. */
    public synchronized void publishFirmware(String version, String key, byte[] pack, String content, boolean force) {
        objects.put(FIRMWARE_BUCKET + "/" + key, pack);
        firmware = rec("latest", version, "download_url", key, "content", content, "force", force ? 1 : 0);
    }

    /** A stored object, or null. */
    public synchronized byte[] object(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    public synchronized void putObject(String bucket, String key, byte[] content) {
        objects.put(bucket + "/" + key, content);
    }

    /** Everything stored in one list, e.g. "feedbacks", "afterSales", "orders", as JSON (for checks). */
    public synchronized String dump(String what) {
        switch (what) {
            case "feedbacks": return gson.toJson(feedbacks);
            case "afterSales": return gson.toJson(afterSales);
            case "orders": return gson.toJson(orders);
            case "cart": return gson.toJson(cart.values());
            case "relations": return gson.toJson(relations.values());
            case "pushes": return gson.toJson(pushes.values());
            case "configs": return gson.toJson(configs);
            default: throw new IllegalArgumentException(what);
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String first = path.length() > 1 ? path.substring(1).split("/")[0] : "";
            if (first.equals("ums") || first.equals("cms") || first.equals("wms") || first.equals("oms")
                    || first.equals("pms")) {
                api(ex, path);
            } else if (first.equals(PICTURES) && ex.getRequestMethod().equals("GET")) {
                picture(ex, path.substring(PICTURES.length() + 1));
            } else {
                storage(ex, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = path;
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text, req.params);
        } else if (!text.isBlank()) {
            JsonElement el = gson.fromJson(text, JsonElement.class);
            req.json = el != null && el.isJsonObject() ? el.getAsJsonObject() : null;
        }
        Map<String, Object> answer;
        synchronized (this) {
            try {
                String route = req.method + " " + path;
                if (!route.equals("GET /ums/send/sms") && !route.equals("POST /ums/login/sms")) {
                    req.userId = authorize(ex.getRequestHeaders().getFirst("Authorization"));
                }
                answer = rec("code", 200, "data", route(route, req), "message", "success");
            } catch (Fail f) {
                answer = rec("code", f.code, "data", null, "message", f.getMessage());
            }
        }
        System.out.println("[backend] " + req.method + " " + path + " -> " + answer.get("code"));
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8), null);
    }

    private String authorize(String header) {
        if (header == null || header.isEmpty()) {
            throw new Fail(401, "请先登录");
        }
        String token = header.startsWith("Bearer ") ? header.substring(7) : header;
        Object[] t = tokens.get(token);
        if (t == null || (Long) t[1] < System.currentTimeMillis()) {
            tokens.remove(token);
            throw new Fail(401, "登录已过期，请重新登录");
        }
        return (String) t[0];
    }

    private Object route(String route, Req r) {
        switch (route) {
            // USER
            case "GET /ums/send/sms": return sendSms(r.str("phone"));
            case "POST /ums/login/sms": return login(r.str("phone"), r.str("code"));
            case "POST /ums/logout": tokens.values().removeIf(t -> t[0].equals(r.userId)); return null;
            case "GET /ums/notify": return page(mine(messages, r.userId, true), r.page("page"));
            case "GET /ums/token/refresh": return refreshToken(r.userId);
            // GENERAL
            case "GET /cms/product": return catalog.productCategories;
            case "GET /cms/banner": return catalog.banners;
            case "POST /ums/feedback": return addFeedback(r.userId, r.str("content"));
            case "GET /ums/feedback/list": return page(views(mine(feedbacks, r.userId, true), "userId"), r.page("pageNum"));
            case "GET /pms/firmware": return latestFirmware(r.str("sn"), r.str("firmV"));
            // BABY
            case "GET /ums/baby/list": return views(mine(new ArrayList<>(babies.values()), r.userId, false), "userId");
            case "POST /ums/baby/add": return saveBaby(r, rec("id", ++nextId, "userId", r.userId));
            case "POST /ums/baby/delete": return deleteBaby(baby(r.lng("id"), r.userId));
            case "POST /ums/baby/update": return saveBaby(r, baby(r.lng("id"), r.userId));
            case "POST /ums/baby/bind": return bind(r);
            case "POST /ums/baby/unbind": return unbind(relation(r.lng("rId"), r.userId));
            case "GET /ums/baby/product": return devicesOf(baby(r.lng("id"), r.userId));
            // BOOK
            case "GET /oms/organization/bind/info": return organization(relation(r.lng("relationId"), r.userId));
            case "POST /oms/organization/bind/submit": return submitOrganization(r);
            case "POST /oms/organization/unbind": return unbindOrganization(relation(r.lng("relationId"), r.userId));
            case "GET /ums/study/category": relation(r.lng("rId"), r.userId); return categories(r.lng("cId"));
            case "GET /wms/rewards/score/today": return todayScore(relation(r.lng("relationId"), r.userId));
            case "GET /ums/study/book": return bookList(relation(r.lng("rId"), r.userId), r.lng("cId"), r.num("lock"));
            case "GET /ums/study/press": return pressList(relation(r.lng("rId"), r.userId), r.lng("cId"), r.num("lock"));
            case "GET /wms/book/info": return bookDetail(relation(r.lng("rId"), r.userId), r.lng("bookId"));
            case "POST /ums/study/plan/update": return updatePlan(relation(r.lng("rId"), r.userId), r.lng("pId"), r.lng("planId"));
            case "GET /ums/study/plan": bookName(r.lng("bId"), r.userId); return catalog.plans;
            // FUNC
            case "GET /wms/function/listAll": return functionList(relation(r.lng("rId"), r.userId));
            case "GET /wms/function/info": return functionDetail(relation(r.lng("rId"), r.userId), r.lng("functionId"));
            case "GET /wms/config/info/function": return config(relation(r.lng("rId"), r.userId), r.lng("functionId"));
            case "POST /wms/config/update/function": return updateConfig(relation(r.lng("rId"), r.userId), r.lng("functionId"), r.body());
            case "POST /wms/function/push": return pushFunction(relation(r.lng("rId"), r.userId), r.lng("functionId"));
            // REPORT
            case "GET /ums/study/length": return studyLength(relation(r.lng("rId"), r.userId), r.num("type"), r.lngOrNull("bookId"));
            case "GET /ums/study/hour": return studyHours(relation(r.lng("rId"), r.userId), r.lng("begin") * 1000);
            case "GET /ums/study/longest": return longestBooks(relation(r.lng("rId"), r.userId), r.lng("begin") * 1000);
            case "GET /ums/study/progress": return progress(relation(r.lng("rId"), r.userId));
            case "GET /ums/study/count": return studyCount(relation(r.lng("rId"), r.userId), r.lng("begin") * 1000);
            case "GET /ums/study/report": return studyReport(relation(r.lng("rId"), r.userId));
            case "GET /wms/theme/interest/count": return themeReport(relation(r.lng("rId"), r.userId), r.num("type"));
            case "GET /wms/function/arithmetic/count": return arithmeticReport(relation(r.lng("rId"), r.userId), r.num("type"));
            case "POST /wms/rewards/score/today": return submitScore(relation(r.lng("relationId"), r.userId), r.num("score"));
            case "GET /wms/rewards/history/average": return scoreHistory(relation(r.lng("relationId"), r.userId));
            // COMMERCIAL
            case "GET /ums/cart/listAll": return cartList(r.userId);
            case "POST /ums/cart/item/create": return addToCart(r.userId, r.body());
            case "POST /ums/cart/delete": return deleteCartItem(r.userId, r.lng("id"));
            case "GET /ums/order/list": return orderList(r.userId, r.num("status"), r.page("pageNum"));
            case "POST /cms/aftersale/add": return addAfterSale(r.userId, r.body());
            case "POST /ums/study/push": return pushBook(relation(r.lng("rId"), r.userId), r.lng("bookId"), r.lng("planId"), r.num("studyMode"));
            case "GET /wms/custom/ebook/list": return page(views(mine(new ArrayList<>(ebooks.values()), r.userId, true), "userId"), r.page("pageNum"));
            case "POST /wms/custom/ebook/create": return createEBook(r.userId, r.body());
            case "POST /wms/custom/ebook/delete": return deleteOwned(ebooks, r.userId, r.body(), "电子书");
            case "POST /wms/custom/ebook/update/info": return updateInfo(ebooks, r.userId, r.body(), "电子书");
            case "GET /wms/custom/book/list": return page(views(mine(new ArrayList<>(wordBooks.values()), r.userId, true), "userId", "wordIds"), r.page("pageNum"));
            case "POST /wms/custom/book/create": return createWordBook(r.userId, r.body());
            case "POST /wms/custom/book/delete": return deleteOwned(wordBooks, r.userId, r.body(), "词书");
            case "POST /wms/custom/book/update/info": return updateInfo(wordBooks, r.userId, r.body(), "词书");
            case "POST /wms/custom/book/update/src": return updateWordBookSrc(r.userId, r.body());
            case "GET /wms/custom/book/info": return wordBookDetail(relation(r.lng("rid"), r.userId), r.lng("bookId"));
            case "GET /wms/custom/book/word/list": return wordList(owned(wordBooks, r.userId, r.lng("id"), "词书"));
            case "GET /wms/custom/book/push/device/list": return pushDevices(r.userId, wordBooks.containsKey(r.lng("bookId")) ? owned(wordBooks, r.userId, r.lng("bookId"), "词书") : owned(ebooks, r.userId, r.lng("bookId"), "电子书"));
            default: throw new Fail(404, "接口不存在: " + route);
        }
    }

    // ------------------------------------------------------------------ user

    private Object sendSms(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        // four digits: the app's code screen takes exactly four (MsgCodeButtonUpdater, four code boxes)
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + SMS_LIFE_MS)});
        System.out.println("[backend] 短信验证码 " + phone + ": " + code);
        return "验证码已发送";
    }

    private Object login(String phone, String code) {
        String[] issued = smsCodes.get(phone);
        if (issued == null || Long.parseLong(issued[1]) < System.currentTimeMillis()) {
            throw new Fail(400, "验证码已过期，请重新获取");
        }
        if (!issued[0].equals(code)) {
            throw new Fail(400, "验证码错误");
        }
        smsCodes.remove(phone);
        Map<String, Object> user = null;
        for (Map<String, Object> u : users.values()) {
            if (phone.equals(u.get("phone"))) {
                user = u;
            }
        }
        if (user == null) {
            String userId = String.valueOf(++nextId);
            user = rec("userId", userId, "username", "途蛙用户" + phone.substring(7), "phone", phone,
                    "icon", "", "bindCode", String.format(Locale.ROOT, "%08d", random.nextInt(100000000)));
            users.put(userId, user);
        }
        Map<String, Object> answer = new LinkedHashMap<>(user);
        answer.put("token", newToken((String) user.get("userId")));
        return answer;
    }

    private String newToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Object[]{userId, System.currentTimeMillis() + TOKEN_LIFE_MS});
        return token;
    }

    private Object refreshToken(String userId) {
        // the old token stays valid until it expires: the app's start opens the main screen and
        // sends its first requests with it while the refresh is still under way
        String token = newToken(userId);
        return rec("token", token, "expired", (System.currentTimeMillis() + TOKEN_LIFE_MS) / 1000);
    }

    private String userIdOf(String phone) {
        for (Map<String, Object> u : users.values()) {
            if (phone.equals(u.get("phone"))) {
                return (String) u.get("userId");
            }
        }
        throw new Fail(404, "用户不存在");
    }

    private void notify(String userId, String title, String content) {
        messages.add(rec("userId", userId, "id", (int) ++nextId, "title", title, "content", content,
                "create", System.currentTimeMillis()));
    }

    private Object addFeedback(String userId, String content) {
        if (content.isBlank()) {
            throw new Fail(400, "反馈内容不能为空");
        }
        feedbacks.add(rec("userId", userId, "content", content, "createTime", System.currentTimeMillis(),
                "reply", null, "replyTime", null));
        return null;
    }

    private Object latestFirmware(String sn, String firmV) {
        if (sn.isEmpty()) {
            throw new Fail(400, "设备序列号不能为空");
        }
        if (firmware == null) {
            // nothing newer is published: the device's own version is the latest
            return rec("download_url", "", "latest", firmV, "force", 0, "content", "");
        }
        return firmware;
    }

    // ------------------------------------------------------------------ babies and devices

    private Map<String, Object> baby(long id, String userId) {
        Map<String, Object> b = babies.get(id);
        if (b == null || !b.get("userId").equals(userId)) {
            throw new Fail(404, "宝贝不存在");
        }
        return b;
    }

    private Object saveBaby(Req r, Map<String, Object> b) {
        String nickname = r.str("nickname").trim();
        int gender = r.num("gender");
        int grade = r.num("grade");
        if (nickname.isEmpty()) {
            throw new Fail(400, "请输入宝贝昵称");
        }
        if (gender < 0 || gender > 2 || grade < 0 || grade > 15) {
            throw new Fail(400, "宝贝信息不正确");
        }
        b.put("nickname", nickname);
        b.put("gender", gender);
        b.put("grade", grade);
        b.put("year", r.num("year"));
        b.put("month", r.num("month"));
        String url = r.str("testingCovidUrl", "");
        b.put("testingCovidUrl", url.isEmpty() ? null : url);
        babies.put(((Number) b.get("id")).longValue(), b);
        return null;
    }

    private Object deleteBaby(Map<String, Object> b) {
        long id = ((Number) b.get("id")).longValue();
        for (Map<String, Object> rel : new ArrayList<>(relations.values())) {
            if (rel.get("babyId").equals(id)) {
                unbind(rel);
            }
        }
        babies.remove(id);
        return null;
    }

    private Map<String, Object> relation(long rid, String userId) {
        Map<String, Object> rel = relations.get(rid);
        if (rel == null || (userId != null && !rel.get("userId").equals(userId))) {
            throw new Fail(404, "设备不存在或已解绑");
        }
        return rel;
    }

    private Object bind(Req r) {
        Map<String, Object> b = baby(r.lng("bId"), r.userId);
        Map<String, Object> product = catalog.products.get(r.num("pId"));
        if (product == null) {
            throw new Fail(404, "产品不存在");
        }
        String sn = r.str("sn");
        String mac = r.str("mac", "");
        if (sn.trim().isEmpty()) {
            throw new Fail(400, "设备序列号不能为空");
        }
        // the app signs each bind: MD5(MD5(sn + "/" + bind salt + code) + "/" + sign salt)
        String code = r.str("code");
        if (code.isEmpty() || !r.str("secret").equals(md5(md5(sn + "/" + BIND_SALT + code) + "/" + SIGN_SALT))) {
            throw new Fail(400, "设备校验失败");
        }
        for (Map<String, Object> rel : relations.values()) {
            if (rel.get("sn").equals(sn)) {
                // the app's codes: 1005 bound to this child already, 1004 bound to another child
                throw new Fail(rel.get("babyId").equals(b.get("id")) ? 1005 : 1004, "该设备已被绑定");
            }
        }
        long rid = ++nextId;
        Map<String, Object> rel = rec("rid", rid, "userId", r.userId, "babyId", b.get("id"),
                "productId", product.get("productId"), "sn", sn, "mac", mac.isEmpty() ? null : mac,
                "bindTime", System.currentTimeMillis());
        relations.put(rid, rel);
        notify(r.userId, "设备绑定成功", b.get("nickname") + " 绑定了 " + product.get("name") + "（" + sn + "）");
        return device(rel);
    }

    private Object unbind(Map<String, Object> rel) {
        long rid = (Long) rel.get("rid");
        relations.remove(rid);
        configs.remove(rid);
        organizations.remove(rid);
        pushes.values().removeIf(p -> p.get("rid").equals(rid));
        cart.values().removeIf(c -> c.get("rid").equals(rid));
        notify((String) rel.get("userId"), "设备已解绑", "设备 " + rel.get("sn") + " 已解绑");
        return null;
    }

    /** A binding in the shape of STMyDeviceModel. */
    private Map<String, Object> device(Map<String, Object> rel) {
        Map<String, Object> d = new LinkedHashMap<>(catalog.products.get((Integer) rel.get("productId")));
        for (Map<String, Object> c : catalog.productCategories) {
            for (Object p : (List<?>) c.get("list")) {
                if (((Map<?, ?>) p).get("productId").equals(rel.get("productId"))) {
                    d.put("cid", ((Number) c.get("id")).longValue());
                    d.put("cname", c.get("name"));
                }
            }
        }
        d.put("sn", rel.get("sn"));
        d.put("mac", rel.get("mac"));
        d.put("bindTime", rel.get("bindTime"));
        d.put("rid", rel.get("rid"));
        return d;
    }

    private Object devicesOf(Map<String, Object> b) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> rel : relations.values()) {
            if (rel.get("babyId").equals(b.get("id"))) {
                list.add(device(rel));
            }
        }
        return list;
    }

    private Object organization(Map<String, Object> rel) {
        Map<String, Object> info = organizations.get((Long) rel.get("rid"));
        if (info != null) {
            return info;
        }
        // 3: not submitted yet
        return rec("id", null, "relationId", rel.get("rid"), "status", 3, "unpassNote", "", "organizationName", "",
                "className", "", "studentName", "", "studentPhone", "", "parentNote", "");
    }

    private Object submitOrganization(Req r) {
        JsonObject body = r.body();
        Map<String, Object> rel = relation(getLong(body, "relationId", -1), r.userId);
        String organizationName = getString(body, "organizationName");
        String studentName = getString(body, "studentName");
        // the form has no organization field (the app shows the name it was given): the student's name is required
        if (studentName.isEmpty()) {
            throw new Fail(400, "请填写学生姓名");
        }
        Map<String, Object> old = organizations.get((Long) rel.get("rid"));
        organizations.put((Long) rel.get("rid"), rec("id", old != null ? old.get("id") : ++nextId,
                "relationId", rel.get("rid"), "status", 0, "unpassNote", "", "organizationName", organizationName,
                "className", getString(body, "className"), "studentName", studentName,
                "studentPhone", getString(body, "studentPhone"), "parentNote", getString(body, "parentNote")));
        return null;
    }

    private Object unbindOrganization(Map<String, Object> rel) {
        if (organizations.remove((Long) rel.get("rid")) == null) {
            throw new Fail(404, "未绑定机构");
        }
        return null;
    }

    // ------------------------------------------------------------------ books

    private static String payKey(long rid, int kind, long itemId) {
        return rid + "/" + kind + "/" + itemId;
    }

    /** 1 locked, 2 in the cart, 3 unlocked, 4 on the device. kind: 0 book, 1 function. */
    private int status(long rid, int kind, long itemId, long unlockPrice) {
        Integer s = payStatus.get(payKey(rid, kind, itemId));
        if (s != null) {
            return s;
        }
        return unlockPrice == 0 ? 3 : 1;
    }

    private Object categories(long parent) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : catalog.categories) {
            if (((Number) c.get("parent")).longValue() == parent) {
                list.add(views(List.of(c), "parent").get(0));
            }
        }
        return list;
    }

    /** lock 0: unlocked books only, 1: locked only, anything else: all. */
    private List<Map<String, Object>> books(Map<String, Object> rel, long categoryOrPress, int lock) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : catalog.books.values()) {
            if (((Number) b.get("categoryId")).longValue() != categoryOrPress
                    && ((Number) b.get("pressId")).longValue() != categoryOrPress) {
                continue;
            }
            int s = status((Long) rel.get("rid"), 0, (Long) b.get("bookId"), (Long) b.get("unlockPrice"));
            if ((lock == 0 && s < 3) || (lock == 1 && s >= 3)) {
                continue;
            }
            Map<String, Object> view = views(List.of(b), "unlockPrice").get(0);
            view.put("planId", pushedPlan((Long) rel.get("rid"), (Long) b.get("bookId")));
            list.add(view);
        }
        return list;
    }

    private Object bookList(Map<String, Object> rel, long cId, int lock) {
        return books(rel, cId, lock);
    }

    private Object pressList(Map<String, Object> rel, long cId, int lock) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> presses = new ArrayList<>();
        for (Map<String, Object> p : catalog.presses) {
            if (((Number) p.get("categoryId")).longValue() == cId) {
                presses.add(views(List.of(p), "categoryId").get(0));
            }
        }
        for (Map<String, Object> p : catalog.presses) {
            if (((Number) p.get("categoryId")).longValue() == cId) {
                Map<String, Object> view = views(List.of(p), "categoryId").get(0);
                // the group's press choices (the app's selector) and the one shown
                view.put("press", presses);
                view.put("currentPressModel", views(List.of(p), "categoryId").get(0));
                view.put("books", books(rel, (Long) p.get("id"), lock));
                list.add(view);
            }
        }
        return list;
    }

    private Object bookDetail(Map<String, Object> rel, long bookId) {
        Map<String, Object> b = catalog.books.get(bookId);
        if (b == null) {
            throw new Fail(404, "书本不存在");
        }
        Map<String, Object> view = new LinkedHashMap<>(b);
        long rid = (Long) rel.get("rid");
        view.put("planId", pushedPlan(rid, bookId));
        view.put("payStatus", status(rid, 0, bookId, (Long) b.get("unlockPrice")));
        view.put("lockStatus", (Integer) view.get("payStatus") >= 3 ? 0 : 1);
        view.put("cutMode", configOf(rid).get("wordCutStatus"));
        return view;
    }

    private Long pushedPlan(long rid, long bookId) {
        for (Map<String, Object> p : pushes.values()) {
            if (p.get("rid").equals(rid) && p.get("bookId").equals(bookId)) {
                return (Long) p.get("planId");
            }
        }
        return null;
    }

    /** The name of a system book, or of the user's own word book or e-book. */
    private String bookName(long bookId, String userId) {
        Map<String, Object> b = catalog.books.get(bookId);
        if (b == null) {
            b = wordBooks.containsKey(bookId) ? wordBooks.get(bookId) : ebooks.get(bookId);
            if (b != null && !b.get("userId").equals(userId)) {
                b = null;
            }
        }
        if (b == null) {
            throw new Fail(404, "书本不存在");
        }
        return (String) b.get("name");
    }

    private Map<String, Object> plan(long planId) {
        for (Map<String, Object> p : catalog.plans) {
            if (p.get("id").equals(planId)) {
                return p;
            }
        }
        throw new Fail(404, "学习计划不存在");
    }

    private Object pushBook(Map<String, Object> rel, long bookId, long planId, int studyMode) {
        long rid = (Long) rel.get("rid");
        String userId = (String) rel.get("userId");
        bookName(bookId, userId);
        if (!ebooks.containsKey(bookId)) { // an e-book is pushed without a plan (plan 0)
            plan(planId);
        }
        Map<String, Object> b = catalog.books.get(bookId);
        if (b != null && status(rid, 0, bookId, (Long) b.get("unlockPrice")) < 3) {
            throw new Fail(403, "请先解锁该书本");
        }
        Map<String, Object> wordBook = wordBooks.get(bookId);
        if (wordBook != null && ((List<?>) wordBook.get("wordIds")).isEmpty()) {
            throw new Fail(400, "词书中还没有单词");
        }
        Map<String, Object> push = null;
        for (Map<String, Object> p : pushes.values()) {
            if (p.get("rid").equals(rid) && p.get("bookId").equals(bookId)) {
                push = p;
            }
        }
        if (push == null) {
            push = rec("pushId", ++nextId, "rid", rid, "bookId", bookId, "time", System.currentTimeMillis());
            pushes.put((Long) push.get("pushId"), push);
        }
        push.put("planId", planId);
        push.put("studyMode", studyMode);
        if (b != null) {
            payStatus.put(payKey(rid, 0, bookId), 4);
        }
        return null;
    }

    private Object updatePlan(Map<String, Object> rel, long pushId, long planId) {
        Map<String, Object> push = pushes.get(pushId);
        if (push == null || !push.get("rid").equals(rel.get("rid"))) {
            throw new Fail(404, "该书本未推送到设备");
        }
        plan(planId);
        push.put("planId", planId);
        return null;
    }

    // ------------------------------------------------------------------ functions and their settings

    private Map<String, Object> function(long functionId) {
        Map<String, Object> f = catalog.functions.get(functionId);
        if (f == null) {
            throw new Fail(404, "功能不存在");
        }
        return f;
    }

    private Object functionList(Map<String, Object> rel) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> f : catalog.functions.values()) {
            list.add(rec("id", f.get("id"), "name", f.get("name"), "icon", f.get("icon"), "cover", f.get("cover")));
        }
        return list;
    }

    private Object functionDetail(Map<String, Object> rel, long functionId) {
        Map<String, Object> view = new LinkedHashMap<>(function(functionId));
        int s = status((Long) rel.get("rid"), 1, functionId, (Long) view.get("unlockPrice"));
        view.put("payStatus", s);
        view.put("lockStatus", s >= 3 ? 0 : 1);
        return view;
    }

    private Map<String, Object> configOf(long rid) {
        return configs.computeIfAbsent(rid, k -> rec("id", rid,
                "aiStatus", 0, "focusStatus", 0,
                "gameStatus", 0, "gameRecreationStatus", 0,
                "gameStatusTitle", "忆智游戏学习功能", "gameRecreationStatusTitle", "忆智游戏娱乐功能",
                "memoryStatus", 0,
                "arithmeticStatus", 0, "arithmeticBattleStatus", 0, "arithmeticGrade", 0, "arithmeticType", "0",
                "arithmeticTimeLimit", 10, "arithmeticErrLimit", 5,
                "themeInterestModeStatus", 0, "themeFeedDayCount", 10, "themeFieldDayCount", 10,
                "themeFeedGrade", 0, "themeFieldGrade", 0, "themeFieldType", "0", "themeInterestModeDayCount", 0,
                "wordCutStatus", 0, "wordCutStudyStatus", 0, "wordCutBattleStatus", 0));
    }

    private static final String[] LOCKS = {"aiLock", "gameLock", "wordCutLock", "memoryLock", "focusLock",
            "arithmeticLock", "themeLock"};

    /** The device's settings, each function's lock, and the option list of the asked function. */
    private Object config(Map<String, Object> rel, long functionId) {
        function(functionId);
        long rid = (Long) rel.get("rid");
        Map<String, Object> view = new LinkedHashMap<>(configOf(rid));
        for (int i = 0; i < LOCKS.length; i++) {
            Map<String, Object> f = catalog.functions.get((long) (i + 1));
            view.put(LOCKS[i], status(rid, 1, i + 1, (Long) f.get("unlockPrice")) >= 3 ? 0 : 1);
        }
        List<Object> options = new ArrayList<>();
        if (functionId == 6) {
            options.add(rec("grade", "一年级", "options", List.of("10以内加法", "10以内减法", "20以内加减法")));
            options.add(rec("grade", "二年级", "options", List.of("100以内加减法", "表内乘法", "表内除法")));
            options.add(rec("grade", "三年级", "options", List.of("两位数乘一位数", "三位数加减法", "有余数的除法")));
        } else if (functionId == 7) {
            options.add(rec("grade", "英美文化", "options", List.of("节日", "饮食", "历史", "地理")));
        }
        view.put("list", options);
        return view;
    }

    private Object updateConfig(Map<String, Object> rel, long functionId, JsonObject body) {
        long rid = (Long) rel.get("rid");
        Map<String, Object> detail = function(functionId);
        if (status(rid, 1, functionId, (Long) detail.get("unlockPrice")) < 3) {
            throw new Fail(403, "请先解锁" + detail.get("name"));
        }
        Map<String, Object> config = configOf(rid);
        Set<String> locks = new HashSet<>(List.of(LOCKS));
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String key = e.getKey();
            if (config.containsKey(key) && !key.equals("id") && !locks.contains(key) && e.getValue().isJsonPrimitive()) {
                Object old = config.get(key);
                config.put(key, old instanceof String ? e.getValue().getAsString() : (Object) e.getValue().getAsInt());
            }
        }
        return config(rel, functionId);
    }

    private Object pushFunction(Map<String, Object> rel, long functionId) {
        long rid = (Long) rel.get("rid");
        Map<String, Object> detail = function(functionId);
        if (status(rid, 1, functionId, (Long) detail.get("unlockPrice")) < 3) {
            throw new Fail(403, "请先解锁" + detail.get("name"));
        }
        payStatus.put(payKey(rid, 1, functionId), 4);
        return null;
    }

    // ------------------------------------------------------------------ reports

    private static long dayStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private List<Map<String, Object>> studiesOf(Map<String, Object> rel, long from, long to) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> s : studies) {
            long begin = (Long) s.get("begin");
            if (s.get("rid").equals(rel.get("rid")) && begin >= from && begin < to) {
                list.add(s);
            }
        }
        return list;
    }

    /** Seconds a day: type 1 the last 7 days, 2 the last 30, 0 every day of the book's study. */
    private Object studyLength(Map<String, Object> rel, int type, Long bookId) {
        long today = dayStart(System.currentTimeMillis());
        Map<Long, Integer> days = new java.util.TreeMap<>();
        if (type == 1 || type == 2) {
            int n = type == 1 ? 7 : 30;
            for (int i = n - 1; i >= 0; i--) {
                days.put(dayStart(today - i * DAY_MS + DAY_MS / 2), 0);
            }
        }
        for (Map<String, Object> s : studiesOf(rel, days.isEmpty() ? 0 : days.keySet().iterator().next(), Long.MAX_VALUE)) {
            if (bookId == null || bookId.equals(s.get("bookId"))) {
                days.merge(dayStart((Long) s.get("begin")), (Integer) s.get("seconds"), Integer::sum);
            }
        }
        List<Object> list = new ArrayList<>();
        days.forEach((day, seconds) -> list.add(rec("duration", seconds, "beginTime", day)));
        return list;
    }

    private Object studyHours(Map<String, Object> rel, long begin) {
        Integer[] hours = new Integer[24];
        java.util.Arrays.fill(hours, 0);
        Calendar c = Calendar.getInstance();
        for (Map<String, Object> s : studiesOf(rel, dayStart(begin), dayStart(begin) + DAY_MS)) {
            c.setTimeInMillis((Long) s.get("begin"));
            hours[c.get(Calendar.HOUR_OF_DAY)] += (Integer) s.get("seconds");
        }
        return List.of(hours);
    }

    /** The pushed books of a device in the shape of STAICardProgressBookModel, with study since `from`. */
    private List<Map<String, Object>> progressBooks(Map<String, Object> rel, long from, long to) {
        List<Map<String, Object>> list = new ArrayList<>();
        long today = dayStart(System.currentTimeMillis());
        for (Map<String, Object> p : pushes.values()) {
            if (!p.get("rid").equals(rel.get("rid"))) {
                continue;
            }
            long bookId = (Long) p.get("bookId");
            Map<String, Object> sys = catalog.books.get(bookId);
            Map<String, Object> own = sys != null ? null : wordBooks.containsKey(bookId) ? wordBooks.get(bookId) : ebooks.get(bookId);
            if (sys == null && own == null) {
                continue;
            }
            Map<String, Object> plan = plan((Long) p.get("planId"));
            long totalTime = 0;
            int totalStudy = 0;
            int todayStudy = 0;
            int todayReview = 0;
            for (Map<String, Object> s : studiesOf(rel, from, to)) {
                if (s.get("bookId").equals(bookId)) {
                    totalTime += (Integer) s.get("seconds");
                    totalStudy += (Integer) s.get("study");
                    if ((Long) s.get("begin") >= today) {
                        todayStudy += (Integer) s.get("study");
                        todayReview += (Integer) s.get("review");
                    }
                }
            }
            long pressId = sys != null ? (Long) sys.get("pressId") : 0;
            String press = "";
            for (Map<String, Object> pr : catalog.presses) {
                if (pr.get("id").equals(pressId)) {
                    press = (String) pr.get("name");
                }
            }
            list.add(rec("pushId", p.get("pushId"), "bookId", bookId, "pressId", (int) pressId, "press", press,
                    "planId", p.get("planId"), "time", p.get("time"), "type", sys != null ? 1 : 2, "download", 1,
                    "study", plan.get("study"), "review", plan.get("review"),
                    "name", sys != null ? sys.get("name") : own.get("name"),
                    "count", sys != null ? sys.get("count") : own.get("count"),
                    "unit", sys != null ? sys.get("unit") : own.get("unit"),
                    "url", sys != null ? sys.get("url") : own.get("downloadUrl"),
                    "size", sys != null ? ((Number) sys.get("size")).longValue() : own.get("fileSize"),
                    "cover", sys != null ? sys.get("cover") : own.get("coverUrl"),
                    "totalTime", totalTime, "totalStudy", totalStudy, "todayStudy", todayStudy,
                    "todayReview", todayReview, "studyMode", p.get("studyMode")));
        }
        return list;
    }

    private Object longestBooks(Map<String, Object> rel, long begin) {
        List<Map<String, Object>> list = progressBooks(rel, dayStart(begin), dayStart(begin) + 7 * DAY_MS);
        list.removeIf(b -> (Long) b.get("totalTime") == 0);
        list.sort((a, b) -> Long.compare((Long) b.get("totalTime"), (Long) a.get("totalTime")));
        return list;
    }

    /** cid 3: studied today, 2: words waiting for review, 1: the rest of the pushed books. */
    private Object progress(Map<String, Object> rel) {
        List<Map<String, Object>> today = new ArrayList<>();
        List<Map<String, Object>> review = new ArrayList<>();
        List<Map<String, Object>> going = new ArrayList<>();
        for (Map<String, Object> b : progressBooks(rel, 0, Long.MAX_VALUE)) {
            if ((Integer) b.get("todayStudy") > 0 || (Integer) b.get("todayReview") > 0) {
                today.add(b);
            } else if ((Integer) b.get("totalStudy") > 0) {
                review.add(b);
            } else {
                going.add(b);
            }
        }
        List<Object> list = new ArrayList<>();
        list.add(rec("cid", 1L, "name", "持续学习", "icon", catalog.picture("/progress/1.png"), "cover", catalog.picture("/progress/1_cover.png"), "list", going));
        list.add(rec("cid", 2L, "name", "应该复习", "icon", catalog.picture("/progress/2.png"), "cover", catalog.picture("/progress/2_cover.png"), "list", review));
        list.add(rec("cid", 3L, "name", "今日学习", "icon", catalog.picture("/progress/3.png"), "cover", catalog.picture("/progress/3_cover.png"), "list", today));
        return list;
    }

    /** Words studied and reviewed on one day, per book. */
    private Object studyCount(Map<String, Object> rel, long begin) {
        Map<Long, int[]> perBook = new LinkedHashMap<>();
        for (Map<String, Object> s : studiesOf(rel, dayStart(begin), dayStart(begin) + DAY_MS)) {
            int[] c = perBook.computeIfAbsent((Long) s.get("bookId"), k -> new int[2]);
            c[0] += (Integer) s.get("study");
            c[1] += (Integer) s.get("review");
        }
        List<Object> list = new ArrayList<>();
        perBook.forEach((bookId, c) -> list.add(rec("study", c[0], "review", c[1],
                "name", bookName(bookId, (String) rel.get("userId")))));
        return list;
    }

    private Object studyReport(Map<String, Object> rel) {
        long time = 0;
        int sum = 0;
        Set<Long> days = new HashSet<>();
        Map<Object, Long> timeByDevice = new HashMap<>();
        for (Map<String, Object> s : studies) {
            timeByDevice.merge(s.get("rid"), ((Integer) s.get("seconds")).longValue(), Long::sum);
            if (s.get("rid").equals(rel.get("rid"))) {
                time += (Integer) s.get("seconds");
                sum += (Integer) s.get("study");
                days.add(dayStart((Long) s.get("begin")));
            }
        }
        int behind = 0;
        for (Map<String, Object> other : relations.values()) {
            if (!other.get("rid").equals(rel.get("rid")) && timeByDevice.getOrDefault(other.get("rid"), 0L) < time) {
                behind++;
            }
        }
        int others = relations.size() - 1;
        String defeat = others == 0 ? (time > 0 ? "100" : "0") : String.valueOf(behind * 100 / others);
        return rec("time", time, "sum", sum, "day", days.size(), "defeat", defeat);
    }

    /** type 0: today, 1: the last 7 days, anything else: all time. */
    private long since(int type) {
        long today = dayStart(System.currentTimeMillis());
        return type == 0 ? today : type == 1 ? today - 6 * DAY_MS : 0;
    }

    private Object themeReport(Map<String, Object> rel, int type) {
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (Map<String, Object> a : themeAnswers) {
            if (a.get("rid").equals(rel.get("rid")) && (Long) a.get("time") >= since(type)) {
                int[] c = counts.computeIfAbsent(a.get("module") + "\n" + a.get("category"), k -> new int[2]);
                c[(Boolean) a.get("right") ? 0 : 1]++;
            }
        }
        List<Object> list = new ArrayList<>();
        counts.forEach((k, c) -> list.add(rec("moduleTitle", k.split("\n")[0], "categoryTitle", k.split("\n")[1],
                "correctCount", c[0], "errCount", c[1], "totalCount", String.valueOf(c[0] + c[1]),
                "correctRate", (c[0] * 100 / (c[0] + c[1])) + "%")));
        return rec("show", list.isEmpty() ? 0 : 1, "list", list);
    }

    private Object arithmeticReport(Map<String, Object> rel, int type) {
        int right = 0;
        int err = 0;
        int serial = 0;
        int run = 0;
        for (Map<String, Object> a : arithmetic) {
            if (a.get("rid").equals(rel.get("rid")) && (Long) a.get("time") >= since(type)) {
                if ((Boolean) a.get("right")) {
                    right++;
                    serial = Math.max(serial, ++run);
                } else {
                    err++;
                    run = 0;
                }
            }
        }
        int total = right + err;
        // five levels by the share of right answers
        int level = total == 0 ? 0 : Math.min(5, 1 + right * 5 / total);
        return rec("show", total == 0 ? 0 : 1, "level", level, "totalCount", total, "rightCount", right,
                "serialRightCount", serial, "errCount", err);
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(millis);
    }

    private Object todayScore(Map<String, Object> rel) {
        Integer score = scores.getOrDefault((Long) rel.get("rid"), Collections.emptyMap())
                .get(day(System.currentTimeMillis()));
        // no score given today: no data, which the app's rewards screen reads as "not scored yet"
        return score == null ? null : rec("score", String.valueOf(score));
    }

    private Object submitScore(Map<String, Object> rel, int score) {
        if (score < 0 || score > 100) {
            throw new Fail(400, "分数应在0到100之间");
        }
        scores.computeIfAbsent((Long) rel.get("rid"), k -> new LinkedHashMap<>()).put(day(System.currentTimeMillis()), score);
        return null;
    }

    /** The last 7 days: each day's average of the scores given up to that day. */
    private Object scoreHistory(Map<String, Object> rel) {
        Map<String, Integer> mine = scores.getOrDefault((Long) rel.get("rid"), Collections.emptyMap());
        long today = dayStart(System.currentTimeMillis());
        List<Object> list = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            String d = day(today - i * DAY_MS + DAY_MS / 2);
            int sum = 0;
            int n = 0;
            for (Map.Entry<String, Integer> e : mine.entrySet()) {
                if (e.getKey().compareTo(d) <= 0) {
                    sum += e.getValue();
                    n++;
                }
            }
            list.add(rec("pastDay", d.substring(5), "averageScore",
                    n == 0 ? "0" : String.format(Locale.ROOT, "%.1f", sum / (double) n)));
        }
        return list;
    }

    // ------------------------------------------------------------------ cart, orders, after-sale

    private Map<String, Object> cartView(Map<String, Object> item) {
        return views(List.of(item), "userId", "rid", "studyMode").get(0);
    }

    private Object cartList(String userId) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> item : cart.values()) {
            if (userId.equals(item.get("userId"))) {
                list.add(cartView(item));
            }
        }
        return list;
    }

    /** type 0: a book with its plan and study mode, 1: a function. */
    private Object addToCart(String userId, JsonObject body) {
        Map<String, Object> rel = relation(getLong(body, "rid", -1), userId);
        long rid = (Long) rel.get("rid");
        int type = (int) getLong(body, "type", 0);
        long itemId = getLong(body, "itemId", -1);
        Map<String, Object> item = type == 1 ? catalog.functions.get(itemId) : catalog.books.get(itemId);
        if (item == null) {
            throw new Fail(404, type == 1 ? "功能不存在" : "书本不存在");
        }
        long price = (Long) item.get("unlockPrice");
        int s = status(rid, type, itemId, price);
        if (s == 2) {
            throw new Fail(400, "已在待支付列表中");
        }
        if (s >= 3) {
            throw new Fail(400, "已解锁，无需购买");
        }
        long planId = getLong(body, "planId", 0);
        if (type == 0 && planId != 0) {
            plan(planId);
        }
        long id = ++nextId;
        cart.put(id, rec("id", id, "userId", userId, "rid", rid, "itemId", itemId,
                "planId", planId == 0 ? null : planId, "type", type, "studyMode", (int) getLong(body, "studyMode", 0),
                "createTime", System.currentTimeMillis(), "curPrice", price, "unitPrice", price,
                "name", item.get("name"), "descInfo", type == 1 ? item.get("descInfo") : item.get("desc"),
                "coverUrl", type == 1 ? item.get("cover") : item.get("cover"), "sn", rel.get("sn")));
        payStatus.put(payKey(rid, type, itemId), 2);
        return null;
    }

    private Object deleteCartItem(String userId, long id) {
        Map<String, Object> item = cart.get(id);
        if (item == null || !userId.equals(item.get("userId"))) {
            throw new Fail(404, "购物车中没有该项");
        }
        cart.remove(id);
        payStatus.remove(payKey((Long) item.get("rid"), (Integer) item.get("type"), (Long) item.get("itemId")));
        return null;
    }

    private Object orderList(String userId, int status, int pageNum) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : mine(orders, userId, true)) {
            if (o.get("status").equals(status)) {
                list.add(o);
            }
        }
        return page(views(list, "userId", "status"), pageNum);
    }

    private Object addAfterSale(String userId, JsonObject body) {
        String content = getString(body, "content");
        String contactWay = getString(body, "contactWay");
        if (content.isBlank() || contactWay.isBlank()) {
            throw new Fail(400, "请填写问题描述和联系方式");
        }
        afterSales.add(rec("userId", userId, "content", content, "sn", getString(body, "sn"),
                "contactWay", contactWay, "images", getString(body, "images"), "createTime", System.currentTimeMillis()));
        return null;
    }

    // ------------------------------------------------------------------ custom word books and e-books

    private Map<String, Object> owned(Map<Long, Map<String, Object>> store, String userId, long id, String what) {
        Map<String, Object> b = store.get(id);
        if (b == null || !userId.equals(b.get("userId"))) {
            throw new Fail(404, what + "不存在");
        }
        return b;
    }

    private void copyInfo(JsonObject body, Map<String, Object> b, String what) {
        String name = getString(body, "name").trim();
        if (name.isEmpty()) {
            throw new Fail(400, what + "名称不能为空");
        }
        b.put("name", name);
        b.put("description", getString(body, "description"));
        b.put("unit", getString(body, "unit"));
        b.put("coverUrl", getString(body, "coverUrl"));
    }

    private Object createEBook(String userId, JsonObject body) {
        long id = ++nextId;
        Map<String, Object> b = rec("id", id, "userId", userId, "fileSize", getLong(body, "fileSize", 0),
                "count", (int) getLong(body, "count", 0), "createTime", System.currentTimeMillis());
        copyInfo(body, b, "电子书");
        String url = getString(body, "downloadUrl");
        if (url.length() <= 1) {
            throw new Fail(400, "电子书文件未上传");
        }
        b.put("downloadUrl", url);
        ebooks.put(id, b);
        return views(List.of(b), "userId").get(0);
    }

    private Object createWordBook(String userId, JsonObject body) {
        long id = ++nextId;
        Map<String, Object> b = rec("id", id, "userId", userId, "downloadUrl", "", "fileSize", 0L, "count", 0,
                "planId", null, "countLimit", getLong(body, "countLimit", 500), "wordIds", new ArrayList<Long>(),
                "createTime", System.currentTimeMillis());
        copyInfo(body, b, "词书");
        wordBooks.put(id, b);
        return views(List.of(b), "userId", "wordIds").get(0);
    }

    private Object deleteOwned(Map<Long, Map<String, Object>> store, String userId, JsonObject body, String what) {
        long id = getLong(body, "id", -1);
        owned(store, userId, id, what);
        store.remove(id);
        pushes.values().removeIf(p -> p.get("bookId").equals(id));
        return null;
    }

    private Object updateInfo(Map<Long, Map<String, Object>> store, String userId, JsonObject body, String what) {
        copyInfo(body, owned(store, userId, getLong(body, "id", -1), what), what);
        return null;
    }

    private Object updateWordBookSrc(String userId, JsonObject body) {
        Map<String, Object> b = owned(wordBooks, userId, getLong(body, "id", -1), "词书");
        // The app sends the new words' ids: they are added to the book's.
        @SuppressWarnings("unchecked")
        List<Long> ids = new ArrayList<>((List<Long>) b.get("wordIds"));
        if (body.has("wordIds") && body.get("wordIds").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("wordIds")) {
                if (!e.isJsonNull() && !ids.contains(e.getAsLong())) {
                    ids.add(e.getAsLong());
                }
            }
        }
        long limit = ((Number) b.get("countLimit")).longValue();
        if (ids.size() > limit) {
            throw new Fail(400, "词书最多" + limit + "个单词");
        }
        String url = getString(body, "downloadUrl");
        if (url.length() <= 1) {
            throw new Fail(400, "词书文件未上传");
        }
        b.put("wordIds", ids);
        b.put("count", ids.size());
        b.put("fileSize", getLong(body, "fileSize", 0));
        b.put("downloadUrl", url);
        return null;
    }

    private Object wordBookDetail(Map<String, Object> rel, long bookId) {
        Map<String, Object> view = views(List.of(owned(wordBooks, (String) rel.get("userId"), bookId, "词书")),
                "userId", "wordIds").get(0);
        view.put("planId", pushedPlan((Long) rel.get("rid"), bookId));
        view.put("cutMode", configOf((Long) rel.get("rid")).get("wordCutStatus"));
        return view;
    }

    private Object wordList(Map<String, Object> b) {
        List<String> list = new ArrayList<>();
        for (Object id : (List<?>) b.get("wordIds")) {
            list.add(String.valueOf(id));
        }
        return list;
    }

    /** The user's AI-card devices, each with whether the book is on it (status 1) or not (0); the app
     *  reads the same under "type" (0: not yet on it, so it may be pushed). */
    private Object pushDevices(String userId, Map<String, Object> b) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> rel : relations.values()) {
            Map<String, Object> product = catalog.products.get((Integer) rel.get("productId"));
            if (!userId.equals(rel.get("userId")) || (Integer) product.get("type") != 2) {
                continue;
            }
            Map<String, Object> baby = babies.get(((Number) rel.get("babyId")).longValue());
            list.add(rec("babyName", baby.get("nickname"), "productName", product.get("name"), "sn", rel.get("sn"),
                    "status", pushedPlan((Long) rel.get("rid"), (Long) b.get("id")) != null ? 1 : 0,
                    "rid", rel.get("rid"), "babyId", ((Number) rel.get("babyId")).longValue(),
                    "type", pushedPlan((Long) rel.get("rid"), (Long) b.get("id")) != null ? 1 : 0));
        }
        return list;
    }

    // ------------------------------------------------------------------ storage (S3, path style)

    /**
     * A picture's placeholder: stubs/backend/pictures/ holds one PNG for a whole path
     * (/banner/aicard.png -> banner_aicard.png) or for its first segment (/book/cover/3.png -> book.png).
     */
    private void picture(HttpExchange ex, String path) throws IOException {
        String whole = path.replaceAll("^/+", "").replaceAll("\\.png$", "").replace('/', '_');
        String kind = whole.split("_")[0];
        for (String name : new String[] {whole, kind}) {
            try (InputStream in = BackendServer.class.getResourceAsStream(PICTURES + "/" + name + ".png")) {
                if (in != null) {
                    send(ex, 200, "image/png", readAll(in), null);
                    return;
                }
            }
        }
        send(ex, 404, "text/plain", ("没有图片: " + path).getBytes(StandardCharsets.UTF_8), null);
    }

    /**
     * Storage requests are served here without reading any Authorization header or signature, and
     * any bucket name is accepted; S3 refuses unsigned requests to a private bucket and answers
     * NoSuchBucket for a bucket that does not exist.
     */
    private void storage(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        String name = URLDecoder.decode(path.substring(1), StandardCharsets.UTF_8);
        int slash = name.indexOf('/');
        // A path with only a bucket, such as GET /bucket/, gets 400 InvalidRequest here, while S3
        // in path style answers it with a listing of the bucket's objects.
        if (slash <= 0 || slash == name.length() - 1) {
            send(ex, 400, "application/xml", s3Error("InvalidRequest", name), null);
            return;
        }
        if (method.equals("PUT")) {
            byte[] body = readAll(ex.getRequestBody());
            String encoding = String.valueOf(ex.getRequestHeaders().getFirst("Content-Encoding"));
            // The chunk signatures are dropped unread here; S3 checks each chunk-signature and
            // refuses the upload on a mismatch.
            if (encoding.contains("aws-chunked") || ex.getRequestHeaders().containsKey("x-amz-decoded-content-length")) {
                body = decodeAwsChunked(body);
            }
            synchronized (this) {
                objects.put(name, body);
            }
            System.out.println("[backend] 存储 PUT " + name + " (" + body.length + " 字节)");
            send(ex, 200, null, new byte[0], md5(body));
            return;
        }
        byte[] content;
        synchronized (this) {
            content = objects.get(name);
        }
        if (method.equals("DELETE")) {
            synchronized (this) {
                objects.remove(name);
            }
            send(ex, 204, null, null, null);
            return;
        }
        if (content == null) {
            send(ex, 404, "application/xml", method.equals("HEAD") ? null : s3Error("NoSuchKey", name), null);
            return;
        }
        int from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        // Only the start of a range is read. bytes=0-99 gives the whole object with 200 here, and
        // bytes=100-199 gives everything from 100 on with 206. S3 returns only the asked 100 bytes
        // in both cases.
        if (range != null && range.startsWith("bytes=")) {
            from = Integer.parseInt(range.substring(6).split("-")[0]);
        }
        if (from > 0) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (content.length - 1) + "/" + content.length);
        }
        byte[] part = java.util.Arrays.copyOfRange(content, Math.min(from, content.length), content.length);
        // Every object reports the same fixed Last-Modified here, while S3 reports the time the
        // object was written.
        ex.getResponseHeaders().set("Last-Modified", "Thu, 01 Jan 2026 00:00:00 GMT");
        if (method.equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(content.length));
            send(ex, 200, "application/octet-stream", null, md5(content));
        } else {
            send(ex, from > 0 ? 206 : 200, "application/octet-stream", part, md5(content));
        }
    }

    /** The SDK's signed-chunk upload: "size;chunk-signature=...\r\n" data "\r\n", ending with size 0. */
    static byte[] decodeAwsChunked(byte[] in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < in.length) {
            int lineEnd = i;
            while (lineEnd + 1 < in.length && !(in[lineEnd] == '\r' && in[lineEnd + 1] == '\n')) {
                lineEnd++;
            }
            String header = new String(in, i, lineEnd - i, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) {
                break;
            }
            out.write(in, lineEnd + 2, size);
            i = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static byte[] s3Error(String code, String key) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + code
                + "</Message><Key>" + key + "</Key></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format(Locale.ROOT, "%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, Object> rec(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    /** Copies of the records without the given (server-side) fields. */
    private static List<Map<String, Object>> views(List<Map<String, Object>> list, String... hidden) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) {
            Map<String, Object> copy = new LinkedHashMap<>(m);
            for (String h : hidden) {
                copy.remove(h);
            }
            out.add(copy);
        }
        return out;
    }

    /** The user's records; newestFirst reverses the order they were stored in. */
    private static List<Map<String, Object>> mine(List<Map<String, Object>> list, String userId, boolean newestFirst) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) {
            if (userId.equals(m.get("userId"))) {
                out.add(m);
            }
        }
        if (newestFirst) {
            Collections.reverse(out);
        }
        return out;
    }

    private static <T> List<T> page(List<T> list, int pageNum) {
        int from = (pageNum - 1) * PAGE_SIZE;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    private static String getString(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long getLong(JsonObject o, String name, long def) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? def : e.getAsLong();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, String etag) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        if (etag != null) {
            ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
        }
        boolean head = ex.getRequestMethod().equals("HEAD");
        if (body == null || head) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
