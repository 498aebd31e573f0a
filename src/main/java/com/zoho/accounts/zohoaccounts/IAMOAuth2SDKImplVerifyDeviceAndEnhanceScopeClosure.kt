package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback

class IAMOAuth2SDKImplVerifyDeviceAndEnhanceScopeClosure(
    private val iamOAuth2SDKImpl: IAMOAuth2SDKImpl,
    private val userData: UserData,
    private val iamToken: IAMToken,
    private val currentScope: String,
    private val callback: EnhanceTokenCallback
) : DeviceVerificationStatusCallback {
    /**
     * A failed device verification reaches the callback as an IAMToken carrying the error code,
     * not as an exception.
     */
    override fun onVerificationFailed(error: IAMErrorCodes) {
        callback.onTokenResult(IAMToken(error))
    }
}
