package com.zoho.zennonix.core.lifecycle

/**
 * One activity started or stopped, as LifeCycleDispatcher reports it.
 */
enum class ActivityLifeCycleEvents {
    ON_START,
    ON_STOP
}
