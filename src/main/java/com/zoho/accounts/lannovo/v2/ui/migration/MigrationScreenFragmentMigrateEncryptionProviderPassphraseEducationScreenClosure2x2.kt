/*
 * Handles the result of setting a new passphrase in the forgot-passphrase path. On success it
 * switches the migration screen to an in-progress state, then calls
 * TpaUtils.enableAndSyncAuthenticator from an IO coroutine. If that succeeds, it records a success
 * analytics event, reports to the migration listener and dismisses the fragment. If it fails, it
 * goes back to the UI thread and reuses onPassphraseFailure, so both failure sources end in the
 * same idle screen.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.AddOrEditPassphraseListener
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.tpa.TpaUtils
import com.zoho.zennonix.analytics.ZAEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MigrationScreenFragmentMigrateEncryptionProviderPassphraseEducationScreenClosure2x2(
    private val migrationFragment: MigrationScreenFragment,
    private val activity: AppCompatActivity,
    private val currentUser: ZohoUser,
    private val listener: MigrationScreenFragmentMigrateEncryptionProviderListenerClosure
) :
    AddOrEditPassphraseListener {
    override fun onPassphraseSuccess() {
        Log.writeZennonixVerboseLog("PROVIDER MIGRATION => NOT V2 to V3 => FORGOT PASSPHRASE => NEW PASSPHRASE SET")
        migrationFragment.binding.horizontalProgress.visibility = View.VISIBLE
        migrationFragment.binding.titleMigration.text = activity.getString(R.string.migration_in_progress)
        // The close and try-again views are set to GONE, so neither can be tapped while the post
        // runs.
        migrationFragment.binding.closeButton.visibility = View.GONE
        migrationFragment.binding.tryAgain.visibility = View.GONE
        Log.writeZennonixVerboseLog("PROVIDER MIGRATION => NOT V2 to V3 => FORGOT PASSPHRASE => NEW PASSPHRASE SET => POST SECRETS")

        // Because the callbacks below can arrive off the main thread, the failure path posts its
        // view changes through runOnUiThread.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            TpaUtils().enableAndSyncAuthenticator(
                migrationFragment.requireActivity() as AppCompatActivity,
                currentUser,
                object : CommonListener {
                    override fun onSuccess() {
                        Log.writeZennonixVerboseLog("PROVIDER MIGRATION => NOT V2 to V3 => FORGOT PASSPHRASE => NEW PASSPHRASE SET => POST SECRETS SUCCESS")
                        Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.MIGRATION_SUCCESS)
                        // This listener's onSuccess forwards success to its wrapped listener and
                        // dismisses the fragment itself, before the dismissFragment call that
                        // follows here.
                        listener.onSuccess()
                        migrationFragment.dismissFragment()
                    }

                    // A failed post restores the idle screen state so the user can close or try
                    // again; the migration is not reported as completed.
                    override fun onFailure(message: String) {
                        Log.writeZennonixVerboseLog("PROVIDER MIGRATION => NOT V2 to V3 => FORGOT PASSPHRASE => NEW PASSPHRASE SET => POST SECRETS FAIL")
                        activity.runOnUiThread { onPassphraseFailure() }
                    }

                },
                null
            )
        }
    }

    /**
     * Resets the progress bar, title, close button and try-again view to their idle state, then
     * shows a generic error toast whatever the cause. The migration listener is not notified.
     */
    override fun onPassphraseFailure() {
        migrationFragment.binding.horizontalProgress.visibility = View.GONE
        migrationFragment.binding.titleMigration.text = activity.getString(R.string.common_migration_title)
        migrationFragment.binding.closeButton.visibility = View.VISIBLE
        migrationFragment.binding.tryAgain.visibility = View.VISIBLE
        Toast.makeText(activity, migrationFragment.getString(R.string.zennonix_something_went_wrong), Toast.LENGTH_SHORT)
            .show()
    }

}
