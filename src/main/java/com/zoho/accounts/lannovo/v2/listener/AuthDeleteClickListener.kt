/*
 * Passes back the AuthenticatorExternal whose delete control was clicked.
 */
package com.zoho.accounts.lannovo.v2.listener

import com.zoho.accounts.lannovo.v2.model.AuthenticatorExternal

interface AuthDeleteClickListener {
    fun onClick(authenticatorExternal: AuthenticatorExternal)
}
