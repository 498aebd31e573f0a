package app.autolock;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zoho.sdk.vault.util.ActivityFinder;

import app.dispatch5.ResponseHandler;

/**
 * Keeps the ActivityFinder activity stack in step with the app's activities. host.primary must be
 * an ActivityFinder, or every callback throws ClassCastException.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final ResponseHandler host;
    public ActivityLifecycleTracker(ResponseHandler host) {
        this.host = host;
    }
    @Override
    public final void onActivityStopped(Activity activity) {
    }
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }
    @Override
    public final void onActivityDestroyed(Activity activity) {
        ((ActivityFinder) this.host.primary).activityStack.remove(activity);
    }
    @Override
    public final void onActivityPaused(Activity activity) {
    }
    @Override
    public final void onActivityPostCreated(Activity activity, Bundle bundle) {
    }
    @Override
    public final void onActivityResumed(Activity activity) {
        ((ActivityFinder) this.host.primary).activityStack.add(activity);
    }
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
    @Override
    public final void onActivityStarted(Activity activity) {
        ((ActivityFinder) this.host.primary).activityStack.add(activity);
    }

}
