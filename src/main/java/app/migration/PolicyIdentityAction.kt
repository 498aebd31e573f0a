package app.migration

import android.widget.Toast
import app.callbacks2.ResponseCallback
import app.dialogs.AutoDismissDialogFragment

/**
 * Answers the passphrase confirmation started from MigrationFragment2 (DispatchingClickListener
 * action 0): kind 0 after the first run fetched the user data first, kind 1 for a direct confirm.
 * The loader shown before the request is closed either way.
 */
internal class PolicyIdentityAction(
    val dialog: AutoDismissDialogFragment,
    val fragment: MigrationFragment2,
    val kind: Int
) : ResponseCallback {

    override fun onSuccess() {
        dialog.dismiss()
        // The user data is fetched only once; later clicks confirm the passphrase directly.
        if (kind == 0) fragment.firstRun = false
        fragment.openMigrationScreen()
    }

    override fun onFailure(message: String) {
        dialog.dismiss()
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
