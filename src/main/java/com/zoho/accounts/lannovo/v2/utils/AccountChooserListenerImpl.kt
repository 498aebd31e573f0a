package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity

import com.zoho.accounts.lannovo.v2.listener.AccountChooserListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser

/**
 * The account chooser shown after the current user was signed out: the account picked becomes
 * the current one and the hub opens for it.
 */
class AccountChooserListenerImpl(private val activity: Activity) : AccountChooserListener {

    override fun onClicked(zohoUser: ZohoUser) {
        MyZohoUtil().switchUserAndRedirect(zohoUser, activity)
    }
}
