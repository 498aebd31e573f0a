package remoteconfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.di2.ServiceLocator

internal object ConfigLoadTask {

    suspend fun load(): Any? {
        val syncManager =
            ServiceLocator.syncManager
        val liveData = syncManager.stateLiveData
        // Main is required because observeForever must be called on the main thread.
        return withContext(Dispatchers.Main) {
            LiveDataAwaiter.awaitLiveData(liveData)
        }
    }
}
