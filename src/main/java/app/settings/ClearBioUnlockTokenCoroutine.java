/*
 * Coroutine body that runs AutoLockManager.runOnVault for the activity's current vault, with a
 * ClickLambda holding the loading dialog, and then deletes the current user's biometric unlock
 * token. create builds a fresh instance carrying the same activity and dialog for each new
 * continuation. invoke runs that instance's invokeSuspend straight through, because the body has
 * no suspension point and always returns Unit.
 */
package app.settings;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;
import android.content.SharedPreferences;

import app.autolock.AutoLockManager;
import app.dialogs.AutoDismissDialogFragment;
import app.dispatch.ClickLambda;
import kotlin.ResultKt;
import app.resources.VariantHolder;
import app.vault.ui.VaultBaseActivity;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.ui.settings.VaultSettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ClearBioUnlockTokenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VaultSettingsActivity activity;
    public final AutoDismissDialogFragment loadingDialog;

    public ClearBioUnlockTokenCoroutine(VaultSettingsActivity activity, AutoDismissDialogFragment loadingDialog,
                                        Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearBioUnlockTokenCoroutine(activity, loadingDialog, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearBioUnlockTokenCoroutine coroutine = (ClearBioUnlockTokenCoroutine) create((CoroutineScope) scope,
                (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so neither the vault call nor the token removal
        // runs.
        ResultKt.throwOnFailure(result);
        VaultBaseActivity vaultActivity = activity;
        AutoLockManager.runOnVault(vaultActivity.getCurrentVault().vaultId, "",
                new ClickLambda(4, loadingDialog, vaultActivity), 2);
        Context appContext = LannoVoApplication.appContext;
        String userZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
        // Remove the stored biometric unlock token of the current user
        String key = "vault_bio_unlock_token".concat(userZuid != null ? userZuid : "");
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor editor = new VariantHolder(vaultActivity).getPrefs().edit();
        // Writing null through SharedPreferences.Editor removes the key, so
        // BioUnlockSwitchSyncCallback, which builds the same key, finds no token and leaves its
        // switch unchecked on the next resume.
        editor.putString(key, null);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        return Unit.INSTANCE;
    }
}
