/*
 * Fetches TPAs for fragment.currentUser and picks one of two follow-up coroutines to run on the
 * main thread. A non-null result goes straight to ToggleDismissCoroutine; a null one deletes the
 * user's authenticators, rebuilds them from the saved groups through PaywallHelper.retryList with
 * listType 1 and saves them before ClearUserDataCoroutine runs.
 */
package app.settings

import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import app.auth.flow.TpaManager
import app.paywall.PaywallHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncUserDataCoroutine(
    private val scope: kotlin.jvm.internal.Ref.BooleanRef,
    private val fragment: SecuritySettingsFragment
) {
    /**
     * Does not switch dispatcher itself, so the fetch and database calls run on the caller's
     * dispatcher; only the follow-ups move to Main.
     */
    suspend operator fun invoke() {
        if (TpaManager.fetchTpasForCurrentUser(
                fragment.currentUser.userId, fragment.requireActivity()) != null)
            withContext(Dispatchers.Main) { ToggleDismissCoroutine(scope, fragment)() }
        else {
            LannoVoDbHelper.deleteAuthenticatorsByUser(fragment.currentUser.zuid)
            val savedAuthenticatorsEntities =
                LannoVoDbHelper.getGroupsByZuid(fragment.currentUser.zuid)
            val authenticatorList = PaywallHelper.retryList(listType = 1, savedAuthenticatorsEntities)
            LannoVoDbHelper.saveAuthenticators(authenticatorList)
            withContext(Dispatchers.Main) { ClearUserDataCoroutine(scope, fragment)() }
        }
    }
}
