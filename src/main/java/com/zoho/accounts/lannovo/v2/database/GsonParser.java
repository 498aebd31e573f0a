package com.zoho.accounts.lannovo.v2.database;

import com.google.gson.Gson;
import app.model2.SyncData;

public final class GsonParser {
    public static SyncData parse(String savedLogs) {
        if (savedLogs == null) {
            return null;
        }
        // Returns null for null input rather than handing it to Gson.
        return (SyncData) new Gson().f(savedLogs, new WatchAuthenticatorRowAdapterAlt().type);
    }
}
