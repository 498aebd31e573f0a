/*
 * Collects the activity's window layout updates from WindowInfoTracker and passes each one to
 * FlowBlock(wrapped, 1). collect suspends until its coroutine is cancelled.
 */
package app.wrapped

import androidx.window.layout.WindowInfoTracker
import app.wrapped.flow.FlowBlock
import com.zoho.accounts.lannovo.v2.ui.wrapped.WrappedActivity

suspend fun WrappedDataCoroutine(wrapped: WrappedActivity) {
    val windowInfoTracker = WindowInfoTracker.getOrCreate(wrapped)
    val layoutInfoFlow = windowInfoTracker.windowLayoutInfo(wrapped)
    layoutInfoFlow.collect(FlowBlock(wrapped, 1))
}
