@file:JvmName("UpdaterCalls")

package y0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * Updater.set for the Java callers of y0.r_2: the library's JVM name for it (set-impl) can't be
 * written in Java.
 */
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
    Updater<T>(composer).set(value, block)
}
