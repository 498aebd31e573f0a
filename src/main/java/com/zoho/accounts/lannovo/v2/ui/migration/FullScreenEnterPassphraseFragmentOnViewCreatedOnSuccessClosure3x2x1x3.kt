/*
 * Runs as a suspend function once the forgot-passphrase secrets are gathered, reading the counter
 * and list the fragment created. It builds the summary screen with either the listener given to
 * newInstance or a fallback that logs, pops to "migrationScreen" and reports through
 * commonListener.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.AddOrEditPassphraseListener
import com.zoho.accounts.lannovo.v2.model.ResetPassphraseSummaryModel
import com.zoho.accounts.lannovo.v2.utils.Log
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

// Dismisses the loader and opens the passphrase reset summary once all secrets are processed
internal class FullScreenEnterPassphraseFragmentOnViewCreatedOnSuccessClosure3x2x1x3(
    private val loadingDialogFragment: LoadingDialogFragment,
    private val missingSecretsCount: AtomicReference<Int?>,
    private val finalList: List<ResetPassphraseSummaryModel>,
    private val fragment: FullScreenEnterPassphraseFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        loadingDialogFragment.dismiss()

        // A null count in the reference becomes 0.
        val passphraseResetSummaryFragment =
            ResetPassphraseSummaryFragment.newInstance(
                missingSecretsCount = missingSecretsCount.get() ?: 0,
                passphraseResetSummaryList = finalList,
                fragment.addOrEditPassphraseListener ?: object : AddOrEditPassphraseListener {
                    override fun onPassphraseSuccess() {

                        Log.writeZennonixVerboseLog("FORGOT PASSPHRASE => SET NEW PASS SUCCESS")

                        // Unlike the confirm path, this pops the stack before notifying
                        // commonListener.
                        fragment.dismissFragmentAfterResult()
                        fragment.commonListener.onSuccess()
                    }

                    override fun onPassphraseFailure() {

                        Log.writeZennonixVerboseLog("FORGOT PASSPHRASE => SET NEW PASS FAIL")

                        fragment.dismissFragmentAfterResult()
                        // The caller receives a generic error string rather than a detail of the
                        // failure.
                        fragment.commonListener.onFailure(fragment.getString(R.string.zennonix_something_went_wrong))

                    }

                }
            )

        val transaction = fragment.parentFragmentManager.beginTransaction()

        // add keeps the passphrase screen underneath instead of replacing it.
        transaction.add(
            R.id.fullscreen_migration_container_id,
            passphraseResetSummaryFragment
        )
        // The unnamed entry sits above "migrationScreen", so dismissFragmentAfterResult removes
        // the summary too.
        transaction.addToBackStack(null)
        transaction.commit()
    }
}
