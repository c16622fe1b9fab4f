// Local replacement of the app's server (its real hosts cannot be reached here): a small HTTP
// server on a free loopback port that answers the paths the app calls on each of its hosts. The
// app reaches it through the `studyapp.server` system property (see api/ServerUrl.kt), which turns
// https://HOST/path into <base>/HOST/path. Seed data comes from seed.json beside this file.
package com.practice.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {
    public static final String LOGIN_HOST = "api.course-site.example/api/";
    public static final String COURSE_HOST = "admin.studyapp.example/api/learning-course/";
    /** The key the app names for the payment configuration (StudyCourseActivity). */
    static final String PAYMENT_CONFIG_KEY = "YOUR_PAYMENT_CONFIG_KEY";

    /** A handler gets the request's fields and the signed-in user (null without a valid token). */
    public interface Route {
        JsonObject handle(Map<String, String> fields, JsonObject user);
    }

    private final HttpServer http;
    private final JsonObject seed;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final JsonArray users;
    private final SecureRandom random = new SecureRandom();
    /** Per user id: the subtopics the user has marked complete. */
    public final Map<Integer, java.util.Set<Integer>> progress = new ConcurrentHashMap<>();
    /** What the app sent, newest last: path and fields, for tests and the start command's log. */
    public final java.util.List<String[]> requests = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    private int guests = 0;
    QuizRoutes quizRoutes;
    private ProfileRoutes profileRoutes;
    private PaymentRoutes paymentRoutes;
    private CertificateRoutes certificateRoutes;
    private VideoRoutes videoRoutes;

    private static StubServer shared;

    /** The one server of this process, started on first use; the app is pointed at it. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = new StubServer(Paths.get("stubs", "server", "seed.json"));
            System.setProperty("studyapp.server", shared.baseUrl());
        }
        return shared;
    }

    public StubServer(Path seedFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        users = seed.getAsJsonArray("users");
        loginRoutes();
        CourseRoutes courseRoutes = new CourseRoutes(this);
        courseRoutes.register(routes);
        new ExampleRoutes(courseRoutes).register(routes);
        quizRoutes = new QuizRoutes(courseRoutes);
        quizRoutes.register(routes);
        profileRoutes = new ProfileRoutes(this);
        profileRoutes.register(routes);
        paymentRoutes = new PaymentRoutes(this);
        paymentRoutes.register(routes);
        certificateRoutes = new CertificateRoutes(this, courseRoutes);
        certificateRoutes.register(routes);
        videoRoutes = new VideoRoutes(this);
        videoRoutes.register(routes);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    /** The seed data, which the routes read and change (tests may change it too). */
    public JsonObject data() {
        return seed;
    }

    /** The fields of the newest request to this path (after the host), or null. */
    public Map<String, String> lastRequest(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i)[0].endsWith(path)) return new Gson().fromJson(requests.get(i)[1], Map.class);
            }
        }
        return null;
    }

    /** A session for the seeded user with this mobile number, as a finished login would give. */
    public String tokenFor(String mobileNumber) {
        return issueToken(findUser("mobile_number", mobileNumber));
    }

    /** A session for a new guest, as guest-login gives. */
    public synchronized String guestToken() {
        JsonObject guest = new JsonObject();
        guest.addProperty("id", -(++guests));
        guest.addProperty("guest", true);
        return issueToken(guest);
    }

    /** The user a token belongs to. */
    public JsonObject userOf(String token) {
        return tokens.get(token);
    }

    /** Razorpay's word that an order was paid, which only a test can give here. */
    public void markPaid(int orderId) {
        paymentRoutes.markPaid(orderId);
    }

    /** The feedback the app sent. */
    public java.util.List<Map<String, String>> feedback() {
        return profileRoutes.feedback;
    }

    /** The question reports the app sent. */
    public java.util.List<Map<String, String>> reports() {
        return quizRoutes.reports;
    }

    /** The code last sent to this mobile number, as the SMS would carry it. */
    public String otpFor(String mobileNumber) {
        return otps.get(mobileNumber);
    }

    public void stop() {
        http.stop(0);
    }

    private void loginRoutes() {
        routes.put(LOGIN_HOST + "version-2/send-otp", (f, user) -> {
            String mobile = f.getOrDefault("mobile_number", "");
            if (!mobile.matches("\\d{10,}")) return reply(false, "Please enter a valid mobile number", null);
            String code = String.format("%06d", random.nextInt(1_000_000));
            otps.put(mobile, code);
            System.out.println("stub server: OTP for " + mobile + " is " + code);
            return reply(true, "OTP sent", null);
        });
        routes.put(LOGIN_HOST + "version-2/mobile-number-register", (f, user) -> {
            String mobile = f.getOrDefault("mobile_number", "");
            String code = otps.get(mobile);
            if (code == null || !code.equals(f.get("one_time_password"))) return reply(false, "The OTP you entered is invalid", null);
            otps.remove(mobile);
            return signedIn(findOrCreateUser("mobile_number", mobile, "", ""));
        });
        routes.put(LOGIN_HOST + "social-login", (f, user) -> {
            JsonObject found = findUser("google_id", f.get("id"));
            if (found == null) found = findOrCreateUser("email", f.getOrDefault("email", ""), f.getOrDefault("name", ""), "");
            found.addProperty("google_id", f.get("id"));
            return signedIn(found);
        });
        routes.put(LOGIN_HOST + "guest-login", (f, user) -> {
            JsonObject data = new JsonObject();
            data.addProperty("access_token", guestToken());
            return reply(true, "Welcome", data);
        });
    }

    private JsonObject findUser(String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            if (user.has(key) && value.equals(user.get(key).getAsString())) return user;
        }
        return null;
    }

    private synchronized JsonObject findOrCreateUser(String key, String value, String name, String mobile) {
        JsonObject user = findUser(key, value);
        if (user != null) return user;
        user = new JsonObject();
        user.addProperty("id", users.size() + 1);
        user.addProperty("name", name);
        user.addProperty("email", "");
        user.addProperty("mobile_number", mobile);
        user.addProperty("transaction_type", "Free");
        user.addProperty(key, value);
        users.add(user);
        return user;
    }

    private String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    private JsonObject signedIn(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("access_token", issueToken(user));
        JsonObject shown = new JsonObject();
        for (String key : new String[] {"id", "name", "email", "mobile_number", "transaction_type"}) shown.add(key, user.get(key));
        data.add("user", shown);
        return reply(true, "Logged in", data);
    }

    static JsonObject expired() {
        JsonObject body = reply(false, "Unauthenticated", null);
        body.addProperty("is_expiry", true);
        return body;
    }

    static JsonObject reply(boolean status, String message, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("_status", status);
        body.addProperty("_message", message);
        body.add("_data", data == null ? new JsonObject() : data);
        body.addProperty("is_expiry", false);
        return body;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> fields = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), fields);
        if (path.startsWith("images/") || path.startsWith("media/")) {
            byte[] file = path.startsWith("images/") ? uploads.get(path.substring(7)) : videoRoutes.media(path.substring(6));
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (file != null) out.write(file);
            }
            return;
        }
        if (path.equals(CertificateRoutes.CERTIFICATE_HOST + "download-certificate")) {
            Map<String, String> query = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), query);
            byte[] pdf = certificateRoutes.certificate(query.get("lcourse_id"), query.get("user_id"));
            exchange.getResponseHeaders().set("Content-Type", "application/pdf");
            exchange.sendResponseHeaders(pdf == null ? 404 : 200, pdf == null ? -1 : pdf.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (pdf != null) out.write(pdf);
            }
            return;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9), fields);
        } else if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            parseForm(body, fields);
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject user = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        requests.add(new String[] {path, new Gson().toJson(fields)});
        Route route = routes.get(path);
        int status = route == null ? 404 : 200;
        JsonObject reply = route == null ? reply(false, "Not found: " + path, null) : route.handle(fields, user);
        byte[] bytes = new com.google.gson.GsonBuilder().serializeNulls().create().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Files sent with multipart requests, by the name they are served under (/images/NAME). */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    /** Text parts become fields; a file part is kept in uploads and its field names the file. */
    private void parseMultipart(byte[] raw, String boundary, Map<String, String> fields) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                String stored = UUID.randomUUID() + "-" + file.group(1);
                uploads.put(stored, content.getBytes(StandardCharsets.ISO_8859_1));
                fields.put(name.group(1), stored);
            } else {
                fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void parseForm(String text, Map<String, String> fields) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
