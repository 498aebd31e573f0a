/*
 * Mirrors activity lifecycle into the activity stack of the shared ActivityFinder, so code reading
 * that stack sees the app's live activities. An activity is added when it starts and again when it
 * resumes, and it is removed only when it is destroyed; every other callback does nothing.
 */
package app.autolock;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zoho.sdk.vault.util.ActivityFinder;

/**
 * Keeps the ActivityFinder activity stack in step with the app's activities.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared with whoever reads activityStack; within this class it is only written to.
     */
    public final ActivityFinder finder;
    public ActivityLifecycleTracker(ActivityFinder finder) {
        this.finder = finder;
    }
    @Override
    public final void onActivityStopped(Activity activity) {
    }
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }
    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.finder.activityStack.remove(activity);
    }
    @Override
    public final void onActivityPaused(Activity activity) {
    }
    @Override
    public final void onActivityPostCreated(Activity activity, Bundle bundle) {
    }
    @Override
    public final void onActivityResumed(Activity activity) {
        this.finder.activityStack.add(activity);
    }
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
    @Override
    public final void onActivityStarted(Activity activity) {
        this.finder.activityStack.add(activity);
    }

}
