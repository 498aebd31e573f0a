/*
 * Base activity that ties a screen to the signed-in user's vault. The user's zuid is read from
 * shared preferences. Two lazies resolve that user's VaultComponents once per activity.
 * onPostCreate compares the cached vault's id with the current zuid: on a mismatch it tears down
 * the old binding and binds again, and on first use it binds the cached vault. bindVault attaches
 * an auto-lock lifecycle observer and mirrors the session's state flow into LiveData observed for
 * this activity's lifetime. The signup flag survives recreation through the saved-instance bundle.
 */
package app.vault.ui;

import androidx.lifecycle.FlowLiveDataConversions;
import kotlinx.coroutines.flow.StateFlow;
import keys.KeyManager;


import android.content.SharedPreferences;
import android.os.Bundle;

import appcontext.AppContextProvider;
import app.autolock.AutoLockManager;
import app.autolock.LifecycleObserverHandle;
import app.autolock.AutoLockScreenObserver;
import app.biometric.BaseBiometricActivity;
import app.dispatch.SwitchLambda;
import app.auth.ObserverAdapter;
import app.vault.VaultLifecycleOwner;
import vault.ui.VaultPasswordListFragment;
import vaultprompt.VaultPromptHandler;
import app.notification.ViewUtilsKt;

import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.sdk.vault.util.VaultComponents;
import com.zoho.sdk.vault.util.VaultRegistry;

