package com.zoho.accounts.zohoaccounts

import app.settings.ProfilePicUploadCallback
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse

internal fun updateProfileResult(
    impl: IAMOAuth2SDKImpl,
    response: IAMNetworkResponse,
    callback: ProfilePicUploadCallback,
) {
    // Passes the upload response and callback unchanged to the SDK's handler.
    impl.handleProfileUploaded(response,callback)
}

/**
 * The upload's outcome: a failure is logged; either way the caller's screen is told the upload
 * has ended, so it closes its loader and drops the cached pictures.
 */
internal fun IAMOAuth2SDKImpl.handleProfileUploaded(
    response: IAMNetworkResponse,
    callback: ProfilePicUploadCallback,
) {
    if (!response.isSuccess) {
        response.exception?.let { LogUtil.logThrowable(it) }
    }
    callback.onUploadFinished()
}
