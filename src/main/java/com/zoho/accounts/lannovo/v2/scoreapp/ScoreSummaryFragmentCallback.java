/*
 * Forwards a one-argument callback to one of two static ScoreSummaryFragment observer handlers,
 * chosen by $r8$classId, casting the argument to the type that handler takes.
 */
package com.zoho.accounts.lannovo.v2.scoreapp;

import kotlin.jvm.functions.Function1;

public final class ScoreSummaryFragmentCallback implements Function1 {
    public final int $r8$classId;
    public final ScoreSummaryFragment fragment;

    public ScoreSummaryFragmentCallback(ScoreSummaryFragment scoreSummaryFragment, int i2) {
        this.$r8$classId = i2;
        this.fragment = scoreSummaryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return ScoreSummaryFragment.setScorecardObserver$lambda0(this.fragment, (ScorecardResponse) obj);
            // Selector 0 expects a ScorecardResponse; every other value expects the country config
            // type, and an argument of the wrong type fails the cast.
            default:
                return ScoreSummaryFragment.setScorecardObserver$lambda1(this.fragment, (ZoholicsCountryConfig) obj);
        }
    }
}
