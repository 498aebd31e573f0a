/*
 * Loading this class sets value to 0 and passes ServiceFactory.settingsFactory to
 * LazyKt.initialize.
 */
package com.zoho.sdk.vault.providers;

import kotlin.LazyKt;

public abstract class ProviderConstants {
    public static final int value;

    static {
        value = 0;
        LazyKt.initialize(ServiceFactory.settingsFactory);
    }
}
