/*
 * Runs as a suspend block in a coroutine scope and stores the TPA groups from a fetched response.
 * util.sortAuth, given the old passphrase and the user's provider name, fills util.orderedGroups.
 * Optionally all local TPAs and groups are wiped, then each group and its secrets are inserted,
 * and the sync time is saved. Success is reported on the main dispatcher. Any other exception
 * records the decryption-fail event and starts a launch sync; whichever way that ends, the stored
 * passphrase is cleared and commonListener gets a failure.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.listener.LoginListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.model.request.Passphrase
import com.zoho.accounts.lannovo.v2.model.response.TPAResponse
import com.zoho.accounts.lannovo.v2.network.LoginHelper
import com.zoho.accounts.lannovo.v2.ui.login.LoginStatus
import com.zoho.zennonix.analytics.ZAEvents

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NetworkUtilGetTpaGroupOnResponseClosure1x1x2(
    private val util: NetworkUtil,
    private val authCodeResponse: TPAResponse,
    private val oldPassphrase: String,
    private val currentUser: ZohoUser,
    private val shouldDeleteAll: Boolean,
    // Only the fallback launch sync uses it, and that needs no more than a Context.
    private val activity: Context,
    private val commonListener: CommonListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        try {
            // This must run first because the loop below reads util.orderedGroups, which this call
            // fills. If it throws, nothing local has been deleted yet.
            util.sortAuth(authCodeResponse.tpaGroup, oldPassphrase, currentUser.providerName)
            if (shouldDeleteAll)
                // The wipe comes only after sortAuth succeeds, so a failing response leaves
                // existing local data in place.
                LannoVoDBHandler.deleteAllTpasAndGroups()
            for (group in util.orderedGroups) {
                // Each group row is inserted before that group's secret list.
                LannoVoDBHandler.insertTPAGroup(group)
                LannoVoDBHandler.insertTPASecretList(group.totpSerets)
            }
            // The sync time is stored only after every group and secret insert has finished
            // without throwing.
            currentUser.storeLastSyncTime(System.currentTimeMillis())


            // Analytics and the listener callback are switched to the main dispatcher, whatever
            // dispatcher the calling scope uses.
            withContext(Dispatchers.Main) {
                Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.TPA_GET_CALL_SUCCESS)
                commonListener.onSuccess()
            }

        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine is not handled as a failed
            // sync and does not start the fallback below.
            throw e
        } catch (e: Exception) {
            Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.TPA_GET_CALL_DECRYPTION_FAIL)
            e.printStackTrace()
            Log.writeZennonixVerboseLog("TPA => Sync => Got secrets ")
            LoginHelper().launchSync(activity, false, object :
                LoginListener {
                override fun onSuccess(type: LoginStatus, launchSyncIntent: Intent?) {
                    Log.writeZennonixVerboseLog("TPA => Sync => Cloud Push => Post failed => Passphrase changed => LAUNCH SYNC SUCCESS")
                    // The stored passphrase is replaced with an empty one, and the caller is told
                    // that passphrase confirmation is needed.
                    currentUser.storePassphrase(Passphrase("", "", ""), "")
                    commonListener.onFailure("Passphrase confirmation needed")
                }

                override fun onFailure(
                    type: LoginStatus,
                    message: String,
                    launchSyncIntent: Intent?
                ) {
                    Log.writeZennonixVerboseLog("TPA => Sync => Cloud Push => Post failed => Passphrase changed => LAUNCH SYNC FAIL")
                    // This does the same as onSuccess, so the launch sync's outcome does not
                    // change what commonListener receives.
                    currentUser.storePassphrase(Passphrase("", "", ""), "")
                    commonListener.onFailure("Passphrase confirmation needed")
                }
            })
        }
    }
}
