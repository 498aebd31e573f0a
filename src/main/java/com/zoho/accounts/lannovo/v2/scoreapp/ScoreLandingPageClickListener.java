/*
 * Routes a view click to one of two static ScoreLandingPage handlers, picked by the $r8$classId
 * given at construction, passing the stored page and the clicked view.
 */
package com.zoho.accounts.lannovo.v2.scoreapp;

import android.view.View;

public final class ScoreLandingPageClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final ScoreLandingPage page;

    public ScoreLandingPageClickListener(ScoreLandingPage scoreLandingPage, int i2) {
        this.$r8$classId = i2;
        this.page = scoreLandingPage;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                ScoreLandingPage.onViewCreated$lambda0(this.page, view);
                break;
            // Any selector other than 0 runs onInitView$lambda1.
            default:
                ScoreLandingPage.onInitView$lambda1(this.page, view);
                break;
        }
    }
}
