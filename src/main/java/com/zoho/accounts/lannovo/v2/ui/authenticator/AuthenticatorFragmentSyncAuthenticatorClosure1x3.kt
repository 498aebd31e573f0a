/*
 * Suspend block run when an authenticator sync fails: it reports the failure and pushes modified
 * data to the watch if watch sync is on. When the stored passphrase is empty or due for
 * validation, it clears it and starts validation, with the result going to TpaPassphraseListener.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import androidx.appcompat.app.AppCompatActivity
import com.zoho.accounts.lannovo.v2.model.request.Passphrase
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.PreferenceHelper
import com.zoho.accounts.lannovo.v2.utils.tpa.TpaUtils
import kotlinx.coroutines.CoroutineScope

internal class AuthenticatorFragmentSyncAuthenticatorClosure1x3(
    private val fragment: AuthenticatorFragment,
    private val toast: String?,
    private val message: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null toast falls back to message, so some failure text is always passed.
        fragment.syncFailed(toast ?: message)
        val currentUser = MyZohoUtil().getCurrentUser()
        if (PreferenceHelper.customPrefs(fragment.requireContext())
                .getBoolean("watchSyncOn", false)
        ) fragment.authenticatorFragmentViewModel.syncModifiedDataToWatch()

        // Validate again when no passphrase is stored or the stored one is due for validation
        if (currentUser.passphrase.isEmpty() || currentUser.shouldValidatePassphrase(
                fragment.requireContext()
            )
        ) {
            Log.writeZennonixVerboseLog("TPA => Should validate passphrase")
            // Stores empty passphrase values before validation, and the hint data is refreshed
            // from that cleared state.
            currentUser.storePassphrase(Passphrase("", "", ""), "")
            fragment.setTpaHintData()
            // The cast fails if the fragment's activity is null or not an AppCompatActivity.
            TpaUtils().validatePassphraseAndSync(
                MyZohoUtil().getCurrentUser(),
                fragment.activity as AppCompatActivity,
                TpaPassphraseListener(fragment)
            )
        }
    }
}
