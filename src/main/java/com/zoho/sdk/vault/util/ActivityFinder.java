package com.zoho.sdk.vault.util;

import android.app.Activity;

import app.autolock.ActivityLifecycleTracker;
import weakrefs.ActivityStack;
import app.vault.VaultLifecycleOwner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityFinder {

    public transient ActivityStack activityStack;

    /**
     * Set once callbacks are registered with the application, so they are registered only once.
     */
    public final AtomicBoolean registered = new AtomicBoolean(false);

    /**
     * Keeps activityStack in step with the app's activities once the application registers it.
     */
    public final ActivityLifecycleTracker callbacks = new ActivityLifecycleTracker(this);

    /**
     * Returns a fresh list of every activity on the stack in stack order; VaultLifecycleOwner
     * activities are added like any other.
     */
    public final ArrayList<Activity> getActivities() {
        ArrayList activities = this.activityStack.getAll();
        ArrayList<Activity> destination = new ArrayList<>();
        for (Object element : activities) {
            Activity activity = (Activity) element;
            if (activity instanceof VaultLifecycleOwner) {
            }
            destination.add(activity);
        }
        return destination;
    }
}
