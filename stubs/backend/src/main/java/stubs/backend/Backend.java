/*
 * Stand-in for the app's web service (https://api.example/webservice/mobile_connect/<method>)
 * and for its image hosts (api.example, media.example, mobiapi.pepperly.example, ...), which
 * can't be had. A small HTTP server on 127.0.0.1:80; all hosts point here through stubs/hosts.
 * State is kept in memory, seeded from seed.json; the SMS carrying a verification code and the
 * password-reset mail are printed to the log instead of being sent. Chat archives are read from
 * the SQLite database of the stand-in XMPP server (prosody, stubs/xmpp). It also stands in for the
 * photo service whose feed the app's photo imports list (http://photos.example, see photoFeed).
 *
 * Usage: java -cp target/classes:target/lib/* stubs.backend.Backend seed.json prosody.sqlite [server.p12]
 * (with the key store, made by stubs/start, it also answers HTTPS on 127.0.0.1:443: the web service's and the album upload's host)
 */
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Routes each request to the web-service handlers by the last segment of its path and runs the
 * handler while holding a lock on the class, so the in-memory maps are only changed by one request
 * at a time. Every web-service reply is sent with HTTP 200 as a JSON object whose status is
 * success or failure, and a caught exception gives the same kind of reply. Methods outside the
 * first switch need a username and an auth_token that match the token userLoginProcess stored, and
 * removeUserAuthenticationData clears that token. Other paths get the photo feed, an image already
 * stored in the images cache, a one-colour PNG drawn and cached on first request, or a 404.
 */
public class Backend {

    static final String BASE = "/webservice/mobile_connect/";
    static final String XMPP_DOMAIN = "xmpp-host.example";
    static final String LIMIT_TEXT = "You have already exceeded verification message limit for the current day. Please try again tomorrow";
    static final int SMS_PER_DAY = 5;
    static final long CODE_VALID_MS = 10 * 60 * 1000L;
    static final int PAGE_SIZE = 10;
    static final long DAY_MS = 24L * 60 * 60 * 1000;

    static final Set<String> SIGNED_IN = Set.of("saveUserSubscription", "getChatArchive", "getUserProfilefromUsername", "deleteArchiveMessage", "removeUserAuthenticationData", "getSearchFilter",
            "setSearchFilter", "getPeopleNearMe", "setUserHotFavourite",
            "deleteUserAccount", "getPrivacySettings", "setPrivacySettings", "getblockUserList", "blockUserFromUserList",
            "unblockUsersFromUserList", "getPvtAccessFolderList", "acceptRejectPvtFolderAccess",
            "getUserProfileData", "sendPvtFolderAccessRequest", "ReportUserFromUserList", "getRandomUserProfileData", "userLikeUnlike",
            "getMayBeUserList", "displayMatchUserProfile", "deleteMatchUserProfile", "whoLikedYouUserList", "displayVisitorsUserProfile",
            "deleteUserProfileVisitor", "myFavouriteUserList",
            "insertUserProfileData", "setUserProfileImage", "setProfileImageFromAlbum", "deleteImageFromAlbum",
            "uploadFacebookInstagramImage", "uploadMyAlbum");

    static JSONObject seed;
    static String prosodyDb;
    static final SecureRandom random = new SecureRandom();

