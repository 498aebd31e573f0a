package app.zennonix.stats

import app.zennonix.network.UpdateResult
import zennonix.device.AppConfig
import app.zennonix.network.ApiCall
import app.zennonix.network.SecretFetchCoroutine
import helpers.CacheHelper
import app.cache.sync.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * Runs the exception upload through the auth protocol: on the IO dispatcher via
 * [secretFetchCoroutine] when [realtime] is set, otherwise via its executeRequest.
 *
 * [uploadRequestCoroutine] builds the upload lambda that is passed into the chosen fetch.
 */
internal suspend fun sendDataCoroutine(
    realtime: Boolean,
    store: SuspendDataSource,
    uploadRequest: Int,
    expectedResponse: Int,
    sessions: CrashType,
    crashData: ArrayList<Any>,
    sessionsArray: JSONArray,
): UpdateResult {
    CacheHelper.log()
    return if (realtime) {
        // A true flag passes 0, so the upload posts directly on the IO dispatcher inside
        // uploadRequestCoroutine.
        val upload: suspend (ApiCall, String, AppConfig, UserInfo?) -> UpdateResult =
            { api, token, config, user ->
                uploadRequestCoroutine(
                    store, sessions, crashData, sessionsArray,
                    0,
                    api, token, config, user,
                )
            }
        // The whole auth fetch, including the upload lambda, runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            SecretFetchCoroutine(store.authProtocol, uploadRequest, expectedResponse, upload).run() as UpdateResult
        }
    } else {
        // A false flag passes 1, routing the upload through sendRequest instead of a direct post.
        val upload: suspend (ApiCall, String, AppConfig, UserInfo?) -> UpdateResult =
            { api, token, config, user ->
                uploadRequestCoroutine(
                    store, sessions, crashData, sessionsArray,
                    1,
                    api, token, config, user,
                )
            }
        // Runs on the caller's dispatcher, with no IO switch here.
        store.authProtocol.executeRequest(uploadRequest, expectedResponse, upload)
    }
}
