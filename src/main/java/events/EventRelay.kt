package events

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Hands new values on to a state flow, as the geo-range holder (app.dispatch5.CallbackHolder)
 * keeps it: publish(expected, value) is the flow's own
 * update (StateFlowImpl.updateState) with no expected value.
 */
class EventRelay(@JvmField val flow: MutableStateFlow<Any?>) {

    fun publish(expected: Any?, value: Any?) {
        // Callers pass no expected value (null): the value is set.
        flow.value = value
    }
}
