/*
 * The accounts servers' side of a user's move to another data centre: the old data centre's launch sync tells the
 * app where the user is now (dc_migration_details: the new accounts server and its location), and the new data
 * centre's server takes the device over (PUT .../device/{device token}/migration), answering the user's old and new
 * zuid. Serve one instance on both servers. The devices taken over are kept; a user who did not move is refused.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DcMovePart implements AccountsServer.Part, AccountsServer.SyncEntry {
    /** Old zuid -> {new zuid, new server, location}. */
    private final Map<String, String[]> moves = new ConcurrentHashMap<>();
    /** zuid + " " + device token of the devices the new data centre took over. */
    private final Set<String> devices = ConcurrentHashMap.newKeySet();

    /** The user's account moves from one server to another's data centre (its location), there under newZuid. */
    public DcMovePart move(AccountsServer from, String zuid, AccountsServer to, String newZuid, String location) {
        from.moveUser(zuid, to, newZuid);
        moves.put(zuid, new String[] {newZuid, to.baseUrl(), location});
        return this;
    }

    /** Whether the new data centre took the user's device (its device token) over. */
    public boolean tookOver(String zuid, String deviceToken) {
        return devices.contains(zuid + " " + deviceToken);
    }

    @Override
    public void putSyncEntry(String zuid, JSONObject sync) {
        String[] move = zuid == null ? null : moves.get(zuid);
        if (move != null) {
            JSONObject details = new JSONObject();
            AccountsServer.put(details, "server_url", move[1]);
            AccountsServer.put(details, "location", move[2]);
            AccountsServer.put(sync, "dc_migration_details", details);
        }
    }

    @Override
    public boolean handle(HttpExchange exchange, String zuid, String method, String path) throws IOException {
        if (!"PUT".equals(method) || !path.matches("/api/v1/account/self/user/self/device/[^/]+/migration")) {
            return false;
        }
        for (Map.Entry<String, String[]> move : moves.entrySet()) {
            String[] to = move.getValue();
            if (to[0].equals(zuid)) {
                String deviceToken = path.replaceFirst("^.*/device/([^/]+)/migration$", "$1");
                devices.add(zuid + " " + deviceToken);
                JSONObject migration = new JSONObject();
                AccountsServer.put(migration, "old_zuid", move.getKey());
                AccountsServer.put(migration, "new_zuid", zuid);
                JSONObject dc = new JSONObject();
                AccountsServer.put(dc, "location", to[2]);
                AccountsServer.put(dc, "server", to[1]);
                AccountsServer.put(migration, "dc_locations", new JSONArray().put(dc));
                JSONObject json = new JSONObject();
                AccountsServer.put(json, "status_code", 200);
                AccountsServer.put(json, "resource_name", "migration");
                AccountsServer.put(json, "migration", new JSONArray().put(migration));
                AccountsServer.send(exchange, 200, json);
                return true;
            }
        }
        return false;
    }
}
