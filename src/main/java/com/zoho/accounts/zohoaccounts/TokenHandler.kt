/*
 * An internal holder whose companion exposes a single constant, flags, equal to 0.
 */
package com.zoho.accounts.zohoaccounts

internal class TokenHandler {
    companion object {
        const val flags: Int = 0
    }

}