    /** Users by username (the mobile number, digits only). */
    static final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** Verification codes by mobile number: code, time issued. */
    static final Map<String, Object[]> codes = new HashMap<>();
    /** Codes sent per mobile number on one day: day, count. */
    static final Map<String, Object[]> smsSent = new HashMap<>();
    /** E-mail addresses checked at sign up, kept until the account is made by the first login. */
    static final Map<String, String> pendingEmails = new HashMap<>();
    static final Map<String, byte[]> images = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        seed = new JSONObject(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8));
        prosodyDb = args.length > 1 ? args[1] : "";
        long now = System.currentTimeMillis();
        JSONArray seeded = seed.getJSONArray("users");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject s = seeded.getJSONObject(i);
            JSONObject u = newUser(s.getString("username"), now - s.getLong("created_days_ago") * DAY_MS);
            for (String key : new String[] { "fullname", "age", "gender", "height", "weight", "body_type", "email", "latitude", "longitude", "online" }) {
                if (s.has(key)) { // a seeded user without a position has never shared one
                    u.put(key, s.get(key));
                }
            }
            String pic = s.getString("pic");
            u.put("profile_pic", pic);
            u.put("profile_pic_thumb", pic.isEmpty() ? "" : pic.replace("uploads/users/", "uploads/users/thumb/"));
            users.put(u.getString("username"), u);
        }

        if (args.length > 2) {
            startHttps(args[2]);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        server.createContext("/", Backend::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        log("Backend listening on 127.0.0.1:80 (" + users.size() + " seeded users, archive " + prosodyDb + ")");
    }

    static void log(String line) {
        System.out.println(line);
        System.out.flush();
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(BASE) || path.startsWith("/wcfservices/service/")) {
                String method = path.substring(path.lastIndexOf('/') + 1);
                byte[] raw = ex.getRequestBody().readAllBytes();
                JSONObject req = formData(ex.getRequestHeaders().getFirst("Content-Type"), raw);
                String body = req != null ? "form " + req.keySet() : new String(raw, StandardCharsets.UTF_8).trim();
                req = req != null ? req : body.startsWith("{") ? new JSONObject(body) : new JSONObject();
                String lang = "es".equalsIgnoreCase(ex.getRequestHeaders().getFirst("iso_code")) ? "es" : "en";
                JSONObject reply;
                synchronized (Backend.class) {
                    reply = call(method, req, lang);
                }
                log(ex.getRequestMethod() + " " + method + " " + body + " -> " + reply.optString("status") + (ex instanceof HttpsExchange ? " (https)" : " (http)"));
                send(ex, 200, "application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals(PHOTO_FEED)) {
                send(ex, 200, "application/json; charset=UTF-8", photoFeed().toString().getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] image = image(path.substring(1));
                if (image == null) {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/png", image);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=UTF-8", fail("Server error").toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    static JSONObject ok(Object response) {
        return new JSONObject().put("status", "success").put("response", response);
    }

    static JSONObject fail(String text) {
        return new JSONObject().put("status", "failure").put("response", text);
    }

    /** The text of a label in the given language, as sendTranslation hands it to the app. */
    static String label(String key, String lang) {
        JSONArray labels = seed.getJSONArray("labels");
        for (int i = 0; i < labels.length(); i++) {
            JSONObject l = labels.getJSONObject(i);
            if (l.getString("key").equals(key)) {
                return l.optString(lang, l.getString("en"));
            }
        }
        return key;
    }

    static JSONObject call(String method, JSONObject req, String lang) throws Exception {
        switch (method) {
        case "getIntroImage":
            return getIntroImage(req);
        case "sendTranslation":
            return sendTranslation(req);
        case "sendVerificationCode":
            return sendVerificationCode(req, lang);
        case "checkVerificationCode":
            return checkVerificationCode(req, lang);
        case "checkEmail":
            return checkEmail(req, lang);
        case "userLoginProcess":
            return userLoginProcess(req);
        case "forgotPassword":
            return forgotPassword(req, lang);
        case "getCMSPages":
            return getCMSPages(req);
        case "feedbackDetail":
            return feedbackDetail(req);
        case "contactProcess":
            return contactProcess(req, lang);
        case "getMessageFromChili":
            return ok(seed.getJSONArray("messages"));
        case "getVideoData":
            return listOrEmpty(seed.getJSONArray("videos"));
        case "getGiftData":
            return listOrEmpty(seed.getJSONArray("gifts"));
        case "getAvatarData":
            return getAvatarData();
        case "getMyAlbum":
            return getMyAlbum(req, lang);
        default:
            break;
        }
        if (!SIGNED_IN.contains(method)) {
            return fail("Unknown method " + method);
        }
        // The methods below act for a signed-in user: username and auth_token must match.
        JSONObject user = users.get(req.optString("username"));
        if (user == null || user.getString("token").isEmpty() || !user.getString("token").equals(req.optString("auth_token"))) {
            return fail(label("A_AUTHENTICATION_FAIL", lang));
        }
        switch (method) {
        case "getChatArchive":
            return ok(chatArchive(user.getString("username")));
        case "saveUserSubscription":
            return saveUserSubscription(user, req);
        case "getUserProfilefromUsername":
            return ok(profilesFromUsernames(req.optString("opp_username")));
        case "deleteArchiveMessage":
            return deleteArchiveMessage(user, req);
        case "removeUserAuthenticationData":
            user.put("token", "");
            return ok("");
        case "getSearchFilter":
            return ok(user.getJSONObject("filter"));
        case "setSearchFilter":
            for (String key : JSONObject.getNames(user.getJSONObject("filter"))) {
                if (req.has(key)) {
                    user.getJSONObject("filter").put(key, req.optString(key));
                }
            }
            return ok("");
        case "deleteUserAccount":
            return deleteUserAccount(user);
        case "getPrivacySettings":
            return getPrivacySettings(user);
        case "setPrivacySettings":
            return setPrivacySettings(user, req);
        case "getblockUserList":
            return getblockUserList(user, req);
        case "blockUserFromUserList":
            return blockUserFromUserList(user, req);
        case "unblockUsersFromUserList":
            return unblockUsersFromUserList(user, req, lang);
        case "getPvtAccessFolderList":
            return getPvtAccessFolderList(user);
        case "acceptRejectPvtFolderAccess":
            return acceptRejectPvtFolderAccess(user, req);
        case "getPeopleNearMe":
            return getPeopleNearMe(user, req, lang);
        case "getUserProfileData":
            return getUserProfileData(user, req);
        case "sendPvtFolderAccessRequest":
            return sendPvtFolderAccessRequest(user, req);
        case "ReportUserFromUserList":
            return reportUser(user, req);
        case "getRandomUserProfileData":
            return getRandomUserProfileData(user, req);
        case "userLikeUnlike":
            return userLikeUnlike(user, req);
        case "getMayBeUserList":
        case "displayMatchUserProfile":
        case "whoLikedYouUserList":
        case "displayVisitorsUserProfile":
        case "myFavouriteUserList":
            return peopleList(user, method, lang);
        case "deleteMatchUserProfile":
            marks(user, "unmatched").put(req.optString("opp_username"), true);
            return ok("");
        case "deleteUserProfileVisitor":
            marks(user, "visits").remove(req.optString("opp_username"));
            return ok("");
        case "insertUserProfileData":
            return insertUserProfileData(user, req);
        case "setUserProfileImage":
            return setUserProfileImage(user, req);
        case "setProfileImageFromAlbum":
            return setProfileImageFromAlbum(user, req);
        case "deleteImageFromAlbum":
            return deleteImageFromAlbum(user, req);
        case "uploadFacebookInstagramImage":
            return uploadFacebookInstagramImage(user, req, lang);
        case "uploadMyAlbum":
            return uploadMyAlbum(user, req);
        default: // setUserHotFavourite
            JSONObject marks = user.getJSONObject("fav".equals(req.optString("usertype")) ? "fav" : "hot");
            if ("1".equals(req.optString("status"))) {
                marks.put(req.optString("opp_username"), true);
            } else {
                marks.remove(req.optString("opp_username"));
            }
            return ok("");
        }
    }

    static JSONObject newUser(String username, long created) {
        JSONObject u = new JSONObject();
        u.put("username", username).put("created", created).put("token", "");
        u.put("fullname", "").put("age", "").put("gender", "").put("height", "").put("weight", "").put("email", "");
        u.put("profile_pic", "").put("profile_pic_thumb", "").put("online", false);
        u.put("referal_code", referalCode()).put("referal_count", 0).put("is_refered", "no").put("subscription", "0");
        u.put("hot", new JSONObject()).put("fav", new JSONObject()).put("view_count", 0);
        u.put("privacy", new JSONObject().put("fake_pass", "").put("pwd_protect", "0").put("unit_system", "1")
                .put("fake_app_url", "").put("safe_mode", "0"));
        JSONObject filter = new JSONObject();
        for (String key : new String[] { "min_age", "max_age", "min_height", "max_height", "min_weight", "max_weight" }) {
            filter.put(key, "0");
        }
        for (String key : new String[] { "ethnicity", "looking_for", "msg_from", "rel_status", "body_type", "dis_range" }) {
            filter.put(key, "");
        }
        filter.put("profile_pic", "false");
        return u.put("filter", filter);
    }

    static String referalCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(chars.charAt(random.nextInt(chars.length())));
            }
            boolean used = false;
            for (JSONObject u : users.values()) {
                used |= u.getString("referal_code").equals(code.toString());
            }
            if (!used) {
                return code.toString();
            }
        }
    }

    // ---- start ----

    static JSONObject getIntroImage(JSONObject req) {
        String size = req.optString("width", "720").replaceAll("\\D", "") + "x" + req.optString("height", "1280").replaceAll("\\D", "");
        JSONArray list = new JSONArray();
        JSONArray names = seed.getJSONArray("intro_images");
        for (int i = 0; i < names.length(); i++) {
            list.put(new JSONObject().put("image", "uploads/intro/" + size + "/" + names.getString(i)));
        }
        return ok(list);
    }

    static JSONObject sendTranslation(JSONObject req) {
        String iso = "es".equalsIgnoreCase(req.optString("iso_code")) ? "es" : "en";
        long since;
        try {
            since = Long.parseLong(req.optString("timestamp", "0").trim());
        } catch (NumberFormatException e) {
            since = 0;
        }
        JSONObject texts = new JSONObject();
        JSONArray labels = seed.getJSONArray("labels");
        for (int i = 0; i < labels.length(); i++) {
            JSONObject l = labels.getJSONObject(i);
            // The app looks a translation up by the English text of its string resource.
            if (l.getLong("updated") > since) {
                texts.put(l.getString("en"), l.optString(iso, l.getString("en")));
            }
        }
        return ok(texts).put("iso_code", iso).put("current_time", String.valueOf(System.currentTimeMillis() / 1000));
    }

    // ---- sign up and sign in ----

    static JSONObject sendVerificationCode(JSONObject req, String lang) {
        String mobile = req.optString("mobile_no").trim();
        if (!mobile.matches("\\d{6,15}")) {
            return fail(label("invalidnumber", lang));
        }
        String today = LocalDate.now().toString();
        Object[] sent = smsSent.get(mobile);
        if (sent == null || !sent[0].equals(today)) {
            sent = new Object[] { today, 0 };
            smsSent.put(mobile, sent);
        }
        if ((Integer) sent[1] >= SMS_PER_DAY) {
            return fail(LIMIT_TEXT).put("serverresponse", "limit");
        }
        sent[1] = (Integer) sent[1] + 1;
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile, new Object[] { code, System.currentTimeMillis() });
        log("SMS to " + mobile + ": " + code);
        return ok(label("verificationcodesent", lang));
    }

    static JSONObject checkVerificationCode(JSONObject req, String lang) {
        String mobile = req.optString("mobile_no").trim();
        Object[] issued = codes.get(mobile);
        if (issued != null && issued[0].equals(req.optString("code").trim())
                && System.currentTimeMillis() - (Long) issued[1] < CODE_VALID_MS) {
            codes.remove(mobile);
            return ok("");
        }
        return fail(label("invalidverificationcode", lang));
    }

    /** The e-mail check Signup makes before it registers the chat account. */
    static JSONObject checkEmail(JSONObject req, String lang) {
        String username = req.optString("username").trim();
        String email = req.optString("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail(label("validemail", lang));
        }
        if (users.containsKey(username)) {
            return fail(label("numberalreadyregistered", lang));
        }
        for (JSONObject u : users.values()) {
            if (u.getString("email").equalsIgnoreCase(email)) {
                return fail(label("userexists", lang));
            }
        }
        for (Map.Entry<String, String> e : pendingEmails.entrySet()) {
            if (!e.getKey().equals(username) && e.getValue().equalsIgnoreCase(email)) {
                return fail(label("userexists", lang));
            }
        }
        pendingEmails.put(username, email);
        return ok("");
    }

    static JSONObject userLoginProcess(JSONObject req) {
        String username = req.optString("username").trim();
        if (!username.matches("\\d+")) {
            return fail("username is missing");
        }
        JSONObject user = users.get(username);
        if (user == null) {
            user = newUser(username, System.currentTimeMillis());
            String email = pendingEmails.remove(username);
            user.put("email", email != null ? email : prosodyEmail(username));
            String referedBy = req.optString("refered_by").trim();
            for (JSONObject other : users.values()) {
                if (!referedBy.isEmpty() && other.getString("referal_code").equalsIgnoreCase(referedBy)) {
                    other.put("referal_count", other.getInt("referal_count") + 1);
                    user.put("is_refered", "yes");
                }
            }
            users.put(username, user);
        }
        for (String key : new String[] { "push_token", "device_os", "time_zone", "country_code" }) {
            user.put(key, req.optString(key));
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        user.put("token", token.toString());

        JSONObject privacy = user.getJSONObject("privacy");
        JSONObject userData = new JSONObject();
        userData.put("fullname", user.getString("fullname")).put("age", user.getString("age"))
                .put("profile_pic_thumb", user.getString("profile_pic_thumb"));
        for (String key : JSONObject.getNames(privacy)) {
            userData.put(key, privacy.getString(key));
        }
        userData.put("private_access_count", "0").put("messages_count", "0").put("likes_count", "0");
        // What isPremium is decided on: days since the account was made, subscription, referrals.
        premium(user, userData).put("referal_count", String.valueOf(user.getInt("referal_count"))).put("is_refered", user.getString("is_refered"))
                .put("referal_code", user.getString("referal_code"));
        return ok(new JSONObject().put("userToken", token.toString()).put("userData", userData));
    }

    static JSONObject forgotPassword(JSONObject req, String lang) {
        String username = req.optString("username").trim();
        String email = req.optString("email").trim();
        JSONObject user = users.get(username);
        String known = user != null && !user.getString("email").isEmpty() ? user.getString("email") : prosodyEmail(username);
        if (email.isEmpty() || !email.equalsIgnoreCase(known)) {
            return fail(label("usernotregistered", lang));
        }
        log("Mail to " + email + ": password reset requested for " + username);
        return ok(label("checkemail", lang));
    }

    // ---- about and support ----

    static JSONObject getCMSPages(JSONObject req) {
        String page = seed.getJSONObject("cms_pages").optString(req.optString("pagename"), null);
        return page == null ? fail("No such page") : ok(new JSONObject().put("description", page));
    }

    static JSONObject feedbackDetail(JSONObject req) {
        if (req.optString("email").isEmpty() || req.optString("description").isEmpty()) {
            return fail("email and description are required");
        }
        log("Feedback from " + req.optString("firstname") + " <" + req.optString("email") + ">: " + req.optString("subject")
                + ": " + req.optString("description"));
        return ok("");
    }

    static JSONObject contactProcess(JSONObject req, String lang) {
        JSONObject user = users.get(req.optString("username"));
        if (user == null) {
            return fail(label("usernotregistered", lang));
        }
        return ok(new JSONObject().put("name", user.getString("fullname")).put("email", user.getString("email")));
    }

    // ---- premium, messages from the app, tutorial videos, gifts ----

    static final Map<String, Integer> PLAN_MONTHS = Map.of("1_month", 1, "3_month", 3, "6_month", 6, "12_month", 12,
            "12_month_special", 12);

    /**
     * What isPremium and SubscribeInApp's counters read, put into the given object: trial_days (days since
     * the account was made), subscription ("1" while a bought subscription runs), rem_m / rem_d (months and
     * days of premium left, of a subscription or of a referral trial of 365 or 90 days) and
     * subscription_type ("1" once a subscription was bought: the special offer is for first-time buyers).
     */
    static JSONObject premium(JSONObject user, JSONObject into) {
        long now = System.currentTimeMillis();
        long trialDays = (now - user.getLong("created")) / DAY_MS;
        long until = user.optLong("subscribed_until", 0);
        user.put("subscription", until > now ? "1" : "0");
        int window = user.getInt("referal_count") == 3 ? 365 : "yes".equals(user.getString("is_refered")) ? 90 : 0;
        long left = Math.max(Math.max(0, (until - now + DAY_MS - 1) / DAY_MS), window - trialDays);
        return into.put("trial_days", String.valueOf(trialDays)).put("subscription", user.getString("subscription"))
                .put("rem_m", String.valueOf(left / 30)).put("rem_d", String.valueOf(left % 30))
                .put("subscription_type", user.has("subscriptions") ? "1" : "0");
    }

    /**
     * Records a purchase the app reports once Google Play has consumed it (or_json is Play's purchase data,
     * which must name the same order); the subscription runs for the months bought, after any still running.
     */
    static JSONObject saveUserSubscription(JSONObject user, JSONObject req) {
        Integer months = PLAN_MONTHS.get(req.optString("subscribed_for"));
        String orderId = req.optString("order_id").trim();
        JSONObject purchase = req.optString("or_json").trim().startsWith("{") ? new JSONObject(req.optString("or_json")) : new JSONObject();
        if (months == null || orderId.isEmpty() || !orderId.equals(purchase.optString("orderId"))) {
            return fail("Invalid purchase");
        }
        for (JSONObject u : users.values()) {
            if (u.has("subscriptions") && u.getJSONObject("subscriptions").has(orderId)) {
                return fail("Order already recorded");
            }
        }
        long now = System.currentTimeMillis();
        user.put("subscribed_until", Math.max(now, user.optLong("subscribed_until", 0)) + months * 30L * DAY_MS);
        if (!user.has("subscriptions")) {
            user.put("subscriptions", new JSONObject());
        }
        user.getJSONObject("subscriptions").put(orderId, new JSONObject().put("subscribed_for", req.optString("subscribed_for"))
                .put("subscribed_date", req.optString("subscribed_date")).put("sub_from", req.optString("sub_from")).put("or_json", purchase));
        log("Subscription of " + user.getString("username") + ": " + req.optString("subscribed_for") + ", order " + orderId);
        return premium(user, new JSONObject().put("status", "success").put("response", ""));
    }

    /** A list as the list screens parse it: "" when empty, else the array. */
    static JSONObject listOrEmpty(JSONArray list) {
        return list.length() == 0 ? ok("") : ok(list);
    }

    /** Whether the path is a tutorial video's thumbnail or a gift's image of the seed data. */
    static boolean seededImage(String path) {
        for (Object v : seed.getJSONArray("videos")) {
            if (((JSONObject) v).getString("video_thumb").endsWith("/" + path)) {
                return true;
            }
        }
        for (Object g : seed.getJSONArray("gifts")) {
            if (((JSONObject) g).getString("gift_image").equals(path)) {
                return true;
            }
        }
        return false;
    }

    // ---- main screen ----

    static JSONObject getPeopleNearMe(JSONObject me, JSONObject req, String lang) {
        try {
            me.put("latitude", Double.parseDouble(req.optString("latitude")));
            me.put("longitude", Double.parseDouble(req.optString("longitude")));
        } catch (NumberFormatException e) {
            // no position in this request: the last one known is used
        }
        int radius = parseInt(req.optString("distance"), 100);
        int page = Math.max(1, parseInt(req.optString("page"), 1));
        JSONObject filter = me.getJSONObject("filter");
        List<Object[]> found = new ArrayList<>();
        for (JSONObject u : users.values()) {
            if (u == me || !me.has("latitude") || !u.has("latitude")) {
                continue;
            }
            double km = distanceKm(me.getDouble("latitude"), me.getDouble("longitude"), u.getDouble("latitude"), u.getDouble("longitude"));
            boolean pic = !u.getString("profile_pic").isEmpty();
            boolean online = u.getBoolean("online") || !u.getString("token").isEmpty();
            boolean hot = me.getJSONObject("hot").has(u.getString("username"));
            boolean fav = me.getJSONObject("fav").has(u.getString("username"));
            if (km > radius || ("1".equals(req.optString("is_with_photo")) || "true".equals(filter.getString("profile_pic"))) && !pic
                    || "1".equals(req.optString("is_online")) && !online || "1".equals(req.optString("is_hot")) && !hot
                    || "1".equals(req.optString("is_favourite")) && !fav || !inRange(u, filter, "age") || !inRange(u, filter, "height")
                    || !inRange(u, filter, "weight") || !isOneOf(u, "gender", filter.getString("looking_for")) || !isOneOf(u, "body_type", filter.getString("body_type"))
                    || !isOneOf(u, "ethnicity", filter.getString("ethnicity")) || !isOneOf(u, "relation_status", filter.getString("rel_status"))
                    || apart(me, u) || "1".equals(u.getJSONObject("privacy").optString("safe_mode"))) {
                continue;
            }
            JSONObject profile = new JSONObject().put("profile_pic_thumb", u.getString("profile_pic_thumb"))
                    .put("profile_pic", u.getString("profile_pic")).put("fullname", u.getString("fullname"))
                    .put("username", u.getString("username"))
                    .put("distance", "0".equals(u.getJSONObject("privacy").optString("show_distance")) ? "" : String.format(Locale.US, "%.2f", km));
            found.add(new Object[] { km, new JSONObject().put("userPresence", online ? "1" : "0").put("userHot", hot ? "1" : "0")
                    .put("userFav", fav ? "1" : "0").put("userPic", pic ? "1" : "0").put("userProfileData", profile) });
        }
        found.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            list.put(found.get(i)[1]);
        }
        if (list.length() == 0) {
            return fail(label("norecordsfound", lang));
        }
        return ok(list).put("distance", radius).put("view_count", me.getInt("view_count"));
    }

    /** Whether the user's profile field is one of the filter's comma-separated values ("" or "All" = any; Men/Women are the genders Male/Female). */
    static boolean isOneOf(JSONObject user, String field, String values) {
        for (String wanted : values.split(",")) {
            wanted = wanted.trim();
            wanted = wanted.equalsIgnoreCase("Men") ? "Male" : wanted.equalsIgnoreCase("Women") ? "Female" : wanted;
            if (wanted.isEmpty() || wanted.equalsIgnoreCase("All") || wanted.equalsIgnoreCase(user.optString(field))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user's value lies within the filter's min_/max_ bounds ("0" = no bound). */
    static boolean inRange(JSONObject user, JSONObject filter, String field) {
        int value = parseInt(user.getString(field), -1);
        int min = parseInt(filter.getString("min_" + field), 0);
        int max = parseInt(filter.getString("max_" + field), 0);
        return value < 0 ? min == 0 && max == 0 : (min == 0 || value >= min) && (max == 0 || value <= max);
    }

    static int parseInt(String s, int otherwise) {
        try {
            return (int) Math.round(Double.parseDouble(s.replaceAll("[^0-9.]", "")));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- account and settings ----

    /** The privacy settings and their values for a new account; setPrivacySettings overwrites them. */
    static final String[][] PRIVACY_DEFAULTS = { { "sound_set", "1" }, { "push_notify", "1" }, { "lang_set", "0" },
            { "unit_system", "1" }, { "show_distance", "1" }, { "position_err", "0" }, { "auto_logout", "0" }, { "fake_app", "" },
            { "pwd_protect", "0" }, { "fake_app_url", "" }, { "safe_mode", "0" }, { "fake_pass", "" },
            { "position_distance_meter", "0" }, { "newsletter_subscription", "0" } };

    static JSONObject getPrivacySettings(JSONObject user) {
        JSONObject settings = new JSONObject();
        for (String[] d : PRIVACY_DEFAULTS) {
            settings.put(d[0], user.getJSONObject("privacy").optString(d[0], d[1]));
        }
        return ok(new JSONObject().put("privacy_settings", new JSONArray().put(settings)));
    }

    static JSONObject setPrivacySettings(JSONObject user, JSONObject req) {
        for (String[] d : PRIVACY_DEFAULTS) {
            if (req.has(d[0])) {
                user.getJSONObject("privacy").put(d[0], req.optString(d[0]).trim());
            }
        }
        return ok("");
    }

    /** The user's list of the type: "block" (users blocked) or "hidden" (phone numbers hidden from), name -> true. */
    static JSONObject blockList(JSONObject user, String type) {
        if (!user.has(type)) {
            user.put(type, new JSONObject());
        }
        return user.getJSONObject(type);
    }

    /** block_type "hidden" names the hidden list; "block" and "" (UnblockUsers) the blocked users. */
    static String blockType(JSONObject req) {
        return "hidden".equals(req.optString("block_type")) ? "hidden" : "block";
    }

    static JSONObject blockUserFromUserList(JSONObject user, JSONObject req) {
        int added = 0;
        for (String name : req.optString("opp_username").split(",")) {
            if (!name.trim().isEmpty() && !name.trim().equals(user.getString("username"))) {
                blockList(user, blockType(req)).put(name.trim(), true);
                added++;
            }
        }
        return added == 0 ? fail("opp_username is missing") : ok("");
    }

    static JSONObject unblockUsersFromUserList(JSONObject user, JSONObject req, String lang) {
        int removed = 0;
        for (String name : req.optString("opp_username").split(",")) {
            if (blockList(user, blockType(req)).remove(name.trim()) != null) {
                removed++;
            }
        }
        return removed == 0 ? fail(label("therearenomoreuserstobeunblocked", lang)) : ok("");
    }

    static JSONObject getblockUserList(JSONObject user, JSONObject req) {
        JSONArray list = new JSONArray();
        for (String name : blockList(user, blockType(req)).keySet()) {
            JSONObject u = users.get(name);
            String gender = u == null ? "" : u.optString("gender");
            list.put(new JSONObject().put("userName", name).put("fullName", u == null ? "" : u.optString("fullname"))
                    .put("gender", gender).put("short_gender", gender.isEmpty() ? "" : gender.substring(0, 1))
                    .put("age", u == null ? "" : u.optString("age")).put("relation_status", u == null ? "" : u.optString("relation_status"))
                    .put("profilePicThumb", u == null ? "" : u.optString("profile_pic_thumb")).put("user_exists", String.valueOf(u != null)));
        }
        return list.length() == 0 ? fail("The list is empty") : ok(list);
    }

    /** Whether a blocked b, or hid from b's number (a phone-book number may lack the country code). */
    static boolean listed(JSONObject a, JSONObject b) {
        String name = b.getString("username");
        for (String number : blockList(a, "hidden").keySet()) {
            if (name.equals(number) || number.length() >= 7 && name.endsWith(number)) {
                return true;
            }
        }
        return blockList(a, "block").has(name);
    }

    /** Users that don't see each other: one blocked the other or hid from the other's number. */
    static boolean apart(JSONObject a, JSONObject b) {
        return listed(a, b) || listed(b, a);
    }

    /** The requests to see the owner's private photos: requester -> {status pending|accept|reject, till (ms, 0 = no end), label}. */
    static JSONObject pvtRequests(JSONObject owner) {
        return blockList(owner, "pvt_requests");
    }

    /** getUserProfileData's accessPvtFolder for the viewer: "true" while a grant runs, "pending", else "false". */
    static String pvtAccess(JSONObject owner, String viewer) {
        JSONObject r = pvtRequests(owner).optJSONObject(viewer);
        if (r == null || "reject".equals(r.getString("status"))) {
            return "false";
        }
        if ("pending".equals(r.getString("status"))) {
            return "pending";
        }
        return r.getLong("till") == 0 || System.currentTimeMillis() < r.getLong("till") ? "true" : "false";
    }

    static JSONObject getPvtAccessFolderList(JSONObject owner) {
        JSONArray list = new JSONArray();
        for (String name : pvtRequests(owner).keySet()) {
            JSONObject u = users.get(name);
            JSONObject r = pvtRequests(owner).getJSONObject(name);
            if (u == null) {
                continue;
            }
            String status = "accept".equals(r.getString("status")) && !"true".equals(pvtAccess(owner, name)) ? "reject" : r.getString("status");
            String till = !"accept".equals(status) ? "" : r.getLong("till") == 0 ? r.optString("label")
                    : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new java.util.Date(r.getLong("till")));
            String gender = u.optString("gender");
            list.put(new JSONObject().put("fullName", u.optString("fullname")).put("userName", name)
                    .put("profilePicThumb", u.optString("profile_pic_thumb")).put("age", u.optString("age")).put("gender", gender)
                    .put("short_gender", gender.isEmpty() ? "" : gender.substring(0, 1)).put("relation_status", u.optString("relation_status"))
                    .put("accessTill", till).put("pvtFolderAccessStatus", status));
        }
        return list.length() == 0 ? fail("No requests") : ok(list);
    }

    static final Pattern PERIOD = Pattern.compile("(\\d+)\\s*(hour|hora|day|d[ií]a|week|semana|month|mes|year|a[ñn]o)", Pattern.CASE_INSENSITIVE);

    /** The length of a grant from the label the user chose ("24 hours", "1 week", ...); 0 (no end) without a number. */
    static long period(String label) {
        Matcher m = PERIOD.matcher(label);
        if (!m.find()) {
            return 0;
        }
        String unit = m.group(2).toLowerCase(Locale.ROOT);
        long hours = unit.startsWith("h") ? 1 : unit.startsWith("w") || unit.startsWith("s") ? 24 * 7
                : unit.startsWith("mo") || unit.startsWith("me") ? 24 * 30 : unit.startsWith("y") || unit.startsWith("a") ? 24 * 365 : 24;
        return Long.parseLong(m.group(1)) * hours * 60 * 60 * 1000;
    }

    static JSONObject acceptRejectPvtFolderAccess(JSONObject owner, JSONObject req) {
        JSONObject r = pvtRequests(owner).optJSONObject(req.optString("opp_username"));
        if (r == null) {
            return fail("No request of " + req.optString("opp_username"));
        }
        if ("accept".equals(req.optString("status"))) {
            long period = period(req.optString("folder_time_allowed"));
            r.put("status", "accept").put("till", period == 0 ? 0 : System.currentTimeMillis() + period).put("label", req.optString("folder_time_allowed"));
        } else {
            r.put("status", "reject").put("till", 0).put("label", "");
        }
        return ok("");
    }

    /** The user and everything it owns goes; its number can sign up again. */
    static JSONObject deleteUserAccount(JSONObject user) {
        String name = user.getString("username");
        users.remove(name);
        pendingEmails.remove(name);
        for (JSONObject u : users.values()) {
            // its marks on others (likes, visits, blocks, requests ...); a number hidden from stays hidden
            for (String key : u.keySet()) {
                if (u.optJSONObject(key) != null && !key.equals("hidden")) {
                    u.getJSONObject(key).remove(name);
                }
            }
        }
        images.keySet().removeIf(path -> path.contains(name));
        log("Account deleted: " + name);
        return ok("");
    }

    // ---- other people: profiles, likes, hot or not, matches, visitors, favourites, reports ----

    /** The user's map of the given name (other username -> value), made when first needed. */
    static JSONObject marks(JSONObject user, String key) {
        if (!user.has(key)) {
            user.put(key, new JSONObject());
        }
        return user.getJSONObject(key);
    }

    static String shortGender(JSONObject u) {
        String gender = u.optString("gender");
        return gender.isEmpty() ? "" : gender.substring(0, 1);
    }

    /** The genders that may send the user chat and private-photo requests: its filter's "receive messages from"; "" = anyone. */
    static JSONArray receivedBy(JSONObject u) {
        JSONArray genders = new JSONArray();
        for (String from : u.getJSONObject("filter").optString("msg_from").split(",")) {
            from = from.trim();
            genders.put(from.equalsIgnoreCase("Men") ? "Male" : from.equalsIgnoreCase("Women") ? "Female" : from);
        }
        return genders;
    }

    /** The profile getUserProfileData answers: the user's own fields, and for another user what the viewer sees of it. */
    static JSONObject getUserProfileData(JSONObject me, JSONObject req) {
        String name = req.optString("opp_username").trim();
        JSONObject u = name.isEmpty() ? me : users.get(name);
        if (u == null) {
            return fail("No such user");
        }
        JSONObject p = new JSONObject();
        for (String key : new String[] { "username", "fullname", "headline", "age", "gender", "about_me", "ethnicity", "interest",
                "degree", "height", "weight", "body_type", "relation_status", "looking_for", "zodiac", "profile_pic", "profile_pic_thumb",
                "dob", "country", "state" }) {
            p.put(key, u.optString(key));
        }
        p.put("short_gender", shortGender(u));
        JSONArray publicImages = new JSONArray();
        JSONArray album = u.optJSONArray("public_album");
        for (int i = 0; album != null && i < album.length(); i++) {
            publicImages.put(new JSONObject().put("image_name", album.getJSONObject(i).optString("image_name")));
        }
        int hotCount = 0;
        for (JSONObject other : users.values()) {
            hotCount += other.getJSONObject("hot").has(u.getString("username")) ? 1 : 0;
        }
        p.put("public_images", publicImages).put("userHotCnt", String.valueOf(hotCount)).put("received_by", receivedBy(u))
                .put("userPresence", u.getBoolean("online") || !u.getString("token").isEmpty() ? "1" : "0")
                .put("userHot", me.getJSONObject("hot").has(u.getString("username")) ? "1" : "0")
                .put("userFav", me.getJSONObject("fav").has(u.getString("username")) ? "1" : "0")
                .put("accessPvtFolder", u == me ? "true" : pvtAccess(u, me.getString("username")));
        if (u != me && !apart(me, u)) {
            // The visit shows in the other user's Visitors; each user first seen counts as one of the viewer's views.
            marks(u, "visits").put(me.getString("username"), System.currentTimeMillis());
            if (!marks(me, "viewed").has(u.getString("username"))) {
                marks(me, "viewed").put(u.getString("username"), System.currentTimeMillis());
                me.put("view_count", me.getInt("view_count") + 1);
            }
        }
        return ok(new JSONArray().put(p));
    }

    static JSONObject sendPvtFolderAccessRequest(JSONObject me, JSONObject req) {
        JSONObject owner = users.get(req.optString("opp_username"));
        if (owner == null || owner == me) {
            return fail("No such user");
        }
        if ("true".equals(pvtAccess(owner, me.getString("username")))) {
            return ok(new JSONObject().put("username", owner.getString("username")));
        }
        pvtRequests(owner).put(me.getString("username"), new JSONObject().put("status", "pending").put("till", 0).put("label", ""));
        return ok("true");
    }

    static JSONObject reportUser(JSONObject me, JSONObject req) {
        JSONObject u = users.get(req.optString("opp_username"));
        if (u == null || u == me) {
            return fail("No such user");
        }
        if (req.optString("abuse_type").trim().isEmpty()) {
            return fail("abuse_type is missing");
        }
        if (!u.has("reports")) {
            u.put("reports", new JSONArray());
        }
        u.getJSONArray("reports").put(new JSONObject().put("by", me.getString("username")).put("abuse_type", req.optString("abuse_type").trim())
                .put("time", System.currentTimeMillis()));
        log("Report on " + u.getString("username") + " by " + me.getString("username") + ": " + req.optString("abuse_type"));
        return ok("");
    }

    /**
     * Other users near the position sent (or the last one known) for hot or not / I'm feeling lucky, in an order of their own
     * for each user and user_type; page n (from 0) holds the n-th ten of them, less those the user has already rated.
     */
    static JSONObject getRandomUserProfileData(JSONObject me, JSONObject req) {
        double lat, lon;
        try {
            lat = Double.parseDouble(req.optString("lat"));
            lon = Double.parseDouble(req.optString("long"));
        } catch (NumberFormatException e) {
            lat = me.optDouble("latitude", Double.NaN);
            lon = me.optDouble("longitude", Double.NaN);
        }
        String order = me.getString("username") + "/" + req.optString("user_type");
        List<JSONObject> near = new ArrayList<>();
        for (JSONObject u : users.values()) {
            if (u != me && u.has("latitude") && !Double.isNaN(lat) && !apart(me, u)
                    && distanceKm(lat, lon, u.getDouble("latitude"), u.getDouble("longitude")) <= 100) {
                near.add(u);
            }
        }
        near.sort((a, b) -> Integer.compare((order + a.getString("username")).hashCode(), (order + b.getString("username")).hashCode()));
        int page = Math.max(0, parseInt(req.optString("page"), 0));
        if (page * PAGE_SIZE >= near.size()) {
            return fail("No user found");
        }
        JSONArray list = new JSONArray();
        for (JSONObject u : near.subList(page * PAGE_SIZE, Math.min(near.size(), (page + 1) * PAGE_SIZE))) {
            if (!marks(me, "rated").has(u.getString("username"))) {
                list.put(new JSONObject().put("userProfileData", new JSONObject().put("fullname", u.optString("fullname"))
                        .put("age", u.optString("age")).put("gender", u.optString("gender")).put("short_gender", shortGender(u))
                        .put("profile_pic", u.optString("profile_pic")).put("username", u.getString("username"))
                        .put("relation_status", u.optString("relation_status"))));
            }
        }
        return ok(list);
    }

    /** like "1" likes the other user (as the hot mark does), "0" dislikes, "2" puts it on the maybe list. */
    static JSONObject userLikeUnlike(JSONObject me, JSONObject req) {
        String name = req.optString("opp_username");
        String like = req.optString("like");
        if (!users.containsKey(name) || name.equals(me.getString("username")) || !like.matches("[012]")) {
            return fail("No such user or answer");
        }
        marks(me, "rated").put(name, like);
        if ("1".equals(like)) {
            me.getJSONObject("hot").put(name, true);
        } else if ("0".equals(like)) {
            me.getJSONObject("hot").remove(name);
        }
        return ok("");
    }

    /** The rows of the people lists (matches, who liked you, visitors, favourites, maybe), with a key of their own per row. */
    static JSONObject peopleList(JSONObject me, List<String> names, Map<String, String> dates, String lang) {
        JSONArray list = new JSONArray();
        for (String name : names) {
            JSONObject u = users.get(name);
            if (u == null || u == me || apart(me, u)) {
                continue;
            }
            JSONObject row = new JSONObject().put("fullName", u.optString("fullname")).put("profilePicThumb", u.optString("profile_pic_thumb"))
                    .put("userName", name).put("gender", u.optString("gender")).put("short_gender", shortGender(u))
                    .put("age", u.optString("age")).put("relation_status", u.optString("relation_status"));
            if (dates != null) {
                row.put("date", dates.get(name));
            }
            list.put(row);
        }
        return list.length() == 0 ? fail(label("norecordsfound", lang)) : ok(list);
    }

    static JSONObject peopleList(JSONObject me, String method, String lang) {
        String myName = me.getString("username");
        List<String> names = new ArrayList<>();
        Map<String, String> dates = null;
        switch (method) {
        case "displayMatchUserProfile":
            for (String name : me.getJSONObject("hot").keySet()) {
                JSONObject u = users.get(name);
                if (u != null && u.getJSONObject("hot").has(myName) && !marks(me, "unmatched").has(name)) {
                    names.add(name);
                }
            }
            break;
        case "whoLikedYouUserList":
            for (JSONObject u : users.values()) {
                if (u.getJSONObject("hot").has(myName)) {
                    names.add(u.getString("username"));
                }
            }
            break;
        case "displayVisitorsUserProfile":
            JSONObject visits = marks(me, "visits");
            names.addAll(visits.keySet());
            names.sort((a, b) -> Long.compare(visits.getLong(b), visits.getLong(a)));
            dates = new HashMap<>();
            for (String name : names) {
                dates.put(name, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new java.util.Date(visits.getLong(name))));
            }
            break;
        case "myFavouriteUserList":
            names.addAll(me.getJSONObject("fav").keySet());
            break;
        default: // getMayBeUserList
            for (String name : marks(me, "rated").keySet()) {
                if ("2".equals(marks(me, "rated").getString(name))) {
                    names.add(name);
                }
            }
            break;
        }
        if (dates == null) {
            names.sort(null);
        }
        return peopleList(me, names, dates, lang);
    }

    // ---- prosody's database ----

    static Connection prosody() throws Exception {
        if (prosodyDb.isEmpty() || !new File(prosodyDb).isFile()) {
            return null;
        }
        Connection c = DriverManager.getConnection("jdbc:sqlite:" + prosodyDb);
        c.createStatement().execute("PRAGMA busy_timeout = 5000");
        return c;
    }

    /** The user's archived chat messages, both directions, oldest first. */
    static JSONArray chatArchive(String username) throws Exception {
        JSONArray list = new JSONArray();
        try (Connection c = prosody()) {
            if (c == null) {
                return list;
            }
            PreparedStatement st = c.prepareStatement("SELECT sort_id, \"when\", \"with\", value FROM prosodyarchive"
                    + " WHERE host=? AND user=? AND store='archive' ORDER BY sort_id");
            st.setString(1, XMPP_DOMAIN);
            st.setString(2, username);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                Element msg = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new ByteArrayInputStream(rs.getString("value").getBytes(StandardCharsets.UTF_8))).getDocumentElement();
                NodeList body = msg.getElementsByTagName("body");
                if (body.getLength() == 0) {
                    continue;
                }
                String from = msg.getAttribute("from").isEmpty() ? username + "@" + XMPP_DOMAIN : msg.getAttribute("from");
                String to = msg.getAttribute("to").isEmpty() ? rs.getString("with") : msg.getAttribute("to");
                if (clearedBefore(username, rs.getString("with"), Math.round(rs.getDouble("when") * 1000))) {
                    continue;
                }
                list.put(new JSONObject().put("body", body.item(0).getTextContent()).put("fromJID", from.split("/")[0])
                        .put("toJID", to.split("/")[0]).put("sentDate", String.valueOf(Math.round(rs.getDouble("when") * 1000))));
            }
        }
        return list;
    }

    // ---- chat ----

    /** The bare username of a JID or username ("123@xmpp-host.example/Smack" gives "123"). */
    static String bareName(String jid) {
        return jid.trim().split("/")[0].split("@")[0];
    }

    /** One profile for each name of the comma list, in its order (an unknown name gives empty fields). */
    static JSONArray profilesFromUsernames(String names) {
        JSONArray list = new JSONArray();
        for (String name : names.split(",")) {
            if (bareName(name).isEmpty()) {
                continue;
            }
            JSONObject u = users.getOrDefault(bareName(name), new JSONObject());
            String gender = u.optString("gender");
            list.put(new JSONObject().put("userName", bareName(name)).put("fullName", u.optString("fullname"))
                    .put("profile_pic_thumb", u.optString("profile_pic_thumb")).put("chat_status", u.optBoolean("online") ? "1" : "0")
                    .put("gender", gender).put("short_gender", gender.isEmpty() ? "" : gender.substring(0, 1))
                    .put("age", u.optString("age")).put("relation_status", u.optString("relation_status")));
        }
        return list;
    }

    /** Deletes the user's conversations with the listed users: the archive keeps no message of them sent until now. */
    static JSONObject deleteArchiveMessage(JSONObject user, JSONObject req) {
        if (!"conversation".equals(req.optString("delete"))) {
            return fail("Unknown delete " + req.optString("delete"));
        }
        if (!user.has("archive_cleared")) {
            user.put("archive_cleared", new JSONObject());
        }
        for (String name : req.optString("opp_username").split(",")) {
            if (!bareName(name).isEmpty()) {
                user.getJSONObject("archive_cleared").put(bareName(name), System.currentTimeMillis());
            }
        }
        return ok("");
    }

    /** Whether the user deleted the conversation with the JID after a message of the given time (epoch ms). */
    static boolean clearedBefore(String username, String with, long when) {
        JSONObject user = users.get(username);
        JSONObject cleared = user == null ? null : user.optJSONObject("archive_cleared");
        return cleared != null && with != null && when <= cleared.optLong(bareName(with), -1);
    }

    /** The e-mail given at in-band registration, as prosody keeps it; "" when there is none. */
    static String prosodyEmail(String username) {
        try (Connection c = prosody()) {
            if (c == null) {
                return "";
            }
            PreparedStatement st = c.prepareStatement(
                    "SELECT value FROM prosody WHERE host=? AND user=? AND store='account_details' AND key='email'");
            st.setString(1, XMPP_DOMAIN);
            st.setString(2, username);
            ResultSet rs = st.executeQuery();
            return rs.next() ? rs.getString(1) : "";
        } catch (Exception e) {
            return "";
        }
    }

    // ---- profile, avatars and album (EditProfile, AvtarActivity, PublicImages, ViewImage, Instagram, Facebook) ----

    static final String[] PROFILE_KEYS = { "headline", "about_me", "ethnicity", "hobby", "interest", "degree", "body_type",
            "relation_status", "looking_for", "dob", "country", "state" };
    static int lastImageId = 0;

    /** The web service's and the album upload's host (https://api.example, https://mobiapi.app.example) on 127.0.0.1:443, with the key store stubs/start makes. */
    static void startHttps(String keyStore) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (java.io.InputStream in = Files.newInputStream(Paths.get(keyStore))) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", Backend::handle);
        https.setExecutor(Executors.newFixedThreadPool(4));
        https.start();
    }

    /** The fields of a multipart/form-data body (a file part as its bytes); null for any other body. */
    static JSONObject formData(String type, byte[] raw) {
        if (type == null || !type.startsWith("multipart/form-data") || !type.contains("boundary=")) {
            return null;
        }
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        JSONObject fields = new JSONObject();
        int at = indexOf(raw, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length + 2;
            int next = indexOf(raw, boundary, start);
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            byte[] data = java.util.Arrays.copyOfRange(raw, headEnd + 4, next - 2);
            if (name.find()) {
                fields.put(name.group(1), head.contains("filename=") ? data : new String(data, StandardCharsets.UTF_8));
            }
            at = next;
        }
        return fields;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer: for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static String zodiac(String dob) {
        try {
            LocalDate d = LocalDate.parse(dob);
            String[] signs = { "Aquarius", "Pisces", "Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius", "Capricorn" };
            int[] starts = { 20, 19, 21, 20, 21, 21, 23, 23, 23, 23, 22, 22 };
            int m = d.getMonthValue() - 1;
            return signs[d.getDayOfMonth() >= starts[m] ? m : (m + 11) % 12];
        } catch (Exception e) {
            return "";
        }
    }

    /** The own profile as EditProfile reads it: getUserProfileData serves the own profile and other users' alike. */
    static JSONObject ownProfile(JSONObject me) {
        return getUserProfileData(me, new JSONObject().put("opp_username", me.getString("username")));
    }

    static JSONObject insertUserProfileData(JSONObject me, JSONObject req) {
        LocalDate dob;
        try {
            dob = LocalDate.parse(req.optString("dob").trim());
        } catch (Exception e) {
            return fail("A date of birth (yyyy-MM-dd) is required");
        }
        if (req.optString("fullname").trim().isEmpty()) {
            return fail("A nickname is required");
        }
        for (String key : PROFILE_KEYS) {
            me.put(key, req.optString(key).trim());
        }
        for (String key : new String[] { "fullname", "gender", "height", "weight" }) {
            me.put(key, req.optString(key).trim());
        }
        me.put("dob", dob.toString()).put("zodiac", zodiac(dob.toString()))
                .put("age", String.valueOf(java.time.Period.between(dob, LocalDate.now()).getYears()));
        try {
            me.put("latitude", Double.parseDouble(req.optString("latitude"))).put("longitude", Double.parseDouble(req.optString("longitude")));
        } catch (NumberFormatException e) {
            // no position sent: the last one known stays
        }
        return ownProfile(me);
    }

    static JSONObject getAvatarData() {
        JSONArray list = new JSONArray();
        JSONArray names = seed.getJSONArray("avatars");
        for (int i = 0; i < names.length(); i++) {
            list.put(new JSONObject().put("avatar_id", String.valueOf(i + 1)).put("avatar_image", "uploads/avatars/" + names.getString(i))
                    .put("avatar_image_thumb", "uploads/avatars/thumb/" + names.getString(i)));
        }
        return ok(list);
    }

    /** AvtarActivity's choice (the avatar's file name) becomes the profile picture. */
    static JSONObject setUserProfileImage(JSONObject me, JSONObject req) {
        String name = req.optString("avatar_name");
        if (!seed.getJSONArray("avatars").toList().contains(name)) {
            return fail("No such avatar");
        }
        me.put("profile_pic", "uploads/avatars/" + name).put("profile_pic_thumb", "uploads/avatars/thumb/" + name);
        return ok("");
    }

    /** The user's public or private album ("public_album", "private_album"): {id, image_name, thumb_image_name}, oldest first. */
    static JSONArray album(JSONObject u, String prototype) {
        String key = "private".equals(prototype) ? "private_album" : "public_album";
        if (!u.has(key)) {
            u.put(key, new JSONArray());
        }
        return u.getJSONArray(key);
    }

    static JSONObject getMyAlbum(JSONObject req, String lang) {
        JSONObject u = users.get(req.optString("username"));
        return u == null ? fail(label("usernotregistered", lang)) : ok(album(u, req.optString("prototype")));
    }

    /** Stores an image (as PNG, with a thumbnail) in the user's album. */
    static JSONObject addToAlbum(JSONObject u, String prototype, byte[] data) throws IOException {
        BufferedImage img = data == null ? null : ImageIO.read(new ByteArrayInputStream(data));
        if (img == null) {
            return fail("The file is not an image");
        }
        int id = ++lastImageId;
        String dir = "uploads/album/" + u.getString("username") + "/";
        BufferedImage thumb = new BufferedImage(120, Math.max(1, 120 * img.getHeight() / img.getWidth()), BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = thumb.createGraphics();
        g.drawImage(img, 0, 0, thumb.getWidth(), thumb.getHeight(), null);
        g.dispose();
        for (Object[] version : new Object[][] { { dir + id + ".png", img }, { dir + "thumb/" + id + ".png", thumb } }) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write((BufferedImage) version[1], "png", out);
            images.put((String) version[0], out.toByteArray());
        }
        JSONObject entry = new JSONObject().put("id", String.valueOf(id)).put("image_name", dir + id + ".png")
                .put("thumb_image_name", dir + "thumb/" + id + ".png");
        album(u, prototype).put(entry);
        return ok(entry);
    }

    /** Instagram's import: the server fetches the photo itself. */
    static JSONObject uploadFacebookInstagramImage(JSONObject me, JSONObject req, String lang) throws IOException {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(req.optString("image_url")).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            if (c.getResponseCode() != 200) {
                return fail(label("filedownloadfailed", lang));
            }
            try (java.io.InputStream in = c.getInputStream()) {
                return addToAlbum(me, req.optString("prototype"), in.readAllBytes());
            }
        } catch (IOException | IllegalArgumentException e) {
            return fail(label("filedownloadfailed", lang));
        }
    }

    static JSONObject setProfileImageFromAlbum(JSONObject me, JSONObject req) {
        for (Object o : album(me, req.optString("prototype"))) {
            JSONObject image = (JSONObject) o;
            if (image.getString("image_name").endsWith("/" + req.optString("filename"))) {
                me.put("profile_pic", image.getString("image_name")).put("profile_pic_thumb", image.getString("thumb_image_name"));
                return ownProfile(me);
            }
        }
        return fail("No such image");
    }

    static JSONObject deleteImageFromAlbum(JSONObject me, JSONObject req) {
        JSONArray list = album(me, req.optString("prototype"));
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("id").equals(req.optString("image_id"))) {
                list.remove(i);
                return ok("");
            }
        }
        return fail("No such image");
    }

    /** Facebook's import: the app uploads the photo as the multipart field "filename". */
    static JSONObject uploadMyAlbum(JSONObject me, JSONObject req) throws IOException {
        Object file = req.opt("filename");
        return addToAlbum(me, req.optString("prototype"), file instanceof byte[] ? (byte[]) file : null);
    }

    // ---- the photo service: stand-in for the outside photo-sharing service (its sign-in is not rebuilt) ----

    static final String PHOTO_FEED = "/v1/users/self/media/recent";

    /** The user's recent media, as the photo service lists it: the seeded photos, each size the same placeholder. */
    static JSONObject photoFeed() {
        JSONArray data = new JSONArray();
        for (Object name : seed.getJSONArray("social_images")) {
            JSONObject url = new JSONObject().put("url", "http://photos.example/uploads/social/" + name);
            data.put(new JSONObject().put("images", new JSONObject().put("low_resolution", url).put("standard_resolution", url).put("thumbnail", url)));
        }
        return new JSONObject().put("data", data);
    }

    /** Index of a seeded avatar or photo-service image path (each gets a placeholder), or -1. */
    static int seedImage(String path) {
        List<Object> avatars = seed.getJSONArray("avatars").toList(), social = seed.getJSONArray("social_images").toList();
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.equals("uploads/avatars/" + name) || path.equals("uploads/avatars/thumb/" + name)) {
            return avatars.indexOf(name);
        }
        return path.equals("uploads/social/" + name) && social.contains(name) ? avatars.size() + social.indexOf(name) : -1;
    }

    // ---- images ----

    static final Pattern INTRO = Pattern.compile("uploads/intro/(\\d{2,4})x(\\d{2,4})/([\\w.-]+)");

    /** A plain placeholder PNG for each known image path: intro images, seeded users' photos. */
    static byte[] image(String path) throws IOException {
        byte[] cached = images.get(path);
        if (cached != null) {
            return cached;
        }
        int width = 240, height = 240;
        Color color;
        Matcher m = INTRO.matcher(path);
        if (m.matches() && seed.getJSONArray("intro_images").toList().contains(m.group(3))) {
            width = Math.min(2000, Integer.parseInt(m.group(1)));
            height = Math.min(2000, Integer.parseInt(m.group(2)));
            color = Color.getHSBColor((seed.getJSONArray("intro_images").toList().indexOf(m.group(3)) * 0.3f + 0.05f) % 1f, 0.55f, 0.8f);
        } else if (path.equals("assets/images/no-image-small.png")) {
            color = Color.LIGHT_GRAY;
        } else if (seedImage(path) >= 0) {
            color = Color.getHSBColor(seedImage(path) * 0.17f % 1f, 0.45f, 0.9f);
        } else if (seededImage(path)) {
            color = Color.getHSBColor((Math.abs(path.hashCode()) % 360) / 360f, 0.4f, 0.75f);
        } else {
            JSONObject owner = null;
            for (JSONObject u : users.values()) {
                if (!u.getString("profile_pic").isEmpty() && (path.equals(u.getString("profile_pic")) || path.equals(u.getString("profile_pic_thumb")))) {
                    owner = u;
                }
            }
            if (owner == null) {
                return null;
            }
            color = Color.getHSBColor((Math.abs(owner.getString("username").hashCode()) % 360) / 360f, 0.5f, 0.85f);
        }
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        images.put(path, out.toByteArray());
        return out.toByteArray();
    }
}
