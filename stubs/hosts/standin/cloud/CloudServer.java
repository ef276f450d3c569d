// Stand-in for the vendor's cloud API server (queueup/*, saveLogIn, savePadData, log feedback, voice files): answers by path from what it stores.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import standin.push.PushServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CloudServer {
    private static final String VOICE_PATH = "/api/queue/voice/";
    private static final List<String> API = Arrays.asList("getQueueupMcConfigure", "GetMcInfo.htm", "GetAllQueueOrders",
            "PutQueueupOperation", "queueupClearOrder", "PutPhoQueueShopInfo.htm", "GetQueueOrder.htm", "CallNumber.htm",
            "PutQueueupState.htm", "PutPhoQueueOrders.htm", "GetQueueupVoice.htm");
    private static PublicKey publicKey;

    /** One account and its shop: set up by tests, filled by the app's uploads. */
    public class Shop {
        public final String mcCode;
        public final String mcId;
        public String name;
        public String groupName = "";
        public boolean authorised = true;
        /** How many device ids (pcCode) the account binds; a login from another device past that gets 403. */
        public int deviceLimit = 1;
        public final Set<String> devices = new LinkedHashSet<>();
        public final List<String> remarkTags = new ArrayList<>();
        /** printConfig, tableConfig, voiceConfig, commonConfig, settingTvConfig, customTvConfig: JSON strings. */
        public final Map<String, String> config = new HashMap<>();
        /** Base of the guests' queue page (ticket QR codes); by default this server's /queue/h5. */
        public String queueUrl;
        private final String password;
        private String activeDevice;
        private final Map<String, JsonObject> orders = new LinkedHashMap<>();
        private final List<String> operations = new ArrayList<>();
        private final Map<String, JsonObject> extendDatas = new LinkedHashMap<>();
        private final Map<String, JsonObject> pending = new LinkedHashMap<>();
        private final Map<String, JsonObject> onlineOrders = new HashMap<>();
        private final List<JsonObject> calls = new ArrayList<>();
        private final Map<Integer, List<String>> voices = new HashMap<>();
        private final Map<Integer, String> voiceTimes = new HashMap<>();
        private JsonObject shopInfo;
        private JsonObject queueState;
        private int keepAlives;
        private int onlineSeq;

        Shop(String mcCode, String password, String name, String mcId) {
            this.mcCode = mcCode;
            this.name = name;
            this.mcId = mcId;
            this.password = password;
        }

        /** Uploaded orders (PutPhoQueueOrders), the latest of each offlineserialno. */
        public List<JsonObject> orders() {
            synchronized (CloudServer.this) {
                return new ArrayList<>(orders.values());
            }
        }

        /** Uploaded queue operations (PutQueueupOperation operationDatas), as sent. */
        public List<String> operations() {
            synchronized (CloudServer.this) {
                return new ArrayList<>(operations);
            }
        }

        /** Uploaded extend data, the latest of each offlineserialno. */
        public List<JsonObject> extendDatas() {
            synchronized (CloudServer.this) {
                return new ArrayList<>(extendDatas.values());
            }
        }

        /** CallNumber requests: {mcid, offlineserialno, tabNum}. */
        public List<JsonObject> calls() {
            synchronized (CloudServer.this) {
                return new ArrayList<>(calls);
            }
        }

        /** The last PutPhoQueueShopInfo request, or null. */
        public JsonObject shopInfo() {
            synchronized (CloudServer.this) {
                return shopInfo;
            }
        }

        /** The last PutQueueupState request, or null. */
        public JsonObject queueState() {
            synchronized (CloudServer.this) {
                return queueState;
            }
        }

        /** saveLogIn answers to xt. */
        public int keepAlives() {
            synchronized (CloudServer.this) {
                return keepAlives;
            }
        }

        /** The device of the last successful login. */
        public String activeDevice() {
            synchronized (CloudServer.this) {
                return activeDevice;
            }
        }
    }

    private int port;
    private final PushServer push;
    private HttpServer server;
    private ExecutorService executor;
    private final Map<String, Shop> byCode = new LinkedHashMap<>();
    private final Map<String, Shop> byId = new HashMap<>();
    private final Map<String, byte[]> voiceFiles = new HashMap<>();
    private final List<JsonObject> deviceRecords = new ArrayList<>();
    private final List<Object> feedbacks = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private long lastVoiceTime;
    /** The newest app version the cloud offers; the login answers it as appNewVersion. */
    public volatile String appNewVersion = "1.4.8";

    /** port 0 picks a free port; push may be null (no push host). */
    public CloudServer(int port, PushServer push) {
        this.port = port;
        this.push = push;
    }

    /** Starts the API server (and the push server given to it). */
    public synchronized void start() throws IOException, InterruptedException {
        if (push != null) {
            push.start();
        }
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        port = server.getAddress().getPort();
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "cloud-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
                reply(exchange, 500, "text/plain", e.toString());
            }
        });
        server.start();
    }

    /** The cloud goes down: the API and the push server stop; start() brings both back on the same ports. */
    public synchronized void stop() throws InterruptedException {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
        if (push != null) {
            push.stop();
        }
    }

    public int getPort() {
        return port;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + port;
    }

    public synchronized Shop addAccount(String mcCode, String password, String shopName) {
        Shop shop = new Shop(mcCode, password, shopName, String.valueOf(1001 + byCode.size()));
        byCode.put(mcCode, shop);
        byId.put(shop.mcId, shop);
        return shop;
    }

    public synchronized Shop shop(String mcCode) {
        return byCode.get(mcCode);
    }

    /** A guest takes a number online for peoplenumber people; returns its onlineserialno. */
    public String addOnlineOrder(String mcCode, int peoplenumber, String mobile) {
        JsonObject order = new JsonObject();
        order.addProperty("peoplenumber", peoplenumber);
        order.addProperty("mobile", mobile);
        return addOnlineOrder(mcCode, order);
    }

    /**
     * Queues an online order (fields of OnlineQueueOrder; orderstate 0 take, 2 passed, 5 transform) for the shop to
     * pull, filling onlineserialno, takenotime, orderstate 0, isvip 0 and channel 1 (WeChat) where missing, and tells
     * the push server to send queueorder. Returns the onlineserialno.
     */
    public String addOnlineOrder(String mcCode, JsonObject order) {
        String id;
        Shop shop;
        synchronized (this) {
            shop = byCode.get(mcCode);
            JsonObject copy = order.deepCopy();
            if (!copy.has("onlineserialno")) {
                copy.addProperty("onlineserialno", shop.mcId + "W" + String.format("%04d", ++shop.onlineSeq));
            }
            defaults(copy, "takenotime", String.valueOf(now()));
            defaults(copy, "orderstate", 0);
            defaults(copy, "isvip", 0);
            defaults(copy, "channel", 1);
            defaults(copy, "peoplenumber", 1);
            id = copy.get("onlineserialno").getAsString();
            shop.pending.put(id, copy);
            shop.onlineOrders.put(id, copy);
        }
        if (push != null) {
            push.send(shop.mcId, "queueorder", "", "", 0);
        }
        return id;
    }

    private static void defaults(JsonObject json, String key, Object value) {
        if (!json.has(key) || json.get(key).isJsonNull()) {
            if (value instanceof Number) {
                json.addProperty(key, (Number) value);
            } else {
                json.addProperty(key, value.toString());
            }
        }
    }

    /** Puts a voice file of the given type (1 = notice/tip voices) on the shop's voice list. */
    public synchronized void addVoice(String mcCode, int type, String fileName, byte[] content) {
        Shop shop = byCode.get(mcCode);
        List<String> names = shop.voices.get(type);
        if (names == null) {
            names = new ArrayList<>();
            shop.voices.put(type, names);
        }
        names.remove(fileName);
        names.add(fileName);
        voiceFiles.put(voicePath(shop, type, fileName), content.clone());
        lastVoiceTime = Math.max(now(), lastVoiceTime + 1);
        shop.voiceTimes.put(type, String.valueOf(lastVoiceTime));
    }

    private static String voicePath(Shop shop, int type, String fileName) {
        try {
            return VOICE_PATH + shop.mcId + "/" + type + "/" + URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private long now() {
        return System.currentTimeMillis();
    }

    /** savePadData bodies, as sent. */
    public synchronized List<JsonObject> getDeviceRecords() {
        return new ArrayList<>(deviceRecords);
    }

    /** The deserialised LogFeedBack objects uploaded. */
    public synchronized List<Object> getFeedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** Paths of every request, in order. */
    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = readAll(exchange.getRequestBody());
        synchronized (this) {
            requests.add(path);
            try {
                if (path.startsWith(VOICE_PATH)) {
                    byte[] file = voiceFiles.get(exchange.getRequestURI().getRawPath());
                    reply(exchange, file == null ? 404 : 200, "audio/mpeg", file == null ? new byte[0] : file);
                } else if (path.equals("/cyMachineData/savePadData")) {
                    reply(exchange, 200, "application/json; charset=UTF-8", savePadData(parse(new String(body, StandardCharsets.UTF_8))).toString());
                } else if (path.endsWith("/dbi/feedback/uploadlogfeedback")) {
                    feedbacks.add(deserialise(Base64.getMimeDecoder().decode(form(body).get("logFeedBack"))));
                    reply(exchange, 200, "text/plain; charset=UTF-8", "success");
                } else if (name.equals("QueueupLogin.htm")) {
                    reply(exchange, 200, "application/json; charset=UTF-8", login(parse(form(body).get("data"))).toString());
                } else if (isEmpty(exchange.getRequestHeaders().getFirst("tcslKey"))) {
                    reply(exchange, 403, "text/plain", "tcslKey required");
                } else {
                    JsonObject request = "GET".equals(exchange.getRequestMethod()) ? new JsonObject()
                            : parse(new String(Base64.getDecoder().decode(form(body).get("data")), StandardCharsets.UTF_8));
                    JsonObject answer = api(name, path, request);
                    if (answer == null) {
                        reply(exchange, 404, "text/plain", "no such api: " + path);
                    } else {
                        reply(exchange, 200, "text/plain; charset=UTF-8",
                                Base64.getEncoder().encodeToString(answer.toString().getBytes(StandardCharsets.UTF_8)));
                    }
                }
            } catch (IllegalArgumentException | IllegalStateException | NullPointerException | ClassCastException
                    | com.google.gson.JsonParseException | ClassNotFoundException e) {
                reply(exchange, 400, "text/plain", "bad request: " + e);
            }
        }
    }

    private JsonObject login(JsonObject request) {
        Shop shop = byCode.get(string(request, "mcCode"));
        String pcCode = string(request, "pcCode");
        String mcPWD = string(request, "mcPWD");
        if (shop == null || mcPWD == null || !shop.password.equals(mcPWD)) {
            return loginFailed("401", "账号或密码错误");
        }
        if (!shop.authorised) {
            return loginFailed("402", "该账号未授权，请联系服务商开通");
        }
        if (isEmpty(pcCode) || (!shop.devices.contains(pcCode) && shop.devices.size() >= shop.deviceLimit)) {
            return loginFailed("403", "该设备未授权，请联系服务商绑定设备");
        }
        boolean firstLogin = shop.activeDevice == null && shop.devices.isEmpty();
        shop.devices.add(pcCode);
        String previous = shop.activeDevice;
        shop.activeDevice = pcCode;
        if (push != null && previous != null && !previous.equals(pcCode)) {
            push.send(shop.mcId, "queueLogin", pcCode, "您的账号已在其他设备登录", 1);
        }
        JsonObject answer = ok();
        answer.addProperty("success", true);
        answer.addProperty("message", "登录成功");
        answer.addProperty("mcID", shop.mcId);
        answer.addProperty("RSAPub", Base64.getEncoder().encodeToString(publicKey().getEncoded()));
        answer.addProperty("pushHost", "127.0.0.1");
        answer.addProperty("pushPort", push == null ? "" : String.valueOf(push.getPort()));
        answer.addProperty("pushParam", push == null ? "" : push.getPath());
        answer.addProperty("appNewVersion", appNewVersion);
        answer.addProperty("appForceUpdate", "0");
        answer.addProperty("isNeedUpdate", 0);
        answer.addProperty("isUpdateClient", 0);
        answer.addProperty("isFirstLogin", firstLogin ? 1 : 0);
        answer.addProperty("gcId", "");
        JsonArray tags = new JsonArray();
        for (String tag : shop.remarkTags) {
            tags.add(tag);
        }
        answer.add("queueRemarkTagList", tags);
        return answer;
    }

    private static JsonObject loginFailed(String code, String message) {
        JsonObject answer = fail(code, message);
        answer.addProperty("success", false);
        answer.addProperty("message", message);
        return answer;
    }

    private JsonObject api(String name, String path, JsonObject request) {
        if (path.startsWith("/rest/evaLuate/saveLogIn/queueup_")) {
            Shop shop = byId.get(path.substring("/rest/evaLuate/saveLogIn/queueup_".length()));
            if (shop == null) {
                return fail("402", "商户不存在");
            }
            shop.keepAlives++;
            return ok();
        }
        if (!API.contains(name)) {
            return null;
        }
        String key = request.has("mcid") ? "mcid" : request.has("mcId") ? "mcId" : "MCID";
        Shop shop = byId.get(string(request, key));
        if (shop == null || !shop.authorised) {
            return fail("402", "商户未授权");
        }
        JsonObject answer = ok();
        JsonObject data = new JsonObject();
        switch (name) {
            case "getQueueupMcConfigure":
                for (Map.Entry<String, String> entry : shop.config.entrySet()) {
                    data.addProperty(entry.getKey(), entry.getValue());
                }
                break;
            case "GetMcInfo.htm":
                data.addProperty("mcName", shop.name);
                data.addProperty("queueUrl", queueUrl(shop));
                data.addProperty("gcName", shop.groupName);
                data.addProperty("sysTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now())));
                break;
            case "GetAllQueueOrders":
                data.add("operationDatas", strings(shop.operations));
                data.add("extendDatas", array(shop.extendDatas.values()));
                JsonArray infos = new JsonArray();
                for (JsonObject order : shop.orders.values()) {
                    infos.add(toOnlineOrder(shop, order));
                }
                data.add("orderInfos", infos);
                break;
            case "PutQueueupOperation":
                for (JsonElement operation : array(request, "operationDatas")) {
                    shop.operations.add(operation.getAsString());
                }
                for (JsonElement extend : array(request, "extendDatas")) {
                    shop.extendDatas.put(string(extend.getAsJsonObject(), "offlineserialno"), extend.getAsJsonObject());
                }
                return answer;
            case "queueupClearOrder":
                shop.orders.clear();
                shop.operations.clear();
                shop.extendDatas.clear();
                shop.pending.clear();
                return answer;
            case "PutPhoQueueShopInfo.htm":
                shop.shopInfo = request;
                for (String config : new String[]{"printConfig", "tableConfig", "voiceConfig", "commonConfig", "settingTvConfig", "customTvConfig"}) {
                    if (string(request, config) != null) {
                        shop.config.put(config, string(request, config));
                    }
                }
                return answer;
            case "GetQueueOrder.htm":
                // no data at all when nothing waits: PullOrderModel reads a missing list as "no new orders"
                if (!shop.pending.isEmpty()) {
                    answer.add("data", array(shop.pending.values()));
                }
                return answer;
            case "CallNumber.htm":
                if (isEmpty(string(request, "offlineserialno"))) {
                    return fail("400", "缺少线下流水号");
                }
                shop.calls.add(request);
                return answer;
            case "PutQueueupState.htm":
                shop.queueState = request;
                return answer;
            case "PutPhoQueueOrders.htm":
                JsonArray orders = array(request, "phoQueueOrders");
                for (JsonElement element : orders) {
                    if (isEmpty(string(element.getAsJsonObject(), "offlineserialno"))) {
                        return fail("400", "缺少线下流水号");
                    }
                }
                for (JsonElement element : orders) {
                    JsonObject order = element.getAsJsonObject();
                    shop.orders.put(string(order, "offlineserialno"), order);
                    if (string(order, "onlineserialno") != null) {
                        shop.pending.remove(string(order, "onlineserialno"));
                    }
                }
                if (orders.size() > 0) {
                    data.addProperty("url", qrUrl(shop, string(orders.get(0).getAsJsonObject(), "offlineserialno")));
                }
                break;
            case "GetQueueupVoice.htm":
                voices(shop, request, answer, data);
                break;
            default:
                return null;
        }
        answer.add("data", data);
        return answer;
    }

    /** An uploaded order as the OnlineQueueOrder that GetAllQueueOrders answers, with the member fields of its online order. */
    private JsonObject toOnlineOrder(Shop shop, JsonObject order) {
        String onlineId = string(order, "onlineserialno");
        JsonObject online = onlineId == null ? null : shop.onlineOrders.get(onlineId);
        JsonObject info = online == null ? new JsonObject() : online.deepCopy();
        for (String key : new String[]{"remark", "onlineserialno", "offlineserialno", "mobile", "queueupType", "peoplenumber", "takenotime", "orderstate"}) {
            if (order.has(key)) {
                info.add(key, order.get(key));
            }
        }
        String tableId = string(order, "tableId");
        info.addProperty("tableId", tableId != null && tableId.matches("\\d+") ? Integer.parseInt(tableId) : 0);
        defaults(info, "isvip", 0);
        defaults(info, "channel", onlineId == null ? 0 : 1);
        info.addProperty("qrcode", qrUrl(shop, string(order, "offlineserialno")));
        return info;
    }

    private String queueUrl(Shop shop) {
        return shop.queueUrl != null ? shop.queueUrl : getBaseUrl() + "/queue/h5";
    }

    private String qrUrl(Shop shop, String offlineserialno) {
        return queueUrl(shop) + "?t=" + shop.mcId + "_" + offlineserialno;
    }

    private void voices(Shop shop, JsonObject request, JsonObject answer, JsonObject data) {
        int type = request.get("voiceType").getAsInt();
        String since = string(request, "updateTime");
        List<String> names = shop.voices.get(type);
        String time = shop.voiceTimes.get(type);
        JsonArray urls = new JsonArray();
        JsonArray audios = new JsonArray();
        if (names != null && !time.equals(since)) {
            for (String fileName : names) {
                String url = getBaseUrl() + voicePath(shop, type, fileName);
                urls.add(url);
                JsonObject audio = new JsonObject();
                audio.addProperty("fileName", fileName);
                audio.addProperty("fileUrl", url);
                audios.add(audio);
            }
        } else {
            answer.addProperty("errorText", names == null ? "暂无语音文件" : "语音已是最新");
        }
        data.add("url", urls);
        data.add("newAudio", audios);
        data.addProperty("updateTime", time == null ? (since == null ? "" : since) : time);
    }

    private JsonObject savePadData(JsonObject request) {
        JsonObject answer = new JsonObject();
        String shopId = string(request, "shopId");
        if (shopId == null || !byId.containsKey(shopId) || isEmpty(string(request, "machineId"))) {
            answer.addProperty("code", "500");
            answer.addProperty("data", shopId == null || !byId.containsKey(shopId) ? "门店不存在" : "缺少设备编号");
            return answer;
        }
        deviceRecords.add(request);
        answer.addProperty("code", "200");
        answer.addProperty("data", "保存成功");
        return answer;
    }

    /** Reads a Java-serialised LogFeedBack. */
    private static Object deserialise(byte[] bytes) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        }
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("returnCode", 1);
        answer.addProperty("errorCode", "200");
        answer.addProperty("errorText", "");
        return answer;
    }

    private static JsonObject fail(String code, String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("returnCode", 0);
        answer.addProperty("errorCode", code);
        answer.addProperty("errorText", text);
        return answer;
    }

    private static synchronized PublicKey publicKey() {
        if (publicKey == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                publicKey = generator.generateKeyPair().getPublic();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return publicKey;
    }

    private static JsonObject parse(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    private static JsonArray array(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonArray array(Iterable<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    private static JsonArray strings(List<String> items) {
        JsonArray array = new JsonArray();
        for (String item : items) {
            array.add(item);
        }
        return array;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static Map<String, String> form(byte[] body) throws UnsupportedEncodingException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        reply(exchange, status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /**
     * Starts the cloud and push stand-ins by hand:
     * --port 18080 --push-port 18081 [--xt seconds] --account mcCode:password:shop name[:device limit] ...
     */
    public static void main(String[] args) throws Exception {
        int port = 18080;
        int pushPort = 18081;
        long xt = 60;
        List<String[]> accounts = new ArrayList<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            if ("--port".equals(args[i])) {
                port = Integer.parseInt(args[i + 1]);
            } else if ("--push-port".equals(args[i])) {
                pushPort = Integer.parseInt(args[i + 1]);
            } else if ("--xt".equals(args[i])) {
                xt = Long.parseLong(args[i + 1]);
            } else if ("--account".equals(args[i])) {
                accounts.add(args[i + 1].split(":"));
            }
        }
        PushServer push = new PushServer(pushPort, "/push", xt * 1000);
        CloudServer cloud = new CloudServer(port, push);
        cloud.start();
        System.out.println("cloud stand-in listening on " + cloud.getBaseUrl());
        System.out.println("push stand-in listening on ws://127.0.0.1:" + push.getPort() + push.getPath() + " (xt every " + xt + " s)");
        for (String[] account : accounts) {
            Shop shop = cloud.addAccount(account[0], account[1], account.length > 2 ? account[2] : account[0]);
            if (account.length > 3) {
                shop.deviceLimit = Integer.parseInt(account[3]);
            }
            System.out.println("account " + shop.mcCode + " (" + shop.name + "): mcId " + shop.mcId + ", " + shop.deviceLimit + " device(s)");
        }
        Thread.currentThread().join();
    }
}
