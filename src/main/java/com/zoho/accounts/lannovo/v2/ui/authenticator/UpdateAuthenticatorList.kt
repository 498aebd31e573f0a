/*
 * Callback that receives a list of groups with secrets and a matching list of integers.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets

interface UpdateAuthenticatorList {
    fun updateAuthList(tpaGroupWithSecrets: List<TPAGroupWithSecrets>, affectedGroups: List<Int>)
}
