package com.zoho.accounts.zohoaccounts

/**
 * Wraps the invalid_authtoken error code in a new IAMToken for the caller.
 */
private fun enhanceTokenInvalidAuthToken(): IAMToken {
    return IAMToken(IAMErrorCodes.invalid_authtoken)
}
