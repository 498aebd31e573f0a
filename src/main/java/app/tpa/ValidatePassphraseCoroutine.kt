/*
 * Reports the sync failure, using the previous passphrase or, if there is none, the scanned one.
 * It then decides whether the stored user must re-enter a passphrase: if one is stored and needs
 * no validation, it stops. Otherwise it clears the passphrase and shows the confirm dialog.
 */
package app.tpa

import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.model.request.Passphrase
import app.secret.TpaSecretHelper
import app.auth.flow.AppShortcuts

suspend fun TpaFragment.validatePassphrase(previousPassphrase: String?, scannedPassphrase: String?, zuid: String) {
    syncFailed(previousPassphrase ?: scannedPassphrase)
    // An unknown zuid stops here, after only the failure report.
    val tpaUser = LannoVoDbHelper.findUserByZuid(zuid) ?: return
    if (tpaUser.isWearOsTotpEnabled) {
        authenticatorFragmentViewModel.fetchGroups()
    }
    if (tpaUser.passphrase.isNotEmpty()
        && !tpaUser.shouldValidatePassphrase(requireContext())
    ) {
        return@validatePassphrase
    }
    AppShortcuts.appendFeedbackLog("TPA => Should validate passphrase")
    tpaUser.storePassphrase(Passphrase("", "", ""), "")
    setStatusMessage(null)
    showConfirmDialog()
}
