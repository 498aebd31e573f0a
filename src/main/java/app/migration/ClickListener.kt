package app.migration

import androidx.fragment.app.FragmentManager

/**
 * Watches the migration screen's fragment manager: its back blocker stays enabled only while no
 * other screen (such as the passphrase choice) is stacked above the migration screen, so that
 * screen handles back itself.
 */
class ClickListener(private val fragment: MigrationFragment) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        // The listener is never removed, so it can fire after the fragment is detached.
        if (fragment.activity != null) {
            fragment.backCallback.isEnabled = fragment.parentFragmentManager.backStackEntryCount <= 1
        }
    }
}
