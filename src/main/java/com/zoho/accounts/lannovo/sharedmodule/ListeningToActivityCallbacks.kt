/*
 * Logs every Activity lifecycle callback under the tag "ActivityCallback", naming the activity by
 * localClassName. The calls arrive only after an instance is registered through
 * Application.registerActivityLifecycleCallbacks. None of the methods change the activity or its
 * bundles.
 */
package com.zoho.accounts.lannovo.sharedmodule

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

class ListeningToActivityCallbacks: Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d("ActivityCallback","${activity.localClassName} is onActivityCreated")
    }

    override fun onActivityStarted(activity: Activity) {
        Log.d("ActivityCallback","${activity.localClassName} is onActivityStarted")
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d("ActivityCallback","${activity.localClassName} is onActivityResumed")
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d("ActivityCallback","${activity.localClassName} is onActivityPaused")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d("ActivityCallback","${activity.localClassName} is onActivityStopped")
    }

    /**
     * Only logs the event. outState is left as received, so nothing extra is saved.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d("ActivityCallback","${activity.localClassName} is onActivitySaveInstanceState")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d("ActivityCallback","${activity.localClassName} is onActivityDestroyed")
    }
}
