package com.zoho.accounts.zohoaccounts

/**
 * Told how a scope enhancement went. A failure carries the error in the token's status; onError,
 * unless overridden, is the same as onFailure.
 */
abstract class EnhanceTokenCallback {

    abstract fun onSuccess()

    abstract fun onFailure(iamToken: IAMToken?)

    open fun onError(iamToken: IAMToken?) {
        onFailure(iamToken)
    }
}
