/*
 * Failure callback for vault unlock attempts from VaultPasswordFragment, chosen by action code.
 * Action 0 logs the failed master-password check, dismisses the loader and toasts the error
 * message. Every other action toasts the message and dismisses the loader. When the Boolean flag
 * is true, those actions also clear the biometric unlock token stored for the current user.
 */
package app.vault.ui2;

import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.notification.ViewUtilsKt;
import app.resources.VariantHolder;
import app.vault.BooleanResultHandler;
import errors.VaultError;

import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.accounts.lannovo.LannoVoApplication;

public final class VaultUnlockFailureListener implements BooleanResultHandler {
    public final int action;
    public final VaultPasswordFragment fragment;

    public VaultUnlockFailureListener(VaultPasswordFragment vaultPasswordFragment, int i) {
        this.action = i;
        this.fragment = vaultPasswordFragment;
    }

    @Override // app.vault.BooleanResultHandler
    public final void onResult(VaultError vaultError, Boolean z) {
        switch (this.action) {
            case 0:
                // Analytics errors are reported as non-fatals and do not stop the loader from
                // being dismissed.
                try {
                    AnalyticsEventLogger.trackEventAndGroup("MASTER_PASSWORD_CONFIRM_FAILURE-VAULT_LANNOVO", null);
                    AnalyticsLogger.INSTANCE.logEventProtocol("MASTER_PASSWORD_CONFIRM_FAILURE-VAULT_LANNOVO");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger shared = AnalyticsLogger.INSTANCE;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(shared, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                // dismissAllowingStateLoss avoids an exception if the host's state was already
                // saved.
                this.fragment.loaderDialog.dismissAllowingStateLoss();
                ViewUtilsKt.showToastIfNotBlank(this.fragment, vaultError.getMessage());
                return;
            case 1:
                ViewUtilsKt.showToastIfNotBlank(this.fragment, vaultError.getMessage());
                this.fragment.loaderDialog.dismissAllowingStateLoss();
                // The Boolean is unboxed here, so a null flag throws. The key joins the prefix and
                // the user id: id 42 gives vault_bio_unlock_token42, the same key
                // VaultUnlockSuccessListener checks and fills.
                if (z) {
                    Context requireContext = this.fragment.requireContext();
                    String b = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                    if (b == null) {
                        b = "";
                    }
                    SharedPreferences.Editor edit = new VariantHolder(requireContext).getPrefs().edit();
                    // Putting null for a SharedPreferences value removes the key, so the stored
                    // biometric token is gone; apply writes the change asynchronously.
                    edit.putString("vault_bio_unlock_token" + b, null);
                    edit.apply();
                    return;
                }
                return;
            default:
                // Same steps as action 1.
                ViewUtilsKt.showToastIfNotBlank(this.fragment, vaultError.getMessage());
                this.fragment.loaderDialog.dismissAllowingStateLoss();
                if (z) {
                    Context requireContext2 = this.fragment.requireContext();
                    String b2 = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                    if (b2 == null) {
                        b2 = "";
                    }
                    SharedPreferences.Editor edit2 = new VariantHolder(requireContext2).getPrefs().edit();
                    edit2.putString("vault_bio_unlock_token" + b2, null);
                    edit2.apply();
                    return;
                }
                return;
        }
    }
}
