/*
 * Routes clicks to one of four static ScoreSummaryFragment handlers. The fragment and the
 * $r8$classId selector are set once in the constructor, so one instance always calls the same
 * handler.
 */
package com.zoho.accounts.lannovo.v2.scoreapp;

import android.view.View;

public final class ScoreSummaryFragmentClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final ScoreSummaryFragment fragment;

    public ScoreSummaryFragmentClickListener(ScoreSummaryFragment scoreSummaryFragment, int i2) {
        this.$r8$classId = i2;
        this.fragment = scoreSummaryFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                ScoreSummaryFragment.handleBackClick$lambda2(this.fragment, view);
                break;
            case 1:
                ScoreSummaryFragment.setupClickListeners$lambda3(this.fragment, view);
                break;
            case 2:
                ScoreSummaryFragment.setupClickListeners$lambda4(this.fragment, view);
                break;
            // Any selector other than 0, 1 or 2 reaches handleBackClick$lambda5, so case 0 and
            // this default both call handleBackClick handlers, through different entry points.
            default:
                ScoreSummaryFragment.handleBackClick$lambda5(this.fragment, view);
                break;
        }
    }
}
