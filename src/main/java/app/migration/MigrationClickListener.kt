/*
 * Handles taps on the migration screen's buttons, choosing the path by the action number fixed at
 * construction. Action 0 reports failure with an empty message to the fragment's listener and pops
 * the screen. Any other value hides the action button and the tapped view, then asks the fragment
 * to run the migration with its listener and current user.
 */
package app.migration

import app.analytics.AnalyticsEventLogger
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Click listener for the migration screen buttons: action 0 cancels the migration,
 * any other action starts it.
 */
internal class MigrationClickListener(
    private val migrationFragment: MigrationFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                migrationFragment.listener.onFailure("")
                // runCatching keeps a failure in analytics logging from skipping the screen pop
                // below.
                runCatching {
                    // Analytics: cancel migration
                    AnalyticsEventLogger.log("CLOSE_MIGRATION_CLICKED-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW", null)
                }
                migrationFragment.popMigrationScreen()
            }

            else -> {
                migrationFragment.binding.actionButton.visibility = View.GONE
                runCatching {
                    // Analytics: start migration
                    AnalyticsEventLogger.log("MIGRATION_STARTED-V2_TO_V3_TPA_MIGRATION_RESET_PASSPHRASE_NEW_FLOW", null)
                }
                // The tapped view is hidden before the migration starts, so it cannot be tapped
                // again while the run is underway.
                view.visibility = View.GONE
                (migrationFragment.requireActivity() as AppCompatActivity).apply {
                    migrationFragment.runMigration(
                        this,
                        migrationFragment.listener,
                        migrationFragment.currentUser,
                        true
                    )
                }
            }
        }
    }
}
