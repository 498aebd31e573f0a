/*
 * Uploads a profile picture on the IO dispatcher, then passes the upload result and the callback
 * to updateProfileResult on the main dispatcher. The class holds everything the upload needs, and
 * updateProfileInBackground builds one and runs it in the caller's scope.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import app.settings.ProfilePicUploadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class IAMOAuth2SDKImplUpdateProfileClosure2(
    private val accountsHandler: AccountsHandler,
    private val context: Context,
    private val requestToken: String?,
    private val requestBody: ByteArray,
    private val iamoauth2SDKImpl: IAMOAuth2SDKImpl,
    private val profilePicUploadCallback: ProfilePicUploadCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO){
            // A null requestToken throws here before any upload is made.
            accountsHandler.uploadProfilePic(context,IAMOAuth2SDKImpl.userData,requestToken!!,requestBody)

        }.let {
            // The result is handed over only after the IO block has returned, so the callback
            // always sees a finished upload.
            withContext(Dispatchers.Main) { updateProfileResult(iamoauth2SDKImpl,it,profilePicUploadCallback) }
        }
    }
}

/**
 * The profile upload that UpdateProfileCallback launches on its coroutine path: this closure's
 * body, run in the launching coroutine.
 */
internal suspend fun CoroutineScope.updateProfileInBackground(
    accountsHandler: AccountsHandler,
    context: Context,
    requestToken: String?,
    requestBody: ByteArray,
    iamoauth2SDKImpl: IAMOAuth2SDKImpl,
    profilePicUploadCallback: ProfilePicUploadCallback
) {
    IAMOAuth2SDKImplUpdateProfileClosure2(
        accountsHandler, context, requestToken, requestBody, iamoauth2SDKImpl, profilePicUploadCallback
    ).invoke(this)
}
