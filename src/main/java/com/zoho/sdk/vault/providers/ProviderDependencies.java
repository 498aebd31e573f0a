/*
 * Holds the Room database and two preference objects. The constructor throws if either preference
 * is null, but stores the database without a check, so that field may be null.
 */
package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.preference.DbStatePref;
import com.zoho.sdk.vault.preference.DefaultSecretTypesIdPref;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderDependencies {
    public final VaultDatabase database;
    public final DbStatePref dbStatePref;
    public final DefaultSecretTypesIdPref defaultSecretTypesIdPref;

    public ProviderDependencies(VaultDatabase database, DbStatePref dbStatePref, DefaultSecretTypesIdPref defaultSecretTypesIdPref) {
        Intrinsics.checkNotNullParameter(dbStatePref, "dbStatePref");
        Intrinsics.checkNotNullParameter(defaultSecretTypesIdPref, "defaultSecretTypesIdPref");
        this.database = database;
        this.dbStatePref = dbStatePref;
        this.defaultSecretTypesIdPref = defaultSecretTypesIdPref;
    }
}
