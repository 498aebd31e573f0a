/*
 * Runs as a coroutine block after secrets are reposted. In order, it logs, hides the loading
 * dialog, reports success to the listener and then closes the migration fragment.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment

import kotlinx.coroutines.CoroutineScope

class MigrationScreenFragmentMigrateEncryptionProviderPassphraseEducationScreenOnSuccessOnSuccessOnSuccessClosure2x1x1x1x2x1(
    private val loadingDialogFragment: LoadingDialogFragment,
    private val listener: CommonListener,
    private val fragment: MigrationScreenFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * The block switches no dispatcher itself, so it runs in whatever context invokes it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        Log.writeZennonixVerboseLog("PROVIDER MIGRATION =>NOT V2 to V3 => REPOST SECRETS SUCCESS")
        loadingDialogFragment.dismiss()
        listener.onSuccess()

        fragment.dismissFragment()
    }
}
