package com.zoho.sdk.vault.util

import android.location.Location
import app.security.PassphraseViewModel
import kotlinx.coroutines.CoroutineScope

// Coroutine block that pushes the given location into the tracker's flow.
fun emitLocationBlock(tracker: PassphraseViewModel, location: Location): suspend CoroutineScope.() -> Unit = {
    tracker.locationFlow.emit(location)
}
