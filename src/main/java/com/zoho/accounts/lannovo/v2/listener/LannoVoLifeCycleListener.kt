/*
 * Lifecycle observer that only logs, under the applock tag, holding no state and taking no other
 * action.
 */
package com.zoho.accounts.lannovo.v2.listener

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zoho.accounts.lannovo.v2.utils.Log

class LannoVoLifeCycleListener : LifecycleObserver{

    /**
     * Runs on each ON_START of whatever lifecycle this observer is added to; ON_STOP is handled
     * below.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // app moved to foreground
        Log.d("applock", "onMoveToForeground")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        // app moved to background
        Log.d("applock", "onMoveToBackground")
    }

   }
