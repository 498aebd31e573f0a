/*
 * Forwards a one-argument callback to ScorecardFragment, either to the scorecard-list handler or
 * the country-config handler, according to the $r8$classId fixed at construction.
 */
package com.zoho.accounts.lannovo.v2.scoreapp;

import kotlin.jvm.functions.Function1;

public final class ScorecardFragmentCallback implements Function1 {
    public final int $r8$classId;
    public final ScorecardFragment fragment;

    public ScorecardFragmentCallback(ScorecardFragment scorecardFragment, int i2) {
        this.$r8$classId = i2;
        this.fragment = scorecardFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return ScorecardFragment.setScoreCardList$lambda5(this.fragment, (ScorecardResponse) obj);
            // Any non-zero selector takes the country-config path and casts its argument to that
            // type.
            default:
                return ScorecardFragment.setOnCountryConfigChanged$lambda7(this.fragment, (ZoholicsCountryConfig) obj);
        }
    }
}
