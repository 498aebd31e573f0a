package com.zoho.accounts.zohoaccounts

// Token callback that ignores all results.
class TempTokenCallback : IAMTokenCallback() {
    /** No-op success handler. */
    override fun onSuccess(token: IAMToken?) { }

    /** No-op error handler. */
    override fun onError(codes: IAMErrorCodes?) { }

    /** No-op cancel handler. */
    override fun onCancel() { }
}
