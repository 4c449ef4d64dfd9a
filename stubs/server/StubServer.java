// Stand-in for the app's own server, which cannot be had here: the 12 POST endpoints of the Retrofit
// interfaces CommonCloudNao, AccountLoginNao, AccountOperationNao and ItemPurchaseNao
// (features/data/source/server), on 127.0.0.1 with the JDK's com.sun.net.httpserver.
//
// Wire format (what SuccessResponse<T> / ErrorResponse<String> read):
//   success: HTTP 200, {"data": <payload>}  (payload as the Nao return type: a list, an object or a string)
//   error:   HTTP status = error code, {"error_code": <int>, "message": "<text>"}; 602 is no HTTP status,
//            so it goes out as HTTP 409 with "error_code": 602 in the body: read the code from the body.
// Error codes:
//   400 the body is not a JSON object, a required key is missing or has the wrong type, a value is out of range
//   404 nothing stored for the request: unknown e-mail or user id (the app then creates the account),
//       unknown subject/tag/exam, no MCQs at that offset, no active purchase, no purchase history
//   500 the server failed while answering
//   501 not a POST, or an endpoint this server does not have
//   602 the request clashes with what is stored: create-account for an e-mail that has an account for
//       that appId, activate-purchase with an orderId already activated
// The endpoint is the last segment of the path, so a base URL with a path prefix works too.
// Content comes from stubs/server/data.json (or -Dstub.server.data=<file>); accounts and purchases are
// kept in memory while it runs. Images named in the data are served at /images/<name> as plain PNGs
// generated at start; their URLs are built from the request's Host header.
// Start alone: see README.md ("Stub server"); in-process: StubServer.start(0).baseUrl(), then stop().
package server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {

    private final HttpServer http;
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final List<Map<String, Object>> tags, sections, exams, mcqs;
    private final Map<String, byte[]> images = new LinkedHashMap<>();
    private final List<Account> accounts = new ArrayList<>();
    private int nextId = 1;
    private long nextUserId = 100001L;

    /** An answer with an error code instead of data. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Account {
        int id, authPlatform, appPlatform, appId, accountStatus, planId, planValidity;
        long userId, timestamp, planActivationTime;
        String emailId, countryCode, userProfileName;
        boolean isProUser, freeTrialUsage;
        final List<Map<String, Object>> purchases = new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private StubServer(int port, Path dataFile) throws IOException {
        Map<String, Object> data = (Map<String, Object>) json.fromJson(Files.readString(dataFile, StandardCharsets.UTF_8));
        tags = (List<Map<String, Object>>) data.get("tags");
        sections = (List<Map<String, Object>>) data.get("exam_sections");
        exams = (List<Map<String, Object>>) data.get("prev_exams");
        mcqs = new ArrayList<>((List<Map<String, Object>>) data.get("mcqs"));
        mcqs.sort((a, b) -> Integer.compare(num(a, "mcq_id"), num(b, "mcq_id")));
        for (Map<String, Object> mcq : mcqs) {
            addImage((String) mcq.get("q_img"));
            addImage((String) mcq.get("solution_img"));
            for (Object option : (List<Object>) mcq.get("options")) {
                if (option instanceof Map) addImage((String) ((Map<String, Object>) option).get("img"));
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the port (0 = any free port) with the default data file. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, dataFile());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's Retrofit takes, e.g. http://127.0.0.1:8099/ */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server listening on " + server.baseUrl());
    }

    private static Path dataFile() {
        String given = System.getProperty("stub.server.data");
        if (given != null) return Paths.get(given);
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        try {
            starts.add(Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
        }
        for (Path start : starts) {
            for (Path dir = start; dir != null; dir = dir.getParent()) {
                Path file = dir.resolve("stubs/server/data.json");
                if (Files.isRegularFile(file)) return file;
            }
        }
        throw new IllegalStateException("stubs/server/data.json not found; give it with -Dstub.server.data=<file>");
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/images/")) {
                byte[] png = images.get(endpoint);
                if (png != null) {
                    send(exchange, 200, "image/png", png);
                    return;
                }
                throw new ApiError(404, "no image " + endpoint);
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new ApiError(501, exchange.getRequestMethod() + " is not served; every endpoint takes POST");
            }
            Body body = new Body(exchange.getRequestBody().readAllBytes());
            String imageBase = "http://" + host(exchange) + "/images/";
            Object payload;
            synchronized (this) {
                payload = answer(endpoint, body, imageBase);
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("data", payload);
            sendJson(exchange, 200, envelope);
        } catch (ApiError e) {
            sendError(exchange, e.code, e.getMessage());
        } catch (RuntimeException e) {
            sendError(exchange, 500, "server error: " + e);
        }
    }

    private String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host != null ? host : http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    private Object answer(String endpoint, Body body, String images) {
        switch (endpoint) {
            case "get-tags": return getTags(body);
            case "get-prev-exams": return getPrevExams(body);
            case "get-exam-sections": return getExamSections(body);
            case "get-mcqs": return getMcqs(body, images);
            case "create-account": return createAccount(body);
            case "make-login-by-email": return loginByEmail(body);
            case "make-login-by-account-id": return loginByAccountId(body);
            case "delete-account": return deleteAccount(body);
            case "activate-purchase": return activatePurchase(body);
            case "fetch-active-purchase": return fetchActivePurchase(body);
            case "fetch-purchase-history": return fetchPurchaseHistory(body);
            default: throw new ApiError(501, "no endpoint '" + endpoint + "'");
        }
    }

    private void sendError(HttpExchange exchange, int code, String message) throws IOException {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("error_code", code);
        error.put("message", message);
        sendJson(exchange, code < 600 ? code : 409, error);
    }

    private void sendJson(HttpExchange exchange, int status, Object value) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- content ----

    private List<Object> getTags(Body body) {
        body.credentials();
        int subject = body.integer("subject");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> tag : tags) {
            if (num(tag, "subject") != subject) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("item_id", num(tag, "item_id"));
            item.put("item_title", tag.get("item_title"));
            item.put("q_count", mcqsOf(num(tag, "item_id"), null).size());
            out.add(item);
        }
        if (out.isEmpty()) throw new ApiError(404, "no tags for subject " + subject);
        return out;
    }

    private List<Object> getPrevExams(Body body) {
        body.credentials();
        Integer examBody = body.optInteger("examBody");
        Integer examSection = body.optInteger("examSection");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> exam : exams) {
            if (examBody != null && num(exam, "exam_body") != examBody) continue;
            if (examSection != null && num(exam, "exam_section") != examSection) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("item_title", exam.get("item_title"));
            item.put("item_id", num(exam, "item_id"));
            item.put("item_year", num(exam, "item_year"));
            item.put("q_count", mcqsOf(null, num(exam, "item_id")).size());
            out.add(item);
        }
        if (out.isEmpty()) throw new ApiError(404, "no previous exams for examBody " + examBody + ", examSection " + examSection);
        return out;
    }

    private List<Object> getExamSections(Body body) {
        body.credentials();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> section : sections) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("item_id", num(section, "item_id"));
            item.put("item_title", section.get("item_title"));
            out.add(item);
        }
        if (out.isEmpty()) throw new ApiError(404, "no exam sections");
        return out;
    }

    /** MCQs by tagId and/or examId (an id below 1 counts as not given), ordered by mcq_id, offset and limit. */
    private List<Object> getMcqs(Body body, String images) {
        body.credentials();
        int offset = body.integer("offset");
        int limit = body.integer("limit");
        Integer tagId = body.optInteger("tagId");
        Integer examId = body.optInteger("examId");
        if (tagId != null && tagId < 1) tagId = null;
        if (examId != null && examId < 1) examId = null;
        if (tagId == null && examId == null) throw new ApiError(400, "tagId or examId is needed");
        if (offset < 0 || limit < 1) throw new ApiError(400, "offset must be 0 or more and limit 1 or more");
        if (tagId != null && find(tags, tagId) == null) throw new ApiError(404, "no tag " + tagId);
        if (examId != null && find(exams, examId) == null) throw new ApiError(404, "no exam " + examId);
        List<Map<String, Object>> all = mcqsOf(tagId, examId);
        if (offset >= all.size()) throw new ApiError(404, "no MCQs at offset " + offset + " (there are " + all.size() + ")");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> mcq : all.subList(offset, Math.min(all.size(), offset + limit))) {
            out.add(mcqJson(mcq, images));
        }
        return out;
    }

    private List<Map<String, Object>> mcqsOf(Integer tagId, Integer examId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> mcq : mcqs) {
            if (tagId != null && num(mcq, "tag") != tagId) continue;
            if (examId != null && !examIds(mcq).contains(examId)) continue;
            out.add(mcq);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> mcqJson(Map<String, Object> mcq, String images) {
        Map<String, Object> question = new LinkedHashMap<>();
        putIfSet(question, "text", mcq.get("q"));
        putIfSet(question, "img_url", url(images, mcq.get("q_img")));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("o_index", String.valueOf(num(mcq, "answer")));
        putIfSet(answer, "img_url", url(images, mcq.get("solution_img")));
        List<Object> options = new ArrayList<>();
        int index = 1;
        for (Object given : (List<Object>) mcq.get("options")) {
            Map<String, Object> option = new LinkedHashMap<>();
            if (given instanceof Map) {
                putIfSet(option, "text", ((Map<String, Object>) given).get("text"));
                option.put("index", index++);
                putIfSet(option, "img_url", url(images, ((Map<String, Object>) given).get("img")));
            } else {
                option.put("text", given);
                option.put("index", index++);
            }
            options.add(option);
        }
        Map<String, Object> stuff = new LinkedHashMap<>();
        stuff.put("mcq", question);
        stuff.put("mcq_a", answer);
        stuff.put("options", options);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("mcq_id", num(mcq, "mcq_id"));
        out.put("mcq_stuff", stuff);
        List<Integer> examIds = examIds(mcq);
        if (!examIds.isEmpty()) {
            List<Object> codes = new ArrayList<>();
            for (Integer id : examIds) codes.add(String.valueOf(id));
            out.put("mcq_exam_codes", Collections.singletonMap("items", codes));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> examIds(Map<String, Object> mcq) {
        List<Integer> out = new ArrayList<>();
        Object given = mcq.get("exams");
        if (given != null) {
            for (Object id : (List<Object>) given) out.add(((Number) id).intValue());
        }
        return out;
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, int id) {
        for (Map<String, Object> item : items) {
            if (num(item, "item_id") == id) return item;
        }
        return null;
    }

    private static String url(String images, Object name) {
        return name == null ? null : images + name;
    }

    private static void putIfSet(Map<String, Object> map, String key, Object value) {
        if (value != null) map.put(key, value);
    }

    private static int num(Map<String, Object> map, String key) {
        return ((Number) map.get(key)).intValue();
    }

    // ---- accounts ----

    private Map<String, Object> createAccount(Body body) {
        String emailId = body.string("emailId");
        int appId = body.integer("appId");
        if (emailId.isBlank()) throw new ApiError(400, "emailId is empty");
        Account account = new Account();
        account.emailId = emailId;
        account.authPlatform = body.integer("authPlatform");
        account.countryCode = body.string("countryCode");
        account.appPlatform = body.integer("appPlatform");
        account.appId = appId;
        account.userProfileName = body.string("userProfileName");
        account.isProUser = body.bool("isProUser");
        account.planId = body.integer("planId");
        account.planActivationTime = body.longValue("planActivationTime");
        account.planValidity = body.integer("planValidity");
        account.freeTrialUsage = body.bool("freeTrialUsage");
        if (byEmail(emailId, appId) != null) throw new ApiError(602, "an account for " + emailId + " exists already");
        account.id = nextId++;
        account.userId = nextUserId++;
        account.accountStatus = 1;
        account.timestamp = System.currentTimeMillis();
        accounts.add(account);
        return loginJson(account);
    }

    private Map<String, Object> loginByEmail(Body body) {
        String emailId = body.string("emailId");
        int appId = body.integer("appId");
        Account account = byEmail(emailId, appId);
        if (account == null) throw new ApiError(404, "no account for " + emailId + " in app " + appId);
        return loginJson(account);
    }

    private Map<String, Object> loginByAccountId(Body body) {
        long userId = body.longValue("userId");
        int appId = body.integer("appId");
        Account account = byUserId(userId);
        if (account == null || account.appId != appId) throw new ApiError(404, "no account " + userId + " in app " + appId);
        return loginJson(account);
    }

    private String deleteAccount(Body body) {
        Account account = known(body.longValue("userId"));
        accounts.remove(account);
        return "account " + account.userId + " deleted";
    }

    private Account byEmail(String emailId, int appId) {
        for (Account account : accounts) {
            if (account.emailId.equalsIgnoreCase(emailId) && account.appId == appId) return account;
        }
        return null;
    }

    private Account byUserId(long userId) {
        for (Account account : accounts) {
            if (account.userId == userId) return account;
        }
        return null;
    }

    private Account known(long userId) {
        Account account = byUserId(userId);
        if (account == null) throw new ApiError(404, "no account " + userId);
        return account;
    }

    private static Map<String, Object> loginJson(Account account) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", account.id);
        out.put("emailId", account.emailId);
        out.put("userId", account.userId);
        out.put("userProfileName", account.userProfileName);
        out.put("authPlatform", account.authPlatform);
        out.put("countryCode", account.countryCode);
        out.put("appId", account.appId);
        out.put("accountStatus", account.accountStatus);
        out.put("timestamp", account.timestamp);
        out.put("isProUser", account.isProUser);
        out.put("planId", account.planId);
        out.put("planValidity", account.planValidity);
        out.put("planActivationTime", account.planActivationTime);
        out.put("freeTrialUsage", account.freeTrialUsage);
        return out;
    }

    // ---- purchases ----

    private Map<String, Object> activatePurchase(Body body) {
        long userId = body.longValue("userId");
        int planId = body.integer("planId");
        int validity = body.integer("validity");
        int paymentPlatform = body.integer("paymentPlatform");
        String price = body.string("price");
        String currency = body.string("currency");
        String orderId = body.string("orderId");
        Account account = known(userId);
        if (planId < 1 || validity < 1 || orderId.isBlank()) throw new ApiError(400, "planId and validity must be 1 or more and orderId given");
        for (Account other : accounts) {
            for (Map<String, Object> purchase : other.purchases) {
                if (orderId.equals(purchase.get("order_id"))) throw new ApiError(602, "order " + orderId + " is activated already");
            }
        }
        long now = System.currentTimeMillis();
        Map<String, Object> purchase = new LinkedHashMap<>();
        purchase.put("plan_id", planId);
        purchase.put("validity", validity);
        purchase.put("activation_time", now);
        purchase.put("payment_pf", paymentPlatform);
        purchase.put("price", price);
        purchase.put("currency", currency);
        purchase.put("order_id", orderId);
        account.purchases.add(0, purchase);
        account.isProUser = true;
        account.planId = planId;
        account.planValidity = validity;
        account.planActivationTime = now;
        return activeJson(account);
    }

    private Map<String, Object> fetchActivePurchase(Body body) {
        Account account = known(body.longValue("userId"));
        if (!account.isProUser) throw new ApiError(404, "no active purchase for " + account.userId);
        return activeJson(account);
    }

    private List<Map<String, Object>> fetchPurchaseHistory(Body body) {
        Account account = known(body.longValue("userId"));
        if (account.purchases.isEmpty()) throw new ApiError(404, "no purchases for " + account.userId);
        return account.purchases;
    }

    private static Map<String, Object> activeJson(Account account) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("plan_id", account.planId);
        out.put("validity", account.planValidity);
        out.put("activation_time", account.planActivationTime);
        out.put("free_trial_usage", account.freeTrialUsage);
        return out;
    }

    // ---- request bodies ----

    /** A request's JSON object; every getter answers 400 for a missing key or a value of the wrong type. */
    final class Body {
        private final Map<?, ?> values;

        Body(byte[] bytes) {
            Object parsed;
            try {
                parsed = json.fromJson(new String(bytes, StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException e) {
                throw new ApiError(400, "the body is not JSON: " + e.getMessage());
            }
            if (!(parsed instanceof Map)) throw new ApiError(400, "the body must be a JSON object");
            values = (Map<?, ?>) parsed;
        }

        private Object get(String key) {
            Object value = values.get(key);
            if (value == null) throw new ApiError(400, "missing key '" + key + "'");
            return value;
        }

        long longValue(String key) {
            Object value = get(key);
            if (!(value instanceof Double) || (Double) value != Math.rint((Double) value)) {
                throw new ApiError(400, "'" + key + "' must be a whole number");
            }
            return ((Double) value).longValue();
        }

        int integer(String key) {
            long value = longValue(key);
            if (value != (int) value) throw new ApiError(400, "'" + key + "' is out of range");
            return (int) value;
        }

        Integer optInteger(String key) {
            return values.get(key) == null ? null : integer(key);
        }

        String string(String key) {
            Object value = get(key);
            if (!(value instanceof String)) throw new ApiError(400, "'" + key + "' must be a string");
            return (String) value;
        }

        boolean bool(String key) {
            Object value = get(key);
            if (!(value instanceof Boolean)) throw new ApiError(400, "'" + key + "' must be true or false");
            return (Boolean) value;
        }

        /** requestCredentials may be left out (the app's bodies default it) but not empty. */
        void credentials() {
            if (values.get("requestCredentials") != null && string("requestCredentials").isBlank()) {
                throw new ApiError(400, "requestCredentials is empty");
            }
        }
    }

    // ---- placeholder images ----

    private void addImage(String name) {
        if (name != null && !images.containsKey(name)) images.put(name, placeholderPng(name.hashCode()));
    }

    /** A plain 240x135 PNG: one light colour taken from the seed, with a darker 3-pixel frame. */
    static byte[] placeholderPng(int seed) {
        int width = 240, height = 135;
        int r = 150 + (seed & 0x5f), g = 150 + ((seed >> 8) & 0x5f), b = 150 + ((seed >> 16) & 0x5f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                boolean frame = x < 3 || y < 3 || x >= width - 3 || y >= height - 3;
                raw.write(frame ? r / 2 : r);
                raw.write(frame ? g / 2 : g);
                raw.write(frame ? b / 2 : b);
            }
        }
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            header.write(new byte[]{0, 0, (byte) (width >> 8), (byte) width, 0, 0, (byte) (height >> 8), (byte) height, 8, 2, 0, 0, 0});
            chunk(png, "IHDR", header.toByteArray());
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(packed)) {
                raw.writeTo(deflate);
            }
            chunk(png, "IDAT", packed.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        png.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        png.write(typeBytes);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        long value = crc.getValue();
        png.write(new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
    }
}
