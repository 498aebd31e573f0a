/*
 * Always throws a NullPointerException, whose Nothing return type allows use as an expression.
 */
package com.zoho.accounts.zohoaccounts

private fun enhanceTokenBody(): Nothing {
    throw NullPointerException()
}
