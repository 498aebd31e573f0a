/*
 * Callbacks from the group rows to their owner, for delete requests and renames.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets

interface ManageGroups {
    fun onDeleteSelected(group: TPAGroupWithSecrets, index: Int)
    fun onNameChanged()
}
