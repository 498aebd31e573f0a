/*
 * Reports which ZohoUser was picked in a delete-account list.
 */
package com.zoho.accounts.lannovo.v2.listener

import com.zoho.accounts.lannovo.v2.model.ZohoUser

interface DeleteAccountListener {
    fun onItemClicked(zohoUser: ZohoUser)
}
