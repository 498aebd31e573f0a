package app.migration

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.phone.PassphraseDialogFragment
import com.zoho.accounts.lannovo.LannoVoApplication

/**
 * The screen ManageFragment.start opens for a forgotten passphrase (the reset passphrase screen's
 * "forgot passphrase" link): the passphrase dialog in its forgot-passphrase form, where the
 * signed-in user sets and confirms a new passphrase (PassphraseCallback then clears the secrets
 * the old one protected).
 */
const val ATYPE_VERIFY_PASSPHRASE_FRAGMENT = 0

/**
 * Opens a passphrase management screen, chosen by type, on the fragment manager it is given (the
 * activity's, so the screen stands over the migration screens).
 */
object ManageFragment {

    fun start(fragmentManager: FragmentManager, type: Int) {
        when (type) {
            ATYPE_VERIFY_PASSPHRASE_FRAGMENT -> {
                // The signed-in user, as the migration screens read it from the app preferences;
                // the dialog looks the user up by this zuid.
                val zuid = LannoVoApplication.appContext!!
                    .getSharedPreferences("com.zoho.myzoho.prefs", 0)
                    .getString("current_user_zuid", "") ?: ""
                val fragment = PassphraseDialogFragment()
                val args = Bundle()
                args.putBoolean("isEdit", false)
                args.putBoolean("forgotPassphrase", true)
                args.putString("zuid", zuid)
                fragment.arguments = args
                fragment.show(fragmentManager, PassphraseDialogFragment::class.java.simpleName)
            }
        }
    }
}
