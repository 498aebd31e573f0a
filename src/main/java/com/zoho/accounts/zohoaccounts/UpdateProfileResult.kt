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
