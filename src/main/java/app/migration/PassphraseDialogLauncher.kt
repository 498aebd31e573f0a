/*
 * Builds a PassphraseCallback whose outcome goes to a kind-0 ResultCallback, so the result reaches
 * the proxy and the migration screen is popped. It then starts the current-user data fetch with an
 * SvgDecoder that wraps that callback.
 */
package app.migration

import androidx.appcompat.app.AppCompatActivity
import app.auth.flow.TpaManager
import app.sync.SvgDecoder

fun MigrationFragment.passphraseDialogLauncher(proxy: MigrationResetCallback) {
    val activity = requireActivity() as AppCompatActivity
    val currentUser = currentUser
    val tpaManager = TpaManager()
    val callback = PassphraseCallback(
        activity,
        currentUser,
        null,
        ResultCallback(0, proxy, this),
        2
    )
    tpaManager.fetchCurrentUserData(
        activity,
        SvgDecoder(
            currentUser,
            activity,
            callback,
            5
        )
    )
}
