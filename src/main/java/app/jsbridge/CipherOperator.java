/*
 * Builds calls into a bundled JavaScript cryptography library and hands each one, with a result
 * consumer, to evaluate, which subclasses implement. encrypt and decrypt check their arguments and
 * then pass them to runOperation. runOperation picks one of four script functions from its two
 * flags and escapes each argument before quoting it into the call string. getSecureKey and hash
 * build their calls the same way. getJsToLoad names the asset that holds the library.
 */
package app.jsbridge;


import app.vault.ValueConsumer;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.sdk.vault.util.VaultUtils;
import kotlin.jvm.internal.Intrinsics;



public abstract class CipherOperator extends JsWebView {
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void logMessage(String cause) {
        // Throws only while work is pending (isIdle false), so page output during an evaluation
        // fails with a RuntimeException that carries the message. Messages that arrive while idle
        // are dropped.
        if (!isIdle()) {
            throw new RuntimeException("Error in CipherOperator, cause:".concat(cause));
        }
    }

    public final void decrypt(String valueToProcess, String secureKey, boolean isFile, ValueConsumer callback) {
        Intrinsics.checkNotNullParameter(valueToProcess, "valueToProcess");
        Intrinsics.checkNotNullParameter(secureKey, "secureKey");
        runOperation(valueToProcess, secureKey, false, isFile, callback);
    }

    public final void encrypt(String valueToProcess, String secureKey, boolean isFile, ValueConsumer callback) {
        Intrinsics.checkNotNullParameter(valueToProcess, "valueToProcess");
        Intrinsics.checkNotNullParameter(secureKey, "secureKey");
        runOperation(valueToProcess, secureKey, true, isFile, callback);
    }

    @Override
    public String getJsToLoad() {
        return "SJCL-AES-RSA-Cryptography.js";
    }

    public final void getSecureKey(String loginURL, String dataCenter, long timeoutSecs, ValueConsumer callback) {
        // timeoutSecs is passed as a quoted string, so 30 becomes "30" in the call.
        evaluate("VaultAndroid.getSecureKey(\"" + VaultUtils.escapeJsonString(loginURL) + "\", \"" + VaultUtils.escapeJsonString(dataCenter) + "\", \"" + timeoutSecs + "\");", callback);
    }

    public final void hash(String passIn, ValueConsumer callback) {
        evaluate("VaultAndroid.hash(\"" + VaultUtils.escapeJsonString(passIn) + "\");", callback);
    }

    public final void runOperation(String valueToProcess, String secureKey, boolean isEncrypt, boolean isFile, ValueConsumer callback) {
        String funcName;
        // Escaping stops a quote or backslash in the value from ending the JavaScript string
        // literal early.
        String escValueToProcess = VaultUtils.escapeJsonString(valueToProcess);
        String escSecureKey = VaultUtils.escapeJsonString(secureKey);
        // Example: isFile true with isEncrypt false selects fileDecrypt, and both false selects
        // decrypt.
        if (isFile) {
            funcName = isEncrypt ? "fileEncrypt" : "fileDecrypt";
        } else {
            funcName = isEncrypt ? "encrypt" : "decrypt";
        }
        evaluate("VaultAndroid." + funcName + "(\"" + escValueToProcess + "\", \"" + escSecureKey + "\");", callback);
    }

    public CipherOperator(LannoVoApplication application) {
        super(application);
    }
}
