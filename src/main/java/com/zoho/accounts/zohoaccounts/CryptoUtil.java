package com.zoho.accounts.zohoaccounts;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class CryptoUtil {

    /**
     * Encrypts data for the accounts server with AES under the bytes of the SDK's stored public
     * key (the one sent as ss_id), and returns it in URL-safe Base64 on one line. Throws when the
     * SDK holds no key, or when the key is no AES key length.
     */
    public static String encrypt(byte[] data) throws Exception {
        IAMOAuth2SDKImpl sdk = IAMOAuth2SDK.Companion.getInstance();
        String publicKey = PreferenceHelper.getPreference(sdk.getContext(), "publickey");
        SecretKeySpec secretKeySpec = new SecretKeySpec(publicKey.getBytes(), "AES");

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        byte[] encryptedBytes = cipher.doFinal(data);

        return Base64.encodeToString(encryptedBytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
