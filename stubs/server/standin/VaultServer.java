/*
 * Stand-in for the password vault's server, which can't be had here. It runs on 127.0.0.1 for the tests
 * and the start command (-Dlannovo.vault.baseUrl points the vault SDK at it) and keeps what the SDK
 * stores: the user's sign-up (salt, iteration count and the passphrase check the SDK encrypted with the
 * key it derived from the master password), and the secrets and folders, whose values the SDK encrypts
 * before they are sent. The stand-in never sees a key: it keeps and hands back ciphertext. Every answer
 * has the server's envelope {"operation": {"result": {"status", "message", "error_code"}, "details"}}.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VaultServer {
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    /** The calls the server got, "METHOD path", in order. */
    public final List<String> calls = new ArrayList<>();

    // The user's sign-up: null until the SDK signs up.
    private String passphrase;
    private String loginType;
    private String salt;
    private long iteration;
    private long creationTime;
    // The user's secrets and folders (chambers), by id, as the SDK sent them (values encrypted).
    private final Map<Long, JSONObject> secrets = new java.util.LinkedHashMap<>();
    private final Map<Long, JSONObject> chambers = new java.util.LinkedHashMap<>();
    private long nextId = 1000;

    public VaultServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Whether the user has signed up for the vault, and the passphrase check stored then. */
    public synchronized String signedUpPassphrase() {
        return passphrase;
    }

    /** A secret stored earlier (e.g. from the vault's web client); returns its id. */
    public synchronized long putSecret(JSONObject secret) throws JSONException {
        long id = nextId++;
        secrets.put(id, secret.put("secretid", id));
        return id;
    }

    /** A folder stored earlier; returns its id. */
    public synchronized long putChamber(JSONObject chamber) throws JSONException {
        long id = nextId++;
        chambers.put(id, chamber.put("chamberid", id));
        return id;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = params(exchange);
        String operation = params.getOrDefault("OPERATION_NAME", "");
        calls.add(method + " " + path + (operation.isEmpty() ? "" : "?OPERATION_NAME=" + operation));
        boolean noAuth = path.equals("/api/rest/json/v1/user/salt") || path.equals("/api/rest/json/v1/user/captcha");
        if (!noAuth && exchange.getRequestHeaders().getFirst("Authorization") == null) {
            fail(exchange, 401, "UNAUTHORISED", "no OAuth token");
            return;
        }
        try {
            if (path.equals("/api/rest/json/v1/user/salt")) {
                byte[] bytes = new byte[16];
                random.nextBytes(bytes);
                ok(exchange, new JSONObject().put("salt", Base64.getEncoder().encodeToString(bytes)));
            } else if (path.equals("/api/rest/json/v1/user/signup") && method.equals("POST")) {
                if (passphrase != null) {
                    fail(exchange, 200, "ALREADY_SIGNED_UP", "The user has already signed up");
                    return;
                }
                passphrase = params.get("passphrase");
                loginType = params.get("logtype");
                salt = params.get("salt");
                iteration = Long.parseLong(params.get("iteration"));
                creationTime = System.currentTimeMillis();
                ok(exchange, new JSONObject());
            } else if (path.equals("/api/json/login") && operation.equals("GET_LOGIN")) {
                if (passphrase == null) {
                    fail(exchange, 200, "USER_NOT_SIGNED_UP", "The user has not signed up for the vault");
                    return;
                }
                ok(exchange, new JSONObject().put("LOGIN", loginType)
                        .put("PASSPHRASE", passphrase).put("SALT", salt).put("ITERATION", iteration)
                        .put("CREATIONTIME", creationTime).put("LASTMODFIEDTIME", 0)
                        .put("USER", user()));
            } else if (path.equals("/api/json/login") && operation.equals("OPEN_VAULT")) {
                if (passphrase == null) {
                    fail(exchange, 200, "USER_NOT_SIGNED_UP", "The user has not signed up for the vault");
                    return;
                }
                ok(exchange, new JSONObject().put("ZAAID", "1").put("ORGNAME", "-")
                        .put("SECRETS", new JSONArray()).put("SECRETTYPECOLUMNS", secretTypes())
                        .put("SHARING_INITIATED", false).put("SHARING_APPROVED", false)
                        .put("FEATURES", new JSONArray()).put("PLANID", 0).put("POLICY_USAGE", 1)
                        .put("USER", user()).put("USERCONFIG", new JSONObject()));
            } else if (path.equals("/api/rest/json/v1/secrets") && method.equals("GET")) {
                // One page of the secrets, trashed ones only under the trash filter.
                boolean trashed = "trashed".equalsIgnoreCase(params.get("filter"));
                boolean favourites = "favourites".equalsIgnoreCase(params.get("filter"));
                JSONArray page = new JSONArray();
                for (JSONObject secret : secrets.values()) {
                    if (secret.optBoolean("istrashed") == trashed && (!favourites || secret.optBoolean("isfavourites"))) {
                        page.put(secret);
                    }
                }
                ok(exchange, page(page, params));
            } else if (path.equals("/api/rest/json/v2/secrets") && method.equals("POST")) {
                // A new secret: its name and type as sent, its values as the SDK encrypted them.
                long id = putSecret(stored(new JSONObject(params.get("INPUT_DATA")), new JSONObject()));
                ok(exchange, secrets.get(id));
            } else if (path.startsWith("/api/rest/json/v2/secrets/") && method.equals("PUT")) {
                JSONObject secret = secrets.get(Long.parseLong(path.substring("/api/rest/json/v2/secrets/".length())));
                if (secret == null) {
                    fail(exchange, 200, "SECRET_NOT_FOUND", "No such secret");
                    return;
                }
                ok(exchange, stored(new JSONObject(params.get("INPUT_DATA")), secret));
            } else if (path.equals("/api/rest/json/v2/chambers") && method.equals("GET")) {
                ok(exchange, new JSONArray(chambers.values()));
            } else if (path.equals("/api/rest/json/v1/license")) {
                // The free plan, with the default user configuration.
                ok(exchange, new JSONArray().put(new JSONObject().put("ACCOUNT_AUTO_ID", "1").put("PLANID", 0)
                        .put("PLANNAME", "Free").put("FEATURES", new JSONArray()).put("USERCONFIG", new JSONObject())));
            } else if (path.equals("/api/json/secrets") && operation.equals("GET_PASSWORD_POLICIES")) {
                // The organisation's one password policy, its default.
                ok(exchange, new JSONObject().put("POLICY_USAGE", 1).put("POLICIES", new JSONArray().put(new JSONObject()
                        .put("PASSWDRULE_AUTO_ID", 1).put("ISDEFAULT", true).put("STATUS", true)
                        .put("PASSWDRULENAME", "Default").put("MINLENGTH", 8).put("MAXLENGTH", 100))));
            } else if (path.equals("/api/rest/json/v1/passwordPolicies/masterpasswordpolicy")) {
                // No master password policy is set for the user: the SDK applies its default one.
                ok(exchange, new JSONObject().put("policy_id", 0));
            } else {
                fail(exchange, 404, "NOT_FOUND", "No such call: " + method + " " + path);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The secret as stored from an add or edit body: name, type, sharing and the encrypted values. */
    private static JSONObject stored(JSONObject body, JSONObject secret) throws JSONException {
        long now = System.currentTimeMillis();
        secret.put("secretname", body.optString("secretname", secret.optString("secretname")))
                .put("classification", body.optString("classification", secret.optString("classification", "P")))
                .put("isshared", body.optString("isshared", secret.optString("isshared", "NO")))
                .put("accounttype", body.optLong("secrettypeid", secret.optLong("accounttype")))
                .put("secretData", body.opt("secretdata") != null ? body.get("secretdata") : secret.opt("secretData"))
                .put("istrashed", secret.optBoolean("istrashed")).put("isfavourites", secret.optBoolean("isfavourites"))
                // Its owner: the user who added it (the stand-in's one user, USERID 1).
                .put("userid", secret.optLong("userid", 1))
                .put("creationtime", secret.optLong("creationtime", now)).put("lastmodifiedtime", now);
        return secret;
    }

    /** The page pageNum (from 0) of rowPerPage rows; all rows when rowPerPage is missing or -1. */
    private static JSONArray page(JSONArray all, Map<String, String> params) throws JSONException {
        int rows = Integer.parseInt(params.getOrDefault("rowPerPage", "-1"));
        int pageNum = Integer.parseInt(params.getOrDefault("pageNum", "0"));
        if (rows < 0) {
            return all;
        }
        JSONArray page = new JSONArray();
        for (int i = pageNum * rows; i < Math.min(all.length(), (pageNum + 1) * rows); i++) {
            page.put(all.get(i));
        }
        return page;
    }

    /** The vault's secret type for website logins, id WEB_ACCOUNT: a user name and a password. */
    public static final long WEB_ACCOUNT = 101;

    private static JSONObject secretTypes() throws JSONException {
        JSONArray fields = new JSONArray()
                .put(new JSONObject().put("NAME", "username").put("LABEL", "User Name").put("TYPE", "text"))
                .put(new JSONObject().put("NAME", "password").put("LABEL", "Password").put("TYPE", "password"));
        return new JSONObject().put(String.valueOf(WEB_ACCOUNT), new JSONObject().put("SECRETTYPEID", WEB_ACCOUNT)
                .put("NAME", "Web Account").put("STATUS", true).put("IS_INTERNAL", false).put("FIELDS", fields));
    }

    private JSONObject user() throws JSONException {
        return new JSONObject().put("USERID", 1).put("USERNAME", "vault user").put("ROLES", new JSONArray());
    }

    private static void ok(HttpExchange exchange, Object details) throws IOException {
        try {
            JSONObject result = new JSONObject().put("status", true).put("message", "");
            send(exchange, 200, new JSONObject().put("operation",
                    new JSONObject().put("result", result).put("details", details)));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static void fail(HttpExchange exchange, int status, String code, String message) throws IOException {
        try {
            JSONObject result = new JSONObject().put("status", false).put("message", message).put("error_code", code);
            send(exchange, status, new JSONObject().put("operation", new JSONObject().put("result", result)));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The query's and the form body's parameters. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        for (String part : new String[] {query, type != null && type.startsWith("application/x-www-form-urlencoded") ? body : null}) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            for (String pair : part.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, JSONObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
