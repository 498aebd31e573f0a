package com.zoho.accounts.lannovo.v2.utils.auth;

import android.util.Base64;

import com.zoho.accounts.lannovo.v2.model.request.PassphraseSalt;
import com.zoho.accounts.lannovo.v2.utils.Log;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Passphrase crypto of the authenticator sync: PBKDF2 key derivation, AES encryption of the
 * secrets ("GCM" provider with a derived key, the older "ECB" provider with the passphrase itself)
 * and RSA signing of challenges. Strings go in and out as Base64; every failure yields null.
 */
public class AESCrypt {

    private static final String TAG = "AESCrypt";

    // Key derivation: PBKDF2WithHmacSHA256, 100000 iterations, 256-bit key, salt taken as its UTF-8 bytes.
    private static final String PBKDF2_ALGORITHM = "PBKDF2WithHmacSHA256";
    private static final int PBKDF2_ITERATIONS = 100000;
    private static final int KEY_LENGTH_BITS = 256;

    // "GCM" provider: AES/GCM/NoPadding, Base64 key, output Base64(12-byte IV || ciphertext || 128-bit tag).
    private static final String GCM_TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int GCM_IV_LENGTH = 12;
    private static final int GCM_TAG_LENGTH_BITS = 128;

    // "ECB" provider: AES/ECB/PKCS5Padding with the SHA-256 digest of the passphrase as the key.
    private static final String ECB_TRANSFORMATION = "AES/ECB/PKCS5Padding";

    // Challenge and request signatures: SHA256withRSA, Base64 output; a string key is Base64 PKCS#8.
    private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

    private static final int SALT_LENGTH = 16;

    /**
     * Derives the key of a passphrase with the given salt; the same passphrase and salt always give
     * the same Base64 key string.
     */
    public String generatePBKDF2KeyString(String passphrase, String salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(passphrase.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), PBKDF2_ITERATIONS, KEY_LENGTH_BITS);
            byte[] key = SecretKeyFactory.getInstance(PBKDF2_ALGORITHM).generateSecret(spec).getEncoded();
            spec.clearPassword();
            return Base64.encodeToString(key, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.w(TAG, "error in deriving key", e);
            return null;
        }
    }

    /**
     * Makes the salts of a new passphrase for the "GCM" provider. The cipher text is the recovery
     * key (the passphrase derived with the recovery salt) that the server keeps to check the key
     * sent back when the passphrase is verified.
     */
    public PassphraseSalt generatePassphraseSalt(String passphrase) {
        String encSalt = randomSalt();
        String recSalt = randomSalt();
        String cipherText = generatePBKDF2KeyString(passphrase, recSalt);
        return new PassphraseSalt(cipherText, encSalt, recSalt, "GCM");
    }

    /**
     * Encrypts with the provider: "GCM" takes a Base64 key (see generatePBKDF2KeyString), any
     * other provider the passphrase as in encryptWithAES.
     */
    public String encryptAES(String value, String key, String provider) {
        if (!"GCM".equals(provider)) {
            return encryptWithAES(value, key);
        }
        try {
            byte[] iv = new byte[GCM_IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(GCM_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, gcmKey(key), new GCMParameterSpec(GCM_TAG_LENGTH_BITS, iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            ByteBuffer output = ByteBuffer.allocate(iv.length + encrypted.length);
            output.put(iv);
            output.put(encrypted);
            return Base64.encodeToString(output.array(), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.w(TAG, "error in encrypting", e);
            return null;
        }
    }

    /**
     * Encrypts with a key derived from the password and the salt; decryptAES with
     * generatePBKDF2KeyString(password, salt) as the key reads it back.
     */
    public String encryptAES(String value, String password, String salt, String provider) {
        String key = generatePBKDF2KeyString(password, salt);
        if (key == null) {
            return null;
        }
        return encryptAES(value, key, provider);
    }

    /**
     * Decrypts what encryptAES made with the same key and provider.
     */
    public String decryptAES(String value, String key, String provider) {
        if (!"GCM".equals(provider)) {
            return decryptWithAES(value, key);
        }
        try {
            byte[] input = Base64.decode(value, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(GCM_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, gcmKey(key), new GCMParameterSpec(GCM_TAG_LENGTH_BITS, input, 0, GCM_IV_LENGTH));
            byte[] decrypted = cipher.doFinal(input, GCM_IV_LENGTH, input.length - GCM_IV_LENGTH);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.w(TAG, "error in decrypting", e);
            return null;
        }
    }

    /**
     * Encrypts with the older "ECB" provider, keyed by the passphrase itself.
     */
    public String encryptWithAES(String value, String passphrase) {
        try {
            Cipher cipher = Cipher.getInstance(ECB_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, ecbKey(passphrase));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.w(TAG, "error in encrypting", e);
            return null;
        }
    }

    /**
     * Decrypts what encryptWithAES made; null when the passphrase does not fit.
     */
    public String decryptWithAES(String value, String passphrase) {
        try {
            Cipher cipher = Cipher.getInstance(ECB_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, ecbKey(passphrase));
            byte[] decrypted = cipher.doFinal(Base64.decode(value, Base64.DEFAULT));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.w(TAG, "error in decrypting", e);
            return null;
        }
    }

    /**
     * Signs the challenge with a private key given as Base64 PKCS#8.
     */
    public String signByRSA(String value, String privateKey) {
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            return signByRSA(key, value);
        } catch (Exception e) {
            Log.w(TAG, "error in signing", e);
            return null;
        }
    }

    /**
     * Signs the value with the private key.
     */
    public String signByRSA(PrivateKey privateKey, String value) {
        try {
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(privateKey);
            signature.update(value.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.w(TAG, "error in signing", e);
            return null;
        }
    }

    private SecretKeySpec gcmKey(String key) {
        return new SecretKeySpec(Base64.decode(key, Base64.DEFAULT), "AES");
    }

    private SecretKeySpec ecbKey(String passphrase) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(passphrase.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }

    private String randomSalt() {
        byte[] salt = new byte[SALT_LENGTH];
        new SecureRandom().nextBytes(salt);
        return Base64.encodeToString(salt, Base64.NO_WRAP);
    }
}
