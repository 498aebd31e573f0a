/*
 * Rebuilds the app's launcher shortcuts when a broadcast arrives, choosing the set from stored
 * login state. A non-empty current user zuid gets MFA or login shortcuts depending on the
 * "mfa.setup.done" flag, the without-login or guest flows get guest shortcuts, and anything else
 * is left with none.
 */
package com.zoho.accounts.lannovo.v2.utils.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.v2.utils.ShortcutHelper
import app.prefs.PrefsHelper

class ShortcutUpdater: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // Below API 25 the receiver does nothing.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
            val currZuid = PrefsHelper.getPreferences(context).getString("current_user_zuid", "")
            if(!currZuid.isNullOrEmpty()) {
                // Clearing first makes each branch replace, not add to, the shortcuts a previous
                // state left.
                ShortcutHelper().build()!!.clearShortcuts(context)
                if(LannoVoApplication.getInstance().getBooleanPreference("mfa.setup.done")) {
                    ShortcutHelper().build()!!.addMfaShortcuts(context)
                } else {
                    ShortcutHelper().build()!!.addLoginShortcuts(context)
                }
            } else if(PrefsHelper.getPreferences(context).getBoolean("is_without_login_flow", false) == true
                || PrefsHelper.getPreferences(context).getBoolean("is_guest_login_flow", false) == true){
                ShortcutHelper().build()!!.clearShortcuts(context)
                ShortcutHelper().build()!!.addGuestShortcuts(context)
            } else {
                ShortcutHelper().build()!!.clearShortcuts(context)
            }
        }

    }
}
