/*
 * Packs several unrelated callbacks into one function object, where kind selects the branch invoke
 * runs and decides how target, index and value are read. Kind 0 handles scan results for an
 * ItemHolder, kinds 1 and 2 each run one prepared statement on the SQLiteConnection passed in, and
 * any other kind prunes a tracked-instance map. Every branch casts its argument and fields
 * unchecked, so a mismatched kind or argument throws ClassCastException.
 */
package app.camera

import android.graphics.Bitmap
import androidx.sqlite.SQLiteConnection
import collection.TokenMap
import runtime.ScopeBase
import runtime.ScopeState
import runtime.ScopeUpdate
import runtime.SlotKey
import scanner.ItemHolder
import scopes.Registry

class SqlStatementAction(
    val target: Any,
    val index: Int,
    val value: Any,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * Builds the kind 0 callback, keeping the bitmap as value so an empty result can be scanned
     * again.
     */
    constructor(index: Int, holder: ItemHolder, bitmap: Bitmap) : this(holder, index, bitmap, 0)

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val results = o as List<*>
                val holder = target as ItemHolder
                if (results.isEmpty()) {
                    // Retry with the next attempt until attempt 2, then report the empty result
                    if (index == 2) {
                        (holder.listener as ScanListener).onResults(results, holder.request)
                    } else {
                        // The next attempt number is index + 1, so a callback built with index 0
                        // asks for attempt 1.
                        holder.scan(value as Bitmap, index + 1)
                    }
                } else {
                    (holder.listener as ScanListener).onResults(results, holder.request)
                }
            }
            2 -> {
                // The SQL in target must have ids.size + 1 placeholders: index fills parameter 1
                // and the ids fill 2 onward, so three ids fill parameters 1 to 4.
                val boundValue = index
                val ids = value as List<*>
                val connection = o as SQLiteConnection
                val statement = connection.prepare(target as String)
                // The statement is closed in finally even when binding or step throws.
                try {
                    statement.bindLong(1, boundValue.toLong())
                    var argIndex = 2
                    for (id in ids) {
                        statement.bindText(argIndex, id as String)
                        argIndex++
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            1 -> {
                val nextId = target as String
                val groupId = value as String
                val connection = o as SQLiteConnection
                // step runs the update once for every row whose groupId matches.
                val statement = connection.prepare("UPDATE TPAGroup SET nextId=? , `index`=? WHERE groupId = ?")
                try {
                    statement.bindText(1, nextId)
                    statement.bindLong(2, index.toLong())
                    statement.bindText(3, groupId)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            else -> {
                val applier = o as ScopeBase
                val managed = target as ScopeUpdate
                // Pruning runs only when the update still has the token this callback was built
                // with and value equals the update's current tracked map.
                if (managed.currentToken == index) {
                    val scopes = managed.trackedInstances
                    val removed = value as TokenMap
                    if (removed == scopes && applier is ScopeState) {
                        val metadata = removed.metadata
                        val last = metadata.size - 2
                        if (last >= 0) {
                            var group = 0
                            while (true) {
                                var slot = metadata[group]
                                // Skip groups whose slots are all empty or deleted
                                if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                                    // For a group before the last, group - last is negative, its
                                    // inverse is non-negative and the shift gives 0, so count is
                                    // 8. For the last group the inverse is -1 and the shift gives
                                    // 1, so count is 7 and the loop stops there.
                                    val count = 8 - ((group - last).inv() ushr 31)
                                    for (t in 0 until count) {
                                        // Only slots whose low byte is below 128 are read; i =
                                        // group * 8 + t is the entry's index into keys and values.
                                        if ((0xFFL and slot) < 128L) {
                                            val i = (group shl 3) + t
                                            val instance = removed.keys[i]
                                            val token = removed.values[i]
                                            // Entries whose token differs are unregistered,
                                            // SlotKeys are dropped from derivedStates once
                                            // unobserved and from trackedDependencies, and then
                                            // the entry is removed.
                                            if (token != index) {
                                                Registry.removeScope(applier.observations, instance, managed)
                                                if (instance is SlotKey) {
                                                    if (!applier.observations.contains(instance)) {
                                                        Registry.removeKey(applier.derivedStates, instance)
                                                    }
                                                    managed.trackedDependencies?.remove(instance)
                                                }
                                                removed.removeValueAt(i)
                                            }
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) break
                                }
                                if (group == last) break
                                group++
                            }
                        }
                    }
                }
            }
        }
    }
}
