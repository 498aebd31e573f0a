package com.zoho.sdk.vault.util

import android.location.Location
import app.dispatch3.TaskDispatcher
import kotlinx.coroutines.CoroutineScope

// Coroutine block that pushes the given location into the tracker's flow.
fun emitLocationBlock(tracker: TaskDispatcher, location: Location): suspend CoroutineScope.() -> Unit = {
    tracker.locationFlow.emit(location)
}
