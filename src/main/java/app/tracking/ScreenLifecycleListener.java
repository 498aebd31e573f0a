/*
 * Turns activity lifecycle events into screen records on a shared ScreenTracker, keyed by the
 * activity class's canonical name. Event ordinal 0 stores a new screen stamped with the current
 * time and marks that name as the current screen. Ordinal 1 ends the screen with that name, and
 * every other event is ignored.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import app.lifecycle.ActivityEvent;

import app.lifecycle.ActivityEventListener;

import app.analytics.AnalyticsConstants;

import com.zoho.zennonix.analytics.AnalyticsModuleImpl;


import mirazo.ScreenTracker;


public final class ScreenLifecycleListener implements ActivityEventListener {
    public final ScreenTracker screenTracker;

    public ScreenLifecycleListener(ScreenTracker screenTracker) {
        Intrinsics.checkNotNullParameter(screenTracker, "screenTracker");
        this.screenTracker = screenTracker;
    }

    @Override // app.lifecycle.ActivityEventListener
    public final void onEvent(ActivityEvent event, Activity activity) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Dispatch goes by enum position, so reordering the ActivityEvent constants changes which
        // events start or end screens.
        int iOrdinal = event.ordinal();
        ScreenTracker screenTracker = this.screenTracker;
        if (iOrdinal == 0) {
            String canonicalName = activity.getClass().getCanonicalName();
            // getCanonicalName returns null for anonymous and local classes, so such activities
            // are never tracked.
            if (canonicalName != null) {
                screenTracker.getClass();
                AnalyticsModuleImpl analyticsModule = AnalyticsConstants.analyticsModule;
                long jCurrentTimeMillis = System.currentTimeMillis();
                screenTracker.stringBasedForegroundScreens.put(canonicalName, ScreenTracker.newScreen(jCurrentTimeMillis, canonicalName));
                screenTracker.currentScreenName = canonicalName;
                return;
            }
            return;
        }
        if (iOrdinal != 1) {
            return;
        }
        String canonicalName2 = activity.getClass().getCanonicalName();
        if (canonicalName2 != null) {
            // Ending passes the same canonical-name key that starting stored the screen under.
            screenTracker.endScreenByName(canonicalName2);
        }
    }
}
