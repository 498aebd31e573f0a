/*
 * Choices offered for a cleared account: continue with it, cancel, or remove it.
 */
package com.zoho.accounts.lannovo.v2.listener

import com.zoho.accounts.lannovo.v2.model.ZohoUser

interface ClearedAccountListener {
    fun onContinueClicked(zohoUser: ZohoUser)
    fun onCancelClicked()
    fun onRemoveClicked(zohoUser: ZohoUser)
}
