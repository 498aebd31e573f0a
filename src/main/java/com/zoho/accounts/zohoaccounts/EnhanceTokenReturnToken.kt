package com.zoho.accounts.zohoaccounts

/**
 * Returns the given token unchanged, as the very same instance passed in.
 */
private fun enhanceTokenReturnToken(token: IAMToken): IAMToken {
    return token
}
