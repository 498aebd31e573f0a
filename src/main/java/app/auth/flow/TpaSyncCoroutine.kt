package app.auth.flow

import app.dispatch5.ResponseHandler
import host.ActivityHost
import app.login.AccountsApi
import app.login.ApiClientFactory
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.security.ChallengeDialogHandler
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper

/**
 * Looks up the stored user for [zuid] and awaits its TPA data from [sdkBridge].
 * Without a "failed" entry, the TOTP groups are requested with auth headers and
 * the response is handled by [ResponseHandler]; otherwise the error message (or a
 * fallback string) is passed to [callback]. Returns early if the user is not found.
 */
suspend fun TpaSyncCoroutine(
    zuid: String,
    sdkBridge: TpaManager,
    host: ActivityHost,
    callback: ChallengeDialogHandler,
) {
    // Retrieve the stored user for auth header generation
    val user: ZohoUser? = LannoVoDbHelper.findUserByZuid(zuid)
    // For an unknown zuid the function returns silently and the callback is never invoked.
    if (user == null) return

    // Await TPA user data
    val userData: HashMap<String, String> = sdkBridge.awaitUserData(host, zuid)

    // Check for error in TPA data
    val errMessage = userData["failed"]
    // Any "failed" entry means an error. An empty message falls back to the generic string.
    if (errMessage == null) {
        // No error — proceed with TOTP group fetch
        AppShortcuts.appendFeedbackLog("TPA => Sync ")
        // The same millisecond nonce goes into both the auth headers and the request map, so the
        // two carry one value.
        val nonce = System.currentTimeMillis().toString()

        // Add auth headers for the stored user and the generated nonce
        AccountSessionHelper.putAuthHeaders(nonce, userData, user)

        // Create API client from the TPA data and request the TOTP groups
        val api = ApiClientFactory.createDefault(userData)
            .create(AccountsApi::class.java)
        val deviceToken = user.encryptedDeviceToken
        val hashMap = hashMapOf(
            "device_token" to deviceToken,
            "nonce" to nonce
        )
        val call = api.getTotpGroups("self", "self", hashMap)
        // Runs asynchronously. ResponseHandler receives the result after this function has already
        // returned.
        call.enqueue(ResponseHandler(host, zuid, callback))
    }
    else {
        // Error — show the error message or fallback string
        callback.showToast(
            if (errMessage.length > 0) errMessage else host.getString(R.string.something_went_wrong)
        )
    }
}
