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
        // Like the other two callbacks, completion is forwarded only when an external callback
        // was given.
        callback?.onCompleted()
    }
}
