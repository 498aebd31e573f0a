/*
 * Answers a yes/no prompt about switching to one given user. A positive answer first logs an
 * account-switch analytics event, then switches to that user and redirects, using the fragment's
 * context.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import com.zoho.accounts.lannovo.v2.listener.AlertPositiveNegativeListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.zennonix.analytics.ZAEvents

class SettingsFragmentChooseAccountClosure(private val zohoUser : ZohoUser, private val settingsFragment :
SettingsFragment) : AlertPositiveNegativeListener {
    override fun onPositiveClicked() {
        Analytics.addJAnalyticsEvent(ZAEvents.ACCOUNT_CHOOSER.ACCOUNTS_SWITCHED)
        MyZohoUtil().switchUserAndRedirect(zohoUser, settingsFragment.requireContext())
    }

    /**
     * Declining leaves the current account as it is, so nothing is done.
     */
    override fun onNegativeClicked() {

    }
}
