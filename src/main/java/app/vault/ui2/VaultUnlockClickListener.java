/*
 * Click handler for VaultPasswordFragment whose action code picks the button's job. Action 0
 * closes the fragment, action 1 unlocks the vault with the typed passphrase, and any other value
 * starts biometric unlock. Results of the passphrase unlock come back through
 * VaultUnlockSuccessListener and VaultUnlockFailureListener, both with action 0, and both dismiss
 * the loader this click may show.
 */
package app.vault.ui2;

import android.text.Editable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.auth.flow.TpaManager;
import app.biometric.AuthEventType;
import app.biometric.BaseBiometricActivity;
import app.biometric.BiometricSheetFragment;
import app.databinding.SearchBarBinding;
import app.notification.ViewUtilsKt;
import app.vault2.LoginViewModel;
import app.version.VersionHolder;

import app.db.query.Strings;

import com.zoho.sdk.vault.providers.UnlockMode;
import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.R;

public final class VaultUnlockClickListener implements View.OnClickListener {
    public final int action;
    public final VaultPasswordFragment fragment;

    public VaultUnlockClickListener(VaultPasswordFragment vaultPasswordFragment, int i) {
        this.action = i;
        this.fragment = vaultPasswordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.removeThisFragment();
                return;
            case 1:
                SearchBarBinding vaultBinding = this.fragment.vaultBinding;
                Editable text = vaultBinding.inputField.getText();
                // A null or blank entry puts an error on the input field and requests no unlock.
                if (text != null && !Strings.isBlank(text)) {
                    // The loader is shown only when the network is available, yet the unlock below
                    // is requested either way.
                    if (new TpaManager().isNetworkAvailable(this.fragment.requireContext())) {
                        FragmentManager parentFragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
                        this.fragment.loaderDialog.show(parentFragmentManager, "loader");
                    }
                    LoginViewModel viewModel = this.fragment.getViewModel();
                    SearchBarBinding vaultBinding2 = this.fragment.vaultBinding;
                    // The text is read again and turned into a String with String.valueOf, so the
                    // view model gets the same value that passed the blank check.
                    viewModel.unlock(String.valueOf(vaultBinding2.inputField.getText()), UnlockMode.ManualUnlock, new VaultUnlockSuccessListener(this.fragment, 0), new VaultUnlockFailureListener(this.fragment, 0));
                } else {
                    SearchBarBinding vaultBinding3 = this.fragment.vaultBinding;
                    vaultBinding3.inputField.setError(this.fragment.getString(R.string.common_enter_passphrase_empty_field_error));
                }
                return;
            default:
                // Any exception while reading the host or asking canShowBiometric counts as
                // biometrics unavailable, as does a host that is not a BaseBiometricActivity.
                boolean z = false;
                try {
                    FragmentActivity requireActivity = this.fragment.requireActivity();
                    BaseBiometricActivity baseBiometricActivity = null;
                    if (requireActivity instanceof BaseBiometricActivity) {
                        baseBiometricActivity = (BaseBiometricActivity) requireActivity;
                    }
                    if (baseBiometricActivity != null) {
                        z = baseBiometricActivity.canShowBiometric();
                    }
                } catch (Exception unused) {
                    z = false;
                }
                if (z) {
                    VaultPasswordFragment vaultPasswordFragment = this.fragment;
                    VersionHolder versionHolder = new VersionHolder(vaultPasswordFragment, 19);
                    AuthEventType authEventType = AuthEventType.UNLOCK_VAULT;
                    // A user id read back as null becomes an empty string before it is passed on.
                    String b = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
                    String str = b == null ? "" : b;
                    String string = vaultPasswordFragment.getString(2131953333);
                    // The prompt gets the UNLOCK_VAULT event type and a VersionHolder built with
                    // code 19 as its handler.
                    BiometricSheetFragment.authenticateWithDefaults(vaultPasswordFragment, string, versionHolder, authEventType, str, 2);
                    return;
                }
                // Without biometrics the user only gets a toast, and no unlock is started.
                ViewUtilsKt.showToastFromResource(this.fragment, 2131951869);
                return;
        }
    }
}
