/*
 * Holds the foreground state that AppLifecycleTracker updates, and sends lifecycle events to
 * listener sets kept in AppticsModule. Activity events pass unchanged to each
 * ActivityEventListener. Process events start or end sessions and screens on SessionScreenListener
 * entries. Fragment events open and close screens on ScreenHistoryListener entries, keyed by the
 * fragment's canonical class name. The instance fields are read and written by the tracker's
 * callbacks. The three static dispatch methods share only the AppticsModule sets.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsConstants;

import com.zoho.zennonix.analytics.AnalyticsModuleImpl;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;


import engagement.EngagementStatsSource;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import app.tracking.ScreenHistoryListener;
import app.tracking.SessionScreenListener;

import app.updates.ModuleUpdates;


import mirazo.ScreenTracker;

import zennonix.ZennonixDependencies;

import base.AppticsModule;
import app.zennonix.init.DebugViewImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ZennonixLifecycleManager {
    public final Context appContext;
    /**
     * The last resumed activity. It is null before the first resume and after each pause.
     */
    public WeakReference<Activity> activityRef;
    public final EngagementStatsSource engagementManager;
    /**
     * Becomes true on the first resume and gates the one-time start-up work in
     * AppLifecycleTracker.onActivityResumed.
     */
    public boolean foregroundStarted;
    public boolean isPaused;
    public final CoroutineDispatcher mainDispatcher;
    public final ModuleUpdates moduleUpdates;
    public boolean sessionActive;
    public final DebugViewImpl debugView;
    public final CoroutineDispatcher workerDispatcher;
    public final ZennonixDependencies syncManager;

    /**
     * Fixes workerDispatcher to Dispatchers.IO and mainDispatcher to Dispatchers.Main, so callers
     * cannot supply their own dispatchers.
     */
    public ZennonixLifecycleManager(Context context, EngagementStatsSource engagementManager, ModuleUpdates moduleUpdates, ZennonixDependencies syncManager, DebugViewImpl debugViewImpl) {
        CoroutineDispatcher dispatcher2 = Dispatchers.getIO();
        CoroutineDispatcher dispatcher3 = Dispatchers.getMain();
        Intrinsics.checkNotNullParameter(engagementManager, "zennonixEngagementManager");
        Intrinsics.checkNotNullParameter(moduleUpdates, "zennonixModuleUpdates");
        Intrinsics.checkNotNullParameter(syncManager, "syncManager");
        Intrinsics.checkNotNullParameter(debugViewImpl, "debugViewImpl");
        Intrinsics.checkNotNullParameter(dispatcher2, "workerDispatcher");
        Intrinsics.checkNotNullParameter(dispatcher3, "mainDispatcher");

        this.appContext = context;
        this.engagementManager = engagementManager;
        this.moduleUpdates = moduleUpdates;
        this.syncManager = syncManager;
        this.debugView = debugViewImpl;
        this.workerDispatcher = dispatcher2;
        this.mainDispatcher = dispatcher3;
        // Starts as paused because no activity has been resumed yet.
        this.isPaused = true;
    }

    /**
     * Calls each listener on the caller's thread, in the iteration order of
     * AppticsModule.activityListeners. An empty set does nothing.
     */
    public static void dispatchActivityEvent(ActivityEvent event, Activity activity) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator it = AppticsModule.activityListeners.iterator();
        while (it.hasNext()) {
            ((ActivityEventListener) it.next()).onEvent(event, activity);
        }
    }

    public static void dispatchProcessEvent(ProcessEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Iterator it = AppticsModule.processListeners.iterator();
        while (it.hasNext()) {
            // Each registered process listener must be a SessionScreenListener, because the cast
            // is unchecked.
            SessionScreenListener listener = (SessionScreenListener) ((SessionListener) it.next());
            listener.getClass();
            // Session changes run while holding the listener's own lock. Ordinal 0 (ON_START)
            // starts a session. Ordinal 1 (ON_STOP) ends the session and then every open screen.
            // Reordering the ProcessEvent constants would swap these actions.
            synchronized (listener.lock) {
                int ordinal = event.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        listener.sessionTracker.endSession();
                        listener.screenTracker.endAllScreens();
                    }
                }
                else {
                    listener.sessionTracker.startSession();
                }
            }
        }
    }

    public static void dispatchFragmentEvent(FragmentEvent event, Fragment fragment) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Iterator it = AppticsModule.fragmentListeners.iterator();
        while (it.hasNext()) {
            // Each registered fragment listener must be a ScreenHistoryListener, because the cast
            // is unchecked.
            ScreenHistoryListener listener = (ScreenHistoryListener) ((ScreenListener) it.next());
            Objects.requireNonNull(listener);
            int ordinal = event.ordinal();
            HashMap<String, Long> pendingScreens = listener.pendingScreens;
            ScreenTracker screenTracker = listener.screenTracker;
            switch (ordinal) {
                case 0:
                    // getCanonicalName returns null for anonymous and local classes, so such
                    // fragments are never tracked. On start, the current time in milliseconds
                    // serves two purposes: it keys a new screen in foregroundScreens, and it is
                    // stored in pendingScreens under the class name. currentScreenName becomes
                    // that name.
                    String canonicalClassName = fragment.getClass().getCanonicalName();
                    if (canonicalClassName != null) {
                        screenTracker.getClass();
                        AnalyticsModuleImpl module = AnalyticsConstants.analyticsModule;
                        long currentTimeMillis = System.currentTimeMillis();
                        screenTracker.foregroundScreens.put(Long.valueOf(currentTimeMillis), ScreenTracker.newScreen(currentTimeMillis, canonicalClassName));
                        screenTracker.currentScreenName = canonicalClassName;
                        pendingScreens.put(canonicalClassName, currentTimeMillis);
                    }
                    break;
                case 1:
                    String canonicalClassName2 = fragment.getClass().getCanonicalName();
                    if (canonicalClassName2 != null) {
                        // On stop, the stored start time is the id passed to endScreenById.
                        // Example: a fragment a.B started at 1000 stores a.B→1000, and stopping it
                        // ends screen 1000. Two live instances of one class share a key, so the
                        // later start overwrites the earlier, and a stop ends only the later
                        // screen.
                        Long l = pendingScreens.get(canonicalClassName2);
                        if (l != null) {
                            screenTracker.endScreenById(l);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
