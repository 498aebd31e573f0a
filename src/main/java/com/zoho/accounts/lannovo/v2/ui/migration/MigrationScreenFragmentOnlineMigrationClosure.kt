/*
 * Login callback given to launchSync when onlineMigration redoes the launch sync. On success it
 * marks launch sync done for this zuid and re-enters onlineMigration; on failure it forwards the
 * message to the migration listener and closes the migration screen.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus
import com.zoho.accounts.lannovo.v2.utils.Log

class MigrationScreenFragmentOnlineMigrationClosure internal constructor(
    private val zuid: String,
    private val passphraseFragment: MigrationScreenFragment,
    private val activity: AppCompatActivity,
    private val listener: CommonListener,
    private val zohoUser: ZohoUser
) : LoginListener {
    override fun onSuccess(type: LoginStatus, launchSyncIntent: Intent?) {
        Log.writeZennonixVerboseLog("MIGRATION => V2 to V3 => ONLINE => redo LAUNCH SYNC => success")
        // The key matches the one onlineMigration builds ("launch_sync_done" plus zuid), so the
        // re-entered pass finds launch sync done.
        LannoVoApplication.getInstance().setIntoSharedPref("launch_sync_done" + zuid, true)
        // redoLaunchSync keeps its default of false, so this pass checks the flag just stored
        // instead of syncing again.
        passphraseFragment.onlineMigration(activity, listener, zohoUser)
    }

    override fun onFailure(type: LoginStatus, message: String, launchSyncIntent: Intent?) {
        Log.writeZennonixVerboseLog("MIGRATION => V2 to V3 => ONLINE => redo LAUNCH SYNC => fail")
        listener.onFailure(message)
        passphraseFragment.dismissFragment()
    }
}
