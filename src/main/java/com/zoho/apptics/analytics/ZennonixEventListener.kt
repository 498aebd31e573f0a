package com.zoho.apptics.analytics

/**
 * Told of every event ZennonixEvents registers, by its event id, before the event is stored.
 */
interface ZennonixEventListener {
    fun onAddEvent(eventId: Long)
}
