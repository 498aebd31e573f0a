/*
 * The accounts server's side of the move from the old app: the devices the old app registered for its user, and the
 * device update the new app sends as it migrates (PUT .../device/{push id}: the device's details as the new app has
 * them, its push id, OS and app version). What the update sends is kept and read back; a device the user never
 * registered is refused.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class MigrationPart implements AccountsServer.Part {
    /** zuid + " " + push id -> the device's details as last sent. */
    private final Map<String, JSONObject> devices = new ConcurrentHashMap<>();

    /** The old app registered this device (its push id) for the user. */
    public MigrationPart oldDevice(String zuid, String pushId) {
        JSONObject device = new JSONObject();
        AccountsServer.put(device, "device_token", pushId);
        AccountsServer.put(device, "app_version", "1.0");
        devices.put(zuid + " " + pushId, device);
        return this;
    }

    /** The user's device under its push id, as the server keeps it (null when there is none). */
    public JSONObject device(String zuid, String pushId) {
        return devices.get(zuid + " " + pushId);
    }

    @Override
    public boolean handle(HttpExchange exchange, String zuid, String method, String path) throws IOException {
        if (!"PUT".equals(method) || !path.matches("/api/v1/account/[^/]+/user/[^/]+/device/[^/]+")) {
            return false;
        }
        String pushId = path.substring(path.lastIndexOf('/') + 1);
        JSONObject json = new JSONObject();
        JSONObject kept = zuid == null ? null : devices.remove(zuid + " " + pushId);
        if (kept == null) {
            AccountsServer.put(json, "status_code", 404);
            AccountsServer.put(json, "message", "no such device");
            AccountsServer.send(exchange, 404, json);
            return true;
        }
        JSONObject update;
        try {
            update = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONObject("device");
        } catch (JSONException e) {
            devices.put(zuid + " " + pushId, kept);
            AccountsServer.put(json, "status_code", 400);
            AccountsServer.send(exchange, 400, json);
            return true;
        }
        for (java.util.Iterator<String> keys = update.keys(); keys.hasNext(); ) {
            String key = keys.next();
            AccountsServer.put(kept, key, update.opt(key));
        }
        // The device goes on under its new push id.
        String newPushId = update.optString("new_device_token", pushId);
        AccountsServer.put(kept, "device_token", newPushId);
        devices.put(zuid + " " + newPushId, kept);
        AccountsServer.put(json, "status_code", 200);
        AccountsServer.put(json, "status", 200);
        AccountsServer.put(json, "resource_name", "device");
        AccountsServer.send(exchange, 200, json);
        return true;
    }
}
