package app.autolock;

import android.content.IntentFilter;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.sdk.vault.providers.VaultKeyStore;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the vault user's zuid with the key store and application context. Only the vault-just-opened
 * filter is kept in a field.
 */
public final class AppContextHolder {

    public final long zuid;
    public final LannoVoApplication context;
    public final VaultKeyStore store;
    // The listeners told when the vault closes, held weakly.
    public final CopyOnWriteArrayList<WeakReference<VaultCloseListener>> closeListeners;
    public AppContextHolder(long zuid, VaultKeyStore store, LannoVoApplication context) {
        this.zuid = zuid;
        this.store = store;
        this.context = context;
        this.closeListeners = new CopyOnWriteArrayList<>();}

    /** The running application. */
    public static LannoVoApplication getApplication() {
        return LannoVoApplication.getInstance();
    }

    public static final IntentFilter vaultOpenedFilter;
    static {
        new IntentFilter("com.zoho.sdk.vault.action_vault_just_closed");
        vaultOpenedFilter = new IntentFilter("com.zoho.sdk.vault.action_vault_just_opened");
        new IntentFilter("com.zoho.sdk.vault.action_user_logged_out");

    }
}
