/*
 * Offers recovery setup. onCreate binds the layout and routes the close icon and both enable
 * buttons to EnableRecoveryClickListener. onResume shows the recovery layout only when
 * AccountSessionHelper reports that an auth check is required. onRecoveryEnabled searches the
 * running processes and queues LaunchSyncService work through JobIntentService.
 */
package com.zoho.accounts.lannovo.v2.ui.backupcode

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.JobIntentService
import app.auth.flow.AccountSessionHelper
import app.biometric.BaseBiometricActivity
import com.zoho.accounts.lannovo.v2.service.LaunchSyncService
import com.zoho.accounts.lannovo.databinding.ActivityEnableRecoveryBinding
import app.util.WindowInsetsHelper
import app.phone.EnableRecoveryClickListener

class EnableRecoveryActivity : BaseBiometricActivity() {

    companion object {
        const val requestCode: Int = 0

        // Schedules the sync work only while this app's process is in the foreground
        @JvmStatic
        fun onRecoveryEnabled(activity: EnableRecoveryActivity): Unit = activity.run {
            val context = applicationContext
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // runningAppProcesses may be null. In that case the let block is skipped and no work
            // is queued.
            val procList = am.runningAppProcesses
            procList?.let {
                val packageName = context.packageName
                for (process in procList) {
                    // Both conditions must hold: the process name must equal the package name, and
                    // its importance must be exactly IMPORTANCE_FOREGROUND.
                    if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && process.processName == packageName) {
                        val serviceIntent = Intent(applicationContext, LaunchSyncService::class.java)
                        // JobIntentService needs every piece of work for one service class to use
                        // the same job id, so 125 must stay the same wherever LaunchSyncService is
                        // queued.
                        JobIntentService.enqueueWork(applicationContext, LaunchSyncService::class.java, 125, serviceIntent)
                        // Returning on the first match means the work is queued at most once per
                        // call.
                        return
                    }
                }
            }
        }
    }

    lateinit var binding: ActivityEnableRecoveryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnableRecoveryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowInsetsHelper.applyWindowInsets(binding.root)

        binding.closeIcon.setOnClickListener(EnableRecoveryClickListener(this, 0))
        binding.mfaLannovoEnable.setOnClickListener(EnableRecoveryClickListener(this, 1))
        binding.lannovoEnable.setOnClickListener(EnableRecoveryClickListener(this, 2))
    }

    override fun onResume() {
        super.onResume()
        // The check runs again every time the screen resumes, so the layout follows the current
        // session state after the user comes back from another screen.
        val shouldReAuthenticate = AccountSessionHelper.isAuthCheckRequired(null)
        binding.lannovoRecoveryLayout.visibility = if (!shouldReAuthenticate) View.GONE else View.VISIBLE
    }

}
