package app.auth

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import app.passwordpolicy.ui.WebsiteEditFragment
import app.tpa.VaultListFragment
import vault.ui.PasswordDetailsFragment

/**
 * The back callback several screens register; [kind] tells which [owner] it holds and what a press
 * does there. Always enabled.
 */
class BackPressHandler(val owner: Any, val kind: Int) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        when (kind) {
            // The secret editor closes as its close icon does.
            2 -> (owner as WebsiteEditFragment).dismissFragment()
            // The secret details close as their back button does.
            4 -> (owner as PasswordDetailsFragment).removeSelf()
            // The lock screen after its banner: back leaves the app and shows nothing behind the
            // lock.
            9 -> (owner as Activity).finishAffinity()
            // The search screen removes itself.
            10 -> (owner as VaultListFragment).dismissFragment()
            // The security tour closes.
            12 -> (owner as Activity).finish()
        }
    }
}
