package com.zoho.accounts.lannovo.v2.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.tpa.TpaUtils
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

/**
 * Full-screen dialog that turns off authenticator sync for one user, optionally deleting the cloud
 * copies first.
 */
class DisableSyncAndDeleteDialogFragment: DialogFragment() {
    private lateinit var zohoUser: ZohoUser
    private lateinit var commonListener: CommonListener
    lateinit var loadingDialog: LoadingDialogFragment
    lateinit var rootView: View

    companion object {
        /**
         * State is set on fields rather than arguments, so a fragment recreated by the system has
         * these lateinit fields unset, and closes in onCreate.
         */
        fun newInstance(commonListener: CommonListener, zohoUser: ZohoUser): DisableSyncAndDeleteDialogFragment {
            val instance = DisableSyncAndDeleteDialogFragment()
            instance.zohoUser = zohoUser
            instance.commonListener = commonListener
            return instance
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.dialog_disable_sync_and_delete, container, false)
        loadingDialog = LoadingDialogFragment()
        rootView.findViewById<AppCompatTextView>(R.id.disable_sync_account_email).text = zohoUser.emailId
        rootView.findViewById<AppCompatButton>(R.id.cancel).setOnClickListener {
            // Cancel reports failure with an empty message rather than success.
            commonListener.onFailure("")
            dismiss()
        }
        rootView.findViewById<AppCompatButton>(R.id.disable).setOnClickListener {
            // The listener hears success once the server has turned sync off (disableSync).
            disableAndDeleteSync()
        }
        return rootView
    }

    private fun disableAndDeleteSync() {
        loadingDialog.show(childFragmentManager, "")
        // With the toggle on, the cloud copies are deleted first and sync is disabled only if that
        // succeeds; a failed delete leaves sync on.
        if (rootView.findViewById<SwitchCompat>(R.id.disable_sync_toggle).isChecked) {
            NetworkUtil().deleteAllAuthenticatorInCloud(requireActivity(), object : CommonListener {
                override fun onSuccess() {
                    // After the cloud delete, local entries are marked newly added.
                    TpaUtils().addAllTpaAsNewlyAdded()
                    // A reply that comes after the system recreated the screen finds this dialog
                    // gone; nothing more is then done or shown (here and in disableSync's
                    // replies), so here sync stays on.
                    if (isAdded) disableSync()
                }
                override fun onFailure(message: String) {
                    if (!isAdded) return
                    loadingDialog.dismiss()
                    MyZohoUtil().showUserMessage(context!!, message)
                }
            })
        } else {
            disableSync()
        }
    }

    private fun disableSync() {
        NetworkUtil().disableSyncAuthenticator(requireActivity(), zohoUser, object : CommonListener {
            override fun onSuccess() {
                if (!isAdded) return
                loadingDialog.dismiss()
                // The dialog closes only on success; on failure it stays open so the user can
                // retry or cancel.
                MyZohoUtil().showUserMessage(context!!, getString(R.string.authenticator_sync_disable_success_msg))
                commonListener.onSuccess()
                dismiss()
            }

            override fun onFailure(message: String) {
                if (!isAdded) return
                loadingDialog.dismiss()
                MyZohoUtil().showUserMessage(context!!, message)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenTransparentDialogStyle)
        // Recreated by the system (rotation, process restore), the dialog has lost the caller's
        // user and listener, so it closes before its view is built.
        if (!::commonListener.isInitialized) dismiss()
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Widens the window to fill the screen, which the style alone does not do here.
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        transaction.add(this, tag)
        // Commits with state loss allowed, so showing after the host has saved its state does not
        // throw.
        return transaction.commitAllowingStateLoss()
    }
}
