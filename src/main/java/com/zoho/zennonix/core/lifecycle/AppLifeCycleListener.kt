package com.zoho.zennonix.core.lifecycle

/**
 * Registered with LifeCycleDispatcher.addAppLifeCycleListener to hear the app's foreground and
 * background changes.
 */
interface AppLifeCycleListener {
    fun onLifeCycleEvent(event: AppLifeCycleEvents)
}
