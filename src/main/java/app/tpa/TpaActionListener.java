/*
 * Handles the update and delete buttons of a bottom sheet opened for an authenticator entry found
 * by search. Each button logs its choice and posts a fragment result under "search_action". The
 * result holds the entry under "tpaSecret" and action code 1 for kind 0, or 2 for any other kind.
 * It then closes the sheet and the search fragment; whatever listener is registered for that key
 * on the content fragment manager receives the result.
 */
package app.tpa;

import android.os.Bundle;
import android.view.View;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.auth.flow.AppShortcuts;
import app.notification.ViewUtilsKt;

public final class TpaActionListener implements View.OnClickListener {
    public final int kind;
    public final TPASecrets secret;
    public final VaultListFragment fragment;
    public final BottomSheetDialog dialog;

    public TpaActionListener(TPASecrets tPASecrets, VaultListFragment vaultListFragment, BottomSheetDialog themedDialog, int kind) {
        this.kind = kind;
        this.secret = tPASecrets;
        this.fragment = vaultListFragment;
        this.dialog = themedDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        VaultListFragment vaultListFragment = this.fragment;
        TPASecrets secret = this.secret;
        BottomSheetDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                AppShortcuts.appendFeedbackLog("TPA => Search => Update Tpa ");
                Bundle bundle = new Bundle();
                bundle.putParcelable("tpaSecret", secret);
                bundle.putInt("search_action", 1);
                // The result is set before the search fragment is dismissed. The fragment manager
                // keeps it for its listener, so it is not lost when this fragment goes away.
                ViewUtilsKt.getContentFragmentManager(vaultListFragment).setFragmentResult("search_action", bundle);
                dialog.dismiss();
                vaultListFragment.dismissFragment();
                return;
            default:
                AppShortcuts.appendFeedbackLog("TPA => Search => Delete Tpa ");
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("tpaSecret", secret);
                // Code 2 marks deletion, as against 1 for update, so the receiver can tell the two
                // buttons apart.
                bundle2.putInt("search_action", 2);
                ViewUtilsKt.getContentFragmentManager(vaultListFragment).setFragmentResult("search_action", bundle2);
                dialog.dismiss();
                vaultListFragment.dismissFragment();
                return;
        }
    }
}
