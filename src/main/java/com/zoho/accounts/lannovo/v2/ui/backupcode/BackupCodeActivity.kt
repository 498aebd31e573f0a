/*
 * Shows the backup-code screen. onCreate inflates the layout, sets the header title and wires
 * BackupCodeClickListener instances to the header and action views. It then shows a loading dialog
 * and asks TpaManager to fetch the current user's data, with a DynamicRangeHelper callback.
 * dismissLoaderAndShowContent ends that wait by dismissing the dialog, showing the title view and
 * hiding actionB. It relies on onCreate having already assigned binding and loadingDialog.
 */
package com.zoho.accounts.lannovo.v2.ui.backupcode

import android.os.Bundle
import android.view.View
import app.auth.flow.TpaManager
import app.biometric.BaseBiometricActivity
import com.zoho.accounts.lannovo.R
import androidx.appcompat.widget.AppCompatTextView
import app.databinding.HeaderBinding
import app.databinding.MultiLayoutBinding
import app.dialogs.AutoDismissDialogFragment
import app.tpa.DynamicRangeHelper
import app.util.WindowInsetsHelper
import app.phone.BackupCodeClickListener

class BackupCodeActivity : BaseBiometricActivity() {
    companion object {
        const val requestCode: Int = 0
        @JvmStatic
        fun dismissLoaderAndShowContent(activity: BackupCodeActivity) = activity.run {
            loadingDialog.dismiss()
            binding.titleView.visibility = View.VISIBLE
            (binding.actionB as View).visibility = View.GONE
        }
    }

    lateinit var loadingDialog: AutoDismissDialogFragment
    lateinit var backupCodes: String
    lateinit var binding: HeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeaderBinding.inflateBackupCode(layoutInflater)
        setContentView(binding.rootView)
        WindowInsetsHelper.applyWindowInsets(binding.rootView)

        ((binding.iconView as MultiLayoutBinding).firstView as AppCompatTextView).text = getString(R.string.backup_cd_title)
        ((binding.iconView as MultiLayoutBinding).secondView as View).setOnClickListener(
            BackupCodeClickListener(
                this,
                2
            )
        )

        loadingDialog = AutoDismissDialogFragment()
        (binding.actionA as View).setOnClickListener(BackupCodeClickListener(this, 0))
        ((binding.iconView as MultiLayoutBinding).secondView as View).setOnClickListener(BackupCodeClickListener(this, 1))

        // The loader is shown before the fetch starts, so it is already up while the request runs.
        loadingDialog.show(supportFragmentManager, "loader")
        TpaManager().fetchCurrentUserData(this, DynamicRangeHelper(this, 1))
    }

}
