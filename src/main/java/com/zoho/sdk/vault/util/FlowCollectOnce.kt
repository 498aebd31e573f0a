package com.zoho.sdk.vault.util

import app.security.PassphraseViewModel
import kotlinx.coroutines.CoroutineScope

// Coroutine block that pushes an empty location into the tracker's flow.
fun locationResetBlock(tracker: PassphraseViewModel): suspend CoroutineScope.() -> Unit = {
    tracker.locationFlow.emit(null)
}
