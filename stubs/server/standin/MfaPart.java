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
    }

    /** A user's MFA settings: the mode (1 with password, 2 passwordless), the preferred mode and verification. */
    public static final class User {
        public int mode;
        public int modePref;
        public int bioType;
        public boolean mfaEnabled;
        /** The account may sign in with the app (passwordless offered). */
        public int signInUsingLannoVo = 1;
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

    /** A device the server first hears of is the user's primary when the user has none yet. */
    private Device device(String zuid, String token) {
        return devices(zuid).computeIfAbsent(token, t -> {
            Device device = new Device();
            device.primary = devices(zuid).values().stream().noneMatch(d -> d.primary);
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
        String raw = new String(Base64.getDecoder().decode(deviceToken), StandardCharsets.UTF_8);
        Device device = device(zuid, raw);
        AccountsServer.put(deviceDetails, "raw_device_token", raw);
        User user = user(zuid);
        AccountsServer.put(deviceDetails, "is_primary", device.primary);
        AccountsServer.put(deviceDetails, "setup_completed", device.setupCompleted);
        AccountsServer.put(userDetails, "mode", user.mode);
        AccountsServer.put(userDetails, "mode_pref", user.modePref);
        AccountsServer.put(userDetails, "bio_type", user.bioType);
        AccountsServer.put(userDetails, "mfa_enabled", user.mfaEnabled);
        AccountsServer.put(userDetails, "signin_using_lannovo", user.signInUsingLannoVo);
    }

    @Override
    public boolean handle(HttpExchange exchange, String zuid, String method, String path) throws IOException {

        String[] parts = path.replaceFirst("^/api/v1/account/[^/]+/user/[^/]+/", "").split("/");
        JSONObject json = new JSONObject();
        if (parts.length == 3 && parts[0].equals("device") && "PUT".equals(method) && parts[2].equals("modeupdate")) {
            JSONObject body = body(exchange).optJSONObject("modeupdate");
            Device device = device(zuid, token(zuid, parts[1]));
            User user = user(zuid);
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
        return false;
    }

    private void makePrimary(String zuid, String token) {
        for (Map.Entry<String, Device> entry : devices(zuid).entrySet()) {
            entry.getValue().primary = entry.getKey().equals(token);
        }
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