import java.io.Closeable;
import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class VaultBaseActivity extends BaseBiometricActivity implements VaultLifecycleOwner {

    /**
     * Resolved on first read by VaultInitAction kind 1 and then cached, including a null result
     * when both init attempts fail.
     */
    public final Lazy vaultInstance;
    /**
     * Bundle key under which isVaultSignup is saved and restored.
     */
    public final String signupKey = "is_vault_signup";

    public VaultPromptHandler promptHandler;

    public boolean isVaultSignup;
    public boolean signupRequested;

    public String lastZuid;
    // The vault state this screen handled last (SwitchLambda kind 20 compares the new one with it).
    public vault.access.VaultState syncState;
    /**
     * VaultInitAction kind 0 reads vaultInstance and throws if it is null. Declaring it before
     * vaultInstance is harmless because neither lazy runs until read.
     */
    public final Lazy currentVault;
    /**
     * Handle returned by bindVault; closing it detaches the auto-lock observer.
     */
    public Closeable subscription;
    /**
     * Held so a rebind can remove this activity's observers from the previous user's LiveData.
     */
    public androidx.lifecycle.LiveData liveVault;


    public VaultBaseActivity() {
        currentVault = LazyKt.lazy(new VaultInitAction(this, 0));
        vaultInstance = LazyKt.lazy(new VaultInitAction(this, 1));
    }

    public void onVaultEvent(VaultPasswordListFragment fragment) {
    }

    /**
     * Codes 0x78-0x7a and 0x7d-0x7f (120-122, 125-127) show the registry message when it is
     * non-null and non-blank. They then report the current zuid, which is "-1" if unreadable.
     * 0x7b, 0x7c and all other codes are ignored.
     */
    public final void handleVaultError(int errorCode) {
        switch (errorCode) {
            case 0x78:
            case 0x79:
            case 0x7a:
            case 0x7d:
            case 0x7e:
            case 0x7f: {
                String string = VaultRegistry.errorMessageForCode(errorCode);
                if (string != null) {
                    ViewUtilsKt.showToastIfNotBlank(this, string);
                }
                onZuidChanged(String.valueOf(currentUserZuid()));
                break;
            }
        }
    }

    /**
     * isVaultSignup becomes true even when value is false.
     */
    public void setSignupRequested(boolean value) {
        this.signupRequested = value;
        this.isVaultSignup = true;
    }

    public final void resetVaultBinding() {
        VaultComponents currentVault = (VaultComponents) vaultInstance.getValue();
        // Returns early while the cached vault belongs to the current zuid. For example, vault id
        // 100 and prefs zuid 100 keep the binding, but prefs zuid 200 tears it down.
        if (currentVault != null && currentVault.vaultId == currentUserZuid()) {
            return;
        }
        this.lastZuid = null;
        if (this.subscription != null) {
            try {
                subscription.close();
            } catch (IOException e) {
                // IOException from close is rethrown unchecked, not wrapped.
                throw sneakyThrow(e);
            }
        }
        if (this.liveVault != null) {
            this.liveVault.removeObservers(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A fresh start or a bundle without the key leaves the flag false.
        if (savedInstanceState != null) {
            this.isVaultSignup = savedInstanceState.getBoolean(this.signupKey, false);
        } else {
            this.isVaultSignup = false;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // When is_without_login_flow is true, no vault binding happens at all.
        if (!getSharedPreferences("com.zoho.myzoho.prefs", 0).getBoolean("is_without_login_flow", false)) {
            VaultComponents currentVault = (VaultComponents) vaultInstance.getValue();
            // vaultInstance is cached, so its id is that of the user seen at first access; a later
            // account switch shows up here as a mismatch.
            if (currentVault == null || currentVault.vaultId != currentUserZuid()) {
                // The signed-in user changed: drop the old binding and bind the current user's vault
                this.lastZuid = null;
                if (this.subscription != null) {
                    try {
                        this.subscription.close();
                    } catch (IOException e) {
                        throw sneakyThrow(e);
                    }
                }
                if (this.liveVault != null) {
                    this.liveVault.removeObservers(this);
                }
                currentUserZuid();
                // Flags 3 mean both bit 1 (re-read the zuid, so 0L is ignored) and bit 2 (require
                // the vault to be enabled).
                bindVault(this, 0L, 3);
            } else if (this.liveVault == null) {
                VaultComponents vaultComponents = (VaultComponents) this.vaultInstance.getValue();
                if (vaultComponents != null) {
                    bindVault(this, vaultComponents.vaultId, 2);
                }
            }
        }
        // Binding runs before super.onPostCreate.
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // Pairs with the restore in onCreate under the same key.
        outState.putBoolean(this.signupKey, this.isVaultSignup);
        super.onSaveInstanceState(outState);
    }

    public final VaultComponents getCurrentVault() {
        // Throws a NullPointerException when vault init failed and vaultInstance holds null.
        return (VaultComponents) currentVault.getValue();
    }

    /** The current user's vault under the name the vault settings read it (VaultSettingsAction). */
    public final VaultComponents getVaultProvider() {
        return getCurrentVault();
    }

    /**
     * Called with the current zuid after certain vault errors; does nothing by default.
     */
    public void onZuidChanged(String zuid) {
        // A null zuid throws before any subclass override body runs.
        Intrinsics.checkNotNullParameter(zuid, "zuid");
    }

    /**
     * Returns the current zuid from shared preferences as a long, or -1 if it is missing or invalid.
     */
    public static long currentUserZuid() {
        // A missing key gives "", and any parse failure returns -1. For example, "12345" gives
        // 12345, while "" or "abc" gives -1.
        try {
            SharedPreferences sharedPreferences = AppContextProvider.getContext().getSharedPreferences("com.zoho.myzoho.prefs", 0);
            String string = sharedPreferences.getString("current_user_zuid", "");
            return Long.parseLong(string != null ? string : "");
        } catch (Exception e) {
            return -1L;
        }
    }

    /**
     * Binds the activity to the vault's auto-lock and lock-state updates.
     * Flag 1 uses the current zuid; flag 2 skips binding unless the vault is enabled for the zuid.
     */
    public static void bindVault(VaultBaseActivity activity, long zuid, int flags) {
        // Bit 1 replaces the passed zuid with the one in preferences.
        if ((flags & 1) != 0) {
            zuid = currentUserZuid();
        }

        // Only an exact Boolean.TRUE passes; null or false from the database returns without
        // binding, leaving subscription and liveVault unchanged.
        if ((flags & 2) != 0 && !Intrinsics.areEqual(LannoVoDbHelper.getVaultEnabled(String.valueOf(zuid)), Boolean.TRUE)) {
            return;
        }
        AutoLockManager autoLockManager = VaultComponents.companion.getOrCreateVault(zuid).syncService;
        // Throws a NullPointerException here if syncService is null.
        autoLockManager.getClass();
        AutoLockScreenObserver observer = new AutoLockScreenObserver(activity, autoLockManager.lockCallbacks);
        activity.getLifecycle().addObserver(observer);
        KeyManager vaultSession = autoLockManager.vaultSession;
        // Replaces any previous handle without closing it; callers close the old one first, as
        // onPostCreate does.
        activity.subscription = new LifecycleObserverHandle(activity, observer, autoLockManager);

        // Mirrors the session state flow into a LiveData observed by this activity
        StateFlow sessionState = vaultSession.getVaultStateFlow();
        // A null state flow throws before the LiveData is built.
        Intrinsics.checkNotNullParameter(sessionState, "<this>");
        // asLiveData sets the state flow's current value at once: directly on the main thread,
        // posted elsewhere.
        androidx.lifecycle.LiveData liveData = FlowLiveDataConversions.asLiveData(sessionState, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, 5000L);
        activity.liveVault = liveData;
        SwitchLambda onStateChanged = new SwitchLambda(activity, 20);
        // The observation is bound to this activity's lifecycle. Each state change reaches
        // SwitchLambda kind 20, which compares it with syncState.
        liveData.observe(activity, new ObserverAdapter(onStateChanged, 2));
    }

    /** Rethrows a checked exception without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked at run time, so the original exception propagates as
        // is. The RuntimeException return type lets callers write throw sneakyThrow(e) to end the
        // path.
        throw (T) thrown;
    }
}
