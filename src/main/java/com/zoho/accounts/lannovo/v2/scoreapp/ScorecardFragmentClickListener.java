/*
 * Dispatches view clicks to one of three static ScorecardFragment onViewCreated handlers, picked
 * by the $r8$classId fixed at construction, passing the stored fragment and the clicked view.
 */
package com.zoho.accounts.lannovo.v2.scoreapp;

import android.view.View;

public final class ScorecardFragmentClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final ScorecardFragment fragment;

    public ScorecardFragmentClickListener(ScorecardFragment scorecardFragment, int i2) {
        this.$r8$classId = i2;
        this.fragment = scorecardFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                ScorecardFragment.onViewCreated$lambda0(this.fragment, view);
                break;
            case 1:
                ScorecardFragment.onViewCreated$lambda1(this.fragment, view);
                break;
            // Selectors other than 0 and 1 call onViewCreated$lambda2.
            default:
                ScorecardFragment.onViewCreated$lambda2(this.fragment, view);
                break;
        }
    }
}
