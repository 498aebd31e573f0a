package app.zennonix

import android.content.Context
import android.content.SharedPreferences
import app.zennonix.init.AppState
import app.zennonix.network.ApiCall
import flags.FeatureFlag
import app.zennonix.network.FailureReason
import app.zennonix.network.RequestFactory
import app.zennonix.network.UpdateResult
import org.json.JSONObject

/**
 * Fetches a fresh bearer token from the backend.
 *
 * @property context Android context used for app metadata and preference access.
 * @property featureFlag Feature-flag provider, accepted but not stored.
 * @property network Network caller used to execute token requests.
 * @property preferences Shared preferences containing the encrypted random id.
 */
internal class FreshTokenGenerator(
    val context: Context,
    featureFlag: FeatureFlag,
    private val network: ApiCall,
    private val preferences: SharedPreferences
) {
    /**
     * Builds and executes a bearer token request.
     *
     * @param request JSON payload containing the app version and AAID.
     * @return Backend response or a failure result when fetch or decryption fails.
     */
    suspend fun fetchToken(request: JSONObject): UpdateResult {
        // A missing preference or a failed decrypt both leave tmk null.
        val encryptedTmk = preferences.getString("randomId", null)
        val tmk = encryptedTmk?.let { AppState.decrypt(context, it) }

        // Returns early with a failure result, so no network call is made without tmk.
        if (tmk == null) {
            return UpdateResult(null).apply {
                success = false
                setStatus(FailureReason.UNKNOWN_FAILURE)
            }
        }

        // Any exception while building, encrypting or sending the request is caught here. It
        // produces the same failure result as a null response, so fetchToken returns a result
        // rather than throwing.
        return runCatching {
            network.call(
                RequestFactory.buildBearerTokenRequest(
                    AppState.deviceInfo().appIdentifier(),
                    AppState.deviceInfo().projectIdentifier(),
                    tmk,
                    AppState.encrypt(context, request.toString()),
                    AppState.osVersion(),
                    AppState.buildType(),
                    AppState.uniqueId(context),
                    AppState.appVersionId(context)
                )
            )
        }.getOrNull() ?: UpdateResult(null).apply {
            // Failure results always carry null data and UNKNOWN_FAILURE, whatever the cause.
            success = false
            setStatus(FailureReason.UNKNOWN_FAILURE)
        }
    }
}
