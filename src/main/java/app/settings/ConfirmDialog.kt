/*
 * Shows a full-screen dialog with the user's email address and two click targets, and starts a
 * user-data fetch through TpaManager when startVerification is called. The caller must assign
 * zohoUser before the view is created, because onCreateView reads its emailId. Both click
 * listeners and the fetch callback receive this fragment, so they can call back into it.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import app.dialogs.AutoDismissDialogFragment
import app.databinding.ListRowBinding
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.security.AttributeHolder
import app.auth.flow.TpaManager
import com.zoho.accounts.lannovo.R

class ConfirmDialog : DialogFragment() {

    lateinit var zohoUser: ZohoUser
    lateinit var binding: ListRowBinding
    lateinit var loadingDialog: AutoDismissDialogFragment
    lateinit var commonListener: TpaSettingsCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BiometricDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The two_fa_dialog layout is inflated and then bound with ListRowBinding, so it must
        // contain valueText, headerView and actionButton, or bind fails at runtime.
        val root = inflater.inflate(R.layout.two_fa_dialog, container, false)
        binding = ListRowBinding.bind(root)

        // A new loading dialog is created each time the view is created, but it is not shown here.
        loadingDialog = AutoDismissDialogFragment()

        (binding.valueText as TextView).text = zohoUser.emailId
        // Both targets share one listener class and are told apart by the index: 0 for the header
        // and 1 for the action button.
        binding.headerView.setOnClickListener(TpaDialogClickListener(this, 0))
        binding.actionButton.setOnClickListener(TpaDialogClickListener(this, 1))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (null != dialog) {
            // The window exists only once the dialog has been created, so the full-screen size is
            // applied in onStart, and only when a dialog is present.
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun startVerification() {
        val activity = requireActivity()
        // The result of the fetch is delivered to TpaDeleteResultCallback, which holds this
        // fragment and index 1.
        TpaManager().fetchCurrentUserData(
            activity,
            AttributeHolder(
                zohoUser,
                activity,
                TpaDeleteResultCallback(this, 1),
                5,
                false
            )
        )
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        transaction.add(this, tag)
        // commitAllowingStateLoss lets the dialog show even after the host's state is saved, but
        // the transaction can be lost if the activity is recreated.
        return transaction.commitAllowingStateLoss()
    }
}
