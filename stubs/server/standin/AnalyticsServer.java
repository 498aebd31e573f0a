/*
 * Stand-in for the analytics server (the in-app analytics SDK's backend), which can't be had here. It runs on
 * 127.0.0.1 for the tests and the start command (-Dlannovo.analytics.baseUrl) and keeps what the app posts: the
 * bearer tokens it issued, the registered devices, the engagement batches, the crash and non-fatal reports and
 * the feedbacks with their attachments. What it offers back (an app update, remote config values) is what a
 * test set on it, as the project's console would.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsServer {
    private static final String API = "/sdk/api/zennonix/";

    private final HttpServer server;
    /** The app's key pair: the app holds the public key (a registration value), the server the private one. */
    private final KeyPair keys;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The install's key (tmk) the server sealed for the app; a bearer token is issued only against it. */
    public final String tmk = "tmk." + UUID.randomUUID();
    /** Registered devices by device id: the registration body the app sent. */
    public final Map<String, JSONObject> devices = new ConcurrentHashMap<>();
    /** The app's users registered on a device (user/registerstatus), by the user id the server gave each. */
    public final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    /** The engagement batches as posted (the payload, with its device id under "deviceid"). */
    public final List<JSONObject> engagements = new CopyOnWriteArrayList<>();
    /** The crash, non-fatal and ANR reports as posted, each with its kind under "type". */
    public final List<JSONObject> exceptions = new CopyOnWriteArrayList<>();
    /** The feedbacks as posted, by the feed id the server gave each; their attachments' file names. */
    public final Map<Long, JSONObject> feedbacks = new ConcurrentHashMap<>();
    public final Map<Long, List<String>> attachments = new ConcurrentHashMap<>();
    /** Every call, "METHOD path", in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    /** What the console offers: the app update and the remote config answered by getupdates. */
    public volatile JSONObject appUpdate;
    public final JSONObject remoteConfig = new JSONObject();

    /** The console sets a remote config parameter's value (its default, under no condition). */
    public void setRemoteConfig(String name, String value) {
        try {
            JSONArray parameters = array(remoteConfig, "all_parameter");
            parameters.put(new JSONObject().put("paramid", parameters.length() + 1).put("paramname", name)
                    .put("defaultvalue", value).put("conditions", new JSONArray()));
            remoteConfig.put("all_parameter", parameters).put("all_condition", array(remoteConfig, "all_condition"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The console offers a version as an update: option "1" optional, "2" immediate, "3" forced; popup type 1 the
     * SDK's own alert, 2 Play's in-app update, 0 the SDK's bottom sheet.
     */
    public void offerUpdate(String version, String option, int popupType) {
        try {
            appUpdate = new JSONObject().put("hasupdate", true).put("updateid", "update-" + version)
                    .put("currentversion", version)
                    .put("popupinfo", new JSONObject().put("title", "Version " + version + " is available")
                            .put("description", "What's new in " + version).put("updatenow", "Update")
                            .put("remindmelater", "Later").put("ignore", "Ignore"))
                    .put("updatedetails", new JSONObject().put("option", option).put("reminder", "1")
                            .put("toforce", 0).put("popuptype", popupType));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public AnalyticsServer() throws IOException {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The app's RSA public key, Base64 (X.509), as the project's console hands it out. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    /** The app's registration values and base URL as the app reads them (README: -Dlannovo.analytics.*). */
    public void register() {
        System.setProperty("lannovo.analytics.baseUrl", baseUrl() + "/");
        System.setProperty("lannovo.analytics.mapId", "map-1");
        System.setProperty("lannovo.analytics.apid", "ap-1");
        System.setProperty("lannovo.analytics.aaid", "aa-1");
        System.setProperty("lannovo.analytics.appVersionId", "av-1");
        System.setProperty("lannovo.analytics.releaseId", "rel-1");
        System.setProperty("lannovo.analytics.projectId", "project-1");
        System.setProperty("lannovo.analytics.portalId", "portal-1");
        System.setProperty("lannovo.analytics.rsaPublicKey", publicKey());
        // The project's default: usage and crash tracking, with the user's identity (anonymity type 0).
        System.setProperty("lannovo.analytics.defaultTrackingStatus", "1");
        System.setProperty("lannovo.analytics.anonymityType", "0");
    }

    /** The app's tmk, encrypted with the server's private key, as the server hands it to the app. */
    public String sealed(String text) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keys.getPrivate());
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        calls.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        Map<String, String> query = query(exchange);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = authorization == null ? null : authorization.replaceFirst("^Bearer ", "");
        JSONObject data = new JSONObject();
        try {
            if (path.endsWith("/app/bearertoken")) {
                if (!tmk.equals(exchange.getRequestHeaders().getFirst("tmk"))) {
                    failure(exchange, "INVALID_DATA");
                    return;
                }
                String issued = "token." + UUID.randomUUID();
                tokens.put(issued, exchange.getRequestHeaders().getFirst("mapid"));
                data.put("token", issued).put("anon_token", issued);
                success(exchange, data);
                return;
            }
            if (token == null || !tokens.containsKey(token)) {
                failure(exchange, "INVALID_TOKEN");
                return;
            }
            if (path.endsWith("/device/add")) {
                String deviceId = query.getOrDefault("deviceid", "");
                if (deviceId.isEmpty()) {
                    deviceId = String.valueOf(1000 + devices.size());
                }
                JSONObject device = jwtClaims(body);
                devices.put(deviceId, device);
                // The anonymous id under both names the app's two readers take it by.
                data.put("deviceid", deviceId).put("anondeviceid", "anon-" + deviceId)
                        .put("anonymousid", "anon-" + deviceId).put("appversionid", device.optString("versionid"))
                        .put("osversionid", 1).put("timezoneid", 1).put("modelid", 1).put("devicetypeid", 1);
                success(exchange, data);
            } else if (path.endsWith("/user/registerstatus")) {
                // The user (its id under "mam", RSA-sealed with the app's public key) on a registered device; the
                // same user again keeps its id.
                String device = registered(query);
                if (device == null) {
                    failure(exchange, "INVALID_DATA");
                    return;
                }
                JSONObject user = new JSONObject(open(body)).put("deviceid", device);
                String userId = null;
                for (Map.Entry<String, JSONObject> known : users.entrySet()) {
                    if (known.getValue().optString("mam").equals(user.optString("mam"))) {
                        userId = known.getKey();
                    }
                }
                userId = userId != null ? userId : String.valueOf(7000 + users.size());
                users.put(userId, user);
                data.put("userid", userId);
                success(exchange, data);
            } else if (path.endsWith("/engagement/add")) {
                String device = registered(query);
                if (device == null) {
                    failure(exchange, "INVALID_DATA");
                    return;
                }
                JSONObject batch = new JSONObject(gunzip(body));
                batch.put("deviceid", device);
                batch.put("path", path);
                engagements.add(batch);
                success(exchange, data);
            } else if (path.endsWith("/google")) {
                String device = registered(query);
                if (device == null) {
                    failure(exchange, "INVALID_DATA");
                    return;
                }
                String type = path.replaceFirst("^.*/([^/]*)/google$", "$1");
                JSONObject report = new JSONObject().put("type", type).put("body", gunzip(body)).put("deviceid", device);
                exceptions.add(report);
                success(exchange, data);
            } else if (path.endsWith("/feedback/add")) {
                // The feedback's text and context, gzip-compressed in its feedinfo parameter; its files follow
                // one by one (addfeedattachment) under the feed id the server gives it.
                String device = registered(query);
                if (device == null || !query.containsKey("feedinfo")) {
                    failure(exchange, "INVALID_DATA");
                    return;
                }
                long feedId = 5000 + feedbacks.size();
                JSONObject feedback = new JSONObject(gunzip(query.get("feedinfo")));
                feedback.put("deviceid", device);
                feedbacks.put(feedId, feedback);
                attachments.put(feedId, new CopyOnWriteArrayList<>());
                data.put("feedid", feedId);
                success(exchange, data);
            } else if (path.endsWith("/addfeedattachment")) {
                List<String> files = attachments.get(Long.parseLong(query.getOrDefault("feedid", "0")));
                if (files == null) {
                    failure(exchange, "INVALID_DATA");
                    return;
                }
                String disposition = body.replaceFirst("(?s)^.*?filename=\"([^\"]*)\".*$", "$1");
                files.add(disposition);
                success(exchange, data);
            } else if (path.endsWith("/getupdates")) {
                if (appUpdate != null) {
                    data.put("appupdate", appUpdate);
                }
                if (remoteConfig.length() > 0) {
                    data.put("remoteconfig", remoteConfig);
                }
                success(exchange, data);
            } else {
                failure(exchange, "INVALID_DATA");
            }
        } catch (JSONException e) {
            failure(exchange, "INVALID_DATA");
        }
    }

    /** The registered device a call names by its device id or anonymous id; null for none. */
    private String registered(Map<String, String> query) {
        String deviceId = query.getOrDefault("deviceid", "");
        String anonymousId = query.getOrDefault("anondeviceid", "");
        if (devices.containsKey(deviceId)) {
            return deviceId;
        }
        return anonymousId.startsWith("anon-") && devices.containsKey(anonymousId.substring(5))
                ? anonymousId.substring(5) : null;
    }

    /** A text the app sealed with its RSA public key (Base64), opened with the private key. */
    private String open(String sealed) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(sealed.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The claims of the unsecured JWT the app sends as a body. */
    private static JSONObject jwtClaims(String jwt) throws JSONException {
        String[] parts = jwt.split("\\.");
        return new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
    }

    /** A body the app gzip-compressed and sent as Base64 text. */
    private static String gunzip(String text) throws IOException {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(text.trim())))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String part : (query == null ? "" : query).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void success(HttpExchange exchange, JSONObject data) throws IOException {
        JSONObject json = new JSONObject();
        AccountsServer.put(json, "result", "success");
        AccountsServer.put(json, "data", data);
        send(exchange, 200, json);
    }

    private static void failure(HttpExchange exchange, String code) throws IOException {
        JSONObject json = new JSONObject();
        AccountsServer.put(json, "result", "failure");
        AccountsServer.put(json, "error_code", code);
        send(exchange, 400, json);
    }

    private static void send(HttpExchange exchange, int status, JSONObject json) throws IOException {
        AccountsServer.send(exchange, status, json);
    }

    static JSONArray array(JSONObject json, String key) {
        JSONArray array = json.optJSONArray(key);
        return array == null ? new JSONArray() : array;
    }
}
