package com.zoho.accounts.zohoaccounts

/**
 * Told of the headers a call to the accounts server needs (the Authorization header with the
 * user's token), or why they could not be had. onError, unless overridden, is onHeaderFetchFailed.
 */
interface HeaderHandler {

    fun onHeaderFetchComplete(headers: HashMap<String, String>)

    fun onHeaderFetchFailed(codes: IAMErrorCodes?) {}

    fun onError(code: IAMErrorCodes?) {
        onHeaderFetchFailed(code)
    }
}
