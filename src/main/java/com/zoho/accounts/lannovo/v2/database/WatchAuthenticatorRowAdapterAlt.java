package com.zoho.accounts.lannovo.v2.database;

import com.zoho.accounts.lannovo.v2.model.LaunchSync;

/**
 * Captures the generic LaunchSync type so it survives erasure at runtime.
 */
class WatchAuthenticatorRowAdapterAlt extends com.google.gson.reflect.TypeToken<LaunchSync> {
    public WatchAuthenticatorRowAdapterAlt() {
    }
}
