/*
 * Handles the result of signing out one user from the settings screen. Both outcomes first dismiss
 * the fragment's loading dialog and then show a message. On success, the number of stored users
 * decides what happens next: the chooser is offered when other accounts exist, and
 * removeUserAndApp is called otherwise.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.LogoutListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

class SettingsFragmentCheckIsPrimaryDialogOnSuccessClosure1x1(private val settingsFragment : SettingsFragment, private val
zohoUser : ZohoUser) : LogoutListener {

    override fun onSuccess() {
        settingsFragment.loadingDialogFragment.dismiss()
        MyZohoUtil().showUserMessage(settingsFragment.requireActivity().applicationContext, settingsFragment.getString(
            R.string.user_successfully_sign_out))

        // The count is read before removeUser runs. With 2 stored users this branch removes the
        // user and shows the chooser. With 1 stored user the else branch runs.
        if (LannoVoDBHandler.getAllUser().size > 1){
            MyZohoUtil().removeUser(zohoUser.zuid,settingsFragment.requireActivity())
            settingsFragment.showAccountChooser(false)
        }
        else{
            MyZohoUtil().removeUserAndApp(settingsFragment.requireActivity())
        }
    }

    override fun onFailure(message: String) {
        settingsFragment.loadingDialogFragment.dismiss()
        // The failure text is shown exactly as the listener received it.
        MyZohoUtil().showUserMessage(settingsFragment.requireActivity().applicationContext, message)
    }
}
