package com.zoho.accounts.lannovo.v2.ui.device

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import app.callbacks2.VoidListener

/**
 * The "settings" button of the device-removal info dialogs (no screen lock, biometrics not
 * accepted): opens the device's security settings.
 */
class SecuritySettingsListener(val activity: Activity) : VoidListener {
    override fun cancel() {
        activity.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
    }
}
