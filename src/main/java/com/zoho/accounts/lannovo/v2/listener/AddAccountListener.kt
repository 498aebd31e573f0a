/*
 * Callbacks to add an account or to delete a given ZohoUser.
 */
package com.zoho.accounts.lannovo.v2.listener

import com.zoho.accounts.lannovo.v2.model.ZohoUser

interface AddAccountListener {
    fun onClicked()
    fun onDeleteClicked(zohoUser: ZohoUser)
}
