package app.zennonix.init

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The SDK's stored state: its preferences and its database holder. The token refresher and the
 * request protocol hand it the server's refusals, which clear the stored tables.
 */
internal class ZennonixStorage(
    val context: Context,
    val preferences: SharedPreferences,
    val dbWrapper: ZennonixDatabase
) {

    /**
     * The server refused the request's data (INVALID_DATA or INVALID_ATTEMPT): the stored tables
     * are cleared in one transaction, as the token refresher does for the same refusals.
     */
    suspend fun handleInvalidRequest() {
        withContext(Dispatchers.IO) {
            ResourceSync(this@ZennonixStorage).invoke()
        }
    }
}
