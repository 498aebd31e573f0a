/*
 * Enumerates reasons for forcing a token; the only one is an invalid OAuth token.
 */
package com.zoho.accounts.zohoaccounts.constants

enum class ForceTokenReason{
    INVALID_OAUTH_TOKEN
}
