/*
 * When the stored data center is missing or differs from the current one, resets storage through
 * ProcessTask and records the new data center, refreshing the cache before and after.
 */
package app.zennonix.init

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import helpers.CacheHelper

internal class SessionPrefsSaver(private val owner: ZennonixStorage) {
    suspend operator fun invoke() {
        val mPrefs = owner.preferences
        val sessionDC = mPrefs.getString("base_dc", null)
        if (sessionDC == null || sessionDC != AppState.current().dataCenter()) {

            CacheHelper.refresh()

            // Read before the reset so randomId survives it and is written back afterwards.
            val userRandomId = mPrefs.getString("randomId", null)

            withContext(Dispatchers.IO) {
                ProcessTask(owner).invoke()
            }

            val pe = mPrefs.edit()
            userRandomId?.let {
                pe.putString("randomId", userRandomId)
            }
            pe.putString("base_dc", AppState.current().dataCenter())
            pe.apply()
            CacheHelper.refresh()
        }
    }
}
