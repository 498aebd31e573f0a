package app.autolock;

import android.content.IntentFilter;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.sdk.vault.providers.VaultKeyStore;

import app.wrapper2.MultiTypeHolder;

/**
 * Holds the session timeout with the key store and application context. Only the vault-just-opened
 * filter is kept in a field.
 */
public final class AppContextHolder {

    public final long timeoutMillis;
    public final LannoVoApplication context;
    public final VaultKeyStore store;
    public final MultiTypeHolder lock;
    public AppContextHolder(long timeoutMillis, VaultKeyStore store, LannoVoApplication context) {
        this.timeoutMillis = timeoutMillis;
        this.store = store;
        this.context = context;
        this.lock = new MultiTypeHolder(7);}

    public static final IntentFilter vaultOpenedFilter;
    static {
        new IntentFilter("com.zoho.sdk.vault.action_vault_just_closed");
        vaultOpenedFilter = new IntentFilter("com.zoho.sdk.vault.action_vault_just_opened");
        new IntentFilter("com.zoho.sdk.vault.action_user_logged_out");

    }
}
