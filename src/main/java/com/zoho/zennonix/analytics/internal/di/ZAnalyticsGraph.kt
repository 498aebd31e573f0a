/*
 * Wires the analytics module's shared singletons: one SessionTracker is handed to both the API
 * tracker and the app lifecycle listener, and one ScreenTracker to both the event tracker and the
 * activity lifecycle listener, so all of them report the same session and current screen.
 */
package com.zoho.zennonix.analytics.internal.di

import android.content.Context
import android.content.SharedPreferences
import com.zoho.apptics.analytics.ZennonixAnalytics
import com.zoho.zennonix.analytics.internal.ZennonixActivityLifeCycle
import com.zoho.zennonix.analytics.internal.ZennonixAppLifeCycle
import com.zoho.zennonix.analytics.internal.api.ApiTracker
import com.zoho.zennonix.analytics.internal.event.EventTracker
import com.zoho.zennonix.analytics.internal.screen.ScreenTracker
import com.zoho.zennonix.analytics.internal.session.SessionTracker

/**
 * Every tracker is created lazily on first use; ZennonixAnalytics.context must be set before any of
 * them is touched.
 */
internal object ZAnalyticsGraph {

    /**
     * This private settings file, named analytics_settings, is used here only by the session
     * tracker.
     */
    val preference: SharedPreferences by lazy {
        ZennonixAnalytics.context.getSharedPreferences("analytics_settings", Context.MODE_PRIVATE)
    }

    val sessionTracker: SessionTracker by lazy {
        SessionTracker(preference)
    }

    val screenTracker: ScreenTracker by lazy {
        ScreenTracker()
    }

    val eventTracker: EventTracker by lazy {
        EventTracker(screenTracker)
    }

    val apiTracker: ApiTracker by lazy {
        ApiTracker(sessionTracker)
    }

    val appLifeCycle: ZennonixAppLifeCycle by lazy {
        ZennonixAppLifeCycle(sessionTracker)
    }

    val activityLifeCycle: ZennonixActivityLifeCycle by lazy {
        ZennonixActivityLifeCycle(screenTracker)
    }
}
