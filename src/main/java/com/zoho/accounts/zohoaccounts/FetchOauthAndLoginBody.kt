/*
 * Posts a form to the OAuth2 endpoint and, when the JSON reply has both an access and a refresh
 * token, builds an access token, records the device id and a region identifier, then fetches user
 * info. A UserFetchListener built here handles that info: it applies the configured domain
 * enforcement, stores the user with the tokens and persists a token under state, or reports
 * through sdk.failWithError with the same state. If the user is already logged in, a token for the
 * existing account is fetched instead. User info is fetched on a GlobalScope coroutine or on the
 * calling thread, as Util.useCoroutines decides.
 */
package com.zoho.accounts.zohoaccounts

import android.util.Base64
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun fetchOauthAndLoginBody(
    sdk: IAMOAuth2SDKImpl,
    scope: String,
    oauth2endpoint: String?,
    headers: HashMap<String, String>,
    params: HashMap<String, String>,
    regionDomain: String?,
    location: String?,
    state: String,
    clientID: String
) {
    val client = NetworkingUtil.getInstance(sdk.context)
    val iamNetworkResponse = client?.postForm(oauth2endpoint, headers, params)
    // Only a successful response is read further; otherwise the response's errorCode goes to
    // failWithError at the end.
    if (iamNetworkResponse?.isSuccess!!) {
        val json = iamNetworkResponse!!.json
        if (json!!.has("access_token") && json.has("refresh_token")) {
            val refreshToken = json.optString("refresh_token")
            val clientSecret = if (json.has("client_secret")) json.optString("client_secret") else null
            val userHandler = json.optString("api_domain")
            val token = json.optString("access_token")
            val expiresIn = System.currentTimeMillis() + json.optLong("expires_in")
            val iamToken = InternalIAMToken(expiresIn, token, regionDomain, "AT", "", userHandler)

            if (json.has("deviceId")) {
                if (DeviceIDHelper.getDeviceId(sdk.context) == null) DeviceIDHelper.saveDeviceId(
                    sdk.context,
                    json.optString("deviceId")
                ) //save only first time
            }
            var userIdentifier: String? = null
            val headerArray = iamNetworkResponse!!.headers
            // The region identifier prefers the reply's dc_locations array as JSON text; only
            // without it is the X-Location-Meta header Base64-decoded as UTF-8, and with neither
            // it stays null.
            if ((json.has("dc_locations"))) {
                val locationArray = json.optJSONArray("dc_locations")
                userIdentifier = locationArray?.toString()
            } else if (headerArray != null && headerArray.size > 0) {
                userIdentifier = headerArray.get("X-Location-Meta")?.let { Base64.decode(it, 0).toString(Charsets.UTF_8) }
            }
            // The listener captures these vals, so it sees the identifier and token as they are at
            // this point.
            val finalRegionDomain = userIdentifier
            val accessToken = iamToken
            val listener = object : UserData.UserFetchListener {
                override fun onUserFetched(user: UserData) {
                    user.userIdentifier = finalRegionDomain
                    val defaultCallback = IAMOAuth2SDKImpl.defaultCallback
                    val email: String? = user.email

                    val config = IAMConfig.getInstance()
                    val accDomain: String? = config.accountsDomain
                    // The check below passes when enforcement is off, when no accounts domain is
                    // configured, or when the configured domain equals the user's accounts domain
                    // ignoring case.
                    val enforceDomain: Boolean = config.enforceDomain
                    /*Check for if domain enforcement set */
                    if (!enforceDomain || (enforceDomain && accDomain == null) || (enforceDomain && accDomain != null && accDomain.equals(
                            user.accountsDomain, true
                        ))
                    ) {
                        if (user.zuid != null) {
                            //no domain enforcement(or) domain enforced and enforced domain matches with current domain
                            sdk.storeUserData(
                                user,
                                refreshToken,
                                accessToken.token,
                                accessToken.validUpto,
                                clientID,
                                clientSecret,
                                accessToken.apiDomain
                            )
                            // The token is persisted only when a default or fallback callback
                            // exists; the user data is stored either way.
                            if (defaultCallback != null || IAMOAuth2SDKImpl.fallbackCallback != null) {
                                val destToken = IAMToken(accessToken)
                                destToken.zuid = user.zuid
                                IAMOAuth2SDKImpl.persistToken(state, destToken, defaultCallback)
                            }
                        } else {
                            sdk.failWithError(
                                state,
                                Util.errorWithMessage("ZUID is null from User info - checkAddAndLoginUser")
                            )
                        }
                    } else {
                        //user domain doesn't match
                        AccountsHandler.getInstance(sdk.context)
                            .removeUserSession(email, refreshToken, null)
                        sdk.failWithError(state, IAMErrorCodes.UNAUTHORISED_USER)
                    }
                    // Runs on every onUserFetched path, including the zuid and domain failures
                    // above.
                    sdk.onUserDataReady(user, IAMToken(accessToken))
                }

                override fun onUserFetchFailed(errorCode: IAMErrorCodes) {
                    // For an already logged-in user, the session for the new refresh token is
                    // removed and errorCode.zuid selects the existing account whose token is
                    // fetched.
                    if (errorCode == IAMErrorCodes.user_already_logged_in) {
                        AccountsHandler.getInstance(sdk.context).removeUserSession(location, refreshToken, null)
                        val userData = sdk.getUserData(errorCode.zuid)
                        // When no stored user matches that zuid, this branch ends without calling
                        // any callback.
                        if (userData != null) {
                            val callback = object : IAMTokenCallback() {
                                override fun onSuccess(token: IAMToken?) {
                                    // On success the existing user data is removed before the
                                    // fresh token is persisted under state.
                                    IAMOAuth2SDK.getInstance(sdk.context).removeUserData(userData)
                                    IAMOAuth2SDKImpl.persistToken(state, token, IAMOAuth2SDKImpl.defaultCallback)
                                }

                                override fun onError(errorRes: IAMErrorCodes?) {
                                    // Falls back to the original user_already_logged_in code when
                                    // no error is given.
                                    sdk.failWithError(state, errorRes ?: errorCode)
                                }

                                override fun onCancel() {}
                            }
                            // A signed-out existing user fails through the same callback with
                            // user_not_signed_in.
                            if (!userData.isSignedIn) {
                                //not signed in
                                callback.onError(IAMErrorCodes.user_not_signed_in)
                            } else {
                                //signed-in
                                sdk.getTokenForUser(userData, callback)
                            }
                        }
                    } else {
                        //User info failed
                        sdk.failWithError(state, errorCode)
                    }
                }

            }

            // On the coroutine path the fetch runs on GlobalScope's default dispatcher and the
            // result is handled on the main dispatcher; the other path handles both on the
            // caller's thread.
            if (Util.useCoroutines()) {
                GlobalScope.launch {
                    val userInfoJSON = sdk.getUserInfoResponse(token, location)
                    withContext(Dispatchers.Main) {
                        fetchUserInfoResult(sdk, userInfoJSON, scope, listener, location, true)
                    }
                }
            } else {
                val userInfoJSON = sdk.getUserInfoResponse(token, location)
                sdk.handleUserInfo(userInfoJSON, scope, listener, location, true)
            }
        } else {
            // A reply lacking either token maps its error field, or an empty string when absent,
            // through Util.errorFromString.
            val error = if (json.has("error")) json.optString("error") else ""
            sdk.failWithError(state, Util.errorFromString(error))
        }
    } else {
        sdk.failWithError(state, iamNetworkResponse.errorCode)
    }
}
