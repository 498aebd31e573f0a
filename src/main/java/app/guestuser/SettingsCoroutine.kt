/*
 * Runs serverError with SettingsFragment.SHARE_APP on the IO dispatcher, suspending until done.
 */
package app.guestuser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingsCoroutine() = withContext<Unit>(Dispatchers.IO) {
    serverError(SettingsFragment.SHARE_APP)
}
