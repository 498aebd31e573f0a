/*
 * The accounts server's authenticator sync for the signed-in user (a part of the AccountsServer stand-in): whether
 * the user's authenticator accounts sync (PUT .../tpsecret), and the folders and accounts the app backs up
 * (.../totpgroup). It keeps what the app sends: a folder or account posted is merged into the stored one field by
 * field, as the app sends only what changed; a GET hands back what is stored; DELETE removes folders or accounts.
 * The secrets stay as the app sent them, encrypted with the user's passphrase key.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TpaSyncPart implements AccountsServer.Part, AccountsServer.UserDetails {
    /** Users whose authenticator sync is on. */
    private final Map<String, Boolean> syncOn = new ConcurrentHashMap<>();
    /** The user's folders by group id. */
    private final Map<String, Map<String, Folder>> groups = new ConcurrentHashMap<>();

    /** A stored folder: its fields (group_id, group_name, next_id, group_details) and its accounts by app id. */
    private static final class Folder {
        final JSONObject fields = new JSONObject();
        final Map<String, JSONObject> accounts = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    }

    /** The user's stored folders (group_id, group_name, next_id, totpsecrets: the accounts as stored). */
    public JSONArray groups(String zuid) {
        JSONArray list = new JSONArray();
        for (Folder group : stored(zuid).values()) {
            JSONObject copy = new JSONObject();
            for (String key : keys(group.fields)) {
                AccountsServer.put(copy, key, group.fields.opt(key));
            }
            JSONArray secrets = new JSONArray();
            for (JSONObject secret : group.accounts.values()) {
                JSONObject out = new JSONObject();
                for (String key : keys(secret)) {
                    // The app reads app_details as JSON text.
                    AccountsServer.put(out, key, "app_details".equals(key) ? secret.opt(key).toString() : secret.opt(key));
                }
                secrets.put(out);
            }
            AccountsServer.put(copy, "totpsecrets", secrets);
            list.put(copy);
        }
        return list;
    }

    /** Whether the user's authenticator sync is on. */
    public boolean syncOn(String zuid) {
        return syncOn.getOrDefault(zuid, false);
    }

    private Map<String, Folder> stored(String zuid) {
        return groups.computeIfAbsent(zuid, z -> java.util.Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    private static List<String> keys(JSONObject json) {
        List<String> keys = new java.util.ArrayList<>();
        json.keys().forEachRemaining(keys::add);
        return keys;
    }

    @Override
    public void putUserDetails(String zuid, JSONObject userDetails) {
        AccountsServer.put(userDetails, "tp_secret_sync", syncOn(zuid));
    }

    @Override
    public boolean handle(HttpExchange exchange, String zuid, String method, String path) throws IOException {
        if (path.endsWith("/tpsecret")) {
            JSONObject sent = body(exchange).optJSONObject("tpsecret");
            if ("PUT".equals(method) && sent != null && sent.has("sync_tpsecret")) {
                syncOn.put(zuid, sent.optBoolean("sync_tpsecret"));
            } else if ("DELETE".equals(method)) {
                stored(zuid).clear();
            } else {
                return false;
            }
            AccountsServer.send(exchange, 200, status(200, "tpsecret"));
            return true;
        }
        if (!path.matches(".*/totpgroup(/.*)?$")) {
            return false;
        }
        String[] rest = path.replaceFirst("^.*/totpgroup/?", "").split("/");
        Map<String, Folder> folders = stored(zuid);
        if ("GET".equals(method)) {
            JSONObject json = status(200, "totpgroup");
            AccountsServer.put(json, "totpgroup", groups(zuid));
            AccountsServer.send(exchange, 200, json);
        } else if ("POST".equals(method)) {
            JSONObject sent = body(exchange).optJSONObject("totpgroup");
            JSONArray all = sent == null ? null : sent.optJSONArray("totpgroup_all");
            for (int i = 0; all != null && i < all.length(); i++) {
                post(folders, all.optJSONObject(i));
            }
            JSONObject json = status(201, "totpgroup");
            AccountsServer.put(json, "has_more", false);
            AccountsServer.send(exchange, 201, json);
        } else if ("DELETE".equals(method) && rest.length == 1 && !rest[0].isEmpty()) {
            for (String id : rest[0].split(",")) {
                folders.remove(id);
            }
            AccountsServer.send(exchange, 200, status(200, "totpgroup"));
        } else if ("DELETE".equals(method) && rest.length == 3 && "totpsecret".equals(rest[1])) {
            List<String> ids = Arrays.asList(rest[2].split(","));
            for (Folder group : folders.values()) {
                group.accounts.keySet().removeAll(ids);
            }
            AccountsServer.send(exchange, 200, status(200, "totpsecret"));
        } else {
            return false;
        }
        return true;
    }

    /** A posted folder: its fields merged into the stored one, its accounts merged by app id (moved here if elsewhere). */
    private static void post(Map<String, Folder> folders, JSONObject sent) {
        String id = sent.optString("group_id");
        Folder group = folders.computeIfAbsent(id, k -> {
            Folder g = new Folder();
            AccountsServer.put(g.fields, "group_id", k);
            AccountsServer.put(g.fields, "group_name", "");
            AccountsServer.put(g.fields, "next_id", "-1");
            return g;
        });
        merge(group.fields, sent, "group_details", "totpsecrets");
        JSONArray secrets = sent.optJSONArray("totpsecrets");
        for (int i = 0; secrets != null && i < secrets.length(); i++) {
            JSONObject secret = secrets.optJSONObject(i);
            String appId = secret.optString("app_id");
            JSONObject kept = null;
            for (Folder other : folders.values()) {
                JSONObject found = other.accounts.get(appId);
                if (found != null) {
                    kept = found;
                    if (other != group) {
                        other.accounts.remove(appId);
                    }
                }
            }
            if (kept == null) {
                kept = new JSONObject();
                AccountsServer.put(kept, "app_details", new JSONObject());
            }
            merge(kept, secret, "app_details", null);
            group.accounts.put(appId, kept);
        }
    }

    /** Copies the sent fields (not the request's own state and is_head) and merges the details object into [into]. */
    private static void merge(JSONObject into, JSONObject sent, String details, String skip) {
        for (String key : keys(sent)) {
            if (key.equals(skip) || "state".equals(key) || "is_head".equals(key)) {
                continue;
            }
            if (key.equals(details)) {
                JSONObject kept = into.optJSONObject(details);
                if (kept == null) {
                    kept = new JSONObject();
                    AccountsServer.put(into, details, kept);
                }
                JSONObject add = sent.optJSONObject(key);
                for (String field : keys(add)) {
                    AccountsServer.put(kept, field, add.opt(field));
                }
            } else {
                AccountsServer.put(into, key, sent.opt(key));
            }
        }
    }

    private static JSONObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            return text.trim().startsWith("{") ? new JSONObject(text) : new JSONObject();
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static JSONObject status(int statusCode, String resource) {
        JSONObject json = new JSONObject();
        AccountsServer.put(json, "status_code", statusCode);
        AccountsServer.put(json, "resource_name", resource);
        AccountsServer.put(json, "errors", new JSONArray());
        return json;
    }
}
