package common

/**
 * Listeners that want to hear when the synced data has changed (the folder reorder screen reloads
 * its groups on it). publish runs every subscribed listener in the order they subscribed.
 */
object SyncEvents {
    private val listeners = mutableListOf<() -> Unit>()

    fun subscribe(listener: () -> Unit) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun publish() {
        synchronized(listeners) { listeners.toList() }.forEach { it() }
    }
}
