/*
 * The accounts server's MFA part for the signed-in user: the user's devices with their MFA mode and which one is
 * primary, the pending push sign-in requests and the sign-in notifications. What a call stores is what later calls
 * read back.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class MfaPart implements AccountsServer.Part, AccountsServer.SyncPart {
    /** One device of a user, as the server keeps it. */
    public static final class Device {
        public boolean primary;
        public boolean setupCompleted;
        /** The device's TOTP secret (Base32) for offline codes. */
        public String secret;
    }

    /** A user's MFA settings: the mode (1 with password, 2 passwordless), the preferred mode and verification. */
    public static final class User {
        public int mode;
        public int modePref;
        public int bioType;
        public boolean mfaEnabled;
        /** Sign-in is restricted to this app's approval (no password sign-in elsewhere). */
        public boolean restrictSignIn;
        /** The account may sign in with the app (passwordless offered). */
        public int signInUsingLannoVo = 1;
    }

    /** A sign-in from elsewhere waiting for this user's answer on the MFA device. */
    public static final class PushRequest {
        public String zuid;
        public String tokenId;
        public String category;
        /** The numbers shown for number matching ("12,47,85"), or null. */
        public String numbers;
        /** The number the signing-in screen shows, which the user must pick. */
        public int rightNumber;
        public long time;
        /** pending, approved or denied. */
        public String status = "pending";
    }

    /** How long a push request can be answered, as the app tells the user (its time plus 15 minutes). */
    public static final long PUSH_LIFETIME = 15 * 60_000L;

    /** token id -> request. */
    private final Map<String, PushRequest> pushes = new ConcurrentHashMap<>();
    /** zuid -> token ids of the notifications the user has read. */
    private final Map<String, java.util.Set<String>> readNotifications = new ConcurrentHashMap<>();
    private int nextTokenId = 4000;

    public PushRequest push(String tokenId) {
        return pushes.get(tokenId);
    }

    /**
     * Someone signs in to zuid's account elsewhere (at time): the server keeps the request and returns the push
     * it sends to the user's device, as Firebase delivers it in the message's "notification" entry.
     */
    public synchronized String signInRequest(String zuid, String numbers, int rightNumber, long time) {
        PushRequest request = new PushRequest();
        request.zuid = zuid;
        request.tokenId = String.valueOf(++nextTokenId);
        request.category = "SIGNIN_PUSH";
        request.numbers = numbers;
        request.rightNumber = rightNumber;
        request.time = time;
        pushes.put(request.tokenId, request);
        JSONObject push = new JSONObject();
        AccountsServer.put(push, "zuid", zuid);
        AccountsServer.put(push, "_category", request.category);
        AccountsServer.put(push, "sub_category", 0);
        AccountsServer.put(push, "tokenid", request.tokenId);
        AccountsServer.put(push, "time", time);
        AccountsServer.put(push, "browser", "Firefox");
        AccountsServer.put(push, "os", "Linux");
        AccountsServer.put(push, "city", "Chennai");
        AccountsServer.put(push, "country", "India");
        AccountsServer.put(push, "ip", "203.0.113.7");
        if (numbers != null) {
            AccountsServer.put(push, "rand_number", numbers);
        }
        return push.toString();
    }

    /**
     * A browser asks to sign in to zuid's account by QR code (at time): the server keeps the sign-in, a web session
     * waiting for the user's approval from the app (answered as a push, PUT .../pushstatus with its code as the
     * token id), and returns what the sign-in page shows as a QR code: a link in the app's scheme with the account,
     * the code, the request's type and the page's address.
     */
    public synchronized String webSignInQrCode(String zuid, String pageUrl, long time) {
        PushRequest request = new PushRequest();
        request.zuid = zuid;
        request.tokenId = String.valueOf(++nextTokenId);
        request.category = "GENERAL_PUSH";
        request.time = time;
        pushes.put(request.tokenId, request);
        return "lannovo://qrsignin?zuid=" + zuid + "&code=" + request.tokenId + "&type=" + request.category
                + "&url=" + java.net.URLEncoder.encode(pageUrl, StandardCharsets.UTF_8);
    }

    /** The same web sign-in as the page's smart sign-in code: an https link (qrtype=0) for a signed-in account. */
    public synchronized String webSignInLink(String zuid, long time) {
        webSignInQrCode(zuid, "", time);
        PushRequest request = pushes.get(String.valueOf(nextTokenId));
        return "https://accounts.example.com/qrsignin?code=" + request.tokenId + "&type=" + request.category + "&qrtype=0";
    }

    /** The same web sign-in shown as a plain approval code ("code=..&zuid=..&type=..") rather than a link. */
    public synchronized String webSignInCode(String zuid, long time) {
        webSignInQrCode(zuid, "", time);
        PushRequest request = pushes.get(String.valueOf(nextTokenId));
        return "code=" + request.tokenId + "&zuid=" + zuid + "&type=" + request.category;
    }

    /** zuid -> device token -> device. */
    private final Map<String, Map<String, Device>> devices = new ConcurrentHashMap<>();
    private final Map<String, User> users = new ConcurrentHashMap<>();

    public Map<String, Device> devices(String zuid) {
        return devices.computeIfAbsent(zuid, z -> new ConcurrentHashMap<>());
    }

    public User user(String zuid) {
        return users.computeIfAbsent(zuid, z -> new User());
    }

    /** The user set up MFA earlier with this device (its raw token) as the primary, passwordless. */
    public void setUp(String zuid, String deviceToken) {
        Device device = device(zuid, deviceToken);
        device.setupCompleted = true;
        makePrimary(zuid, deviceToken);
        user(zuid).mode = 2;
        user(zuid).mfaEnabled = true;
    }

    /** The user set up this device (its raw token) too, as a secondary MFA device beside the primary. */
    public void setUpSecondary(String zuid, String deviceToken) {
        device(zuid, deviceToken).setupCompleted = true;
    }

    /** A device the server first hears of is the user's primary when the user has none yet. */
    private Device device(String zuid, String token) {
        return devices(zuid).computeIfAbsent(token, t -> {
            Device device = new Device();
            device.primary = devices(zuid).values().stream().noneMatch(d -> d.primary);
            byte[] key = new byte[10];
            new java.security.SecureRandom().nextBytes(key);
            device.secret = base32(key);
            return device;
        });
    }

    /**
     * A device's token as the server knows it: the launch sync's path carries it Base64-encoded (the app's
     * encrypted device token), the mode update the raw token the launch sync returned.
     */
    private String token(String zuid, String pathToken) {
        if (devices(zuid).containsKey(pathToken)) {
            return pathToken;
        }
        try {
            String raw = new String(Base64.getDecoder().decode(pathToken), StandardCharsets.UTF_8);
            return devices(zuid).containsKey(raw) ? raw : pathToken;
        } catch (IllegalArgumentException e) {
            return pathToken;
        }
    }

    @Override
    public void launchSync(String zuid, String deviceToken, JSONObject deviceDetails, JSONObject userDetails) {
        // The sign-in's sync sends the token Base64-encoded, the later syncs (LoginHelper.loginSync) Base32-encoded.
        String raw = deviceToken.matches("[A-Z2-7]+=*") && deviceToken.length() % 8 == 0
                ? new String(new org.apache.commons.codec.binary.Base32().decode(deviceToken), StandardCharsets.UTF_8)
                : new String(Base64.getDecoder().decode(deviceToken), StandardCharsets.UTF_8);
        Device device = device(zuid, raw);
        AccountsServer.put(deviceDetails, "raw_device_token", raw);
        User user = user(zuid);
        AccountsServer.put(deviceDetails, "is_primary", device.primary);
        AccountsServer.put(deviceDetails, "setup_completed", device.setupCompleted);
        AccountsServer.put(deviceDetails, "secret", device.secret);
        AccountsServer.put(userDetails, "mode", user.mode);
        AccountsServer.put(userDetails, "mode_pref", user.modePref);
        AccountsServer.put(userDetails, "bio_type", user.bioType);
        AccountsServer.put(userDetails, "mfa_enabled", user.mfaEnabled);
        AccountsServer.put(userDetails, "signin_using_lannovo", user.signInUsingLannoVo);
        AccountsServer.put(userDetails, "restrict_signin", user.restrictSignIn);
    }

    @Override
    public boolean handle(HttpExchange exchange, String zuid, String method, String path) throws IOException {

        String[] parts = path.replaceFirst("^/api/v1/account/[^/]+/user/[^/]+/", "").split("/");
        JSONObject json = new JSONObject();
        if (parts.length == 3 && parts[0].equals("device") && "PUT".equals(method) && parts[2].equals("modeupdate")) {
            JSONObject body = body(exchange).optJSONObject("modeupdate");
            Device device = device(zuid, token(zuid, parts[1]));
            User user = user(zuid);
            if (body.has("restrict_signin") || (body.has("mode") && body.optInt("mode") == 0 && !body.has("mode_pref"))) {
                return restrictOrDisable(exchange, zuid, body);
            }
            user.mode = body.optInt("mode");
            user.modePref = body.optInt("mode_pref");
            user.bioType = body.optInt("bio_type");
            user.mfaEnabled = true;
            device.setupCompleted = true;
            if (body.optBoolean("make_primary")) {
                makePrimary(zuid, token(zuid, parts[1]));
            }
            JSONObject update = new JSONObject();
            AccountsServer.put(update, "status", "success");
            AccountsServer.put(json, "status_code", 200);
            AccountsServer.put(json, "resource_name", "modeupdate");
            AccountsServer.put(json, "modeupdate", update);
            AccountsServer.send(exchange, 200, json);
            return true;
        }
        if (parts.length == 3 && parts[0].equals("device") && "PUT".equals(method) && parts[2].equals("primary")) {
            // This device becomes the user's primary MFA device; the one before it turns secondary.
            String token = token(zuid, parts[1]);
            JSONObject primary = body(exchange).optJSONObject("primary");
            if (!devices(zuid).containsKey(token) || primary == null || !primary.optBoolean("make_primary")) {
                return error(exchange, 400, "No such device.");
            }
            makePrimary(zuid, token);
            AccountsServer.put(json, "status_code", 200);
            AccountsServer.put(json, "resource_name", "primary");
            AccountsServer.put(json, "status", 1);
            AccountsServer.send(exchange, 200, json);
            return true;
        }
        if (parts.length == 2 && parts[0].equals("device") && "PUT".equals(method)) {
            // The device's push token changed (Firebase renewed it): the device goes on under the new token.
            String token = token(zuid, parts[1]);
            JSONObject update = body(exchange).optJSONObject("device");
            String renewed = update == null ? "" : update.optString("new_device_token");
            if (!devices(zuid).containsKey(token) || renewed.isEmpty()) {
                return error(exchange, 400, "No such device.");
            }
            devices(zuid).put(renewed, devices(zuid).remove(token));
            AccountsServer.put(json, "status_code", 200);
            AccountsServer.put(json, "status", 200);
            AccountsServer.put(json, "resource_name", "device");
            AccountsServer.send(exchange, 200, json);
            return true;
        }
        if (parts[0].equals("notification")) {
            return notifications(exchange, zuid, method, parts);
        }
        if (parts.length == 3 && parts[0].equals("device") && "PUT".equals(method) && parts[2].equals("pushstatus")) {
            JSONObject answer = body(exchange).optJSONObject("pushstatus");
            PushRequest request = pushes.get(answer.optString("token_id"));
            int status = answer.optInt("status");
            if (request == null || !request.zuid.equals(zuid) || !request.status.equals("pending")) {
                return error(exchange, 404, "This sign-in request is no longer pending.");
            }
            if (System.currentTimeMillis() > request.time + PUSH_LIFETIME) {
                return error(exchange, 400, "This sign-in request has expired.");
            }
            if (status != 2 && request.numbers != null && status != request.rightNumber) {
                return error(exchange, 400, "The number you picked does not match the one on the sign-in screen.");
            }
            request.status = status == 2 ? "denied" : "approved";
            AccountsServer.put(json, "status_code", 200);
            AccountsServer.put(json, "resource_name", "pushstatus");
            AccountsServer.put(json, "code", "D101");
            AccountsServer.put(json, "pushstatus", answer);
            AccountsServer.send(exchange, 200, json);
            return true;
        }
        return false;
    }

    /**
     * The mode update's other two bodies: {"restrict_signin": b} turns restricted sign-in on or off, {"mode": 0}
     * turns MFA off (no device is set up or primary any more, nothing is restricted).
     */
    private boolean restrictOrDisable(HttpExchange exchange, String zuid, JSONObject body) throws IOException {
        User user = user(zuid);
        if (body.has("restrict_signin")) {
            user.restrictSignIn = body.optBoolean("restrict_signin");
        } else {
            user.mfaEnabled = false;
            user.mode = 0;
            user.restrictSignIn = false;
            for (Device device : devices(zuid).values()) {
                device.setupCompleted = false;
                device.primary = false;
            }
        }
        JSONObject json = new JSONObject();
        JSONObject update = new JSONObject();
        AccountsServer.put(update, "status", "success");
        AccountsServer.put(json, "status_code", 200);
        AccountsServer.put(json, "resource_name", "modeupdate");
        AccountsServer.put(json, "modeupdate", update);
        AccountsServer.send(exchange, 200, json);
        return true;
    }

    /** The user's sign-in notifications: each push request, with its outcome; marked read one by one or all. */
    private boolean notifications(HttpExchange exchange, String zuid, String method, String[] parts) throws IOException {
        JSONObject json = new JSONObject();
        java.util.Set<String> read = readNotifications.computeIfAbsent(zuid, z -> ConcurrentHashMap.newKeySet());
        if ("PUT".equals(method) && parts.length == 2) {
            for (PushRequest request : pushes.values()) {
                if (request.zuid.equals(zuid) && (parts[1].equals("all") || parts[1].equals(request.tokenId))) {
                    read.add(request.tokenId);
                }
            }
        }
        org.json.JSONArray list = new org.json.JSONArray();
        pushes.values().stream().filter(r -> r.zuid.equals(zuid))
                .sorted((a, b) -> Long.compare(b.time, a.time))
                .forEach(request -> {
                    JSONObject item = new JSONObject();
                    AccountsServer.put(item, "message_id", request.tokenId);
                    AccountsServer.put(item, "alert_type", "MFA");
                    AccountsServer.put(item, "sub_alert_type", request.category);
                    AccountsServer.put(item, "title", "Sign-in request");
                    AccountsServer.put(item, "message", "Sign-in request " + request.status);
                    // As the push answers count: 1 approved, 2 denied, 0 not answered.
                    AccountsServer.put(item, "status", request.status.equals("approved") ? 1 : request.status.equals("denied") ? 2 : 0);
                    AccountsServer.put(item, "alerted_time", request.time);
                    AccountsServer.put(item, "browser_name", "Firefox");
                    AccountsServer.put(item, "ua_operating_system", "Linux");
                    AccountsServer.put(item, "ua_device_name", "Desktop");
                    AccountsServer.put(item, "ua_device_type", "Desktop");
                    AccountsServer.put(item, "region", "Tamil Nadu");
                    AccountsServer.put(item, "country", "India");
                    AccountsServer.put(item, "ip_address", "203.0.113.7");
                    AccountsServer.put(item, "is_critical", false);
                    AccountsServer.put(item, "mark_read", read.contains(request.tokenId));
                    list.put(item);
                });
        AccountsServer.put(json, "status_code", 200);
        AccountsServer.put(json, "status", "success");
        AccountsServer.put(json, "resource_name", "notification");
        AccountsServer.put(json, "has_more", false);
        AccountsServer.put(json, "notification", list);
        AccountsServer.send(exchange, 200, json);
        return true;
    }

    /** How many of the user's notifications are not read. */
    public long unread(String zuid) {
        java.util.Set<String> read = readNotifications.getOrDefault(zuid, java.util.Collections.emptySet());
        return pushes.values().stream().filter(r -> r.zuid.equals(zuid) && !read.contains(r.tokenId)).count();
    }

    /**
     * What the server keeps for zuid, as the start prints it: the MFA settings, each device (primary, set up) and each
     * sign-in request with its answer and whether the user read it.
     */
    public synchronized String describe(String zuid) {
        User user = user(zuid);
        StringBuilder kept = new StringBuilder("mode " + user.mode + ", preferred mode " + user.modePref + ", MFA "
                + (user.mfaEnabled ? "on" : "off") + ", restricted sign-in " + user.restrictSignIn + "; devices:");
        devices(zuid).forEach((token, device) -> kept.append(" ").append(token).append(device.primary ? " (primary" : " (secondary")
                .append(device.setupCompleted ? ", set up)" : ")"));
        java.util.Set<String> read = readNotifications.getOrDefault(zuid, java.util.Collections.emptySet());
        kept.append("; requests:");
        pushes.values().stream().filter(r -> r.zuid.equals(zuid)).sorted(java.util.Comparator.comparing(r -> r.tokenId))
                .forEach(r -> kept.append(" ").append(r.tokenId).append(" ").append(r.status).append(read.contains(r.tokenId) ? " read" : ""));
        return kept.toString();
    }

    /** A refused call: the server's answer carries the status and the message the app shows. */
    private static boolean error(HttpExchange exchange, int status, String message) throws IOException {
        JSONObject json = new JSONObject();
        AccountsServer.put(json, "status_code", status);
        AccountsServer.put(json, "localized_message", message);
        AccountsServer.put(json, "message", message);
        AccountsServer.send(exchange, 200, json);
        return true;
    }

    private void makePrimary(String zuid, String token) {
        for (Map.Entry<String, Device> entry : devices(zuid).entrySet()) {
            entry.getValue().primary = entry.getKey().equals(token);
        }
    }

    private static String base32(byte[] bytes) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        StringBuilder out = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (byte b : bytes) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                out.append(alphabet.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        return out.toString();
    }

    private static JSONObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            return new JSONObject(text.isEmpty() ? "{}" : text);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
