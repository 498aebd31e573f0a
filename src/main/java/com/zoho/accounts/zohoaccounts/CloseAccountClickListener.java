/*
 * Handles both buttons of the close-account dialog: action 0 asks the WebSessionHandler singleton
 * to close the dialog's account, and any other code dismisses the dialog.
 */
package com.zoho.accounts.zohoaccounts;


import android.content.Context;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class CloseAccountClickListener implements View.OnClickListener {
    public final int action;
    public final CloseAccountDialogFragment fragment;

    public CloseAccountClickListener(CloseAccountDialogFragment closeAccountDialogFragment, int action) {
        this.action = action;
        this.fragment = closeAccountDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        CloseAccountDialogFragment closeAccountDialogFragment = this.fragment;
        switch (this.action) {
            case 0:
                CloseAccountDialogFragment.Companion companion = CloseAccountDialogFragment.Companion;
                WebSessionHandler.Companion.getClass();
                WebSessionHandler handler = WebSessionHandler.Companion.getInstance();
                Context requireContext = closeAccountDialogFragment.requireContext();
                UserData userData = closeAccountDialogFragment.userData;
                // userData must be set on the fragment before confirming; if it is null,
                // checkNotNull throws a NullPointerException.
                Intrinsics.checkNotNull(userData);
                // The fragment's callback is handed over, so this listener itself neither waits
                // for nor sees the outcome.
                handler.closeAccount(requireContext, userData, closeAccountDialogFragment.callback);
                return;
            default:
                CloseAccountDialogFragment.dismissDialog(closeAccountDialogFragment);
                return;
        }
    }
}
