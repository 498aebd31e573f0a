package com.zoho.accounts.zohoaccounts

/**
 * Wraps the scope_already_enhanced error code in a new IAMToken for the caller.
 */
private fun enhanceTokenScopeAlreadyEnhanced(): IAMToken {
    return IAMToken(IAMErrorCodes.scope_already_enhanced)
}
