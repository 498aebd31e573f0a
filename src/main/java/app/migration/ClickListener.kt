package app.migration

import androidx.fragment.app.FragmentManager

/**
 * Watches the migration screen's fragment manager: its back blocker stays enabled only while no
 * other screen (such as the passphrase choice) is stacked above the migration screen, so that
 * screen handles back itself.
 */
class ClickListener(private val fragment: MigrationFragment) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        // The fragment removes the listener when its view is destroyed; a change reported while
        // the fragment is detaching is skipped.
        if (fragment.activity != null) {
            fragment.backCallback.isEnabled = fragment.parentFragmentManager.backStackEntryCount <= 1
        }
    }
}
