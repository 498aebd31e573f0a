/*
 * Tracks whether the app has any started activity by counting Application activity callbacks that
 * init registers. When the count first rises while no session is open, it stamps the session start
 * time and battery level, sends app ON_START to listeners and starts a background fetch of module
 * updates. When the count falls to zero outside a configuration change, it clears the current
 * activity, sends app ON_STOP, processes in-memory engagements and schedules work. Every activity
 * start and stop is also forwarded to activity listeners.
 */
package com.zoho.zennonix.core.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import base.AppticsModule
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixModuleUpdates
import com.zoho.zennonix.core.getBatteryLevel
import com.zoho.zennonix.core.getCurrentTime
import com.zoho.zennonix.core.engage.EngagementManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LifeCycleDispatcher(
    private val context: Context,
    private val zennonixEngagementManager: EngagementManager,
    private val zennonixModuleUpdates: ZennonixModuleUpdates
) {
    private val appLifecycleListeners = arrayListOf<AppLifeCycleListener>()
    private val activityLifecycleListeners = arrayListOf<ActivityLifeCycleListener>()
    /**
     * A weak reference, so holding it does not keep the activity alive; it is set on start and
     * resume and cleared when the count reaches zero.
     */
    var currentActivity: WeakReference<Activity>? = null
    /**
     * Number of activities started but not yet stopped. For example, A starts (1), B starts (2), A
     * stops (1): the app is still in the foreground.
     */
    var startedCounter = 0

    /**
     * Precondition: context must be an Application, or the cast throws ClassCastException.
     */
    fun init() {
        (context as Application).registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            // Starts true so the very first start opens a session; it stays false until a real app
            // stop.
            var stopSent = true

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {
                ++startedCounter

                currentActivity = WeakReference(activity)

                // On rotation, the stop brings the count to 0 but isChangingConfigurations skips
                // the stop branch, so stopSent stays false. The recreated activity's start then
                // reaches 1 without opening a new session.
                if (startedCounter == 1 && stopSent) {
                    // These values are set before ON_START is dispatched, so they are already
                    // updated when listeners run.
                    ZennonixModule.sessionStartTime = getCurrentTime()
                    // The same session for the SDK's crash and non-fatal records (AppticsModule's).
                    AppticsModule.lastSyncTime = ZennonixModule.sessionStartTime
                    ZennonixModule.batteryLevelIn = getBatteryLevel(activity)

                    dispatchAppLifeCycleEvent(AppLifeCycleEvents.ON_START)

                    stopSent = false

                    // Runs asynchronously; this callback returns without waiting for the updates.
                    fetchModuleUpdates()
                }
                dispatchActivityLifeCycleEvent(ActivityLifeCycleEvents.ON_START, activity)
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                // Dispatched before the decrement, so activity listeners see the stop before any
                // app-level ON_STOP.
                dispatchActivityLifeCycleEvent(ActivityLifeCycleEvents.ON_STOP, activity)
                --startedCounter

                if (startedCounter == 0 && !activity.isChangingConfigurations) {
                    //Nullify current activity reference, will reach here only when startedCounter is 0

                    currentActivity = null
                    stopSent = true

                    dispatchAppLifeCycleEvent(AppLifeCycleEvents.ON_STOP)

                    // Engagements are processed before scheduleWork is called.
                    zennonixEngagementManager.processInMemEngagements()
                    ZennonixModule.scheduleWork()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun fetchModuleUpdates() {
        // A new scope is made on every call and nothing here cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            zennonixModuleUpdates.fetchAndDispatchUpdates()
        }
    }

    fun addAppLifeCycleListener(listener: AppLifeCycleListener) {
        // contains compares with equals, so adding a listener that is already registered does
        // nothing.
        if (!appLifecycleListeners.contains(listener)) {
            appLifecycleListeners.add(listener)
        }
    }

    fun addActivityLifeCycleListener(listener: ActivityLifeCycleListener) {
        if (!activityLifecycleListeners.contains(listener)) {
            activityLifecycleListeners.add(listener)
        }
    }

    internal fun dispatchAppLifeCycleEvent(event: AppLifeCycleEvents) {
        // Listeners are called in the order they were registered, on the caller's thread.
        appLifecycleListeners.forEach { listener ->
            listener.onLifeCycleEvent(event)
        }
    }

    internal fun dispatchActivityLifeCycleEvent(event: ActivityLifeCycleEvents, activity: Activity) {
        activityLifecycleListeners.forEach { listener ->
            listener.onLifeCycleEvent(event, activity)
        }
    }
}
