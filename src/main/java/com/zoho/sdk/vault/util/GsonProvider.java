package com.zoho.sdk.vault.util;

import com.google.gson.Gson;

/**
 * The vault SDK's shared Gson: AppUtil's full builder (the base adapters plus GsonUtil's own),
 * built on first use and then kept.
 */
public final class GsonProvider {
    private static Gson gson;

    private GsonProvider() {
    }

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = AppUtil.INSTANCE.buildGson();
        }
        return gson;
    }
}
