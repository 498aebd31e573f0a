/*
 * Hands a TPAGroupWithSecrets to the implementer through updateListener.
 */
package com.zoho.accounts.lannovo.v2.listener

import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets

interface UpdateListener {
    fun updateListener(group: TPAGroupWithSecrets)
}
