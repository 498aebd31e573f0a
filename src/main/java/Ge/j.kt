package Ge

import kotlinx.coroutines.channels.SendChannel

/**
 * Renamed name of kotlinx-coroutines' SendChannel as the Java callers use it: [n] hands on to
 * trySend (its JVM name is mangled, so the call is made here in Kotlin).
 */
object j {
    /** trySend([element]) on [channel]; the result is dropped, as the callers drop it. */
    @JvmStatic
    fun n(channel: SendChannel<Any?>, element: Any?) {
        channel.trySend(element)
    }
}
