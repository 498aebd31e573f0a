package com.zoho.searchsdk.security;

import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.searchsdk.ZohoOneSearchSDK;

import java.security.SecureRandom;

/**
 * The password of the SDK's encrypted (SQLCipher) database: made at random the first time it is
 * needed and kept in the SDK's private preferences, so every later open uses the same one.
 */
public class SecureKeyUtil {

    private static final String PREF_FILE_NAME = "searchsdk_secure_key";
    private static final String DB_PASSWORD_KEY = "db_password";
    private static final int PASSWORD_LENGTH_BYTES = 32;

    private static String dbPassword;

    public static synchronized String getEncryptedDBPassword() {
        if (dbPassword == null) {
            SharedPreferences preferences = ZohoOneSearchSDK.getApplicationContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
            dbPassword = preferences.getString(DB_PASSWORD_KEY, null);
            if (dbPassword == null) {
                byte[] randomBytes = new byte[PASSWORD_LENGTH_BYTES];
                new SecureRandom().nextBytes(randomBytes);
                StringBuilder password = new StringBuilder();
                for (byte randomByte : randomBytes) {
                    password.append(String.format("%02x", randomByte));
                }
                dbPassword = password.toString();
                preferences.edit().putString(DB_PASSWORD_KEY, dbPassword).apply();
            }
        }
        return dbPassword;
    }
}
