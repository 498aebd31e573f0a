package com.zoho.zennonix.core.lifecycle

/**
 * The app as a whole coming to the foreground (its first activity started) or going to the
 * background (its last activity stopped), as LifeCycleDispatcher reports it.
 */
enum class AppLifeCycleEvents {
    ON_START,
    ON_STOP
}
