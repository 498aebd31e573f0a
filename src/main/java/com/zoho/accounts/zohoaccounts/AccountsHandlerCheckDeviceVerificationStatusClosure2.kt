package com.zoho.accounts.zohoaccounts

import android.content.Context
import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Handles a failed device verification response: RA102 and invalid_password_token errors
 * start a re-auth session, any other error is reported to [callback].
 */
internal class AccountsHandlerCheckDeviceVerificationStatusClosure2(
    private val responseJSON: JSONObject,
    private val callback: DeviceVerificationStatusCallback,
    private val isTokenAlreadyRefreshed: Boolean,
    private val context: Context,
    private val userData: UserData,
    private val accountsHandler: AccountsHandler,
    private val passwordToken: String,
    private val redirectUri: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Check if it's an RA102 error or invalid_password_token error
        val isDVT102Error = responseJSON.optString("code") == "RA102" ||
                responseJSON.optString("error") == "invalid_password_token"

        if (isDVT102Error) {
            // Handle RA102 error - trigger seamless mode
            handle_dvt102_seamless_mode(
                callback,
                isTokenAlreadyRefreshed,
                context,
                userData,
                accountsHandler,
                passwordToken,
                redirectUri
            )
        } else {
            // Handle other device verification failures
            handle_other_device_verification_failure(responseJSON, callback)
        }
    }
}

/**
 * Handles an RA102 or invalid_password_token error by triggering seamless mode verification.
 */
private fun handle_dvt102_seamless_mode(
    callback: DeviceVerificationStatusCallback,
    isTokenAlreadyRefreshed: Boolean,
    context: Context,
    userData: UserData,
    accountsHandler: AccountsHandler,
    passwordToken: String,
    redirectUri: String
) {
    // Fails when seamless enhance is set
    if (IAMConfig.Companion.getConfig().seamlessEnhanceEnabled) {
        // Seamless-enhance mode never falls back to re-auth; the failure is reported straight
        // away.
        callback.onVerificationFailed(IAMErrorCodes.seamless_enhance_failed)
        return
    }

    // Handle infinite loop prevention
    if (isTokenAlreadyRefreshed) {
        // The retry below passes true, so a second RA102 after one re-auth stops here instead of
        // re-authenticating again.
        val errorCode = IAMErrorCodes.device_verification_failed
        // setDescription is called on a shared enum constant, so the text stays on it for later
        // users of device_verification_failed.
        errorCode.setDescription("Stopped process to prevent infinite looping")
        callback.onVerificationFailed(errorCode)
        return
    }

    // Start seamless verification process
    start_seamless_verification(
        callback,
        context,
        userData,
        accountsHandler,
        passwordToken,
        redirectUri
    )
}

/**
 * Re-authenticates through a WebSessionHandler session and retries the check afterwards.
 */
private fun start_seamless_verification(
    callback: DeviceVerificationStatusCallback,
    context: Context,
    userData: UserData,
    accountsHandler: AccountsHandler,
    passwordToken: String,
    redirectUri: String
) {
    val sdkImplementation = IAMOAuth2SDK.Companion.getInstance(context) as IAMOAuth2SDKImpl
    val tokenCallback = object : IAMTokenCallback() {
        override fun onTokenFetchComplete(iamToken: IAMToken?) {
            // Retrying with isTokenAlreadyRefreshed set to true bounds the cycle to one re-auth
            // per check.
            GlobalScope.launch {
                // Retry device verification status check after successful re-authentication
                accountsHandler.checkDeviceVerificationStatus(
                    userData,
                    passwordToken,
                    context,
                    redirectUri,
                    callback,
                    true // Mark that the token has been refreshed.
                )
            }
        }

        override fun onTokenFailed(errorCode: IAMErrorCodes?) {
            // Seamless mode failed
            callback.onVerificationFailed(errorCode ?: IAMErrorCodes.scope_enhancement_failed)
        }

        override fun onCompleted() {
            // Completion callback - no action needed
        }
    }

    // The pending callback and user data are stored before the session opens, so the re-auth
    // result can be routed back to tokenCallback.
    IAMOAuth2SDKImpl.Companion.setPendingCallback(tokenCallback)
    IAMOAuth2SDKImpl.Companion.saveUserData(userData)

    val webSessionHandler = WebSessionHandler.getInstance()
    val params = JSONObject().apply {
        put("action", "reauth")
        put("redirect_uri", WebSessionHandler.Companion.getRedirectUri(sdkImplementation.context))
    }

    // Start AUTHORIZED Websession with reauth action
    GlobalScope.launch(
        Dispatchers.IO,
        block = WebSessionHandlerGetTempTokenAndOpenReAuthAuthorizedSessionClosure(
            webSessionHandler,
            sdkImplementation.context,
            userData,
            params,
            tokenCallback
        )
    )
}

/**
 * Handles other device verification failures.
 */
private fun handle_other_device_verification_failure(
    responseJSON: JSONObject,
    callback: DeviceVerificationStatusCallback
) {
    // An invalid OAuth token cause is passed through as its own code, not wrapped in
    // device_verification_failed.
    if (responseJSON.optString("cause") == IAMErrorCodes.INVALID_OAUTHTOKEN.name) {
        callback.onVerificationFailed(IAMErrorCodes.INVALID_OAUTHTOKEN)
    } else {
        // Report device_verification_failed with the most specific description available
        val errorCode = IAMErrorCodes.device_verification_failed

        // Description priority is cause, then error, then the whole response JSON, so it is never
        // left unset by this branch.
        if (responseJSON.has("cause")) {
            errorCode.setDescription(responseJSON.getString("cause"))
        } else if (responseJSON.has("error")) {
            errorCode.setDescription(responseJSON.getString("error"))
        } else {
            errorCode.setDescription(responseJSON.toString())
        }

        callback.onVerificationFailed(errorCode)
    }
}
