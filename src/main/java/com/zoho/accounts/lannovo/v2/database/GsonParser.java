/*
 * Deserializes a JSON string into a LaunchSync with Gson, using the type from
 * WatchAuthenticatorRowAdapterAlt; null input returns null.
 */
package com.zoho.accounts.lannovo.v2.database;

import com.google.gson.Gson;
import com.zoho.accounts.lannovo.v2.model.LaunchSync;

public final class GsonParser {
    public static LaunchSync parse(String savedLogs) {
        if (savedLogs == null) {
            return null;
        }
        return (LaunchSync) new Gson().fromJson(savedLogs, new WatchAuthenticatorRowAdapterAlt().getType());
    }
}
