/*
 * Reports whether update or delete was chosen for a TPASecrets entry.
 */
package com.zoho.accounts.lannovo.v2.listener

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets

interface UpdateAndDeleteListener {
    fun onUpdateSelected(tpaSecrets: TPASecrets)
    fun onDeleteSelected(tpaSecrets: TPASecrets)
}
