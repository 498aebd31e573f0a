/*
 * Reacts to the result of a call that takes this object as its CommonListener during online
 * migration. On success it first clears the user's migration-needed flag and then takes one of
 * three paths: the encryption-provider step when isEcb is set, a secret-compare or recovery step
 * when a V2 authenticator exists, or finishing at once. On failure it hands off to offline
 * migration.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import androidx.appcompat.app.AppCompatActivity

import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper
import com.zoho.zennonix.analytics.ZAEvents

class MigrationScreenFragmentMigrationSyncClosure(
    private val currentUser: ZohoUser,
    private val isEcb: Boolean,
    private val fragment: MigrationScreenFragment,
    private val activity: AppCompatActivity,
    private val listener: CommonListener
) :
        CommonListener {
    override fun onSuccess() {
        Log.writeZennonixVerboseLog("MIGRATION => ONLINE => START MIGRATION => GET TPA SUCCESSFUL")
        // The key ends in the zuid, so each user has their own flag. It is cleared before any
        // branch runs, so it stays false even if a later step fails.
        LannoVoApplication.getInstance()
                .setIntoSharedPref("migration_needed${currentUser.zuid}", false)
        when {
            isEcb -> {
                fragment.migrateEncryptionProvider(
                        activity, listener, true
                )
            }

            else -> {
                // Saves the stored home screen choice for this user, using 2 when the preference
                // was never set.
                LannoVoDBHandler.setDefaultHomeScreenVal(
                        PreferenceHelper.customPrefs(activity).getInt("defaultHomeScreen", 2),
                        currentUser.zuid
                )
                if (LannoVoDBHandler.hasV2Authenticator(currentUser.zuid)) {
                    // A stored TPA secret sends the flow to the compare step; with no secret it
                    // goes to recovery instead.
                    if (LannoVoDBHandler.getSingleTpaSecret(currentUser.zuid) != null) fragment.compareForMissingSecretsFromV2(
                            currentUser.zuid
                    )
                    else fragment.recoverLocalV2Secrets(
                            listener, currentUser.zuid, activity
                    )
                } else {
                    // With no V2 authenticator, migration ends here by logging the event,
                    // reporting success to the outer listener and then dismissing.
                    Analytics.addJAnalyticsEvent(
                            ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.MIGRATION_SUCCESS
                    )
                    listener.onSuccess()
                    fragment.dismissFragment()
                }
            }
        }
    }

    /**
     * The failure message is ignored; the same user, listener and the activity's assets go to the
     * offline path.
     */
    override fun onFailure(message: String) {
        fragment.offlineMigration(
            currentUser.zuid,
            listener,
            activity.assets
        )
    }
}
