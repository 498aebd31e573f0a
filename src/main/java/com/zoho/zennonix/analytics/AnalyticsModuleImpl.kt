/*
 * Adapts the shared module base to the analytics dependency interface: queued events and the
 * config source both go to the one lazily built engagement store, and the session and activity
 * listeners come from the service holder only while their constant flags are set. startModule maps
 * event ids before initialising analytics, and sendEvents suspends while that store syncs.
 */
package com.zoho.zennonix.analytics

import app.analytics.AnalyticsConstants
import app.analytics.AnalyticsDependencies
import app.di.ServiceHolder
import android.app.Application
import android.content.Context
import com.zoho.apptics.analytics.ZennonixAnalytics
import android.content.SharedPreferences
import base.AppticsModule
import app.zennonix.init.UpdateType
import engagement.EngagementStatsSource
import engagement.StatsPayload
import app.lifecycle.ActivityEventListener
import app.lifecycle.ScreenListener
import app.lifecycle.SessionListener
import app.di2.ServiceLocator

object AnalyticsModuleImpl : AppticsModule(), AnalyticsDependencies {
    override fun getContext(): Context? {
        return ServiceLocator.appContext
    }

    override fun enqueueEvent(engagement: StatsPayload) {
        // Uses the same lazy instance that getConfig returns, so events queued here land in the
        // store that getConfig exposes.
        engagementLazy.value.addEngagement(engagement)
    }

    override fun getConfig(): EngagementStatsSource {
        return engagementLazy.value
    }

    override fun getSessionManager(): SessionListener? {
        // With session tracking off, callers get null rather than the repository.
        if (AnalyticsConstants.isSessionTrackingEnabled) {
            return ServiceHolder.repository.value as SessionListener
        }
        return null
    }

    override fun getSharedPreferences(): SharedPreferences? {
        return getModulePreferences()
    }

    override fun reset() {
    }

    override fun getTracker(): ActivityEventListener? {
        // The reporter is handed out as the tracker only while isDebugMode is set; otherwise this
        // returns null.
        if (AnalyticsConstants.isDebugMode) {
            return ServiceHolder.analyticsReporter.value as ActivityEventListener
        }
        return null
    }

    override fun getModule(): UpdateType {
        return UpdateType.ANALYTICS
    }

    override fun getSyncHandler(): ScreenListener? {
        return null
    }

    /**
     * Starts the SDK's analytics: device registration, update fetch and the stored batches' sync,
     * session and activity tracking (ZennonixAnalytics.init).
     */
    override fun startModule(application: Application) {
        // The ids of the events added by name: the generated event list's (ZAEvents).
        ZAEventsIdMapping().setUpMapping()
        ZennonixAnalytics.init(application)
    }

    fun getModuleVersion(): Int {
        return batchSize
    }

    suspend fun sendEvents() {
        // Reading engagementLazy.value creates the store on first use, so this works even if no
        // event was queued before.
        engagementLazy.value.syncEngagement()
    }
}
