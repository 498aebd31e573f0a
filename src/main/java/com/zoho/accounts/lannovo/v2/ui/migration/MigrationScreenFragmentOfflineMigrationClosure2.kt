/*
 * Coroutine body that runs after offlineMigration when an activity was passed in. On the calling
 * IO dispatcher it calls syncAuthenticator with the current user's passphrase secret. It then
 * switches to Main, logs, records the migration-success event, calls the listener and pops the
 * migration screen. A null response and a non-null response differ only in the log text.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import androidx.appcompat.app.AppCompatActivity
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.NetworkUtil
import com.zoho.zennonix.analytics.ZAEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MigrationScreenFragmentOfflineMigrationClosure2(
    private val activity: AppCompatActivity,
    private val listener: CommonListener,
    private val passphraseFragment: MigrationScreenFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val networkUtil = NetworkUtil()
        // A null response is the branch logged as POST SUCCESS.
        val syncAuthenticatorResponse : String? = networkUtil.syncAuthenticator(MyZohoUtil().getCurrentUser().passphraseSecret, activity)
        if (syncAuthenticatorResponse == null) {
            // The listener callback and the back stack pop happen on the main thread, because they
            // touch UI state.
            withContext(Dispatchers.Main) {
                Log.writeZennonixVerboseLog("MIGRATION => V2 to V3 => OFFLINE => FORGOT PASSPHRASE => POST SUCCESS")
                Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.MIGRATION_SUCCESS)
                listener.onSuccess()
                passphraseFragment.dismissFragment()
            }
        } else {
            withContext(Dispatchers.Main) {
                // A failed sync is still reported to the listener as success
                Log.writeZennonixVerboseLog("MIGRATION => V2 to V3 => OFFLINE => FORGOT PASSPHRASE => POST FAIL")
                Analytics.addJAnalyticsEvent(ZAEvents.V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW.MIGRATION_SUCCESS)
                listener.onSuccess()
                passphraseFragment.dismissFragment()
            }
        }
    }
}
