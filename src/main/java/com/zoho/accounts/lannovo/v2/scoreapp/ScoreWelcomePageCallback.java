/*
 * Bridges a one-argument callback to one of two static ScoreWelcomePage observer handlers,
 * selected by the $r8$classId fixed at construction.
 */
package com.zoho.accounts.lannovo.v2.scoreapp;

import kotlin.jvm.functions.Function1;

public final class ScoreWelcomePageCallback implements Function1 {
    public final int $r8$classId;
    public final ScoreWelcomePage page;

    public ScoreWelcomePageCallback(ScoreWelcomePage scoreWelcomePage, int i2) {
        this.$r8$classId = i2;
        this.page = scoreWelcomePage;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return ScoreWelcomePage.setObservers$lambda4(this.page, (ZoholicsCountryConfig) obj);
            // Non-zero selectors call setObservers$lambda7, which takes a ResponseData; the
            // argument is cast before the call.
            default:
                return ScoreWelcomePage.setObservers$lambda7(this.page, (ResponseData) obj);
        }
    }
}
