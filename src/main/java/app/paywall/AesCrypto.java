package app.paywall;

import android.util.Base64;

import com.zoho.accounts.lannovo.v2.utils.auth.AESCrypt;

import javax.crypto.spec.SecretKeySpec;

/**
 * The encrypted account export's crypto (ExportAccountsEncrypted): the key derived from the export
 * password and salt, and the export text sealed with it. Both are AESCrypt's: its PBKDF2 key
 * (256 bits, so a valid AES key) and its "GCM" cipher (IV first, Base64 without line breaks).
 */
public final class AesCrypto {
    private AesCrypto() {
    }

    /**
     * The 32-byte key of the password with this salt; the same pair always gives the same key.
     * Null when the key cannot be derived.
     */
    public static byte[] deriveKey(String password, String salt) {
        String key = new AESCrypt().generatePBKDF2KeyString(password, salt);
        return key == null ? null : Base64.decode(key, Base64.NO_WRAP);
    }

    /**
     * The value encrypted with the key as AESCrypt's "GCM" provider does; null when encryption
     * fails.
     */
    public static String encryptAES(String value, SecretKeySpec key) {
        return new AESCrypt().encryptAES(value, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP), "GCM");
    }
}
