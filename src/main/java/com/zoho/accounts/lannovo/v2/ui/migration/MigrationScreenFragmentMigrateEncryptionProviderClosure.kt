/*
 * Handles the result of a provider migration step for one user. On success it saves the user's
 * default home screen, then runs a follow-up closure on the IO dispatcher. On failure it still
 * reports success to the wrapped listener and closes the migration fragment.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MigrationScreenFragmentMigrateEncryptionProviderClosure(
    private val activity: AppCompatActivity,
    private val currentUser: ZohoUser,
    private val fragment: MigrationScreenFragment,
    private val listener: CommonListener
) : CommonListener {

    override fun onSuccess() {
        // Reads the stored home screen choice, falling back to 2 when none is saved, and stores it
        // against this user's zuid.
        LannoVoDBHandler.setDefaultHomeScreenVal(
            PreferenceHelper.customPrefs(activity).getInt("defaultHomeScreen", 2),
            currentUser.zuid
        )
        Log.writeZennonixVerboseLog("PROVIDER MIGRATION => V2 to V3 => CREATED NEW PASSPHRASE")
        activity.lifecycleScope.launch {
            // The closure is the block that withContext runs, so it executes on an IO thread while
            // the launch stays tied to the activity's lifecycle.
            withContext(
                Dispatchers.IO,
                MigrationScreenFragmentMigrateEncryptionProviderOnSuccessClosure1x1x1(currentUser, fragment, activity, listener)
            )
        }

    }

    override fun onFailure(message: String) {
        Log.writeZennonixVerboseLog("PROVIDER MIGRATION => V2 to V3 => CREATED NEW PASSPHRASE")

        // A failure here still lets the migration continue
        listener.onSuccess()
        fragment.dismissFragment()

    }
}
