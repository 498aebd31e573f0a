/*
 * Supplies the zero-argument factories that ServiceHolder wraps in lazy holders, one shared
 * constant per kind, and invoke switches on that kind to build one analytics or tracking object.
 * Two kinds are roots: kind 5 creates a ScreenTracker, and the default branch, reached by
 * PREFERENCES with kind 6, creates a SessionTracker. Kinds 0 to 4 read those roots back from
 * ServiceHolder.config and ServiceHolder.preferencesStore, so the listeners they build share the
 * same two tracker objects.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

import app.analytics.AnalyticsConstants;
import com.zoho.zennonix.analytics.internal.api.ApiTracker;
import app.tracking.ScreenHistoryListener;
import app.tracking.ScreenLifecycleListener;
import app.tracking.SessionScreenListener;

import app.events.EventFactory;

import mirazo.ScreenTracker;

import com.zoho.zennonix.analytics.internal.session.SessionTracker;

public final class ServiceFactory extends Lambda implements Function0 {
    public static final ServiceFactory ANALYTICS = new ServiceFactory(0, 0);
    public static final ServiceFactory SESSION_TRACKER = new ServiceFactory(0, 1);
    public static final ServiceFactory REPOSITORY = new ServiceFactory(0, 2);
    public static final ServiceFactory NETWORK = new ServiceFactory(0, 3);
    public static final ServiceFactory NOTIFIER = new ServiceFactory(0, 4);
    public static final ServiceFactory CONFIG = new ServiceFactory(0, 5);
    public static final ServiceFactory PREFERENCES = new ServiceFactory(0, 6);
    /**
     * Selects the branch in invoke; the constants use 0 to 6, and any value outside 0 to 5 falls
     * to the default SessionTracker branch.
     */
    public final int kind;

    public ServiceFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // ServiceHolder.config holds the ScreenTracker built by kind 5, so the first read
                // here runs kind 5.
                ScreenTracker tracker2 = (ScreenTracker) ServiceHolder.config.getValue();
                return new ScreenLifecycleListener(tracker2);
            case 1:
                // Kind 1 builds the API tracker over the session tracker; the map is its table of
                // ongoing calls.
                SessionTracker tracker = (SessionTracker) ServiceHolder.preferencesStore.getValue();
                // ServiceHolder.preferencesStore holds the SessionTracker from the default branch;
                // the check throws if that lazy value is null.
                Intrinsics.checkNotNullParameter(tracker, "sessionTracker");
                ApiTracker helper = new ApiTracker(tracker);
                ConcurrentHashMap map = new ConcurrentHashMap();
                return helper;
            case 2:
                SessionTracker tracker3 = (SessionTracker) ServiceHolder.preferencesStore.getValue();
                ScreenTracker tracker4 = (ScreenTracker) ServiceHolder.config.getValue();
                return new SessionScreenListener(tracker3, tracker4);
            case 3:
                ScreenTracker tracker5 = (ScreenTracker) ServiceHolder.config.getValue();
                return new EventFactory(tracker5);
            case 4:
                ScreenTracker tracker6 = (ScreenTracker) ServiceHolder.config.getValue();
                return new ScreenHistoryListener(tracker6);
            case 5:
                // The CONFIG root is a new ScreenTracker with no inputs, built once per Lazy that
                // wraps this constant.
                return new ScreenTracker();
            default:
                // Reached by PREFERENCES (kind 6); the SessionTracker reads and writes the
                // analytics module's SharedPreferences.
                SharedPreferences prefs = AnalyticsConstants.analyticsModule.getModulePreferences();
                return new SessionTracker(prefs);
        }
    }
}
