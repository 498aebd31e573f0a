/*
 * Zero-argument factories. utilFactory builds a new UtilHolder on each call, and settingsFactory
 * builds a new OldSettingsPreference named "vaultSettingsPref" on each call. Any other kind
 * returns Unit. Neither shared instance caches its result.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.util.UtilHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceFactory extends Lambda implements Function0 {
    public static final ServiceFactory settingsFactory = new ServiceFactory(0, 1);
    public static final ServiceFactory utilFactory = new ServiceFactory(0, 0);
    /**
     * Chooses what invoke builds: 0 for UtilHolder, 1 for the settings preference, and anything
     * else for Unit.
     */
    public final int kind;

    public ServiceFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new UtilHolder();
            case 1:
                SingleToMultiVaultMigrationManager$OldSettingsPreference.Companion.getClass();
                // The name passed to the preference's constructor.
                return new SingleToMultiVaultMigrationManager$OldSettingsPreference("vaultSettingsPref");
            default:
                return Unit.INSTANCE;
        }
    }
}
