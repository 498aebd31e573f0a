/*
 * Runs as a coroutine block that ignores its scope and makes one onVerificationFailed call per
 * run, so the callback receives exactly one failure each time it is launched.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Reports a device verification failure, using the response's error code when present.
 */
internal class AccountsHandlerCheckDeviceVerificationStatusClosure3(
    private val callback: DeviceVerificationStatusCallback,
    private val iamNetworkResponse: IAMNetworkResponse?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null response, or one whose getErrorCode returns null, falls back to
        // device_verification_failed.
        callback.onVerificationFailed(
            iamNetworkResponse?.getErrorCode()
                ?: IAMErrorCodes.device_verification_failed
        )
    }
}
