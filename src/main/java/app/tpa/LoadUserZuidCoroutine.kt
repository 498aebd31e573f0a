/*
 * Reads the current zuid from shared preferences on the caller's thread, turning a missing value
 * into an empty string, then loads that user's data on IO.
 */
package app.tpa

import com.zoho.accounts.lannovo.LannoVoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TpaFragment.loadUserZuid() {
    val currentZuid =
        LannoVoApplication.appContext
            .getSharedPreferences("com.zoho.myzoho.prefs", 0)
            .getString("current_user_zuid", "") ?: ""
    withContext(Dispatchers.IO) {
        loadCurrentUserData(currentZuid)
    }
}
