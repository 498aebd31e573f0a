package com.zoho.accounts.zohoaccounts

/**
 * A wrapper around [IAMTokenCallback] used by AccountsHandler.addNewAccount.
 *
 * Forwards token and error results to the underlying callback.
 *
 * @property callback The optional external [IAMTokenCallback] to delegate results to.
 */
class AccountsHandlerAddNewAccountClosure(private val callback: IAMTokenCallback?) : IAMTokenCallback() {

    override fun onTokenFetchComplete(token: IAMToken) {
        callback?.onTokenFetchComplete(token)
    }

    override fun onTokenFailed(errorCode: IAMErrorCodes) {
        callback?.onTokenFailed(errorCode)
    }

    override fun onCompleted() {
        // Unlike the other two callbacks this one is not null-safe: a closure built with a null
        // callback throws here when completion is reported.
        callback!!.onCompleted()
    }
}
