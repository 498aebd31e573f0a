/*
 * The accounts server's single sign-on for the signed-in user: another app of the user's asks the server to sign in
 * with the account on this device; the server keeps the request and sends the device a push with its token, and the
 * device enables SSO with that token (POST /oauth/v2/mobile/enablesso). What a call stores is what later calls read
 * back: a token is used once, and a user's SSO stays on once enabled.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class SsoPart implements AccountsServer.Part {
    /** push token -> zuid of the SSO requests the device has not answered yet. */
    private final Map<String, String> pending = new ConcurrentHashMap<>();
    private final Set<String> enabled = ConcurrentHashMap.newKeySet();

    /**
     * Another app asks for zuid's account: the server keeps the request and returns the push it sends to the user's
     * device, as Firebase delivers it in the message's "notification" entry.
     */
    public String ssoRequest(String zuid) {
        String token = "sso." + UUID.randomUUID();
        pending.put(token, zuid);
        return push(zuid, token);
    }

    /** An SSO-enable push: an action push whose data names the user and the token to enable SSO with. */
    public static String push(String zuid, String token) {
        JSONObject data = new JSONObject();
        AccountsServer.put(data, "zuid", zuid);
        AccountsServer.put(data, "token", token);
        JSONObject push = new JSONObject();
        AccountsServer.put(push, "action", "sso_enable");
        AccountsServer.put(push, "data", data.toString());
        return push.toString();
    }

    /** Whether the user's SSO is enabled on the server. */
    public boolean enabled(String zuid) {
        return enabled.contains(zuid);
    }

    @Override
    public boolean handle(HttpExchange exchange, String zuid, String method, String path) throws IOException {
        if (!"POST".equals(method) || !path.equals("/oauth/v2/mobile/enablesso")) {
            return false;
        }
        Map<String, String> params = AccountsServer.params(exchange);
        String token = params.get("token");
        JSONObject json = new JSONObject();
        // The token must be one the server sent to this user, unused; the device proves its grant with its tokens.
        if (token != null && zuid != null && pending.remove(token, zuid)
                && "update_scopes_token".equals(params.get("grant_type"))
                && params.get("refresh_token") != null && params.get("client_secret") != null) {
            enabled.add(zuid);
            AccountsServer.put(json, "status", "success");
            AccountsServer.put(json, "response", "sso_enabled");
            AccountsServer.send(exchange, 200, json);
        } else {
            AccountsServer.put(json, "status", "failure");
            AccountsServer.put(json, "response", "invalid_token");
            AccountsServer.send(exchange, 400, json);
        }
        return true;
    }
}
