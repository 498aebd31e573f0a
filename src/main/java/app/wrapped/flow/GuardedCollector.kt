/*
 * When the predicate accepts a value, this collector stores the value in the shared holder and
 * stops collection by throwing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.wrapped.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class GuardedCollector(
    private val upstream: suspend (kotlin.Any?) -> Boolean,
    private val holder: Ref.ObjectRef<kotlin.Any?>,
    private val kind: Int,
) : FlowCollector<kotlin.Any?> {

    // Stores the first value that matches and aborts the collection.
    override suspend fun emit(value: kotlin.Any?) {
        if (upstream(value)) {
            holder.element = value
            // The exception names this collector as its owner, so only the matching catch treats
            // it as a normal stop.
            throw AbortFlowException(this)
        }
    }
}
