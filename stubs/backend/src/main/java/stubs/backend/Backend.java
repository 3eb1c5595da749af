/*
 * Stand-in for the app's web service (http://api.example/webservice/mobile_connect/<method>)
 * and for its image hosts (api.example, media.example, mobiapi.pepperly.example, ...), which
 * can't be had. A small HTTP server on 127.0.0.1:80; all hosts point here through stubs/hosts.
 * State is kept in memory, seeded from seed.json; the SMS carrying a verification code and the
 * password-reset mail are printed to the log instead of being sent. Chat archives are read from
 * the SQLite database of the stand-in XMPP server (prosody, stubs/xmpp).
 *
 * Usage: java -cp target/classes:target/lib/* stubs.backend.Backend seed.json prosody.sqlite
 */
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Backend {

    static final String BASE = "/webservice/mobile_connect/";
    static final String XMPP_DOMAIN = "xmpp-host.example";
    static final String LIMIT_TEXT = "You have already exceeded verification message limit for the current day. Please try again tomorrow";
    static final int SMS_PER_DAY = 5;
    static final long CODE_VALID_MS = 10 * 60 * 1000L;
    static final int PAGE_SIZE = 10;
    static final long DAY_MS = 24L * 60 * 60 * 1000;

    static final Set<String> SIGNED_IN = Set.of("getChatArchive", "removeUserAuthenticationData", "getSearchFilter",
            "setSearchFilter", "getPeopleNearMe", "setUserHotFavourite");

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
            for (String key : new String[] { "fullname", "age", "gender", "height", "weight", "email", "latitude", "longitude", "online" }) {
                u.put(key, s.get(key));
            }
            String pic = s.getString("pic");
            u.put("profile_pic", pic);
            u.put("profile_pic_thumb", pic.isEmpty() ? "" : pic.replace("uploads/users/", "uploads/users/thumb/"));
            users.put(u.getString("username"), u);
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
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
                JSONObject req = body.startsWith("{") ? new JSONObject(body) : new JSONObject();
                String lang = "es".equalsIgnoreCase(ex.getRequestHeaders().getFirst("iso_code")) ? "es" : "en";
                JSONObject reply;
                synchronized (Backend.class) {
                    reply = call(method, req, lang);
                }
                log(ex.getRequestMethod() + " " + method + " " + body + " -> " + reply.optString("status"));
                send(ex, 200, "application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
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
        case "getPeopleNearMe":
            return getPeopleNearMe(user, req, lang);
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
        long trialDays = (System.currentTimeMillis() - user.getLong("created")) / DAY_MS;
        userData.put("trial_days", String.valueOf(trialDays)).put("subscription", user.getString("subscription"))
                .put("referal_count", String.valueOf(user.getInt("referal_count"))).put("is_refered", user.getString("is_refered"))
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
                    || !inRange(u, filter, "weight")) {
                continue;
            }
            JSONObject profile = new JSONObject().put("profile_pic_thumb", u.getString("profile_pic_thumb"))
                    .put("profile_pic", u.getString("profile_pic")).put("fullname", u.getString("fullname"))
                    .put("username", u.getString("username")).put("distance", String.format(Locale.US, "%.2f", km));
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
                list.put(new JSONObject().put("body", body.item(0).getTextContent()).put("fromJID", from.split("/")[0])
                        .put("toJID", to.split("/")[0]).put("sentDate", String.valueOf(Math.round(rs.getDouble("when") * 1000))));
            }
        }
        return list;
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
