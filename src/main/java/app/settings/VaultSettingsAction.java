/*
 * Runs one vault settings action for VaultSettingsActivity, fixed by mode. Mode 0 enables the
 * vault: it binds it, records the state in the database, sets the activity result and shows three
 * dependent rows; mode 1 hides them, records the disabled state and clears the biometric unlock
 * token in the background. Modes 2 and 3 store or remove the current user's biometric unlock token
 * in a VariantHolder's preferences. The default branch starts turning biometric unlock on, ending
 * in a block toast, the password fragment or an error dialog.
 */
package app.settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.core.DialogController;
import app.dialogs.AutoDismissDialogFragment;
import app.notification.ViewUtilsKt;
import app.secretview.SecretViewKt;
import app.resources.VariantHolder;
import app.vault.ui.VaultBaseActivity;
import app.vault.ui2.VaultPasswordFragment;
import app.paywall.HashUtils;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.settings.VaultSettingsActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.providers.UnlockMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.zoho.accounts.lannovo.LannoVoApplication;

/**
 * One callback for several vault settings actions, chosen by mode; every branch returns Unit
 * except mode 4, which returns whether the biometric switch may change at once.
 */
public final class VaultSettingsAction implements Function0 {
    public final int mode;
    public final VaultSettingsActivity activity;

    public VaultSettingsAction(VaultSettingsActivity vaultSettingsActivity, int i) {
        this.mode = i;
        this.activity = vaultSettingsActivity;
    }

    @Override
    public final Object invoke() {
        // Fallback for a missing stored zuid in modes 2 and 3, keeping the preference key
        // non-null.
        String str = "";
        VaultSettingsActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                VaultBaseActivity.bindVault(activity, 0L, 1);
                LannoVoDbHelper.setVaultEnabled(activity.getCurrentUserZuid(), true);
                // -1 is Activity.RESULT_OK; the extra tells the caller the vault's new state.
                activity.setResult(-1, new Intent().putExtra("is_vault_enabled", true));
                // Shows the three rows that only apply with the vault on; mode 1 hides the same
                // three.
                LinearLayout vaultBiometricLayout = activity.getBinding().thirdRow;
                SecretViewKt.applyVisibility(vaultBiometricLayout, Boolean.TRUE);
                LinearLayout vaultClearClipboardTimeoutParent = activity.getBinding().fourthRow;
                SecretViewKt.applyVisibility(vaultClearClipboardTimeoutParent, Boolean.TRUE);
                LinearLayout vaultAutoLockTimeoutParent = activity.getBinding().secondRow;
                SecretViewKt.applyVisibility(vaultAutoLockTimeoutParent, Boolean.TRUE);
                
                // An analytics failure is reported as a non-fatal and does not undo the enable
                // done above.
                try {
                    AnalyticsEventLogger.log("ENABLED_VAULT_FROM_SETTINGS-VAULT_LANNOVO", null);
                    AnalyticsLogger.shared.trackEvent("ENABLED_VAULT_FROM_SETTINGS-VAULT_LANNOVO");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }

                return unit;
            case 1:
                LinearLayout vaultBiometricLayout2 = activity.getBinding().thirdRow;
                SecretViewKt.applyVisibility(vaultBiometricLayout2, Boolean.FALSE);
                LinearLayout vaultClearClipboardTimeoutParent2 = activity.getBinding().fourthRow;
                SecretViewKt.applyVisibility(vaultClearClipboardTimeoutParent2, Boolean.FALSE);
                LinearLayout vaultAutoLockTimeoutParent2 = activity.getBinding().secondRow;
                SecretViewKt.applyVisibility(vaultAutoLockTimeoutParent2, Boolean.FALSE);
                LannoVoDbHelper.setVaultEnabled(activity.getCurrentUserZuid(), false);
                activity.setResult(-1, new Intent().putExtra("is_vault_enabled", false));
                AutoDismissDialogFragment loaderDialog = null;
                // A loader is shown only while a vault session is active; otherwise null is passed
                // on to the clearing coroutine.
                if (activity.getVaultProvider().session.isActive()) {
                    loaderDialog = new AutoDismissDialogFragment();
                }
                if (loaderDialog != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    String str2 = "loader";
                    loaderDialog.show(transaction, str2);
                }
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
                // The clearing runs on the IO dispatcher inside the activity's lifecycle scope, so
                // it is cancelled if the activity is destroyed.
                BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearBioUnlockTokenCoroutine(activity, loaderDialog, null));
                
