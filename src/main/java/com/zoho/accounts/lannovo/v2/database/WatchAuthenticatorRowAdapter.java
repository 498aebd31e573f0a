package com.zoho.accounts.lannovo.v2.database;

import app.model2.SyncData;

/**
 * Captures the generic SyncData type so it survives erasure at runtime.
 */
class WatchAuthenticatorRowAdapter extends reflect.TypeToken<SyncData> {
    public WatchAuthenticatorRowAdapter() {
    }
}
