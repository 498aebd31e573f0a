@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package K0

import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.StateObjectImpl

/**
 * Renamed name of compose-runtime's StateObjectImpl as the Java callers use it: [f] hands on to its
 * isReadIn (internal, and mangled on the JVM, so the call is made here in Kotlin).
 */
object z_2 {
    /**
     * Whether [state] (a StateObjectImpl; the class is internal, so it is taken as Any) was read by
     * the reader kind whose mask is [kind] (1 composition, 4 snapshotFlow).
     */
    @JvmStatic
    fun f(state: Any, kind: Int): Boolean = (state as StateObjectImpl).isReadIn(ReaderKind(kind))
}
