/*
 * Routes clicks to one of four static UserSummaryFragment setListeners handlers. Selector and
 * fragment are fixed per instance, so a listener placed on a view always calls the same handler.
 */
package com.zoho.accounts.lannovo.v2.scoreapp;

import android.view.View;

public final class UserSummaryFragmentClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final UserSummaryFragment fragment;

    public UserSummaryFragmentClickListener(UserSummaryFragment userSummaryFragment, int i2) {
        this.$r8$classId = i2;
        this.fragment = userSummaryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                UserSummaryFragment.setListeners$lambda0(this.fragment, view);
                break;
            case 1:
                UserSummaryFragment.setListeners$lambda1(this.fragment, view);
                break;
            case 2:
                UserSummaryFragment.setListeners$lambda2(this.fragment, view);
                break;
            // Selectors outside 0 to 2 run setListeners$lambda3.
            default:
                UserSummaryFragment.setListeners$lambda3(this.fragment, view);
                break;
        }
    }
}
