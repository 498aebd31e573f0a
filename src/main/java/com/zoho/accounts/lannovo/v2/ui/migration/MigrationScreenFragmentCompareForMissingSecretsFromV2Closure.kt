/*
 * Folds an account's leftover V2 authenticator data into the current secret store and then posts
 * everything to the server. It first reads the user's TPA secrets and sets tpaCode to "2" on each
 * matching authenticator-external row. It then turns the rows from the local-availability query
 * into group models, attaches a bundled SVG icon where one exists, writes an "add" change record
 * for each entry and bulk-inserts them. A sync call follows, and the listener callback and
 * dismissal run on the main thread. The fragment must be attached to an activity, since
 * requireActivity supplies both the assets and the sync context.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.toGroupModel
import com.zoho.accounts.lannovo.v2.model.db.TPAModified
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.zennonix.analytics.ZAEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
* This means that for local user there is v2 authenticator data too
* In this case we combine the local data and create a array out of it
* So when we post data to server so both data gets posted
* */
internal class MigrationScreenFragmentCompareForMissingSecretsFromV2Closure(
    private val zuid : String,
    private val fragment : MigrationScreenFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Database and network work run on the caller's dispatcher; only the final UI steps switch to
     * Main.
     */
    override suspend fun invoke(scope : CoroutineScope) {
        val allTpaSecrets = LannoVoDBHandler.getAllTPASecrets(zuid)
        LannoVoDBHandler.updateToLocalOnlyAvailable(zuid)
        for (eachTpaSecret in allTpaSecrets) {
            val actualExternal = LannoVoDBHandler.getAuthenticatorExternal(zuid, eachTpaSecret.appSecret)
            // Secrets with no matching external row are skipped.
            actualExternal?.let {
                it.tpaCode = "2"
                LannoVoDBHandler.updateAuthExternal(it)
            }
        }

        val secretsByLocalAvailabilityCode = LannoVoDBHandler.getSecretsByLocalAvailabilityCode(zuid).toGroupModel(zuid)
        if (secretsByLocalAvailabilityCode.isNotEmpty()) {
            for (eachDecryptedExternal in secretsByLocalAvailabilityCode) {
                try {
                    // The icon name is the trimmed app name with its first letter upper-cased,
                    // e.g. " github " gives "SVG/Github.svg".
                    val fileName = "SVG/" + eachDecryptedExternal.appName.trim().replaceFirstChar {
                        it.uppercase()
                    } + ".svg"
                    // Opening and closing the asset only tests that it ships with the app; if it
                    // is missing, open throws and iconPath and appLogo stay as they were.
                    fragment.requireActivity().assets.open(fileName).close()
                    eachDecryptedExternal.iconPath = fileName
                    eachDecryptedExternal.appLogo = 2
                } catch (e: Exception) {
                    //Neglect exception
                }
                // Each migrated entry gets an "add" change record stamped with the current time,
                // written before the secrets themselves are inserted.
                LannoVoDBHandler.insertTPAModified(
                    TPAModified(
                        eachDecryptedExternal.appId,
                        "add",
                        eachDecryptedExternal.groupId,
                        System.currentTimeMillis()
                    )
                )
            }
            LannoVoDBHandler.insertTPASecretList(secretsByLocalAvailabilityCode)
            Log.writeZennonixVerboseLog("MIGRATION => V2 to V3 => MIGRATION DONE => HAS EXTRA V2 SECRETS => MIGRATED LOCALLY")
        }
        // The sync runs whether or not any extra secrets were found.
        val postErrorMessage = NetworkUtil().syncAuthenticator(
            MyZohoUtil().getCurrentUser().passphraseSecret,
            fragment.requireActivity()
        )
        // A null result means the post worked; on failure only the log line differs, and the
        // listener still receives onSuccess before the screen closes.
        if (postErrorMessage == null) {
            withContext(Dispatchers.Main) {
                Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.MIGRATION_SUCCESS)
                Log.writeZennonixVerboseLog("MIGRATION => V2 to V3 => MIGRATION DONE => HAS EXTRA V2 SECRETS => POST SUCCESS")
                fragment.listener.onSuccess()
                fragment.dismissFragment()
            }
        } else {
            withContext(Dispatchers.Main) {
                Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.MIGRATION_SUCCESS)
                Log.writeZennonixVerboseLog("MIGRATION => V2 to V3 => MIGRATION DONE => HAS EXTRA V2 SECRETS => POST FAIL")
                fragment.listener.onSuccess()
                fragment.dismissFragment()
            }
        }
    }
}
