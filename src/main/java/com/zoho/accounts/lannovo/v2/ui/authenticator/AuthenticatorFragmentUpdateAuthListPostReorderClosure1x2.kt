/*
 * Suspend block run after a reorder: it writes a verbose log line, then starts an authenticator
 * sync, passing the reorder-success string resource as its text.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.utils.Log
import kotlinx.coroutines.CoroutineScope

internal class AuthenticatorFragmentUpdateAuthListPostReorderClosure1x2(
    private val fragment: AuthenticatorFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.writeZennonixVerboseLog("TPA => Reorder secrets")
        fragment.syncAuthenticator(fragment.getString(R.string.totp_reorder_success))
    }
}
