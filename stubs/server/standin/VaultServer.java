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
    // Each folder's secrets (the secret ids filed in it), by folder id.
    private final Map<Long, java.util.Set<Long>> chamberSecrets = new HashMap<>();
    private long nextId = 1000;
    // The organisation's users (the vault user is user 1) and user groups, by id, and each secret's
    // sharing: by secret id, the level ("viewusers", "modifyusers", ...) of each user or group it is
    // shared with.
    private final Map<Long, JSONObject> orgUsers = new java.util.LinkedHashMap<>();
    private final Map<Long, JSONObject> userGroups = new java.util.LinkedHashMap<>();
    private final Map<Long, Map<Long, String>> userShares = new HashMap<>();
    private final Map<Long, Map<Long, String>> groupShares = new HashMap<>();
    // The access requests to access-controlled secrets, by request id, as the server keeps them.
    private final Map<Long, JSONObject> accessRequests = new java.util.LinkedHashMap<>();
    /** The sharing levels a share names, and their SharingLevel codes for a user (a group's are 40 more). */
    private static final String[] LEVELS = {"logonusers", "viewusers", "modifyusers", "manageusers"};
    private static final int[] LEVEL_CODES = {20, 30, 40, 10};
    /** The access request statuses (RequestStatus codes). */
    public static final int PENDING = 1, APPROVED = 2, REJECTED = 3;
    // The audit trail: each operation the SDK reported (M_AUDIT), as it sent it.
    private final List<JSONObject> audits = new ArrayList<>();
    // The places the user may use the vault in (the organisation's geo restriction), or null: not restricted.
    private JSONArray allowedGeoRanges;
    // The organisation's plan (its PLANID, 0 the free plan, and name) and how its password policies apply
    // (POLICY_USAGE: 1 default, 2 let choose and enforce, 3 enforce the default), as its administrator set them.
    private int planId = 0;
    private String planName = "Free";
    private int policyUsage = 1;
    // The organisation's password policies by id, under the server's keys; one is the default (ISDEFAULT).
    private final Map<Long, JSONObject> passwordPolicies = new java.util.LinkedHashMap<>();
    // The secrets' files (attachments) by file id: each as the client that attached it encrypted it ("data"),
    // with its name, size, the column of the secret it is in, and its secret's id.
    private final Map<Long, JSONObject> files = new java.util.LinkedHashMap<>();
    /** The key under which params() hands on a JSON body. */
    private static final String JSON_BODY = "";

    public VaultServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        try {
            // The organisation's one password policy, its default: 8 to 100 characters.
            putPasswordPolicy(new JSONObject().put("PASSWDRULENAME", "Default").put("MINLENGTH", 8).put("MAXLENGTH", 100), true);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        server.start();
        started = this;
    }

    /** The vault stand-in started last (the start command's, which it serves the user from). */
    public static VaultServer started;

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

    /** Files a stored secret in a stored folder. */
    public synchronized void putInChamber(long chamberId, long secretId) {
        chamberSecrets.computeIfAbsent(chamberId, id -> new java.util.LinkedHashSet<>()).add(secretId);
    }

    /** The secret as the server keeps it (a copy), or null once it is deleted. */
    public synchronized JSONObject secret(long secretId) {
        try {
            return secrets.containsKey(secretId) ? new JSONObject(secrets.get(secretId).toString()) : null;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user of the vault user's organisation; returns the user's id. */
    public synchronized long putUser(String name, String email) throws JSONException {
        long id = nextId++;
        orgUsers.put(id, new JSONObject().put("user_auto_id", id).put("username", name).put("email", email));
        return id;
    }

    /** A user group of the organisation; returns its id. */
    public synchronized long putUserGroup(String name) throws JSONException {
        long id = nextId++;
        userGroups.put(id, new JSONObject().put("user_auto_id", id).put("username", name));
        return id;
    }

    /** The operation types of the audit trail (e.g. "MasterPasswordEntered"), in the order they came. */
    public synchronized List<String> auditedOperations() {
        List<String> types = new ArrayList<>();
        for (JSONObject audit : audits) {
            types.add(audit.optString("operationType"));
        }
        return types;
    }

    /** The organisation restricts the user's vault to a circle of radiusMetres around the point. */
    public synchronized void restrictTo(String name, double latitude, double longitude, double radiusMetres) throws JSONException {
        allowedGeoRanges = new JSONArray().put(new JSONObject().put("geoRangeName", name).put("type", "circle")
                .put("geoRangeValues", new JSONObject().put("center_point", new JSONArray().put(latitude).put(longitude))
                        .put("radius", radiusMetres)));
    }

    /**
     * A file attached to the secret's column (as from the vault's web client, which encrypted it with the user's
     * key): kept as sent, listed among the secret's files; its id.
     */
    public synchronized long putFile(long secretId, String column, String name, long size, String encrypted) throws JSONException {
        long id = nextId++;
        files.put(id, new JSONObject().put("data", encrypted).put("fileId", id).put("isShared", false).put("name", name)
                .put("column", column).put("size", size).put("secretid", secretId));
        JSONArray listed = secrets.get(secretId).optJSONArray("files");
        secrets.get(secretId).put("files", (listed == null ? new JSONArray() : listed)
                .put(new JSONObject().put("fileId", id).put("name", name).put("size", size).put("column", column)));
        return id;
    }

    /** The organisation moves to a plan (planId 0 the free plan; a paid plan may hold enterprise passwords). */
    public synchronized void setPlan(int planId, String planName) {
        this.planId = planId;
        this.planName = planName;
    }

    /** How the organisation's password policies apply (POLICY_USAGE: 1 default, 2 let choose and enforce, 3 enforce the default). */
    public synchronized void setPolicyUsage(int policyUsage) {
        this.policyUsage = policyUsage;
    }

    /** A password policy of the organisation (its rules under the server's keys, e.g. MINLENGTH, REQNUMERALS); its id. */
    public synchronized long putPasswordPolicy(JSONObject rules, boolean isDefault) throws JSONException {
        long id = nextId++;
        if (isDefault) {
            for (JSONObject policy : passwordPolicies.values()) {
                policy.put("ISDEFAULT", false);
            }
        }
        passwordPolicies.put(id, rules.put("PASSWDRULE_AUTO_ID", id).put("ISDEFAULT", isDefault).put("STATUS", true));
        return id;
    }

    /** The access request's status as the server keeps it (PENDING, APPROVED, ...); -1 for no such request. */
    public synchronized int accessRequestStatus(long requestId) {
        JSONObject request = accessRequests.get(requestId);
        return request == null ? -1 : request.optInt("status");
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
                        .put("FEATURES", new JSONArray()).put("PLANID", planId).put("POLICY_USAGE", policyUsage)
                        .put("USER", user()).put("USERCONFIG", userConfig()));
            } else if (path.equals("/api/rest/json/v1/secrets") && method.equals("GET") && params.containsKey("chamberId")) {
                // One page of the secrets filed in the folder, trashed ones left out.
                JSONArray page = new JSONArray();
                for (long id : chamberSecrets.getOrDefault(Long.parseLong(params.get("chamberId")), java.util.Set.of())) {
                    if (secrets.containsKey(id) && !secrets.get(id).optBoolean("istrashed")) {
                        page.put(secrets.get(id));
                    }
                }
                ok(exchange, page(page, params));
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
            } else if (path.equals("/api/json/secrets") && operation.equals("FAVORITES")) {
                // Each secret named marked or unmarked as a favourite.
                JSONArray favourites = new JSONObject(params.get("INPUT_DATA")).getJSONArray("favorites");
                for (int i = 0; i < favourites.length(); i++) {
                    JSONObject secret = secrets.get(favourites.getJSONObject(i).getLong("secretid"));
                    if (secret != null) {
                        secret.put("isfavourites", favourites.getJSONObject(i).getBoolean("favorite"));
                    }
                }
                ok(exchange, new JSONObject());
            } else if (path.equals("/api/rest/json/v1/secrets") && method.equals("PUT")) {
                // Secrets moved to the trash or restored from it; the entries that were changed.
                JSONArray entries = new JSONObject(params.get(JSON_BODY)).getJSONArray("passwords");
                JSONArray changed = new JSONArray();
                for (int i = 0; i < entries.length(); i++) {
                    JSONObject secret = secrets.get(entries.getJSONObject(i).getLong("secretid"));
                    if (secret != null) {
                        secret.put("istrashed", entries.getJSONObject(i).getBoolean("istrashed"));
                        changed.put(entries.getJSONObject(i));
                    }
                }
                ok(exchange, changed);
            } else if (path.equals("/api/rest/json/v1/secrets/trashedsecrets") && method.equals("GET")) {
                JSONArray trashed = new JSONArray();
                for (JSONObject secret : secrets.values()) {
                    if (secret.optBoolean("istrashed")) {
                        trashed.put(secret);
                    }
                }
                ok(exchange, page(trashed, params));
            } else if (path.equals("/api/rest/json/v1/secrets/emptytrash") && method.equals("DELETE")) {
                // The trashed secrets deleted for good.
                JSONArray deleted = new JSONArray();
                for (java.util.Iterator<JSONObject> it = secrets.values().iterator(); it.hasNext(); ) {
                    JSONObject secret = it.next();
                    if (secret.optBoolean("istrashed")) {
                        deleted.put(secret.getLong("secretid"));
                        it.remove();
                    }
                }
                ok(exchange, new JSONObject().put("deleted", deleted).put("undeleted", new JSONArray()));
            } else if (path.matches("/api/rest/json/v1/secrets/[0-9]+") && method.equals("DELETE")) {
                // One trashed secret deleted for good (the trash's delete of a trashed secret).
                long id = Long.parseLong(path.substring("/api/rest/json/v1/secrets/".length()));
                if (secrets.get(id) == null || !secrets.get(id).optBoolean("istrashed")) {
                    fail(exchange, 200, "SECRET_NOT_FOUND", "No such secret in the trash");
                    return;
                }
                secrets.remove(id);
                ok(exchange, new JSONObject().put("deleted", new JSONArray().put(id)));
            } else if (path.equals("/api/rest/json/v2/chambers") && method.equals("GET")) {
                ok(exchange, new JSONArray(chambers.values()));
            } else if ((path.equals("/api/rest/json/v1/sharing/secret/users/bulkshare")
                    || path.equals("/api/rest/json/v1/sharing/secret/usergroups/bulkshare")) && method.equals("PUT")) {
                // The secrets shared with users (or groups) at the levels the body names, added to
                // their sharing unless isappend is false.
                boolean groups = path.contains("usergroups");
                JSONObject body = new JSONObject(params.get(JSON_BODY));
                JSONArray ids = body.getJSONArray("secretIds");
                JSONObject levels = body.getJSONObject("INPUT_DATA");
                JSONArray updated = new JSONArray();
                for (int i = 0; i < ids.length(); i++) {
                    long secretId = ids.getLong(i);
                    if (!secrets.containsKey(secretId)) {
                        fail(exchange, 200, "SECRET_NOT_FOUND", "No such secret");
                        return;
                    }
                    Map<Long, String> shares = (groups ? groupShares : userShares).computeIfAbsent(secretId, k -> new HashMap<>());
                    if (!body.optBoolean("isappend", true)) {
                        shares.clear();
                    }
                    for (String level : LEVELS) {
                        JSONArray principals = levels.optJSONArray(level);
                        for (int j = 0; principals != null && j < principals.length(); j++) {
                            if (!(groups ? userGroups : orgUsers).containsKey(principals.getLong(j))) {
                                fail(exchange, 200, "INVALID_USER", "No such user or user group: " + principals.get(j));
                                return;
                            }
                            shares.put(principals.getLong(j), level);
                        }
                    }
                    boolean shared = !userShares.getOrDefault(secretId, Map.of()).isEmpty()
                            || !groupShares.getOrDefault(secretId, Map.of()).isEmpty();
                    updated.put(secrets.get(secretId).put("isshared", shared ? "YES" : "NO"));
                }
                ok(exchange, new JSONObject().put("secretArray", updated));
            } else if ((path.startsWith("/api/rest/json/v1/sharing/secret/user/")
                    || path.startsWith("/api/rest/json/v1/sharing/secret/usergroup/")) && method.equals("GET")) {
                // The organisation's users (or groups), each under the level the secret is shared
                // with it at, or under notshared.
                boolean groups = path.contains("usergroup/");
                long secretId = Long.parseLong(path.substring(path.lastIndexOf('/') + 1));
                if (!secrets.containsKey(secretId)) {
                    fail(exchange, 200, "SECRET_NOT_FOUND", "No such secret");
                    return;
                }
                Map<Long, String> shares = (groups ? groupShares : userShares).getOrDefault(secretId, Map.of());
                JSONObject detail = new JSONObject().put("notshared", new JSONArray());
                for (String level : LEVELS) {
                    detail.put(level, new JSONArray());
                }
                for (JSONObject principal : (groups ? userGroups : orgUsers).values()) {
                    String level = shares.get(principal.getLong("user_auto_id"));
                    JSONObject entry = new JSONObject(principal.toString());
                    if (level != null) {
                        int code = LEVEL_CODES[java.util.Arrays.asList(LEVELS).indexOf(level)] + (groups ? 40 : 0);
                        entry.put("sharinglevel", code);
                    }
                    detail.getJSONArray(level == null ? "notshared" : level).put(entry);
                }
                ok(exchange, detail);
            } else if (path.startsWith("/api/rest/json/v1/accesscontrol/requestaccess/") && method.equals("PUT")) {
                // A request for access to the secret, pending until an administrator answers it.
                long secretId = Long.parseLong(path.substring(path.lastIndexOf('/') + 1));
                if (!secrets.containsKey(secretId)) {
                    fail(exchange, 200, "SECRET_NOT_FOUND", "No such secret");
                    return;
                }
                JSONObject input = new JSONObject(params.get("INPUT_DATA"));
                long id = nextId++;
                accessRequests.put(id, new JSONObject().put("request_auto_id", id).put("secret_auto_id", secretId)
                        .put("secretname", secrets.get(secretId).optString("secretname")).put("user_auto_id", 1)
                        .put("reason", input.optString("reason")).put("requestlater", input.optBoolean("requestlater"))
                        .put("futuretime", 0).put("status", PENDING).put("timeout", 24).put("checkout_timeout", 30)
                        .put("dual_approval", false).put("timestamp", System.currentTimeMillis())
                        .put("admins", new JSONObject().put("1", user())).put("approvals", new JSONArray()));
                ok(exchange, new JSONObject().put("opMsg", "Access requested").put("opStatus", true)
                        .put("requeststatus", PENDING).put("accessrequestid", id));
            } else if ((path.equals("/api/rest/json/v1/accesscontrol/allrequests")
                    || path.equals("/api/rest/json/v1/accesscontrol/adminrequests")) && method.equals("GET")) {
                // The requests (the user's own, or those for the administrator to answer), of the
                // status asked for or all.
                JSONArray list = new JSONArray();
                for (JSONObject request : accessRequests.values()) {
                    if (!params.containsKey("status") || params.get("status").equals(String.valueOf(request.optInt("status")))) {
                        list.put(request);
                    }
                }
                ok(exchange, page(list, params));
            } else if ((path.startsWith("/api/rest/json/v1/accesscontrol/approve/")
                    || path.startsWith("/api/rest/json/v1/accesscontrol/reject/")) && method.equals("PUT")) {
                // The administrator's answer to a pending request; a request answered before stays
                // as it is.
                JSONObject request = accessRequests.get(Long.parseLong(path.substring(path.lastIndexOf('/') + 1)));
                if (request == null) {
                    fail(exchange, 200, "REQUEST_NOT_FOUND", "No such access request");
                    return;
                }
                if (request.optInt("status") != PENDING) {
                    fail(exchange, 200, "REQUEST_NOT_PENDING", "The access request has been answered already");
                    return;
                }
                int status = path.contains("/approve/") ? APPROVED : REJECTED;
                request.put("status", status);
                request.getJSONArray("approvals").put(new JSONObject().put("request_auto_id", request.getLong("request_auto_id"))
                        .put("reason", new JSONObject(params.getOrDefault("INPUT_DATA", "{}")).optString("reason")));
                ok(exchange, new JSONObject().put("opMsg", status == APPROVED ? "Request approved" : "Request rejected")
                        .put("opStatus", true).put("requeststatus", status).put("accessrequestid", request.getLong("request_auto_id")));
            } else if (path.startsWith("/api/rest/json/v1/accesscontrol/request/") && method.equals("GET")) {
                JSONObject request = accessRequests.get(Long.parseLong(path.substring(path.lastIndexOf('/') + 1)));
                if (request == null) {
                    fail(exchange, 200, "REQUEST_NOT_FOUND", "No such access request");
                    return;
                }
                ok(exchange, request);
            } else if (path.equals("/api/json/audit") && operation.equals("M_AUDIT")) {
                JSONArray operations = new JSONObject(params.get("INPUT_DATA")).getJSONArray("operationDetails");
                for (int i = 0; i < operations.length(); i++) {
                    audits.add(operations.getJSONObject(i));
                }
                ok(exchange, new JSONObject());
            } else if (path.equals("/api/rest/json/v1/license") && allowedGeoRanges != null) {
                // The organisation's plan, the user's vault restricted to the allowed places.
                ok(exchange, new JSONArray().put(new JSONObject().put("ACCOUNT_AUTO_ID", "1").put("PLANID", planId)
                        .put("PLANNAME", planName).put("FEATURES", new JSONArray()).put("ALLOWED_GEO_RANGES", allowedGeoRanges)
                        .put("USERCONFIG", userConfig())));
            } else if (path.equals("/api/rest/json/v1/license")) {
                // The organisation's plan, with the user's configuration.
                ok(exchange, new JSONArray().put(new JSONObject().put("ACCOUNT_AUTO_ID", "1").put("PLANID", planId)
                        .put("PLANNAME", planName).put("FEATURES", new JSONArray()).put("USERCONFIG", userConfig())));
            } else if (path.equals("/api/json/secrets") && operation.equals("GET_PASSWORD_POLICIES")) {
                // The organisation's password policies, and how they apply.
                ok(exchange, new JSONObject().put("POLICY_USAGE", policyUsage).put("POLICIES", new JSONArray(passwordPolicies.values())));
            } else if (path.equals("/api/json/secrets") && operation.equals("GET_SECRET_FILES")) {
                // The secret's files (the one asked for, or all), as they were stored.
                long secretId = Long.parseLong(params.getOrDefault("secretId", "-1"));
                JSONArray found = new JSONArray();
                for (JSONObject file : files.values()) {
                    if (file.getLong("secretid") == secretId
                            && (!params.containsKey("fileId") || params.get("fileId").equals(String.valueOf(file.getLong("fileId"))))) {
                        found.put(file);
                    }
                }
                if (found.length() == 0) {
                    fail(exchange, 200, "FILE_NOT_FOUND", "No such file");
                    return;
                }
                ok(exchange, new JSONObject().put("FILEDATA", found));
            } else if (path.equals("/api/json/quickadd") && operation.equals("GET_QUICKADD_WEBSITES")) {
                // The quick-add website catalogue: the stand-in keeps no websites (the SDK reads no field of the reply).
                ok(exchange, new JSONObject());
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

    /** The user's configuration: the default one, or with the vault restricted to the allowed places. */
    private JSONObject userConfig() throws JSONException {
        JSONObject config = new JSONObject().put("POLICY_USAGE", policyUsage);
        return allowedGeoRanges == null ? config : config.put("GEO_RESTRICT", true);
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
        if (type != null && type.startsWith("application/json")) {
            params.put(JSON_BODY, body);
        }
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
