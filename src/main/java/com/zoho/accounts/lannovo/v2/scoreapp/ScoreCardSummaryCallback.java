/*
 * Adapts static handlers on ScoreCardSummaryActivity to a one-argument callback. The activity and
 * selector are stored by the constructor, and each invoke passes the stored activity plus its
 * argument, cast to the type the chosen handler takes.
 */
package com.zoho.accounts.lannovo.v2.scoreapp;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches one Function1 to one of four ScoreCardSummaryActivity handlers, chosen once by
 * $r8$classId at construction.
 */
public final class ScoreCardSummaryCallback implements Function1 {
    public final int $r8$classId;
    public final ScoreCardSummaryActivity activity;

    public ScoreCardSummaryCallback(ScoreCardSummaryActivity scoreCardSummaryActivity, int i2) {
        this.$r8$classId = i2;
        this.activity = scoreCardSummaryActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return ScoreCardSummaryActivity.handleScoreResponse$lambda10(this.activity, (ResponseData) obj);
            case 1:
                return ScoreCardSummaryActivity.sendScorecardMail$lambda20(this.activity, (ScorecardResponse) obj);
            case 2:
                return ScoreCardSummaryActivity.postScoreUpdate$lambda16(this.activity, (Boolean) obj);
            // Every selector other than 0, 1 and 2 lands here and calls
            // handleScoreResponse$lambda9, so the argument must then be a String or the cast
            // throws ClassCastException.
            default:
                return ScoreCardSummaryActivity.handleScoreResponse$lambda9(this.activity, (String) obj);
        }
    }
}
