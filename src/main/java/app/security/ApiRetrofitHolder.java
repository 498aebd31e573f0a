package app.security;

import com.zoho.sdk.vault.db.PasswordPolicy;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.preference.DbStatePref;
import com.zoho.sdk.vault.preference.UserConfigPref;
import com.zoho.sdk.vault.providers.VaultContext;
import com.zoho.sdk.vault.rest.VaultApi;

/**
 * What the password-policy requests of one vault need: its user config, database and DB state,
 * the vault API and the vault context its callbacks report to.
 */
public final class ApiRetrofitHolder {
    public final UserConfigPref userConfigPref;
    public final VaultDatabase database;
    public final DbStatePref dbStatePref;
    public final VaultApi api;
    public final VaultContext vaultContext;
    // The user config under the name the password policy lookup reads (ActionLambda kind 4).
    public final UserConfigPref userConfig;
    // The DB state under the name the master-policy fetch reads (VaultPolicyFunction).
    public final DbStatePref dbState;

    public ApiRetrofitHolder(UserConfigPref userConfigPref, VaultDatabase database, DbStatePref dbStatePref, VaultApi api, VaultContext vaultContext) {
        this.userConfigPref = userConfigPref;
        this.database = database;
        this.dbStatePref = dbStatePref;
        this.api = api;
        this.vaultContext = vaultContext;
        this.userConfig = userConfigPref;
        this.dbState = dbStatePref;
    }

    /**
     * The policy that applies where the vault names none (no enterprise or master policy, or its
     * fetch failed): PasswordPolicy's defaults, which set no rule.
     */
    public static PasswordPolicy defaultPasswordPolicy() {
        return new PasswordPolicy();
    }
}
