/*
 * Declares what analytics code needs from its host: a Context, a stats source, shared preferences
 * and a way to queue payloads.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import engagement.EngagementStatsSource;
import engagement.StatsPayload;

public interface AnalyticsDependencies {
    Context getContext();

    EngagementStatsSource getConfig();

    SharedPreferences getSharedPreferences();

    void enqueueEvent(StatsPayload statsPayload);
}
