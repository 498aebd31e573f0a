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

public final class SettingsPart implements AccountsServer.Part {
    /** Each user's devices, by zuid; the first request from a device token stores that device. */
    private final Map<String, List<JSONObject>> devices = new ConcurrentHashMap<>();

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
        if ("DELETE".equals(method) && path.matches(".*/device/[^/]+")) {
            String token = path.substring(path.lastIndexOf('/') + 1);
            boolean removed = devicesOf(zuid).removeIf(d -> d.optString("device_token").equals(token));
            AccountsServer.put(json, "status_code", removed ? 200 : 404);
            AccountsServer.put(json, "resource_name", "device");
            AccountsServer.send(exchange, removed ? 200 : 404, json);
            return true;
        }
        return false;
    }
}
