/*
 * The accounts server's recovery calls for the signed-in user (a part of the AccountsServer stand-in): the
 * backup codes, the recovery mobile numbers and the sync passphrase. It keeps what these calls change, so what
 * a call stores is what the next one reads back.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RecoveryPart implements AccountsServer.Part, AccountsServer.UserDetails {
    private static final String CODE_CHARS = "abcdefghijkmnpqrstuvwxyz23456789";

    private final SecureRandom random = new SecureRandom();
    /** The user's backup codes, ":"-joined, as the server hands them out. */
    private final Map<String, String> backupCodes = new ConcurrentHashMap<>();

    /** The user's recovery mobile numbers by their encrypted id: number, country, code last sent, verified. */
    private final Map<String, Map<String, String[]>> mobiles = new ConcurrentHashMap<>();

    /** The user's sync passphrase as the server keeps it: the salts and the recovery key (cipher_text). */
    private final Map<String, JSONObject> passphrases = new ConcurrentHashMap<>();
    /** Users whose current passphrase was just checked (PUT with the right key): their next POST may replace it. */
    private final java.util.Set<String> confirmed = ConcurrentHashMap.newKeySet();

    /** The backup codes the server last generated for the user, or null. */
    public String backupCodes(String zuid) {
        return backupCodes.get(zuid);
    }

    /** The user's stored passphrase (cipher_text, enc_salt, rec_salt, enc_provider, passphrase_time), or null. */
    public JSONObject passphrase(String zuid) {
        return passphrases.get(zuid);
    }

    /** The last SMS a recovery stand-in sent: the number it went to and its text (a verification code), or null. */
    private static volatile String[] lastSms;

    /** The text of the last SMS a recovery stand-in sent (to any number), or null: what the phone receives. */
    public static String lastSms() {
        String[] sms = lastSms;
        return sms == null ? null : sms[1];
    }

    /** The verification code last sent (by SMS) to the number, or null. */
    public String sentCode(String zuid, String mobile) {
        for (String[] number : numbers(zuid).values()) {
            if (number[0].equals(mobile)) {
                return number[2];
            }
        }
        return null;
    }

    /** The user's verified recovery numbers. */
    public java.util.List<String> verifiedNumbers(String zuid) {
        java.util.List<String> verified = new java.util.ArrayList<>();
        for (String[] number : numbers(zuid).values()) {
            if ("true".equals(number[3])) {
                verified.add(number[0]);
            }
        }
        return verified;
    }

    private Map<String, String[]> numbers(String zuid) {
        return mobiles.computeIfAbsent(zuid, z -> new ConcurrentHashMap<>());
    }

    /** The launch sync's word on the passphrase and the recovery numbers, as the server keeps them. */
    @Override
    public void putUserDetails(String zuid, JSONObject userDetails) {
        JSONObject stored = passphrases.get(zuid);
        AccountsServer.put(userDetails, "has_passphrase", stored != null);
        if (stored != null) {
            AccountsServer.put(userDetails, "passphrase_time", stored.optString("passphrase_time"));
            AccountsServer.put(userDetails, "enc_provider", stored.optString("enc_provider"));
        }
        AccountsServer.put(userDetails, "has_backup_number", !verifiedNumbers(zuid).isEmpty());
    }

    @Override
    public boolean handle(HttpExchange exchange, String zuid, String method, String path) throws IOException {
        if ("PUT".equals(method) && path.endsWith("/backupcodes")) {
            // A new set replaces the old one: the old codes no longer sign the user in.
            StringBuilder codes = new StringBuilder();
            for (int i = 0; i < 10; i++) {
                codes.append(i == 0 ? "" : ":").append(code(12));
            }
            backupCodes.put(zuid, codes.toString());
            JSONObject code = new JSONObject();
            AccountsServer.put(code, "recoveryCode", codes.toString());
            AccountsServer.put(code, "href", path);
            JSONObject json = status(200, "backupcodes");
            AccountsServer.put(json, "backupcodes", new JSONArray().put(code));
            AccountsServer.send(exchange, 200, json);
            return true;
        }
        if (path.endsWith("/passphrase")) {
            passphrase(exchange, zuid, method);
            return true;
        }
        if (path.matches(".*/mfamobile(/[^/]*)?$")) {
            mfaMobile(exchange, numbers(zuid), method, path.replaceFirst("^.*/mfamobile/?", ""));
            return true;
        }
        return false;
    }

    /**
     * POST adds a number (or asks again for one not yet verified) and sends it a new code; PUT with the code
     * verifies it, PUT with is_resend sends a new code; GET lists the verified numbers; DELETE removes one.
     */
    private void mfaMobile(HttpExchange exchange, Map<String, String[]> numbers, String method, String id)
            throws IOException {
        JSONObject body = body(exchange);
        JSONObject mfaMobile = body.optJSONObject("mfamobile");
        String[] number = id.isEmpty() ? null : numbers.get(id);
        if ("GET".equals(method)) {
            JSONArray list = new JSONArray();
            for (Map.Entry<String, String[]> entry : numbers.entrySet()) {
                if ("true".equals(entry.getValue()[3])) {
                    JSONObject item = new JSONObject();
                    AccountsServer.put(item, "r_mobile", entry.getValue()[0]);
                    AccountsServer.put(item, "e_mobile", entry.getKey());
                    AccountsServer.put(item, "is_primary", false);
                    list.put(item);
                }
            }
            JSONObject json = status(200, "mfamobile");
            AccountsServer.put(json, "mfamobile", list);
            AccountsServer.send(exchange, 200, json);
        } else if ("POST".equals(method) && mfaMobile != null && !mfaMobile.optString("mobile").isEmpty()) {
            String mobile = mfaMobile.optString("mobile");
            String encrypted = null;
            for (Map.Entry<String, String[]> entry : numbers.entrySet()) {
                if (entry.getValue()[0].equals(mobile)) {
                    encrypted = entry.getKey();
                }
            }
            if (encrypted != null && "true".equals(numbers.get(encrypted)[3])) {
                AccountsServer.send(exchange, 200, error(400, "mfamobile", "INVALID_INPUT", "The number is already a recovery number"));
                return;
            }
            if (encrypted == null) {
                encrypted = "e." + code(16);
            }
            numbers.put(encrypted, new String[] {mobile, mfaMobile.optString("countrycode"), digits(7), "false"});
            lastSms = new String[] {mobile, numbers.get(encrypted)[2] + " is your Zoho Verification Code."};
            JSONObject sent = new JSONObject();
            AccountsServer.put(sent, "encryptedMobile", encrypted);
            AccountsServer.put(sent, "digest", code(16));
            JSONObject json = status(201, "mfamobile");
            AccountsServer.put(json, "mfamobile", sent);
            AccountsServer.send(exchange, 201, json);
        } else if ("PUT".equals(method) && number != null && mfaMobile != null && mfaMobile.has("is_resend")) {
            number[2] = digits(7);
            lastSms = new String[] {number[0], number[2] + " is your Zoho Verification Code."};
            JSONObject json = status(200, "mfamobile");
            AccountsServer.put(json, "mfaMobile", id);
            AccountsServer.send(exchange, 200, json);
        } else if ("PUT".equals(method) && number != null && mfaMobile != null) {
            if (!number[2].equals(mfaMobile.optString("code"))) {
                AccountsServer.send(exchange, 200, error(400, "mfamobile", "INVALID_CODE", "Invalid verification code"));
                return;
            }
            number[3] = "true";
            JSONObject json = status(200, "mfamobile");
            AccountsServer.put(json, "mfaMobile", id);
            AccountsServer.send(exchange, 200, json);
        } else if ("DELETE".equals(method) && number != null) {
            numbers.remove(id);
            JSONObject json = status(200, "mfamobile");
            AccountsServer.put(json, "mfaMobile", id);
            AccountsServer.send(exchange, 200, json);
        } else {
            AccountsServer.send(exchange, 200, error(404, "mfamobile", "NOT_FOUND", "No such number"));
        }
    }

    /**
     * POST sets the passphrase's salts and recovery key (refused while one is set, unless it was forgotten:
     * forgot_passphrase replaces it); GET hands them back; PUT checks a recovery key against the stored one.
     */
    private void passphrase(HttpExchange exchange, String zuid, String method) throws IOException {
        JSONObject sent = body(exchange).optJSONObject("passphrase");
        JSONObject stored = passphrases.get(zuid);
        if ("GET".equals(method)) {
            JSONObject json = status(200, "passphrase");
            AccountsServer.put(json, "has_more", false);
            if (stored != null) {
                AccountsServer.put(json, "passphrase", new JSONArray().put(stored));
            }
            AccountsServer.send(exchange, 200, json);
        } else if ("POST".equals(method) && sent != null && !sent.optString("cipher_text").isEmpty()) {
            // A passphrase is replaced when it was forgotten, or changed right after the current one was checked
            // (the change confirms the current passphrase first).
            if (stored != null && !sent.optBoolean("forgot_passphrase") && !confirmed.remove(zuid)) {
                AccountsServer.send(exchange, 200, error(400, "passphrase", "PP102", "A passphrase is already set"));
                return;
            }
            JSONObject kept = new JSONObject();
            for (String key : new String[] {"cipher_text", "enc_salt", "rec_salt", "enc_provider"}) {
                AccountsServer.put(kept, key, sent.optString(key));
            }
            AccountsServer.put(kept, "passphrase_time", String.valueOf(System.currentTimeMillis()));
            passphrases.put(zuid, kept);
            JSONObject time = new JSONObject();
            AccountsServer.put(time, "passphrase_time", kept.optString("passphrase_time"));
            AccountsServer.put(time, "href", exchange.getRequestURI().getPath());
            JSONObject json = status(201, "passphrase");
            AccountsServer.put(json, "passphrase", time);
            AccountsServer.send(exchange, 201, json);
        } else if ("PUT".equals(method) && stored != null && sent != null) {
            if (!stored.optString("cipher_text").equals(sent.optString("secret_key"))) {
                AccountsServer.send(exchange, 200, error(400, "passphrase", "PP101", "Incorrect passphrase"));
                return;
            }
            confirmed.add(zuid);
            AccountsServer.send(exchange, 200, status(200, "passphrase"));
        } else {
            AccountsServer.send(exchange, 200, error(404, "passphrase", "NOT_FOUND", "No passphrase is set"));
        }
    }

    private static JSONObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        try {
            return text.trim().startsWith("{") ? new JSONObject(text) : new JSONObject();
        } catch (org.json.JSONException e) {
            return new JSONObject();
        }
    }

    private String digits(int length) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < length; i++) {
            digits.append(random.nextInt(10));
        }
        return digits.toString();
    }

    /**
     * A refused call: the refusal is in the reply's body (status_code, errors with their codes), which the
     * app reads; the HTTP status stays 200, since the app's clients read no body of another status.
     */
    private static JSONObject error(int statusCode, String resource, String code, String message) {
        JSONObject json = status(statusCode, resource);
        AccountsServer.put(json, "message", message);
        JSONObject error = new JSONObject();
        AccountsServer.put(error, "code", code);
        AccountsServer.put(error, "message", message);
        AccountsServer.put(json, "errors", new JSONArray().put(error));
        return json;
    }

    private String code(int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        return code.toString();
    }

    private static JSONObject status(int statusCode, String resource) {
        JSONObject json = new JSONObject();
        AccountsServer.put(json, "status_code", statusCode);
        AccountsServer.put(json, "resource_name", resource);
        // As the server does, the reply names its errors (none for a success).
        AccountsServer.put(json, "errors", new JSONArray());
        return json;
    }
}
