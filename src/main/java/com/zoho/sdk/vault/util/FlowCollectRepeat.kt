package com.zoho.sdk.vault.util

import app.dispatch3.TaskDispatcher
import kotlinx.coroutines.CoroutineScope

// Coroutine block that pushes an empty location into the tracker's flow.
fun locationClearBlock(tracker: TaskDispatcher): suspend CoroutineScope.() -> Unit = {
    tracker.locationFlow.emit(null)
}
