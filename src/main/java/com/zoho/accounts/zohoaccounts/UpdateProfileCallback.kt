/*
 * Uploads a profile picture once an access token arrives. Util.useCoroutines chooses between a
 * background coroutine and a blocking upload on the current thread; both results go to
 * handleProfileUploaded. A failure in choosing the path or in the blocking upload is logged,
 * reported and still ends with onUploadFinished. On a token error, an error token is saved for the
 * current user.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import app.settings.ProfilePicUploadCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpdateProfileCallback(private val callback:ProfilePicUploadCallback, private val impl:IAMOAuth2SDKImpl, private val context: Context, private val profileImage:ByteArray):IAMTokenCallback() {
    override fun onSuccess(iamToken: IAMToken) {
        val zohoAccountsHandler = AccountsHandler.getInstance(impl.context)
        val isOnline: Boolean
        try{
            // If this check throws, the upload is dropped, but the caller is still told it
            // finished.
            isOnline = Util.useCoroutines()
        }catch (ex: Exception) {
            LogUtil.logThrowable(ex)
            Util.reportError(ex)
            callback.onUploadFinished()
            return
        }
        val authToken = iamToken.token
        try {
            if(isOnline){
                // Exceptions inside the launched coroutine are not caught by the surrounding try,
                // which covers only the launch call itself.
                GlobalScope.launch {
                    updateProfileInBackground(zohoAccountsHandler, context, authToken,
                        profileImage,impl,callback)
                }
            }else {
                // authToken!! throws on a null token, and the catch below turns that into
                // onUploadFinished.
                impl.handleProfileUploaded(
                    zohoAccountsHandler.uploadProfilePic(context,
                        IAMOAuth2SDKImpl.currentUser, authToken!!,
                        profileImage),callback)
            }
        } catch (ex: Exception) {
            LogUtil.logThrowable(ex)
            Util.reportError(ex)
            callback.onUploadFinished()
        }
    }
    /**
     * The error-bearing token is stored for the current user, if any; the caller is told the upload finished either way.
     */
    override fun onError(errorCode: IAMErrorCodes) {
        val accessToken = IAMToken(errorCode)
        val user = IAMOAuth2SDKImpl.currentUser
        callback.onUploadFinished()
        user?:return
        impl.saveToken(user, accessToken, null)
    }

    override fun onCancel() {
    }
}
