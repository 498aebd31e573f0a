/*
 * Swaps a ComposeHostFragment's screen for a new VaultPasswordListFragment when an unlock
 * succeeds. onSuccess first dismisses the loader dialog. Only if the vault client's session then
 * reports unlocked does it build a replace transaction into a container chosen by device type. It
 * then tells a hosting VaultBaseActivity about the new fragment and commits.
 */
package app.vault.ui2;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.dialogs.AutoDismissDialogFragment;
import app.notification.ViewUtilsKt;
import app.vault.LockState;
import app.vault.ui.VaultBaseActivity;
import vault.ui.VaultPasswordListFragment;

import auth.signin.DeviceUtils;

import com.zoho.accounts.lannovo.R;

public final class FragmentShowListener implements LockState {
    public final AutoDismissDialogFragment loaderDialog;
    public final ComposeHostFragment fragment;

    public FragmentShowListener(AutoDismissDialogFragment loaderDialog, ComposeHostFragment composeHostFragment) {
        this.loaderDialog = loaderDialog;
        this.fragment = composeHostFragment;
    }

    @Override // app.vault.LockState
    public final void onSuccess() {
        // Dismissing before the lock check closes the loader even when the list is not shown;
        // allowing state loss keeps this from throwing after the host has saved its state.
        this.loaderDialog.dismissAllowingStateLoss();
        ComposeHostFragment composeHostFragment = this.fragment;
        if (vault.ui.VaultClientKt.vaultClient(composeHostFragment).sessionProvider.lockState.isUnlocked()) {
            FragmentTransaction beginTransaction = ViewUtilsKt.beginTransaction(composeHostFragment);
            VaultPasswordListFragment vaultPasswordListFragment = new VaultPasswordListFragment();
            // Tablets replace fragment_container and other devices replace
            // password_activity_fragment_container; both use the class's simple name as the tag.
            if (DeviceUtils.isTablet(composeHostFragment.requireContext())) {
                beginTransaction.replace(R.id.fragment_container, vaultPasswordListFragment, VaultPasswordListFragment.class.getSimpleName());
            } else {
                beginTransaction.replace(R.id.password_activity_fragment_container, vaultPasswordListFragment, VaultPasswordListFragment.class.getSimpleName());
            }
            FragmentActivity requireActivity = composeHostFragment.requireActivity();
            VaultBaseActivity vaultBaseActivity = null;
            // A host that is not a VaultBaseActivity gets no flag reset or event, but the
            // transaction is still committed.
            if (requireActivity instanceof VaultBaseActivity) {
                vaultBaseActivity = (VaultBaseActivity) requireActivity;
            }
            if (vaultBaseActivity != null) {
                vaultBaseActivity.isVaultSignup = false;
                vaultBaseActivity.onVaultEvent(vaultPasswordListFragment);
            }
            beginTransaction.commit();
        }
    }
}
