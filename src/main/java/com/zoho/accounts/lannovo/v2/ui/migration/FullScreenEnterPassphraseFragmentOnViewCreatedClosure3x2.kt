/*
 * Sorts secrets fetched from the server against the user's locally stored ones and builds a
 * summary list tagged with numeric codes, then hands that list to the main thread. onSuccess does
 * its database work on the IO dispatcher. The missing count, the result list and the loading
 * dialog come from the caller. They are shared with the closure that runs on the main thread
 * afterwards.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.CommonListenerForSecrets
import com.zoho.accounts.lannovo.v2.model.ResetPassphraseSummaryModel
import com.zoho.accounts.lannovo.v2.model.toResetPassphraseSummaryModel
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.accounts.lannovo.v2.model.response.toResetPassphraseSummaryModel
import com.zoho.accounts.lannovo.v2.utils.views.LoadingDialogFragment
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FullScreenEnterPassphraseFragmentOnViewCreatedClosure3x2(
    private val fragment: FullScreenEnterPassphraseFragment,
    private val missingSecretsCount: AtomicReference<Int?>,
    private val finalList: MutableList<ResetPassphraseSummaryModel>,
    private val loadingDialogFragment: LoadingDialogFragment
) : CommonListenerForSecrets {

    // Secrets were fetched from the server
    override fun onSuccess(tpaGroupList: List<TPAGroup>) {
        // Database lookups and writes run off the main thread; only the final hand-off switches to
        // Main.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            val groups = LannoVoDBHandler.getSingleTpaGroup(fragment.zohoUser.zuid)

            // Which branch runs depends on whether the user has a stored TPA group, not on the
            // server response.
            if (groups != null) {
                // --- USER HAS A TPA GROUP ---
                val localTpaList = LannoVoDBHandler.getAllTPASecrets(fragment.zohoUser.zuid).toMutableList()
                val successfulUpdates = mutableListOf<ResetPassphraseSummaryModel>()

                if (tpaGroupList != null) {
                    tpaGroupList.forEach { group ->
                        group.totpSerets?.forEach { serverSecret ->
                            val foundIndex = localTpaList.indexOfFirst {
                                // A local entry matches a server secret only when both appName and
                                // label are equal.
                                it.appName == serverSecret.appName && it.label == serverSecret.label
                            }

                            if (foundIndex != -1) {
                                // Removing the matched entry lets each local secret match at most
                                // once, so a duplicate server secret falls through to code 0.
                                // Whatever remains afterwards is the set of local-only secrets.
                                localTpaList.removeAt(foundIndex)
                                val updated = serverSecret.toResetPassphraseSummaryModel(2)
                                successfulUpdates.add(updated)
                            } else {
                                val errorNotMigrated = serverSecret.toResetPassphraseSummaryModel(0)
                                finalList.add(errorNotMigrated)
                            }
                        }
                    }
                    // The count is finalList's size after the code 0 entries are added and before
                    // the matched and local-only entries. For example, local [A,B,C] and server
                    // [A,D] give a count of 1 on an empty list, and the list becomes [D(0), A(2),
                    // B(1), C(1)].
                    missingSecretsCount.set(finalList.size)
                    finalList.addAll(successfulUpdates)
                    // Local secrets left unmatched by any server secret
                    finalList.addAll(localTpaList.toResetPassphraseSummaryModel(1))
                }

            } else {
                // --- USER HAS NO TPA GROUP ---
                LannoVoDBHandler.updateToLocalOnlyAvailable(fragment.zohoUser.zuid)

                // Each server secret is looked up individually in the local authenticator store by
                // zuid, label and appName.
                tpaGroupList?.forEach { group ->
                    group.totpSerets?.forEach { serverSecret ->
                        val authExternal = LannoVoDBHandler.getAuthenticatorExternal(fragment.zohoUser.zuid, serverSecret.label, serverSecret.appName)
                        if (authExternal == null) {
                            finalList.add(serverSecret.toResetPassphraseSummaryModel(0))
                        } else {
                            // A found record is flagged with tpaCode "2" and saved, rather than
                            // being added to finalList here.
                            authExternal.tpaCode = "2"
                            LannoVoDBHandler.updateAuthExternal(authExternal)
                        }
                    }
                }

                missingSecretsCount.set(finalList.size)
                // The authenticator list is read after the updates above, and then appended after
                // the code 0 entries.
                val externalList = LannoVoDBHandler.getAuthenticatorList(fragment.zohoUser.zuid).toResetPassphraseSummaryModel()
                finalList.addAll(externalList)
            }

            // The closure receives the same shared state and runs on the main thread once the IO
            // work is finished.
            withContext(
                Dispatchers.Main,
                FullScreenEnterPassphraseFragmentOnViewCreatedOnSuccessClosure3x2x1x3(loadingDialogFragment, missingSecretsCount, finalList, fragment)
            )
        }
    }

    override fun onFailure(message: String) {
        // The loading dialog is dismissed before the error message is shown.
        loadingDialogFragment.dismissAllowingStateLoss()
        Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show()
    }
}
