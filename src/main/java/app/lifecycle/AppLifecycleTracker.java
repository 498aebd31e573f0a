/*
 * Implements Android activity lifecycle callbacks in one of two modes, chosen by the constructor.
 * In mode 0 it drives a ZennonixLifecycleManager. Creating an activity registers a fragment
 * observer. The first resume starts the foreground session and process-level ON_START. Each resume
 * and pause updates the manager's current activity and paused flag, and sends an ActivityEvent to
 * the listeners. In mode 1 it keeps a weak set of intents, logs notification-open analytics once
 * per intent, and drops the intent when its activity finishes. The remaining callbacks only
 * null-check their arguments in mode 0 and do nothing in mode 1.
 */
package app.lifecycle;

import base.AppticsModule;
import host.ActivityHost;

import helpers.CacheHelper;

import app.core.BundleExtras;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.Dispatchers;

import core.AppSettings;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.WeakHashMap;

import messaging.NotificationAnalytics;



import tracking.AppState;
import tracking.DebugFlags;
import app.zennonix.init.DebugViewImpl;
import tracking.DebugViewLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    // 0: drives the lifecycle manager held in target; otherwise target is the set of seen intents.
    public final int mode;
    /**
     * Holds either a ZennonixLifecycleManager or a Set of intents, depending on mode. Every
     * callback casts it without a check, so mode and target must agree; each constructor sets a
     * matching pair.
     */
    public final Object target;

    /**
     * Mode 1 constructor. The set is backed by a WeakHashMap, so an intent that nothing else holds
     * can leave the set without an explicit remove.
     */
    public AppLifecycleTracker() {
        this.mode = 1;
        this.target = Collections.newSetFromMap(new WeakHashMap());
    }

    /**
     * Reads the nested bundle stored under "gcm.n.analytics_data" in the intent's extras. If
     * reading the extras throws a RuntimeException, the bundle is treated as absent. It marks the
     * notification opened and then logs "_no" with the same bundle only when the bundle's
     * "google.c.a.e" string equals "1". A missing bundle or any other value logs nothing.
     */
    public static void logNotificationAnalytics(Intent intent) {
        Bundle bundle;
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                bundle = extras.getBundle("gcm.n.analytics_data");
            } else {
                bundle = null;
            }
        } catch (RuntimeException e) {
            bundle = null;
        }
        if (bundle != null && "1".equals(bundle.getString("google.c.a.e"))) {
            NotificationAnalytics.markOpened(bundle);
            NotificationAnalytics.logEvent(bundle, "_no");
        }
    }

    private void trackActivityCreate(Activity activity) {
    }

    private void trackActivityDestroy(Activity activity) {
    }

    private void trackActivityStart(Activity activity, Bundle bundle) {
    }

    private void trackActivityState(Activity activity) {
    }

    private void trackActivityStop(Activity activity) {
    }

    /**
     * In mode 0 this only hooks fragment tracking. In mode 1 it runs the notification analytics
     * for an intent not seen before.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "p0");
                // Registration is recursive, so nested child fragments also reach
                // dispatchFragmentEvent. An activity that is not an ActivityHost fails the cast,
                // and so does any failure during registration. The catch then only logs, and that
                // activity's fragments stay untracked.
                try {
                    ((ActivityHost) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentLifecycleObserver(), true);
                } catch (Exception e) {
                    LinkedHashSet modules = AppticsModule.modules;
                    CacheHelper.log();
                }
                return;
            default:
                Intent intent = activity.getIntent();
                // Set.add returns false for an intent already in the set, so each intent object is
                // handled once. A null intent is skipped.
                if (intent != null && ((Set) obj).add(intent)) {
                    // On API 25 and below, the work goes to the main looper inside a BundleExtras
                    // runnable built from this tracker and the intent, so it runs after this
                    // callback returns. Newer versions log at once.
                    if (Build.VERSION.SDK_INT <= 25) {
                        new Handler(Looper.getMainLooper()).post(new BundleExtras(this, intent));
                    } else {
                        logNotificationAnalytics(intent);
                    }
                }
                return;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "p0");
                return;
            default:
                return;
        }
    }

    /**
     * In mode 0 a pause, not a stop, ends the activity's foreground period. It marks the manager
     * paused, launches AppPausedJob on the main dispatcher, sends ON_STOP to activity listeners,
     * and then clears activityRef.
     */
    @Override
    public final void onActivityPaused(Activity activity) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                ZennonixLifecycleManager manager = (ZennonixLifecycleManager) this.target;
                manager.isPaused = true;
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(manager.mainDispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AppPausedJob(manager, null));
                ZennonixLifecycleManager.dispatchActivityEvent(ActivityEvent.ON_STOP, activity);
                manager.activityRef = null;
                return;
            default:
                // Once a finishing activity's intent leaves the set, a later activity started with
                // that same intent object is logged again.
                if (activity.isFinishing()) {
                    ((Set) this.target).remove(activity.getIntent());
                }
                return;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                ZennonixLifecycleManager manager = (ZennonixLifecycleManager) this.target;
                // The activity is held only weakly, so the manager never keeps it alive. The next
                // pause clears this reference.
                manager.activityRef = new WeakReference<>(activity);
                manager.isPaused = false;
                boolean wasStarted = manager.foregroundStarted;
                manager.foregroundStarted = true;
                // foregroundStarted is set to true before the test, so only a resume that finds it
                // false runs this block. Example: resuming A runs it; after a pause of A, resuming
                // B skips straight to the ON_START activity event.
                if (!wasStarted) {
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(manager.workerDispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AppStartedJob(manager, null));
                    LinkedHashSet modules = AppticsModule.modules;
                    AppSettings settings = AppState.settings;
                    // The sync time, launch info and debug-view flag are all refreshed from this
                    // activity before process listeners receive ON_START.
                    AppticsModule.lastSyncTime = System.currentTimeMillis();
                    DebugFlags.launchInfo = AppState.readLaunchInfo(activity);
                    manager.sessionActive = true;
                    AppticsModule.debugViewEnabled = AppState.isDebugViewEnabled(activity);
                    ZennonixLifecycleManager.dispatchProcessEvent(ProcessEvent.ON_START);
                    DebugViewImpl debugView = manager.debugView;
                    // With the debug view enabled, a DebugViewLauncher job starts on the IO
                    // dispatcher and its handle is kept in debugView.job. Otherwise the code only
                    // logs.
                    if (!AppticsModule.debugViewEnabled) {
                        CacheHelper.log();
                    } else {
                        debugView.job = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DebugViewLauncher(debugView, null));
                    }
                }
                ZennonixLifecycleManager.dispatchActivityEvent(ActivityEvent.ON_START, activity);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "p0");
                Intrinsics.checkNotNullParameter(bundle, "p1");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "p0");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "p0");
                return;
            default:
                return;
        }
    }

    /**
     * Mode 0 constructor. onActivityPaused and onActivityResumed cast the manager back out of
     * target.
     */
    public AppLifecycleTracker(ZennonixLifecycleManager manager) {
        this.mode = 0;
        this.target = manager;
    }
}
