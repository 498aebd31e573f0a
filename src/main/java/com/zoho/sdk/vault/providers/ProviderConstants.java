package com.zoho.sdk.vault.providers;

import app.paywall.LazyFactory;

/**
 * Loading this class initialises the settings factory as a side effect.
 */
public abstract class ProviderConstants {
    public static final int value;

    static {
        value = 0;
        LazyFactory.initialize(ServiceFactory.settingsFactory);
    }
}