                try {
                    AnalyticsEventLogger.log("DISABLED_VAULT_FROM_SETTINGS-VAULT_LANNOVO", null);
                    AnalyticsLogger.shared.trackEvent("DISABLED_VAULT_FROM_SETTINGS-VAULT_LANNOVO");
                } catch (Exception e2) {
                    ZennonixNonFatals.a(e2, null);
                    AnalyticsLogger logger2 = AnalyticsLogger.shared;
                    e2.printStackTrace();
                    AnalyticsLogger.sendEvent$default(logger2, null, null, "kotlin.Unit", e2.getMessage(), 3);
                }
                return unit;
            case 2:
                ViewUtilsKt.showToastFromResource(activity, R.string.vault_biometric_not_enabled);
                // Reads the current user's zuid from shared preferences; a null value becomes the
                // empty fallback.
                String zuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                if (zuid == null) {
                    zuid = str;
                }
                // One token per user: for zuid "123" the key is "vault_bio_unlock_token123".
                String str3 = "vault_bio_unlock_token".concat(zuid);
                // Takes the biometric unlock token from the vault's unlock manager and saves it
                // with apply, which writes asynchronously.
                String token = activity.getVaultProvider().unlockManager.getToken(UnlockMode.BiometricUnlock);
                VariantHolder tokenProtector = new VariantHolder(activity);
                android.content.SharedPreferences.Editor edit = tokenProtector.getPrefs().edit();
                edit.putString(str3, token);
                edit.apply();
                return unit;
            case 3:
                String zuid2 = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                if (zuid2 == null) {
                    zuid2 = str;
                }

                String str4 = "vault_bio_unlock_token".concat(zuid2);
                VariantHolder tokenProtector2 = new VariantHolder(activity);
                android.content.SharedPreferences.Editor edit2 = tokenProtector2.getPrefs().edit();
                // Putting null in SharedPreferences removes the key, so the user's stored token is
                // cleared.
                edit2.putString(str4, null);
                edit2.apply();
                return unit;
            case 4:
                // The biometric switch may change at once when it is being turned off, or when the
                // vault is unlocked in this run (its unlock token is at hand for kind 2); otherwise
                // kind 5 asks for the master password first.
                return !activity.getBinding().secondToggle.isChecked() || activity.getVaultProvider().session.isActive();
            default:
                VaultSettingsActivity settingsActivity = this.activity;
                // When biometrics are blocked the switch is forced off and a toast explains it;
                // nothing else happens.
                if (settingsActivity.biometricBlocked) {
                    settingsActivity.getBinding().secondToggle.setChecked(false);
                    ViewUtilsKt.showToastFromResource(settingsActivity, R.string.vault_biometric_not_enabled_already);
                    return unit;
                }
                // With no vault error (null or blank) the password fragment opens in the
                // biometric-enable flow and receives the error value as an argument.
                if (settingsActivity.vaultError == null || StringsKt.isBlank(settingsActivity.vaultError)) {
                    String vaultError = settingsActivity.vaultError;
                    Bundle arguments = new Bundle();
                    Fragment vaultPasswordFragment = new VaultPasswordFragment();
                    arguments.putString("vault_error", vaultError);
                    arguments.putBoolean("bio_enabled_flow", true);
                    vaultPasswordFragment.setArguments(arguments);
                    String name = VaultPasswordFragment.class.getSimpleName();
                    FragmentManager supportFragmentManager2 = settingsActivity.getSupportFragmentManager();
                    FragmentTransaction bVar = HashUtils.newTransaction(supportFragmentManager2, supportFragmentManager2);
                    // An existing fragment under the same tag is put back in the container, so the
                    // newly built fragment and its arguments are used only when none exists.
                    Fragment fragment = settingsActivity.getSupportFragmentManager().findFragmentByTag(name);
                    if (fragment == null) {
                        bVar.add(R.id.vaultsettings_container, vaultPasswordFragment, name);
                    } else {
                        bVar.replace(R.id.vaultsettings_container, fragment, name);
                    }
                    bVar.commit();
                    return unit;
                }
                // Here vaultError is non-blank: the switch goes off and a message dialog shows the
                // error text.
                settingsActivity.getBinding().secondToggle.setChecked(false);
                DialogController dialogController = new DialogController((char) 0, 26);
                String title = settingsActivity.getString(R.string.vault_error_unlock_biometic_modal_title);
                String message = settingsActivity.vaultError;
                if (message == null) {
                    message = settingsActivity.getString(2131952148);
                }
                dialogController.showMessageDialog(settingsActivity, title, message, settingsActivity.getString(R.string.vault_toast_got_it), true, null);
                return unit;
        }
    }
}
