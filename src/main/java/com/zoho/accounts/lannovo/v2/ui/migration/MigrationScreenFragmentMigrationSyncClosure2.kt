/*
 * Copies V2 authenticator data into the TPA secret table once the online fetch succeeds. Added
 * entries are grouped and inserted. Modified entries update a matching secret or create a new one,
 * and deleted entries are removed. Each insert also writes a TPAModified row. tpaFromDb serves as
 * a moving anchor: every new record points its nextId at the previous anchor's appId and takes an
 * index one lower, then becomes the anchor itself. Afterwards the ECB path goes to the
 * encryption-provider step. Otherwise a sync runs on the IO dispatcher and the migration finishes
 * on the main thread. Failure falls back to offline migration.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.model.db.TPAModified
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.model.toGroupModel
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper
import com.zoho.accounts.lannovo.v2.utils.tpa.TpaUtils
import com.zoho.zennonix.analytics.ZAEvents

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MigrationScreenFragmentMigrationSyncClosure2(
    private val currentUser: ZohoUser,
    private val isEcb: Boolean,
    private val fragment: MigrationScreenFragment,
    private val activity: AppCompatActivity,
    private val listener: CommonListener
) : CommonListener {
    override fun onSuccess() {
        Log.writeZennonixVerboseLog("MIGRATION => ONLINE => START MIGRATION => GET TPA SUCCESSFUL")
        // Starts as whatever single secret the table already holds. It is null when there is none,
        // in which case the chain starts at nextId "-1" and index 100.
        var tpaFromDb: TPASecrets? = LannoVoDBHandler.getSingleTpaSecret(currentUser.zuid)
        // One timestamp is shared by every "add" record written in the loop below.
        val lastmodifiedtime = System.currentTimeMillis()
        // Holds the appId of the last group inserted, and stays 0 when there are none. The create
        // path below builds on it.
        var lastNewAppId = 0L
        for (group in LannoVoDBHandler.getAuthenticatorAddedList(currentUser.zuid).toGroupModel(
            currentUser.zuid
        )) {
            group.nextId = tpaFromDb?.appId ?: "-1"
            // Example: an anchor with index 100 gives the first group 99, the next 98, and so on.
            group.index = if (tpaFromDb != null) (tpaFromDb.index - 1) else 100
            LannoVoDBHandler.insertTPASecret(group)
            LannoVoDBHandler.insertTPAModified(
                TPAModified(
                    group.appId,
                    "add",
                    group.groupId,
                    lastmodifiedtime
                )
            )
            tpaFromDb = group
            // appId must parse as a Long here.
            lastNewAppId = group.appId.toLong()
        }
        val modifiedListFromV2 = LannoVoDBHandler.getAuthenticatorModifiedList(currentUser.zuid)
        for (authenticator in modifiedListFromV2) {
            val time = System.currentTimeMillis()
            // An existing secret is only updated; a new one is created and becomes the next anchor
            LannoVoDBHandler.getTpaSecretBySecret(authenticator.secret)?.apply {
                appName = authenticator.issuer
                label = authenticator.email
                // Updated secrets get cloudSync 3, while newly created ones further down get 1.
                cloudSync = 3
                LannoVoDBHandler.insertTPASecret(this)
                // For updates, the time goes in the last two positions and 0L sits before them.
                // The create path passes the time in the fourth position instead.
                LannoVoDBHandler.insertTPAModified(
                    TPAModified(appId, "edit", groupId, 0L, time, time)
                )
            } ?: run {
                // The current time is used as a new appId. It is moved forward when needed so
                // that it stays past the ids given above (toGroupModel counts up from the time)
                // and inserts in the same millisecond still get distinct ids.
                lastNewAppId = maxOf(System.currentTimeMillis(), lastNewAppId + 1)
                // Example: with lastNewAppId 1005 and a clock reading 1003, the new id is 1006.
                // With a clock reading 1010, it is 1010.
                val secret = TPASecrets(lastNewAppId.toString(), tpaFromDb?.appId ?: "-1")
                with(secret) {
                    // The zuid string is joined with "100001", so zuid "42" gives "42100001".
                    groupId = currentUser.zuid + "100001"
                    appName = authenticator.issuer
                    label = authenticator.email
                    appSecret = authenticator.secret
                    cloudSync = 1
                    zuid = currentUser.zuid
                    // The !! is needed because tpaFromDb is a local var changed inside this
                    // lambda, so Kotlin cannot smart-cast it after the null check.
                    index = if (tpaFromDb != null) (tpaFromDb!!.index - 1) else 100
                    LannoVoDBHandler.insertTPASecret(this)
                }
                LannoVoDBHandler.insertTPAModified(
                    TPAModified(secret.appId, "edit", secret.groupId, time)
                )
                tpaFromDb = secret
            }
        }
        val deletedListFromV2 = LannoVoDBHandler.getAuthenticatorDeletedList(currentUser.zuid)
        // Each deleted V2 entry is looked up by its secret, and a found record is passed to
        // TpaUtils.deleteTPASecret.
        for (authenticator in deletedListFromV2) LannoVoDBHandler.getTpaSecretBySecret(authenticator.secret)
            .notNull {
                TpaUtils().deleteTPASecret(it)
            }
        when {
            // The ECB path skips the sync and home-screen steps and hands the outer listener on.
            isEcb -> {
                fragment.migrateEncryptionProvider(
                    activity, listener, true
                )
            }

            else -> {
                // The network call runs on IO, and both outcomes switch back to Main before
                // touching preferences, the listener or the fragment.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    val response: String? = NetworkUtil().syncAuthenticator(null, activity)
                    when {
                        // A null response is the success path. A non-null one is logged as the
                        // failure text, yet both report success and dismiss.
                        response == null -> {
                            withContext(Dispatchers.Main) {
                                LannoVoDBHandler.setDefaultHomeScreenVal(
                                    PreferenceHelper.customPrefs(activity).getInt(
                                        "defaultHomeScreen", 2
                                    ), currentUser.zuid
                                )
                                Log.writeZennonixVerboseLog("MIGRATION => ONLINE => START MIGRATION => GET TPA SUCCESSFUL => POST SUCCESS")
                                Analytics.addJAnalyticsEvent(
                                    ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.MIGRATION_SUCCESS
                                )
                                listener.onSuccess()
                                fragment.dismissFragment()
                            }
                        }

                        else -> {
                            withContext(Dispatchers.Main) {
                                Analytics.addJAnalyticsEvent(
                                    ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.MIGRATION_SUCCESS
                                )
                                Log.writeZennonixVerboseLog("MIGRATION => ONLINE => START MIGRATION => GET TPA SUCCESSFUL => POST TPA TO SERVER FAIL : $response")
                                listener.onSuccess()
                                fragment.dismissFragment()
                            }
                        }
                    }
                }
            }
        }
        // This runs right after the coroutine is launched, so the flag is cleared before the sync
        // finishes. In the ECB path it runs once migrateEncryptionProvider returns.
        LannoVoApplication.getInstance()
            .setIntoSharedPref("migration_needed${currentUser.zuid}", false)
    }

    /**
     * Same fallback as the success-less path elsewhere: the message is ignored and offline
     * migration gets the zuid, listener and assets.
     */
    override fun onFailure(message: String) {
        fragment.offlineMigration(
            currentUser.zuid,
            listener,
            activity.assets
        )
    }

}
