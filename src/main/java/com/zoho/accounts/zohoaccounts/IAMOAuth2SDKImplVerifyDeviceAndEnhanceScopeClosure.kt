/*
 * Bridges a device-verification result to a token-enhance callback. On success it launches a
 * coroutine on the IO dispatcher that runs the device-verified closure with the same five captured
 * values. On failure it wraps the error in an IAMToken for the callback.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class IAMOAuth2SDKImplVerifyDeviceAndEnhanceScopeClosure(
    private val iamOAuth2SDKImpl: IAMOAuth2SDKImpl,
    private val userData: UserData,
    private val iamToken: IAMToken,
    private val currentScope: String,
    private val callback: EnhanceTokenCallback
) : DeviceVerificationStatusCallback {

    /**
     * Once the device is verified, the enhanced token is fetched off the main thread.
     */
    override fun onDeviceVerified() {
        GlobalScope.launch(
            Dispatchers.IO,
            block = IAMOAuth2SDKImplVerifyDeviceAndEnhanceScopeDeviceVerifiedClosure1x1(
                iamOAuth2SDKImpl, userData, iamToken, currentScope, callback
            )
        )
    }
    /**
     * Runs synchronously on whichever thread reports the failure; no coroutine is started here.
     */
    override fun onVerificationFailed(error: IAMErrorCodes) {
        callback.onFailure(IAMToken(error))
    }
}
