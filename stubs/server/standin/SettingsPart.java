/*
 * The accounts server's security settings for the signed-in user (stand-in): the user's devices,
 * their web and app sessions, the profile and the password. What the app changes is kept and read
 * back; nothing is canned beyond the state a new user starts with (this device, one other phone and
 * one phone the app was uninstalled from).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SettingsPart implements AccountsServer.Part, AccountsServer.SignInPart {
    /** Each user's devices, by zuid; the first request from a device token stores that device. */
    private final Map<String, List<JSONObject>> devices = new ConcurrentHashMap<>();

    /** Each user's profile (first and last name, country, language, time zone, gender), by zuid. */
    private final Map<String, JSONObject> profiles = new ConcurrentHashMap<>();

    /** The server's lists the profile picks from: countries, languages and time zones. */
    private static final String[][] COUNTRIES = {{"India", "IN", "91", "IND"}, {"Germany", "DE", "49", "DEU"},
        {"United States", "US", "1", "USA"}};
    private static final String[][] LANGUAGES = {{"English", "en"}, {"Deutsch", "de"}, {"Fran\u00e7ais", "fr"}};
    private static final String[][] TIME_ZONES = {{"(GMT 5:30) India Standard Time", "GMT+05:30", "Asia/Kolkata", "19800"},
        {"(GMT 1:00) Central European Time", "GMT+01:00", "Europe/Berlin", "3600"},
        {"(GMT -5:00) Eastern Time", "GMT-05:00", "America/New_York", "-18000"}};

    /** The names the users gave on the server's sign-in page, by zuid. */
    private final Map<String, String> names = new ConcurrentHashMap<>();

    @Override
    public void signedIn(String zuid, String email, String displayName) {
        names.put(zuid, displayName);
    }

    /** The user's profile now (a new user's: the name given at sign-in, India, English, India's time). */
    public JSONObject profileOf(String zuid) {
        return profiles.computeIfAbsent(zuid, z -> {
            JSONObject profile = new JSONObject();
            // The name's first word is the first name, the rest the last name.
            String name = names.getOrDefault(z, "").trim();
            AccountsServer.put(profile, "firstName", name.replaceFirst(" .*", ""));
            AccountsServer.put(profile, "lastName", name.contains(" ") ? name.substring(name.indexOf(' ') + 1) : "");
            AccountsServer.put(profile, "displayName", name);
            AccountsServer.put(profile, "country", "IN");
            AccountsServer.put(profile, "language", "en");
            AccountsServer.put(profile, "timeZone", "Asia/Kolkata");
            AccountsServer.put(profile, "gender", 2);
            return profile;
        });
    }

    private static JSONArray rows(String[][] rows, String... keys) {
        JSONArray list = new JSONArray();
        for (String[] row : rows) {
            JSONObject item = new JSONObject();
            for (int i = 0; i < keys.length; i++) {
                AccountsServer.put(item, keys[i], row[i].matches("-?\\d+") ? (Object) Integer.valueOf(row[i]) : row[i]);
            }
            list.put(item);
        }
        return list;
    }

    /** Each user's profile photo (JPEG bytes), by zuid; none until the user uploads one. */
    private final Map<String, byte[]> photos = new ConcurrentHashMap<>();

    /** The user's photo now, or null. */
    public byte[] photoOf(String zuid) {
        return photos.get(zuid);
    }

    /** Each user's password, by zuid (a new user's is {@link #FIRST_PASSWORD}). */
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    public static final String FIRST_PASSWORD = "Lovelace#1815";

    /** The user's password now. */
    public String passwordOf(String zuid) {
        return passwords.computeIfAbsent(zuid, z -> FIRST_PASSWORD);
    }

    /** Each user's web sessions and app sessions (by app name), by zuid. */
    private final Map<String, List<JSONObject>> webSessions = new ConcurrentHashMap<>();
    private final Map<String, Map<String, List<JSONObject>>> appSessions = new ConcurrentHashMap<>();

    /** A session as the server lists it: where and when it started, from which device. */
    private static JSONObject session(String id, String device, double latitude, double longitude) {
        JSONObject session = new JSONObject();
        AccountsServer.put(session, "session_id", id);
        AccountsServer.put(session, "created_time", "15 Dec 2026, 09:00");
        AccountsServer.put(session, "created_time_elapsed", "2 hours ago");
        AccountsServer.put(session, "location", "Chennai, India");
        JSONObject ip = new JSONObject();
        AccountsServer.put(ip, "LATITUDE", latitude);
        AccountsServer.put(ip, "LONGITUDE", longitude);
        AccountsServer.put(session, "ip_info", ip);
        return session;
    }

    /** A browser session of the user. */
    public JSONObject addWebSession(String zuid, String id, String browser, String device) {
        JSONObject session = session(id, device, 13.08, 80.27);
        JSONObject deviceInfo = new JSONObject();
        AccountsServer.put(deviceInfo, "device_name", device);
        AccountsServer.put(deviceInfo, "os_name", "macOS");
        AccountsServer.put(session, "device_info", deviceInfo);
        JSONObject browserInfo = new JSONObject();
        AccountsServer.put(browserInfo, "browser_name", browser);
        AccountsServer.put(browserInfo, "browser_image", "");
        AccountsServer.put(browserInfo, "version", "131");
        AccountsServer.put(session, "browser_info", browserInfo);
        webSessions.computeIfAbsent(zuid, z -> new CopyOnWriteArrayList<>()).add(session);
        return session;
    }

    /** A session of one of the maker's apps (client_id names the app on the server). */
    public JSONObject addAppSession(String zuid, String app, String clientId, String id, String device, boolean current) {
        JSONObject session = session(id, device, 12.97, 77.59);
        AccountsServer.put(session, "client_name", app);
        AccountsServer.put(session, "client_id", clientId);
        AccountsServer.put(session, "is_current_session", current);
        JSONObject deviceInfo = new JSONObject();
        AccountsServer.put(deviceInfo, "device_type", "mobile");
        AccountsServer.put(deviceInfo, "device_model", device);
        AccountsServer.put(deviceInfo, "is_primary", false);
        AccountsServer.put(session, "device_info", deviceInfo);
        appSessions.computeIfAbsent(zuid, z -> new ConcurrentHashMap<>())
                .computeIfAbsent(app, a -> new CopyOnWriteArrayList<>()).add(session);
        return session;
    }

    /** The user's web sessions now (a new user has signed in on two browsers). */
    public List<JSONObject> webSessionsOf(String zuid) {
        if (!webSessions.containsKey(zuid)) {
            addWebSession(zuid, "ws.chrome-" + zuid, "Chrome", "MacBook Pro");
            addWebSession(zuid, "ws.firefox-" + zuid, "Firefox", "Office PC");
        }
        return webSessions.get(zuid);
    }

    /** The user's app sessions now, by app (a new user has this app here and Mail on a phone). */
    public Map<String, List<JSONObject>> appSessionsOf(String zuid) {
        if (!appSessions.containsKey(zuid)) {
            addAppSession(zuid, "Lannovo", "1000.lannovo", "as.here-" + zuid, "This device", true);
            addAppSession(zuid, "Mail", "1000.mail", "as.mail-" + zuid, "Pixel 7", false);
        }
        return appSessions.get(zuid);
    }

    /** A device of the user, as the server lists it. */
    public JSONObject addDevice(String zuid, String token, String name, boolean active) {
        JSONObject device = new JSONObject();
        AccountsServer.put(device, "device_token", token);
        AccountsServer.put(device, "created_time", (double) System.currentTimeMillis());
        AccountsServer.put(device, "device_name", name);
        AccountsServer.put(device, "device_info", name);
        AccountsServer.put(device, "app_version", "4.2.5");
        AccountsServer.put(device, "apns_mode", "Dev");
        AccountsServer.put(device, "os_version", "35");
        AccountsServer.put(device, "is_verified", true);
        AccountsServer.put(device, "app_id", "com.zoho.accounts.lannovo");
        AccountsServer.put(device, "is_primary", false);
        AccountsServer.put(device, "mode", 0);
        AccountsServer.put(device, "pref_option", 0);
        AccountsServer.put(device, "is_current_device", false);
        AccountsServer.put(device, "is_active", active);
        AccountsServer.put(device, "last_access_time", System.currentTimeMillis());
        devices.computeIfAbsent(zuid, z -> new CopyOnWriteArrayList<>()).add(device);
        return device;
    }

    /** The user's devices now (their tokens and names). */
    public List<JSONObject> devicesOf(String zuid) {
        if (!devices.containsKey(zuid)) {
            addDevice(zuid, "dt.pixel-" + zuid, "Pixel 7", true);
            addDevice(zuid, "dt.old-" + zuid, "Galaxy S9", false);
        }
        return devices.get(zuid);
    }

    @Override
    public boolean handle(HttpExchange exchange, String zuid, String method, String path) throws IOException {
        JSONObject json = new JSONObject();
        if ("GET".equals(method) && path.endsWith("/device")) {
            Map<String, String> params = AccountsServer.params(exchange);
            String current = params.get("device_token");
            JSONArray list = new JSONArray();
            boolean known = false;
            for (JSONObject device : devicesOf(zuid)) {
                boolean isCurrent = device.optString("device_token").equals(current);
                known |= isCurrent;
                AccountsServer.put(device, "is_current_device", isCurrent);
            }
            if (!known && current != null) {
                // The device registered at sign-in: the first the user signed in with, so primary.
                JSONObject device = addDevice(zuid, current, "This device", true);
                AccountsServer.put(device, "is_current_device", true);
                AccountsServer.put(device, "is_primary", true);
            }
            for (JSONObject device : devicesOf(zuid)) {
                list.put(device);
            }
            AccountsServer.put(json, "status_code", 200);
            AccountsServer.put(json, "resource_name", "device");
            AccountsServer.put(json, "device", list);
            AccountsServer.send(exchange, 200, json);
            return true;
        }
        if ("GET".equals(method) && path.endsWith("/public/v1/geodetails")) {
            String get = String.valueOf(AccountsServer.params(exchange).get("get"));
            if ("countries".equals(get)) {
                AccountsServer.put(json, "COUNTRY", rows(COUNTRIES, "DISPLAY_NAME", "ISO2_CODE", "DIALING_CODE", "ISO3_CODE"));
            } else if ("languages".equals(get)) {
                AccountsServer.put(json, "LANGUAGE", rows(LANGUAGES, "DISPLAY_NAME", "CODE"));
            } else {
                AccountsServer.put(json, "TIMEZONE", rows(TIME_ZONES, "DISPLAY_NAME", "GMT_TIME_STAMP", "ID", "OFFSET"));
            }
            AccountsServer.put(json, "status_code", 200);
            AccountsServer.send(exchange, 200, json);
            return true;
        }
        if ("PUT".equals(method) && path.endsWith("/resetpassword")) {
            // {"resetpassword":{"oldP","newP","rWS","rAS"}}: the new password replaces the old one only
            // when the old one is the user's; rWS and rAS close the web and app sessions too.
            JSONObject reset;
            try {
                reset = new JSONObject(new String(exchange.getRequestBody().readAllBytes(),
                        java.nio.charset.StandardCharsets.UTF_8)).getJSONObject("resetpassword");
            } catch (org.json.JSONException e) {
                reset = new JSONObject();
            }
            String newPassword = reset.optString("newP");
            if (!passwordOf(zuid).equals(reset.optString("oldP")) || newPassword.isEmpty()) {
                AccountsServer.put(json, "status_code", 400);
                AccountsServer.put(json, "message", "The current password is incorrect.");
                AccountsServer.send(exchange, 400, json);
                return true;
            }
            passwords.put(zuid, newPassword);
            if (reset.optBoolean("rWS")) {
                webSessionsOf(zuid).clear();
            }
            if (reset.optBoolean("rAS")) {
                appSessionsOf(zuid).values().forEach(List::clear);
            }
            AccountsServer.put(json, "status_code", 200);
            AccountsServer.put(json, "message", "Your password has been changed.");
            AccountsServer.send(exchange, 200, json);
            return true;
        }
        if (path.endsWith("/profile") && ("GET".equals(method) || "PUT".equals(method))) {
            JSONObject profile = profileOf(zuid);
            if ("PUT".equals(method)) {
                // {"profile":{"fN","nN","g","c","l","t"}}: each value the app sends replaces the stored one.
                JSONObject edit;
                try {
                    edit = new JSONObject(new String(exchange.getRequestBody().readAllBytes(),
                            java.nio.charset.StandardCharsets.UTF_8)).getJSONObject("profile");
                } catch (org.json.JSONException e) {
                    AccountsServer.put(json, "status_code", 400);
                    AccountsServer.send(exchange, 400, json);
                    return true;
                }
                String[][] fields = {{"fN", "firstName"}, {"nN", "lastName"}, {"c", "country"}, {"l", "language"},
                    {"t", "timeZone"}, {"g", "gender"}};
                for (String[] field : fields) {
                    if (edit.has(field[0])) {
                        AccountsServer.put(profile, field[1], edit.opt(field[0]));
                    }
                }
                AccountsServer.put(profile, "displayName", profile.optString("firstName") + " " + profile.optString("lastName"));
                AccountsServer.put(json, "status_code", 200);
                AccountsServer.put(json, "message", "Profile updated");
                AccountsServer.send(exchange, 200, json);
                return true;
            }
            AccountsServer.put(json, "status_code", 200);
            AccountsServer.put(json, "profile", new JSONArray().put(profile));
            AccountsServer.send(exchange, 200, json);
            return true;
        }
        if ("GET".equals(method) && path.matches(".*/account/[^/]+/user/[^/]+")
                && String.valueOf(AccountsServer.params(exchange).get("include")).contains("WebSessions")) {
            JSONObject user = new JSONObject();
            AccountsServer.put(user, "web_sessions", new JSONArray(webSessionsOf(zuid)));
            JSONArray apps = new JSONArray();
            for (Map.Entry<String, List<JSONObject>> app : appSessionsOf(zuid).entrySet()) {
                if (!app.getValue().isEmpty()) {
                    JSONObject entry = new JSONObject();
                    AccountsServer.put(entry, "app_name", app.getKey());
                    AccountsServer.put(entry, "app_sessions", new JSONArray(app.getValue()));
                    apps.put(entry);
                }
            }
            AccountsServer.put(user, "zapp_sessions", apps);
            AccountsServer.put(user, "tpapp_sessions", new JSONArray());
            AccountsServer.put(json, "status_code", 200);
            AccountsServer.put(json, "user", user);
            AccountsServer.send(exchange, 200, json);
            return true;
        }
        if ("DELETE".equals(method) && path.matches(".*/(websessions|zohoappsessions|tpappsessions)(/[^/]+)?")) {
            // One session by its ticket, or (websessions without a ticket) every web session.
            String ticket = path.matches(".*sessions/[^/]+") ? path.substring(path.lastIndexOf('/') + 1) : null;
            boolean closed;
            if (path.contains("/websessions")) {
                closed = ticket == null ? webSessionsOf(zuid).removeAll(webSessionsOf(zuid))
                        : webSessionsOf(zuid).removeIf(w -> w.optString("session_id").equals(ticket));
            } else {
                closed = false;
                for (List<JSONObject> app : appSessionsOf(zuid).values()) {
                    closed |= app.removeIf(a -> a.optString("session_id").equals(ticket));
                }
            }
            // The server answers a closed session with 204 in the body.
            AccountsServer.put(json, "status_code", closed ? 204 : 404);
            AccountsServer.put(json, "resource_name", "session");
            AccountsServer.send(exchange, closed ? 200 : 404, json);
            return true;
        }
        if ("DELETE".equals(method) && path.matches(".*/device/[^/]+")) {
            String token = path.substring(path.lastIndexOf('/') + 1);
            boolean removed = devicesOf(zuid).removeIf(d -> d.optString("device_token").equals(token));
            AccountsServer.put(json, "status_code", removed ? 200 : 404);
            AccountsServer.put(json, "resource_name", "device");
            AccountsServer.send(exchange, removed ? 200 : 404, json);
            return true;
        }
        if ("POST".equals(method) && path.equals("/oauth/user/photo")) {
            // photo: the picture's Base64 text (a JPEG); it becomes the user's photo.
            String photo = AccountsServer.params(exchange).get("photo");
            byte[] image = photo == null ? new byte[0] : java.util.Base64.getMimeDecoder().decode(photo);
            boolean ok = image.length > 2 && (image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8;
            if (ok) {
                photos.put(zuid, image);
            }
            AccountsServer.put(json, "status", ok ? "success" : "failure");
            AccountsServer.send(exchange, ok ? 200 : 400, json);
            return true;
        }
        if (path.matches(".*/user/[^/]+/passkey(/[^/]+)?")) {
            return passkey(exchange, zuid, method, path, json);
        }
        if ("POST".equals(method) && path.endsWith("/scorecard")) {
            return scoreCard(exchange, zuid, json);
        }
        if ("POST".equals(method) && path.endsWith("/scorecard/inappscorecard/mail")) {
            // The score card the app mails to the user's own address (resp_json), kept as the mailbox.
            scoreMailsOf(zuid).add(AccountsServer.params(exchange).get("resp_json"));
            AccountsServer.put(json, "response", "mail sent");
            AccountsServer.put(json, "status", "success");
            AccountsServer.send(exchange, 200, json);
            return true;
        }
        if ("POST".equals(method) && path.endsWith("/api/lannovo/v1/yearendwrapped")) {
            return yearEndWrapped(exchange, zuid, json);
        }
        return false;
    }

    /**
     * The user's year in review, from what the user has now (asked with the device's time_zone): "pro" counts the
     * score items met, "cyber" the devices the user signed in on, and a passkey is the game saver.
     */
    private boolean yearEndWrapped(HttpExchange exchange, String zuid, JSONObject json) throws IOException {
        int met = 0;
        for (String status : scoreItemsOf(zuid).values()) {
            met += "success".equals(status) ? 1 : 0;
        }
        JSONObject stats = new JSONObject();
        AccountsServer.put(stats, "proCount", met);
        AccountsServer.put(stats, "cyberCount", devicesOf(zuid).size());
        AccountsServer.put(stats, "gameSaver", !passkeysOf(zuid).isEmpty());
        AccountsServer.put(json, "status", "success");
        AccountsServer.put(json, "stats", stats);
        AccountsServer.send(exchange, 200, json);
        return true;
    }

    /** Each user's security score items (key -> status "success" when met), by zuid. */
    private final Map<String, Map<String, String>> scoreItems = new ConcurrentHashMap<>();

    /** Each user's mailed score cards (the JSON the app sent), by zuid. */
    private final Map<String, List<String>> scoreMails = new ConcurrentHashMap<>();

    /** The score cards mailed to the user so far. */
    public List<String> scoreMailsOf(String zuid) {
        return scoreMails.computeIfAbsent(zuid, z -> new CopyOnWriteArrayList<>());
    }

    /**
     * The user's score items now: a new user has the app installed and MFA on, but no passkey and no
     * recovery mobile; a passkey added through the passkey screen counts.
     */
    public Map<String, String> scoreItemsOf(String zuid) {
        Map<String, String> items = scoreItems.computeIfAbsent(zuid, z -> {
            Map<String, String> first = new java.util.LinkedHashMap<>();
            first.put("oneauth_installed", "success");
            first.put("mfa_enabled", "success");
            first.put("passkey_added", "failure");
            first.put("recovery_mobile", "failure");
            return first;
        });
        items.put("passkey_added", passkeysOf(zuid).isEmpty() ? items.get("passkey_added") : "success");
        return items;
    }

    /** {"response": the user's score card, "meta", "status": "success"}; 25 points an item met. */
    private boolean scoreCard(HttpExchange exchange, String zuid, JSONObject json) throws IOException {
        JSONArray scores = new JSONArray();
        int achieved = 0;
        int index = 0;
        for (Map.Entry<String, String> item : scoreItemsOf(zuid).entrySet()) {
            JSONObject score = new JSONObject();
            AccountsServer.put(score, "index", index++);
            AccountsServer.put(score, "key", item.getKey());
            AccountsServer.put(score, "status", item.getValue());
            scores.put(score);
            achieved += "success".equals(item.getValue()) ? 25 : 0;
        }
        int total = 25 * index;
        JSONObject tab = new JSONObject();
        AccountsServer.put(tab, "achieved_points", achieved);
        AccountsServer.put(tab, "icon_name", "account");
        AccountsServer.put(tab, "index", 0);
        AccountsServer.put(tab, "param_name", "account_security");
        AccountsServer.put(tab, "score", achieved * 100 / total);
        AccountsServer.put(tab, "scores", scores);
        AccountsServer.put(tab, "total_points", total);
        JSONObject user = new JSONObject();
        AccountsServer.put(user, "achieved_points", achieved);
        AccountsServer.put(user, "org_displayname", "");
        AccountsServer.put(user, "org_name", "");
        AccountsServer.put(user, "org_user_count", 0);
        AccountsServer.put(user, "score", achieved * 100 / total);
        AccountsServer.put(user, "tabs", new JSONArray().put(tab));
        AccountsServer.put(user, "total_points", total);
        JSONObject card = new JSONObject();
        AccountsServer.put(card, "zuid", Long.parseLong(zuid));
        AccountsServer.put(card, "dc_location", "us");
        AccountsServer.put(card, "user_exists", true);
        AccountsServer.put(card, "user", user);
        AccountsServer.put(card, "first_name", profileOf(zuid).optString("firstName"));
        AccountsServer.put(card, "last_name", profileOf(zuid).optString("lastName"));
        AccountsServer.put(card, "lastPopulatedTime", System.currentTimeMillis());
        AccountsServer.put(card, "org_data_populated", false);
        AccountsServer.put(card, "org_score_scheduled", false);
        JSONObject meta = new JSONObject();
        AccountsServer.put(meta, "timeTaken", 1);
        AccountsServer.put(meta, "timeTakenReadable", "1 ms");
        AccountsServer.put(json, "response", card);
        AccountsServer.put(json, "meta", meta);
        AccountsServer.put(json, "status", "success");
        AccountsServer.send(exchange, 200, json);
        return true;
    }

    /** Each user's passkeys (as the server lists them: id, passkey-name, type), by zuid. */
    private final Map<String, List<JSONObject>> passkeys = new ConcurrentHashMap<>();
    /** The challenge each user's passkey creation was last given, by zuid. */
    private final Map<String, String> passkeyChallenges = new ConcurrentHashMap<>();
    public static final String PASSKEY_RP = "accounts.lannovo.example";

    /** The user's passkeys now. */
    public List<JSONObject> passkeysOf(String zuid) {
        return passkeys.computeIfAbsent(zuid, z -> new CopyOnWriteArrayList<>());
    }

    /**
     * GET lists the passkeys (with the relying party and whether the account may have one); POST starts
     * a creation (a new challenge); PUT .../passkey/{name} registers the credential made for that
     * challenge (another challenge, or none, is refused); DELETE .../passkey/{id} removes one.
     */
    private boolean passkey(HttpExchange exchange, String zuid, String method, String path, JSONObject json)
            throws IOException {
        JSONObject rp = new JSONObject();
        AccountsServer.put(rp, "id", PASSKEY_RP);
        AccountsServer.put(rp, "name", "Lannovo");
        JSONObject user = new JSONObject();
        AccountsServer.put(user, "id", zuid);
        AccountsServer.put(user, "name", profileOf(zuid).optString("displayName"));
        AccountsServer.put(user, "displayName", profileOf(zuid).optString("displayName"));
        if ("GET".equals(method)) {
            JSONObject account = new JSONObject();
            AccountsServer.put(account, "registeredCredentials", new JSONArray(passkeysOf(zuid)));
            AccountsServer.put(account, "user", user);
            AccountsServer.put(account, "rp", rp);
            AccountsServer.put(account, "isPasskeyAllowed", true);
            AccountsServer.put(json, "status_code", 200);
            AccountsServer.put(json, "passkey", new JSONArray().put(account));
            AccountsServer.send(exchange, 200, json);
            return true;
        }
        if ("POST".equals(method)) {
            byte[] random = new byte[32];
            new java.security.SecureRandom().nextBytes(random);
            String challenge = java.util.Base64.getUrlEncoder().encodeToString(random);
            passkeyChallenges.put(zuid, challenge);
            JSONObject options = new JSONObject();
            AccountsServer.put(options, "rp", rp);
            AccountsServer.put(options, "user", user);
            AccountsServer.put(options, "challenge", challenge);
            JSONObject es256 = new JSONObject();
            AccountsServer.put(es256, "type", "public-key");
            AccountsServer.put(es256, "alg", -7);
            AccountsServer.put(options, "pubKeyCredParams", new JSONArray().put(es256));
            AccountsServer.put(options, "timeout", 60000);
            JSONArray exclude = new JSONArray();
            for (JSONObject passkey : passkeysOf(zuid)) {
                JSONObject excluded = new JSONObject();
                AccountsServer.put(excluded, "id", passkey.optString("id"));
                AccountsServer.put(excluded, "type", "public-key");
                exclude.put(excluded);
            }
            AccountsServer.put(options, "excludeCredentials", exclude);
            JSONObject selection = new JSONObject();
            AccountsServer.put(selection, "authenticatorAttachment", "platform");
            AccountsServer.put(selection, "userVerification", "required");
            AccountsServer.put(selection, "requireResidentKey", true);
            AccountsServer.put(selection, "residentKey", "required");
            AccountsServer.put(options, "authenticatorSelection", selection);
            AccountsServer.put(options, "attestation", "none");
            AccountsServer.put(json, "status_code", 201);
            AccountsServer.put(json, "passkey", new JSONArray().put(options));
            AccountsServer.send(exchange, 201, json);
            return true;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if ("PUT".equals(method)) {
            JSONObject passkey;
            boolean ok;
            try {
                passkey = new JSONObject(new String(exchange.getRequestBody().readAllBytes(),
                        java.nio.charset.StandardCharsets.UTF_8)).getJSONObject("passkey");
                JSONObject response = passkey.getJSONObject("response");
                JSONObject clientData = new JSONObject(new String(java.util.Base64.getUrlDecoder().decode(
                        response.getString("clientDataJSON").replace("=", "")), java.nio.charset.StandardCharsets.UTF_8));
                String issued = passkeyChallenges.remove(zuid);
                ok = issued != null && "webauthn.create".equals(clientData.optString("type"))
                        && java.util.Arrays.equals(java.util.Base64.getUrlDecoder().decode(issued),
                                java.util.Base64.getDecoder().decode(clientData.getString("challenge")))
                        && java.util.Base64.getDecoder().decode(response.getString("attestationObject")).length > 37;
            } catch (org.json.JSONException | IllegalArgumentException e) {
                passkey = null;
                ok = false;
            }
            if (!ok) {
                AccountsServer.put(json, "status_code", 400);
                AccountsServer.put(json, "message", "The passkey could not be verified.");
                AccountsServer.send(exchange, 400, json);
                return true;
            }
            JSONObject credential = new JSONObject();
            AccountsServer.put(credential, "id", passkey.optString("id"));
            AccountsServer.put(credential, "passkey-name", name);
            AccountsServer.put(credential, "e_keyName", "");
            AccountsServer.put(credential, "e_keyHandle", "");
            AccountsServer.put(credential, "type", passkey.optString("type"));
            passkeysOf(zuid).add(credential);
            JSONObject created = new JSONObject();
            AccountsServer.put(created, "created_time_elapsed", "now");
            AccountsServer.put(created, "is_primary", true);
            AccountsServer.put(created, "passkey", true);
            AccountsServer.put(created, "passkey_name", name);
            AccountsServer.put(json, "status_code", 201);
            AccountsServer.put(json, "message", "Passkey added.");
            AccountsServer.put(json, "passkey", created);
            AccountsServer.send(exchange, 201, json);
            return true;
        }
        if ("DELETE".equals(method)) {
            boolean removed = passkeysOf(zuid).removeIf(p -> p.optString("id").equals(name));
            AccountsServer.put(json, "status_code", removed ? 200 : 404);
            AccountsServer.put(json, "code", removed ? "PASSKEY_DELETED" : "PASSKEY_NOT_FOUND");
            AccountsServer.send(exchange, removed ? 200 : 404, json);
            return true;
        }
        return false;
    }
}
