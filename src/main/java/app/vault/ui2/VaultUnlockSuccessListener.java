/*
 * Success callback for vault unlocks started from VaultPasswordFragment, with the action code
 * choosing the follow-up. Action 0 handles the master-password confirmation. In the normal flow it
 * may offer biometric unlock before the main screen. With the bio_enabled_flow argument it stores
 * a biometric unlock token and closes the fragment. Other actions just dismiss the loader and show
 * the main fragment, and the token key written here is the one VaultUnlockFailureListener clears.
 */
package app.vault.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;

import androidx.fragment.app.FragmentActivity;

import app.auth.flow.AppShortcuts;
import app.biometric.BaseBiometricActivity;
import app.core.DialogController;
import app.notification.ViewUtilsKt;
import app.resources.VariantHolder;
import app.vault.LockState;

import com.zoho.sdk.vault.providers.UnlockMode;
import com.zoho.accounts.lannovo.LannoVoApplication;

public final class VaultUnlockSuccessListener implements LockState {
    public final int action;
    public final VaultPasswordFragment fragment;

    public VaultUnlockSuccessListener(VaultPasswordFragment vaultPasswordFragment, int i) {
        this.action = i;
        this.fragment = vaultPasswordFragment;
    }

    @Override // app.vault.LockState
    public final void onSuccess() {
        // The unlock's success notice comes on the IO dispatcher; the offer and the list it opens are the main
        // thread's.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            // Reposting this same method to the main looper and returning makes the body run once,
            // on the main thread.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(this::onSuccess);
            return;
        }
        boolean z2;
        switch (this.action) {
            case 0:
                AppShortcuts.trackEvent("MASTER_PASSWORD_CONFIRM_SUCCESS-VAULT_LANNOVO");
                // In action 0 the loader is dismissed before any branch, so no path leaves it
                // showing.
                this.fragment.loaderDialog.dismissAllowingStateLoss();
                BaseBundle arguments = this.fragment.getArguments();
                String str = "";
                // Missing arguments count as the normal flow, not the biometric-enable flow.
                if (arguments == null || !arguments.getBoolean("bio_enabled_flow", false)) {
                    // Without biometric support the offer is skipped and the main fragment is
                    // shown.
                    if (this.fragment.isBiometricSupported()) {
                        Context requireContext = this.fragment.requireContext();
                        String b = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                        if (b != null) {
                            str = b;
                        }
                        // Offer biometric unlock only while no token is stored for this user
                        if (new VariantHolder(requireContext).getPrefs().getString("vault_bio_unlock_token" + str, null) == null) {
                            DialogController dialogController = new DialogController((char) 0, 26);
                            FragmentActivity requireActivity = this.fragment.requireActivity();
                            String string = this.fragment.getString(2131952064);
                            String string2 = this.fragment.getString(2131953334);
                            String string3 = this.fragment.getString(2131952065);
                            String string4 = this.fragment.getString(2131953330);
                            // This path returns without calling showMainFragment; the confirm
                            // dialog gets four strings and a handler built on this fragment.
                            dialogController.showConfirmDialog(requireActivity, new DialogController(this.fragment, 22), string, string2, string3, string4, false);
                            return;
                        }
                    }
                    this.fragment.showMainFragment();
                    return;
                }
                // An exception while reading the host or asking canShowBiometric counts as
                // biometrics unavailable.
                try {
                    FragmentActivity requireActivity2 = this.fragment.requireActivity();
                    BaseBiometricActivity baseBiometricActivity = null;
                    if (requireActivity2 instanceof BaseBiometricActivity) {
                        baseBiometricActivity = (BaseBiometricActivity) requireActivity2;
                    }
                    if (baseBiometricActivity != null) {
                        z2 = baseBiometricActivity.canShowBiometric();
                    } else {
                        z2 = false;
                    }
                } catch (Exception unused) {
                    z2 = false;
                }
                if (z2) {
                    AppShortcuts.trackEvent("ENABLED_BIOMETRIC_VERIFICATION_FROM_SETTINGS-VAULT_LANNOVO");
                    Context requireContext2 = this.fragment.requireContext();
                    String b2 = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                    if (b2 != null) {
                        str = b2;
                    }
                    // For user id 42 the key is vault_bio_unlock_token42; the SDK's
                    // BiometricUnlock token is stored under it, the same key the offer check above
                    // reads.
                    String key = "vault_bio_unlock_token" + str;
                    String token = this.fragment.getVaultSdk().unlockManager.getUnlockToken(UnlockMode.BiometricUnlock);
                    SharedPreferences.Editor edit = new VariantHolder(requireContext2).getPrefs().edit();
                    edit.putString(key, token);
                    edit.apply();
                    // After storing the token the fragment removes itself instead of showing the
                    // main fragment.
                    this.fragment.removeThisFragment();
                    return;
                } else {
                    // If biometrics cannot be shown, nothing is stored and the fragment stays
                    // open.
                    ViewUtilsKt.showToastFromResource(this.fragment, 2131951869);
                    return;
                }
            // Action 1 and the default do the same thing: dismiss the loader and show the main
            // fragment, with no analytics or biometric steps.
            case 1:
                this.fragment.loaderDialog.dismissAllowingStateLoss();
                this.fragment.showMainFragment();
                return;
            default:
                this.fragment.loaderDialog.dismissAllowingStateLoss();
                this.fragment.showMainFragment();
                return;
        }
    }
}
