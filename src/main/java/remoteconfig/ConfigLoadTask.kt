/*
 * Suspends until the module-update service's remote-config LiveData delivers, observing on the
 * main dispatcher, and returns that JSON.
 */
package remoteconfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.di2.ServiceLocator
import org.json.JSONObject

internal object ConfigLoadTask {

    suspend fun load(): JSONObject? {
        val syncManager =
            ServiceLocator.getModuleUpdates()
        val liveData = syncManager.remoteConfigLiveData
        return withContext(Dispatchers.Main) {
            LiveDataAwaiter.awaitLiveData(liveData)
        }
    }
}
