/*
 * Runs after an encryption-provider migration succeeds and rewrites every stored TPA secret of the
 * user. It fills in a bundled icon where none is set, sets cloudSync to 3 and refreshes each
 * secret's change record. If V2 authenticator data exists, it then hands control to the fragment's
 * V2 merge. Otherwise it syncs with the server and reports the result to the listener on the main
 * thread.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import androidx.appcompat.app.AppCompatActivity
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.model.db.TPAModified
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MigrationScreenFragmentMigrateEncryptionProviderOnSuccessClosure1x1x1(
    private val currentUser : ZohoUser,
    private val fragment : MigrationScreenFragment,
    private val requireActivity : AppCompatActivity,
    private val listener : CommonListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope : CoroutineScope) {
        val allTpaSecrets = LannoVoDBHandler.getAllTPASecrets(currentUser.zuid)
        for (eachTpaSecret in allTpaSecrets) {
            // Only blank icon paths are looked up, so icons already set are kept; a missing asset
            // throws and leaves the entry unchanged.
            if(eachTpaSecret.iconPath.isBlank()){
                try {
                    val fileName = "SVG/" + eachTpaSecret.appName.trim().replaceFirstChar {
                        it.uppercase()
                    } + ".svg"
                    requireActivity.assets.open(fileName).close()
                    eachTpaSecret.iconPath = fileName
                    eachTpaSecret.appLogo = 2
                } catch (e: Exception) {
                    //Neglect exception
                }
            }
            eachTpaSecret.cloudSync = 3
            // An existing change record is reused so its action is kept; only secrets without one
            // get a new "edit" record, and either way its timestamp is reset.
            val tpaModified = LannoVoDBHandler.getTpaModified(eachTpaSecret.appId) ?: TPAModified(
                eachTpaSecret.appId,
                "edit",
                eachTpaSecret.groupId
            )
            tpaModified.app_secret_time = System.currentTimeMillis()
            LannoVoDBHandler.insertTPAModified(tpaModified)
            LannoVoDBHandler.insertTPASecret(eachTpaSecret)
        }
        // In this branch the listener is not called from this method.
        if(LannoVoDBHandler.hasV2Authenticator(currentUser.zuid)){
            // We will be adding v2 authenticator data to external accounts too
            fragment.compareForMissingSecretsFromV2(currentUser.zuid)
        } else {
            val error = NetworkUtil().syncAuthenticator(currentUser.passphraseSecret, requireActivity)
            withContext(Dispatchers.Main) {
                // A null error means the sync succeeded; any message is passed on to onFailure.
                if(error == null){
                    listener.onSuccess()
                } else {
                    listener.onFailure(error)
                }
            }
        }
    }
}
