/*
 * Account management list callbacks to delete, tap or continue with a given ZohoUser.
 */
package com.zoho.accounts.lannovo.v2.listener

import com.zoho.accounts.lannovo.v2.model.ZohoUser

interface ManageAccountListClickListener {
    fun onDeleteClicked(zohoUser: ZohoUser)
    fun onClicked(zohoUser: ZohoUser)
    fun onContinueClicked(zohoUser: ZohoUser)
}
