/*
 * Builds and sends one registration request for the session's map id, apid and anonymous id. The
 * session's registration body JSON is encoded with the app context. The request carries the bearer
 * token, time zone, language, network status and app version. It goes to the repository's network
 * client, and its result is returned unchanged.
 */
package zennonix.device

import app.zennonix.init.AppState
import app.zennonix.network.FailureReason
import app.zennonix.network.RequestFactory
import app.zennonix.network.UpdateResult
import kotlin.coroutines.cancellation.CancellationException

class DeviceRegistrationCoroutine(
    private val repository: DeviceInfoRepository,
    private val session: AppConfig,
    private val token: String,
) {

    suspend operator fun invoke(): UpdateResult {
        // Any exception while encrypting, building or sending the request ends as UNKNOWN_FAILURE
        // instead of propagating, except cancellation, which is rethrown.
        return runCatching {
            val appContext = repository.context
            // The body is read from the session at call time, so it reflects whatever state the
            // passed session holds now.
            val payloadJson = session.deviceRegistrationBodyJson.toString()
            val requestBody = AppState.encodeBody(appContext, payloadJson)
            val bearerToken = "Bearer $token"
            val timeZone = AppState.currentTimeZone()
            val language = AppState.currentLanguage()
            val appVersion = AppState.appVersionName(appContext)

            val request = RequestFactory.buildRegistrationRequest(
                bearerToken,
                session.zennonixMapId,
                session.zennonixApid,
                session.anonymousId,
                requestBody,
                timeZone,
                language,
                AppState.networkStatus(appContext),
                appVersion,
            )

            repository.network.call(request)
        }.onFailure { if (it is CancellationException) throw it }
            .getOrNull()
            ?: UpdateResult(null).apply {
                success = false
                setStatus(FailureReason.UNKNOWN_FAILURE)
            }
    }
}
