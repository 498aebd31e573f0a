/*
 * Checks two things: whether this app can show notifications, and whether it is exempt from
 * battery optimization. A panel with a fix action is shown for each check that fails. onPostCreate
 * sets the title and the secondView action and shows the first panels. onResume runs after it and
 * again on each return; it rechecks both, hides panels that now pass, and closes the screen with a
 * toast once both pass.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.biometric.BaseBiometricActivity
import com.zoho.accounts.lannovo.R
import app.databinding.AbstractPanelBinding
import app.notification.NotificationHelper
import app.settings.NotificationSettingsClickListener
import app.util.WindowInsetsHelper

class NotificationTroubleShootActivity : BaseBiometricActivity() {


    lateinit var binding: AbstractPanelBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AbstractPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowInsetsHelper.applyInsets(binding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        (binding.cardBinding.firstView as TextView).setText(getString(R.string._862_notif_troubleshoot))
        (binding.cardBinding.secondView as View).setOnClickListener(
            NotificationSettingsClickListener(this, 0))
        val notificationManager = NotificationManagerCompat.from(this)
        // && binds tighter than ||, so this reads as notifications blocked or, on Android 13 and
        // later, POST_NOTIFICATIONS not granted. For example, on Android 12 with notifications
        // enabled it is false whatever the permission.
        if ( (!NotificationHelper.areNotificationsAllowed(notificationManager))
            || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED )
            // onResume runs right after this and replaces this listener with kind 3 while the
            // check still fails; in the same way, kind 2 below gives way to kind 4.
            setNotificationPermissionPanel(NotificationSettingsClickListener(this, 1))

        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
            setBatteryOptimizePanel(NotificationSettingsClickListener(this, 2))
        }
    }

    override fun onResume() {
        super.onResume()
        // Both flags start true and turn false only when their check fails, so the screen closes
        // only when neither panel is needed.
        var isNotificationPermissionAllowed = true
        val notificationManager = NotificationManagerCompat.from(this)
        if ( (!NotificationHelper.areNotificationsAllowed(notificationManager))
            || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED ) {
            isNotificationPermissionAllowed = false
            setNotificationPermissionPanel(NotificationSettingsClickListener(this, 3))
        } else
            binding.layoutFooter.visibility = View.GONE

        var isIgnoringBatteryOptimizations  = true
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
            isIgnoringBatteryOptimizations = false
            setBatteryOptimizePanel(NotificationSettingsClickListener(this, 4))
        }else
            binding.layoutTop.visibility = View.GONE

        // This also holds on the first resume, so opening the screen with nothing to fix shows the
        // toast and closes it at once.
        if(isNotificationPermissionAllowed && isIgnoringBatteryOptimizations) {
            Toast.makeText(this, getString(R.string._960_notif_health), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * This only shows and wires the panel; hiding it once the check passes is left to onResume.
     */
    private fun setNotificationPermissionPanel(listener: View.OnClickListener){
        with(binding) {
            layoutFooter.visibility = View.VISIBLE
            layoutFooter.setOnClickListener(listener)
        }
    }

    private fun setBatteryOptimizePanel(listener: View.OnClickListener){
        with(binding) {
            layoutTop.visibility = View.VISIBLE
            layoutTop.setOnClickListener(listener)
        }
    }

    companion object {
        // Read by NotificationSettingsClickListener before it acts on this screen; no state of its
        // own.
        const val DEFAULT_FLAGS = 0
    }
}
