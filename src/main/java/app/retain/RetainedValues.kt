/*
 * Keeps a map of retained values with three flags. releaseAll walks the values, visiting the
 * entries of any MutableObjectList, and then empties the map. None of the flags is read or written
 * here.
 */
package app.retain

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap

class RetainedValues : ValueStore {

    @JvmField
    val retainedValues = MutableScatterMap<Any, Any?>()

    fun releaseAll() {
        retainedValues.forEachValue { value ->
            when (value) {
                is MutableObjectList<*> -> {
                    // Every entry of the list is visited, but nothing is done with it.
                    value.forEach { _ -> }
                }
            }
        }
        retainedValues.clear()
    }

    @JvmField
    var hasRetained: Boolean = false

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var pendingRelease: Boolean = true
}
