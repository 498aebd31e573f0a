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
        return false;
    }
}
