package com.zoho.accounts.lannovo.v2.ui.backupcode

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import app.auth.flow.AccountSessionHelper
import app.biometric.BaseBiometricActivity
import com.google.android.material.button.MaterialButton
import com.zoho.accounts.lannovo.v2.service.LaunchSyncService
import app.databinding.ListRowBinding
import app.util.WindowInsetsHelper
import app.phone.EnableRecoveryClickListener
import workbuilders.WorkRequestBuilder
import workmanager.ServiceStarter
import workrequests.ServiceIntent

/**
 * Screen for enabling recovery. It can start a background sync only while the app's main process
 * is in the foreground.
 */
class EnableRecoveryActivity : BaseBiometricActivity() {

    companion object {
        const val DEFAULT_FROM_RECOVERY: Int = 0

        // Schedules the sync work only while this app's process is in the foreground
        fun syncIfForeground(activity: EnableRecoveryActivity) = activity.run {
            val context = applicationContext
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // runningAppProcesses can be null. In that case nothing is scheduled.
            val procList = am.runningAppProcesses
            procList?.let {
                val packageName = context.packageName
                for (process in procList) {
                    // The process name must equal the package name, so a separate app process with
                    // a suffixed name does not match.
                    if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && process.processName == packageName) {
                        val serviceIntent: ServiceIntent = WorkRequestBuilder(LaunchSyncService::class.java).build()
                        ServiceStarter.getInstance(applicationContext).start(serviceIntent);
                        // Returns on the first match, so at most one sync request is started per
                        // call.
                        return
                    }
                }
            }
        }
    }

    lateinit var binding: ListRowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListRowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding views are cast to their concrete widget types. One listener class serves all
        // three, told apart by its value.
        WindowInsetsHelper.applyWindowInsets(binding.root)

        (binding.headerView as AppCompatImageView).setOnClickListener(EnableRecoveryClickListener(this, value = 0))
        (binding.actionButton as MaterialButton).setOnClickListener(EnableRecoveryClickListener(this, value = 1))
        (binding.valueText as MaterialButton).setOnClickListener(EnableRecoveryClickListener(this, value = 2))
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume, so the footer card reflects the current state after
        // returning from another screen. The card is visible only when re-authentication is
        // required.
        val shouldReAuthenticate = AccountSessionHelper.isAuthCheckRequired(null)
        (binding.footerView as CardView).visibility = if (!shouldReAuthenticate) View.GONE else View.VISIBLE
    }

}
