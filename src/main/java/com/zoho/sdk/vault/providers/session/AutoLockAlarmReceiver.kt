/*
 * Receives a broadcast carrying a user id and tells that id's vault, if registered, that its
 * auto-lock session has timed out.
 */
package com.zoho.sdk.vault.providers.session

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zoho.sdk.vault.util.VaultRegistry

public class AutoLockAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The !! throws if the intent has no extras, and getLong yields 0 when "zuid_extra" is
        // missing.
        val zuid: Long = intent.extras!!.getLong("zuid_extra")
        VaultRegistry.findVaultById(zuid)?.autoLockManager?.onSessionTimeout("AutoLockAlarmReceiver")
    }

    public companion object {
        public const val DEFAULT_CODE: Int = 0
    }
}
