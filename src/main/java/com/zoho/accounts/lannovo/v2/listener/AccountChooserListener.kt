/*
 * Callback that passes back the ZohoUser picked in an account chooser.
 */
package com.zoho.accounts.lannovo.v2.listener

import com.zoho.accounts.lannovo.v2.model.ZohoUser

interface AccountChooserListener {
    fun onClicked(zohoUser: ZohoUser)
}
