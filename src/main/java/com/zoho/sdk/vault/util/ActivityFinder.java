package com.zoho.sdk.vault.util;

import android.app.Activity;

import app.state.ActivityStack;
import app.vault.VaultLifecycleOwner;

import java.util.ArrayList;

public final class ActivityFinder {

    public transient ActivityStack activityStack;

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
