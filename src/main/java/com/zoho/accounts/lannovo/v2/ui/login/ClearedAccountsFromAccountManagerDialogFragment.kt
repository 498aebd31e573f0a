/*
 * Shows one user in a full-screen dialog with continue, remove and cancel actions, each passed to
 * the listener supplied through newInstance. newInstance stores the user and listener in fields.
 * onCreate applies the dialog style and closes the dialog when the listener was never set.
 * onCreateView then fills in the title, description, email and name, and wires up the three taps.
 * None of the taps dismisses the dialog within this class.
 */
package com.zoho.accounts.lannovo.v2.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.ClearedAccountListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser

class ClearedAccountsFromAccountManagerDialogFragment: DialogFragment() {
    private lateinit var zohoUsers : ZohoUser
    private lateinit var clearedAccountListener: ClearedAccountListener
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView : View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // rather than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.FullScreenTransparentDefaultDialogStyle)
        // Recreated by the system (rotation, process restore), the dialog has lost the caller's
        // user and listener, so it closes before its view is built.
        if (!::clearedAccountListener.isInitialized) dismiss()
    }
    companion object{
        /**
         * Listener and user are kept only in fields, not in arguments, so a fragment recreated by
         * the system has neither set, and closes in onCreate before they are read.
         */
        fun newInstance(zohoUsers : ZohoUser, clearedAccountListener: ClearedAccountListener): ClearedAccountsFromAccountManagerDialogFragment {
            val fragment = ClearedAccountsFromAccountManagerDialogFragment()
            fragment.clearedAccountListener = clearedAccountListener
            fragment.zohoUsers = zohoUsers
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_cleared_accounts_from_account_manager_dialog, container,false)

        // The title and description come from fixed single-account strings, whatever the user.
        rootView.findViewById<AppCompatTextView>(R.id.cleared_account_title).text = getString(R.string.android_cleared_account_dialog_for_signle_account_title)

        rootView.findViewById<AppCompatTextView>(R.id.cleared_account_description).text = getString(R.string.android_cleared_account_dialog_for_signle_account_description)

        // zohoUsers is read here, so newInstance must have set it before the view is built.
        rootView.findViewById<AppCompatTextView>(R.id.user_email).text = zohoUsers.emailId
        rootView.findViewById<AppCompatTextView>(R.id.user_name).text = zohoUsers.displayName
        rootView.findViewById<AppCompatTextView>(R.id.continue_account).setOnClickListener {
            clearedAccountListener.onContinueClicked(zohoUsers)
        }

        rootView.findViewById<AppCompatTextView>(R.id.remove_account).setOnClickListener {
            clearedAccountListener.onRemoveClicked(zohoUsers)
        }

        // Cancel only notifies the listener, just as continue and remove do.
        rootView.findViewById<AppCompatImageView>(R.id.cancel_icon).setOnClickListener {
            clearedAccountListener.onCancelClicked()
        }

        return rootView
    }


}
