package com.zoho.apptics.feedback.ui

import android.accounts.AccountManager
import android.view.View
import android.widget.AdapterView

/**
 * The account spinner's listener: the last row ("choose account") opens the system account
 * chooser, whose answer comes back as request 502; any other row becomes the selected account.
 */
class AccountSelectionListener(private val activity: ZennonixFeedbackActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == activity.viewModel.accountsList.size - 1) {
            activity.startActivityForResult(AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"), null, null, null, null), 502)
        } else {
            activity.viewModel.currentSelectedAccountPosition = position
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
