/*
 * Shows the list of users in a bottom sheet and forwards the user's choice to listeners supplied
 * by the host. newInstance sets whether the manage section is shown. That flag decides the
 * section's visibility when the view is built, is passed to the list adapter, and is checked on
 * item clicks. Tapping manage puts the adapter into delete mode and shows the up button, which
 * undoes it. Apart from the alert for account manager users in manage mode, each selection,
 * continue, delete or add action dismisses the sheet before calling the matching listener, so the
 * host must set both listeners first.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.AccountChooserListener
import com.zoho.accounts.lannovo.v2.listener.AddAccountListener
import com.zoho.accounts.lannovo.v2.listener.CommonActionListener
import com.zoho.accounts.lannovo.v2.listener.ManageAccountListClickListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.AlertDialogHelper
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.zennonix.analytics.ZAEvents

class AccountListBottomSheetFragment : BottomSheetDialogFragment(), ManageAccountListClickListener,
    CommonActionListener {

    private lateinit var fragmentView: View
    private lateinit var settingsAccountListAdapter: SettingsAccountListAdapter
    private lateinit var accountChooserListener: AccountChooserListener
    private lateinit var addAccountListener: AddAccountListener
    /**
     * Set only by newInstance and false otherwise, which hides the manage section and is also what
     * the adapter receives.
     */
    private var isManageVisible = false

    companion object {
        fun newInstance(visible: Boolean): AccountListBottomSheetFragment {
            val fragment = AccountListBottomSheetFragment()
            fragment.isManageVisible = visible
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView =
            inflater.inflate(R.layout.bottom_sheet_fragment_account_list, container, false)

        if (isManageVisible) {
            fragmentView.findViewById<RelativeLayout>(R.id.manage_account_layout).visibility =
                View.VISIBLE
        } else {
            fragmentView.findViewById<RelativeLayout>(R.id.manage_account_layout).visibility =
                View.GONE
        }

        fragmentView.findViewById<AppCompatTextView>(R.id.manage_account)
            .setOnClickListener {
                // The analytics event is logged before the sheet switches into manage mode.
                Analytics.addJAnalyticsEvent(ZAEvents.ACCOUNT_CHOOSER.MANAGE_ACCOUNTS_CLICKED)
                openManageAccount()
            }

        fragmentView.findViewById<AppCompatImageView>(R.id.up_button)
            .setOnClickListener {
                closeManageAccount()
            }
        // The adapter gets this fragment twice, once for each of the two listener interfaces it
        // implements, so item clicks and actions both come back here.
        fragmentView.findViewById<RecyclerView>(R.id.menu_list).run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            settingsAccountListAdapter = SettingsAccountListAdapter(
                requireActivity(), this@AccountListBottomSheetFragment,
                isManageVisible, this@AccountListBottomSheetFragment
            )
            fragmentView.findViewById<RecyclerView>(R.id.menu_list).adapter =
                settingsAccountListAdapter
        }

        return fragmentView
    }

    /**
     * Manage mode: the up button replaces the manage text and the adapter is told to allow
     * deletion; closeManageAccount restores both.
     */
    private fun openManageAccount() {
        fragmentView.findViewById<AppCompatImageView>(R.id.up_button).visibility = View.VISIBLE
        fragmentView.findViewById<AppCompatTextView>(R.id.manage_account).visibility = View.GONE
        settingsAccountListAdapter.setDeleteable(true)
    }

    private fun closeManageAccount() {
        fragmentView.findViewById<AppCompatImageView>(R.id.up_button).visibility = View.GONE
        fragmentView.findViewById<AppCompatTextView>(R.id.manage_account).visibility = View.VISIBLE
        settingsAccountListAdapter.setDeleteable(false)
    }

    /**
     * Must be called before any item or continue click; otherwise the lateinit field throws when
     * onClicked or onContinueClicked reads it.
     */
    fun setAccountChooserListener(accountChooserListener: AccountChooserListener) {
        this.accountChooserListener = accountChooserListener
    }

    /**
     * Must be called before a delete or add action reaches this sheet; otherwise onDeleteClicked
     * and doAction throw on the uninitialized field.
     */
    fun setAddAccountListener(addAccountListener: AddAccountListener) {
        this.addAccountListener = addAccountListener
    }

    override fun onClicked(zohoUser: ZohoUser) {
        // Account manager users cannot be picked while the manage section is visible. An alert
        // with their email is shown, the sheet stays open, and no listener is called.
        if (zohoUser.isAccountManagerUser && isManageVisible) {
            AlertDialogHelper().showAlertWithUserMessage(requireActivity(),
                getString(R.string.android_cleared_account_dialog_manage_account_user_message_title),
                String.format(
                    getString(R.string.android_cleared_account_dialog_manage_account_user_message),
                    zohoUser.emailId
                ),
                getString(R.string.ok),
                true,
                null, null
            )
        } else {
            // The sheet is dismissed first, so it is already closing when the host reacts to the
            // chosen user.
            dismiss()
            accountChooserListener.onClicked(zohoUser)
        }
    }

    override fun onDeleteClicked(zohoUser: ZohoUser) {
        // Deleting is handed to the host's add-account listener rather than done here; the sheet
        // only logs the event and closes.
        Analytics.addJAnalyticsEvent(ZAEvents.ACCOUNT_CHOOSER.DELETE_ACCOUNT_CLICKED)
        dismiss()
        addAccountListener.onDeleteClicked(zohoUser)
    }

    override fun onContinueClicked(zohoUser: ZohoUser) {
        dismiss()
        accountChooserListener.onClicked(zohoUser)
    }

    /**
     * The action code is ignored: any action from the adapter is treated as adding an account.
     */
    override fun doAction(action: Int) {
        Analytics.addJAnalyticsEvent(ZAEvents.ACCOUNT_CHOOSER.ADD_ACCOUNT_CLICKED)
        dismiss()
        addAccountListener.onClicked()
    }

}
