/*
 * Delivers the loaded TPAGroup list, or a failure message.
 */
package com.zoho.accounts.lannovo.v2.listener

import com.zoho.accounts.lannovo.v2.model.response.TPAGroup

interface CommonListenerForSecrets {
    fun onSuccess(tpaGroupList: List<TPAGroup>)
    fun onFailure(message: String)
}
