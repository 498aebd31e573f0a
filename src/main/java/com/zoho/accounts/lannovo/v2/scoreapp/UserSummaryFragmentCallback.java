/*
 * Forwards a one-argument callback to one of two static UserSummaryFragment handlers, chosen by
 * the $r8$classId fixed at construction.
 */
package com.zoho.accounts.lannovo.v2.scoreapp;

import kotlin.jvm.functions.Function1;

public final class UserSummaryFragmentCallback implements Function1 {
    public final int $r8$classId;
    public final UserSummaryFragment fragment;

    public UserSummaryFragmentCallback(UserSummaryFragment userSummaryFragment, int i2) {
        this.$r8$classId = i2;
        this.fragment = userSummaryFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return UserSummaryFragment.onCountryConfigChanged$lambda5(this.fragment, (ZoholicsCountryConfig) obj);
            // Every non-zero selector calls addScorecardObserver$lambda4, with the argument cast
            // to ScorecardResponse.
            default:
                return UserSummaryFragment.addScorecardObserver$lambda4(this.fragment, (ScorecardResponse) obj);
        }
    }
}
