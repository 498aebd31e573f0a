/*
 * Routes a privacy dialog click by action code: 0 calls the fragment's static accept and any other
 * code calls its static cancel, so one class serves both buttons.
 */
package com.zoho.accounts.zohoaccounts;

import android.view.View;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final int action;
    public final PrivacyPolicyDialogFragment fragment;

    public PrivacyPolicyClickListener(PrivacyPolicyDialogFragment privacyPolicyDialogFragment, int action) {
        this.action = action;
        this.fragment = privacyPolicyDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        PrivacyPolicyDialogFragment privacyPolicyDialogFragment = this.fragment;
        // Each button gets its own instance built with its code; unknown codes fall through to
        // cancel.
        switch (this.action) {
            case 0:
                PrivacyPolicyDialogFragment.accept(privacyPolicyDialogFragment);
                return;
            default:
                PrivacyPolicyDialogFragment.cancel(privacyPolicyDialogFragment);
                return;
        }
    }
}
