package appupdate

import androidx.lifecycle.LiveData
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * Waits for the first value the update module's result LiveData gives, through JsonResultObserver
 * (which removes itself once it has resumed the caller). Call on the main thread.
 */
object UpdateDataLoader {

    /**
     * The alert data parsed from the result when it says "hasupdate", else null.
     */
    suspend fun awaitUpdateData(liveData: LiveData<*>): AppUpdateAlertData? =
        suspendCancellableCoroutine { continuation ->
            liveData.observeForever(JsonResultObserver(continuation, liveData, 0))
        }

    /**
     * The result JSON as it comes, or null.
     */
    suspend fun awaitUpdateJson(liveData: LiveData<*>): JSONObject? =
        suspendCancellableCoroutine { continuation ->
            liveData.observeForever(JsonResultObserver(continuation, liveData, 1))
        }
}
