/*
 * Single click callback, with no arguments, for adding an authenticator.
 */
package com.zoho.accounts.lannovo.v2.listener

interface AddAuthenticatorCallListener {
    fun onClick()
}
