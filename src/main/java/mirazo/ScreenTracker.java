/*
 * Keeps the screens currently on view in two concurrent maps, one keyed by a numeric id and one by
 * name, and turns each finished screen into an analytics event. newScreen only builds an event
 * stamped with the start time and the current device state; putting it into a map is left to the
 * caller. Ending a screen removes it from its map, stamps the end time, session start and exit
 * battery level, and enqueues it. endAllScreens does this for every key in both maps. Failures are
 * reported through CacheHelper.reportError instead of being thrown.
 */
package mirazo;

import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import helpers.CacheHelper;

import app.zennonix.init.AppState;
import base.AppticsModule;
import app.analytics.AnalyticsConstants;
import app.di2.ServiceLocator;

public final class ScreenTracker {

    /**
     * Removal from a ConcurrentHashMap is atomic, so when several threads end the same key, only
     * one of them gets the event and sends it.
     */
    public final ConcurrentHashMap<Long,ScreenEvent> foregroundScreens = new ConcurrentHashMap();
    public final ConcurrentHashMap<String,ScreenEvent> stringBasedForegroundScreens = new ConcurrentHashMap();
    public String currentScreenName = "";

    /**
     * The time argument becomes startTime unchanged; endTime and sessionStartTime stay 0 until the
     * screen is ended.
     */
    public static ScreenEvent newScreen(long time, String screen) {
        ScreenEvent it = new ScreenEvent(screen);
        it.startTime = time;

        AnalyticsConstants.analyticsModule.getClass();
        LinkedHashSet modules = AppticsModule.modules;
        it.serviceProvider = AppState.getServiceProvider(ServiceLocator.getAppContext());
        it.orientation = CacheHelper.getOrientation().getValue();
        it.batteryIn = AppState.getBatteryLevel(ServiceLocator.getAppContext());
        it.edge = CacheHelper.getEdge();
        it.networkStatus  = CacheHelper.getNetworkStatus();
        return it;
    }

    public final void endAllScreens() {
        // tracking by id
        try {
            // ConcurrentHashMap enumerations are weakly consistent, so removing keys through
            // endScreenById during the loop does not throw, and keys added meanwhile may or may
            // not be visited.
            Enumeration idKeys = this.foregroundScreens.keys();
            Intrinsics.checkNotNullExpressionValue(idKeys, "foregroundScreens.keys()");

            while (idKeys.hasMoreElements()) {
                Long it = (Long) idKeys.nextElement();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                this.endScreenById(it);
            }
        } catch (Exception e) {
            LinkedHashSet modules = AppticsModule.modules;
            CacheHelper.reportError();
        }

        // string based screen tracking
        try {
            Enumeration stringKeys = this.stringBasedForegroundScreens.keys();
            Intrinsics.checkNotNullExpressionValue(stringKeys, "stringBasedForegroundScreens.keys()");

            while (stringKeys.hasMoreElements()) {
                String it = (String) stringKeys.nextElement();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                this.endScreenByName(it);
            }
        } catch (Exception e) {
            LinkedHashSet modules = AppticsModule.modules;
            CacheHelper.reportError();
        }
    }

    public final void endScreenById(long id) {
        ConcurrentHashMap screensMap = this.foregroundScreens;
        try {
            // For an unknown id no event is sent.
            ScreenEvent it2 = (ScreenEvent) screensMap.remove(Long.valueOf(id));
            if (it2 != null) {
                SharedPreferences settings = AppState.INSTANCE.getSettings();
                it2.endTime = System.currentTimeMillis();
                // Read when the screen ends, so it holds lastSyncTime at that moment, not at the
                // screen's start.
                it2.sessionStartTime = AppticsModule.lastSyncTime;
                AnalyticsConstants.analyticsModule.getClass();
                it2.batteryOut = AppState.getBatteryLevel(ServiceLocator.getAppContext());
                // The screen is already removed, so if this or any earlier step throws it is not
                // sent.
                AnalyticsConstants.analyticsModule.enqueueEvent(it2);
            }
            // Removing before sending means a second call for the same id sends nothing.
        } catch (Exception e) {
            LinkedHashSet modules = AppticsModule.modules;
            CacheHelper.reportError();
        }
    }

    public final void endScreenByName(String name) {
        ConcurrentHashMap screensMap = this.stringBasedForegroundScreens;
        try {
            // ConcurrentHashMap.remove throws NullPointerException for a null name; the catch
            // below reports it and nothing is sent.
            ScreenEvent it2 = (ScreenEvent) screensMap.remove(name);
            if (it2 != null) {
                SharedPreferences settings = AppState.INSTANCE.getSettings();
                it2.endTime = System.currentTimeMillis();
                it2.sessionStartTime = AppticsModule.lastSyncTime;
                AnalyticsConstants.analyticsModule.getClass();
                it2.batteryOut = AppState.getBatteryLevel(ServiceLocator.getAppContext());
                AnalyticsConstants.analyticsModule.enqueueEvent(it2);
            }
        } catch (Exception e) {
            LinkedHashSet modules = AppticsModule.modules;
            CacheHelper.reportError();
        }
    }
}
