/*
 * Stand-in for the accounts server's OAuth endpoints, which can't be had here (the sign-in service is
 * not rebuilt: this is its plain stand-in). It runs on 127.0.0.1 for the tests and the start command.
 * A sign-in is modelled by issueCode(...), which stands for the user signing in on the server's page;
 * the app then trades the code at /oauth/v2/token as it would with the real server.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class AccountsServer {
    /** Lifetime of an access token, in milliseconds, as the app adds it to the current time. */
    public static final long ACCESS_TOKEN_LIFETIME = 3_600_000L;

    private final HttpServer server;
    private final Map<String, String[]> users = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final List<Part> parts = new CopyOnWriteArrayList<>();
    /** Users whose MFA setup is done (a returning user): their device's launch sync says so. */
    private final java.util.Set<String> setupDone = ConcurrentHashMap.newKeySet();
    /** The devices' public keys as they registered them (by push id): what their signed calls are verified with. */
    private final Map<String, String> deviceKeys = new ConcurrentHashMap<>();
    /** The signed calls verified with each device's registered key. */
    private final Map<String, Integer> verified = new ConcurrentHashMap<>();

    /** A part of the server (recovery, MFA, settings, ...): answers the signed-in user's calls it knows. */
    public interface Part {
        /** Answers the call and returns true, or returns false when the call is not this part's. */
        boolean handle(HttpExchange exchange, String zuid, String method, String path) throws IOException;
    }

    /** A part that keeps some of the user's details the launch sync reports (has_passphrase, ...). */
    public interface UserDetails {
        /** Puts the details this part keeps for the user into the launch sync's user_details. */
        void putUserDetails(String zuid, JSONObject userDetails);
    }

    /** A part that keeps state the launch sync reports (the device's MFA mode, primary, setup): it fills it in. */
    public interface SyncPart {
        void launchSync(String zuid, String deviceToken, JSONObject device, JSONObject user);
    }

    /** A part that keeps what the user gave on the server's sign-in page (the name): told as the user signs in. */
    public interface SignInPart {
        void signedIn(String zuid, String email, String displayName);
    }

    /** A part that adds to the launch sync's entry itself (a move to another data centre, ...). */
    public interface SyncEntry {
        void putSyncEntry(String zuid, JSONObject sync);
    }

    public AccountsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/oauth/v2/token/revoke", this::revoke);
        server.createContext("/oauth/v2/token", this::token);
        server.createContext("/oauth/user/info", this::userInfo);
        server.createContext("/api/", this::account);
        server.createContext("/oauth/v2/mobile/", this::account);
        // The sign-in SDK's profile photo upload (the signed-in user's call, answered by the parts).
        server.createContext("/oauth/user/photo", this::account);
        // The in-app security score card's calls (/v1/oneauthinapp/scorecard, /v1/scorecard/...), answered by the parts.
        server.createContext("/v1/", this::account);
        server.start();
    }

    /** Adds a part that answers the signed-in user's calls under /api/ that the server itself does not. */
    public AccountsServer add(Part part) {
        parts.add(part);
        return this;
    }

    /** The part of that type added to the server (e.g. for what the start prints of it), or null. */
    public <T extends Part> T part(Class<T> type) {
        for (Part part : parts) {
            if (type.isInstance(part)) {
                return type.cast(part);
            }
        }
        return null;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The user signs in on the server's page: the one-time code the redirect carries back to the app. */
    public String issueCode(String zuid, String email, String displayName) {
        users.put(zuid, new String[] {email, displayName});
        signedIn(zuid, email, displayName);
        String code = "code." + UUID.randomUUID();
        codes.put(code, zuid);
        return code;
    }

    /** The user signed in on this device earlier (the old app, before the migration): the refresh token it kept. */
    public String refreshToken(String zuid, String email, String displayName) {
        users.put(zuid, new String[] {email, displayName});
        signedIn(zuid, email, displayName);
        String refreshToken = "rt." + UUID.randomUUID();
        refreshTokens.put(refreshToken, zuid);
        return refreshToken;
    }

    /** Tells the parts that keep it what the user gave at sign-in. */
    private void signedIn(String zuid, String email, String displayName) {
        for (Part part : parts) {
            if (part instanceof SignInPart) {
                ((SignInPart) part).signedIn(zuid, email, displayName);
            }
        }
    }

    /** The device (its push id) registered earlier with this public key (the old app, before the migration). */
    public void registerDevice(String pushId, String publicKey) {
        deviceKeys.put(pushId, publicKey);
    }

    /** How many calls the device (its push id) signed with the key it registered, verified. */
    public int signedCalls(String pushId) {
        return verified.getOrDefault(pushId, 0);
    }

    /** The user finished the app's setup on the server earlier: later launch syncs answer setup_completed. */
    public void completeSetup(String zuid) {
        setupDone.add(zuid);
    }

    /**
     * The user's account moved to another data centre's server, where it goes on under newZuid: the user, the
     * tokens the device holds and the devices' keys are there now.
     */
    public void moveUser(String zuid, AccountsServer to, String newZuid) {
        to.users.put(newZuid, users.get(zuid));
        refreshTokens.forEach((token, owner) -> {
            if (owner.equals(zuid)) {
                to.refreshTokens.put(token, newZuid);
            }
        });
        accessTokens.forEach((token, owner) -> {
            if (owner.equals(zuid)) {
                to.accessTokens.put(token, newZuid);
            }
        });
        to.deviceKeys.putAll(deviceKeys);
        if (setupDone.contains(zuid)) {
            to.setupDone.add(newZuid);
        }
        movedTo.put(zuid, new Object[] {to, newZuid});
    }

    /** Moved users (zuid -> {server, new zuid}): the tokens issued for them later hold there too. */
    private final Map<String, Object[]> movedTo = new ConcurrentHashMap<>();

    private void token(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        JSONObject json = new JSONObject();
        String zuid = null;
        if ("authorization_code".equals(params.get("grant_type"))) {
            String code = params.get("code");
            zuid = code == null ? null : codes.remove(code);
        } else if ("refresh_token".equals(params.get("grant_type"))) {
            String refreshToken = params.get("refresh_token");
            zuid = refreshToken == null ? null : refreshTokens.get(refreshToken);
        }
        if (zuid == null) {
            put(json, "error", "invalid_code");
            send(exchange, 400, json);
            return;
        }
        String accessToken = "at." + UUID.randomUUID();
        accessTokens.put(accessToken, zuid);
        Object[] moved = movedTo.get(zuid);
        if (moved != null) {
            ((AccountsServer) moved[0]).accessTokens.put(accessToken, (String) moved[1]);
        }
        put(json, "access_token", accessToken);
        put(json, "expires_in", ACCESS_TOKEN_LIFETIME);
        put(json, "api_domain", baseUrl());
        if ("authorization_code".equals(params.get("grant_type"))) {
            String refreshToken = "rt." + UUID.randomUUID();
            refreshTokens.put(refreshToken, zuid);
            put(json, "refresh_token", refreshToken);
            put(json, "client_secret", "secret." + UUID.randomUUID());
        }
        // As the real server does, the token response names the user's data centres, Base64-encoded.
        String dcLocations = "[{\"location\":\"us\",\"server\":\"" + baseUrl() + "\"}]";
        exchange.getResponseHeaders().set("X-Location-Meta",
                Base64.getEncoder().encodeToString(dcLocations.getBytes(StandardCharsets.UTF_8)));
        send(exchange, 200, json);
    }

    private void userInfo(HttpExchange exchange) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String token = header == null ? null : header.replaceFirst("^Zoho-oauthtoken ", "");
        String zuid = token == null ? null : accessTokens.get(token);
        JSONObject json = new JSONObject();
        if (zuid == null) {
            put(json, "error", "invalid_oauthtoken");
            send(exchange, 401, json);
            return;
        }
        put(json, "ZUID", zuid);
        put(json, "Email", users.get(zuid)[0]);
        put(json, "Display_Name", users.get(zuid)[1]);
        send(exchange, 200, json);
    }

    /** The signed-in user's device: its registration after sign-in is accepted, and its launch sync answered. */
    private void account(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/api/public/")) {
            // The public calls (the geo lists) carry the device's signature, no OAuth token: the parts
            // answer them for no user.
            for (Part part : parts) {
                if (part.handle(exchange, null, exchange.getRequestMethod(), exchange.getRequestURI().getPath())) {
                    return;
                }
            }
        }
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String token = header == null ? null : header.replaceFirst("^Zoho-oauthtoken ", "");
        JSONObject json = new JSONObject();
        if (token == null || !accessTokens.containsKey(token)) {
            put(json, "status_code", 401);
            send(exchange, 401, json);
            return;
        }
        String path = exchange.getRequestURI().getPath();
        if (!deviceSigned(exchange)) {
            put(json, "status_code", 401);
            put(json, "message", "invalid device signature");
            send(exchange, 401, json);
            return;
        }
        if ("POST".equals(exchange.getRequestMethod()) && path.endsWith("/device")) {
            // The device's push id and the public key of the pair it signs its calls with.
            JSONObject device;
            try {
                device = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                        .optJSONObject("device");
            } catch (org.json.JSONException e) {
                device = null;
            }
            if (device != null && !device.optString("public_key").isEmpty()) {
                deviceKeys.put(device.optString("device_token"), device.optString("public_key"));
            }
            put(json, "status_code", 201);
            put(json, "status", "success");
            put(json, "resource_name", "device");
            send(exchange, 201, json);
            return;
        }
        if ("GET".equals(exchange.getRequestMethod()) && path.endsWith("/launchsync")) {
            // The device's state after a first sign-in: registered, setup not yet completed.
            String deviceToken = path.replaceFirst("^.*/device/([^/]*)/launchsync$", "$1");
            JSONObject device = new JSONObject();
            put(device, "setup_completed", false);
            // A returning user whose setup is done (completeSetup) finds it completed.
            put(device, "setup_completed", setupDone.contains(accessTokens.get(token)));
            put(device, "is_primary", true);
            put(device, "device_name", "device");
            put(device, "device_info", "device");
            put(device, "app_version", "4.2.5");
            put(device, "apns_mode", "Dev");
            put(device, "os_version", "35");
            put(device, "device_type", 1);
            put(device, "app_id", "com.zoho.accounts.lannovo");
            put(device, "device_token", deviceToken);
            put(device, "raw_device_token", deviceToken);
            put(device, "is_registered_token", true);
            JSONObject user = new JSONObject();
            put(user, "primary_device_name", "device");
            put(user, "passphrase_time", "");
            put(user, "modified_time", 0);
            for (Part part : parts) {
                if (part instanceof UserDetails) {
                    ((UserDetails) part).putUserDetails(accessTokens.get(token), user);
                }
            }
            JSONObject serverDetails = new JSONObject();
            put(serverDetails, "server_time", System.currentTimeMillis());
            put(serverDetails, "smartsignin_enabled", false);
            for (Part part : parts) {
                if (part instanceof SyncPart) {
                    ((SyncPart) part).launchSync(accessTokens.get(token), deviceToken, device, user);
                }
            }
            JSONObject sync = new JSONObject();
            put(sync, "device_details", device);
            put(sync, "user_details", user);
            put(sync, "policies", new JSONObject());
            put(sync, "server_details", serverDetails);
            for (Part part : parts) {
                if (part instanceof SyncEntry) {
                    ((SyncEntry) part).putSyncEntry(accessTokens.get(token), sync);
                }
            }
            put(json, "status_code", 200);
            put(json, "launchsync", new org.json.JSONArray().put(sync));
            send(exchange, 200, json);
            return;
        }
        for (Part part : parts) {
            if (part.handle(exchange, accessTokens.get(token), exchange.getRequestMethod(), path)) {
                return;
            }
        }
        put(json, "status_code", 404);
        send(exchange, 404, json);
    }

    /**
     * A call signed by a registered device ("Z-Authorization: Zoho-device <signature>", SHA256withRSA over
     * "<push id>:<nonce>", the device named by its token, Base64- or Base32-encoded, in the path or device_token)
     * holds when the device's registered key verifies it; calls without a signature are not checked here.
     */
    private boolean deviceSigned(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Z-Authorization");
        if (header == null) {
            return true;
        }
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String part : (raw == null ? "" : raw).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                query.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String token = query.getOrDefault("device_token",
                exchange.getRequestURI().getPath().replaceFirst("^.*/device/([^/]*).*$", "$1"));
        String pushId = null;
        try {
            pushId = new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notBase64) {
            // the later syncs' Base32
        }
        if (!deviceKeys.containsKey(String.valueOf(pushId))) {
            pushId = new String(new org.apache.commons.codec.binary.Base32().decode(token), StandardCharsets.UTF_8);
        }
        String key = deviceKeys.get(pushId);
        if (key == null) {
            return true;
        }
        try {
            java.security.Signature signature = java.security.Signature.getInstance("SHA256withRSA");
            signature.initVerify(java.security.KeyFactory.getInstance("RSA").generatePublic(
                    new java.security.spec.X509EncodedKeySpec(Base64.getMimeDecoder().decode(key))));
            signature.update((pushId + ":" + query.get("nonce")).getBytes(StandardCharsets.UTF_8));
            boolean valid = signature.verify(Base64.getDecoder().decode(header.replaceFirst("^Zoho-device ", "")));
            if (valid) {
                verified.merge(pushId, 1, Integer::sum);
            }
            return valid;
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private void revoke(HttpExchange exchange) throws IOException {
        String zuid = refreshTokens.remove(String.valueOf(params(exchange).get("token")));
        if (zuid != null) {
            accessTokens.values().removeIf(zuid::equals);
        }
        JSONObject json = new JSONObject();
        put(json, "status", zuid != null ? "success" : "failure");
        send(exchange, zuid != null ? 200 : 400, json);
    }

    /** Query and form parameters together. */
    public static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void send(HttpExchange exchange, int status, JSONObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
