/*
 * Shows the migration-started screen: creating its view records a migration-started event with
 * both analytics loggers, inflates the layout through the ButtonRowViewHolder binding, and gives
 * the action button a ClickActionListener built from this fragment and the value 1.
 */
package app.migration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.databinding.ButtonRowViewHolder
import app.oauth.ClickActionListener
import com.zoho.zennonix.crash.ZennonixNonFatals

class MigrationStartedFragment : Fragment(){

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A failure in either logger is caught and reported here, so an analytics error never
        // stops the view from being built and returned.
        try {
            AnalyticsEventLogger.trackEventAndGroup("MIGRATION_STARTED_TABLET-V2_TO_V3_TPA_MIGRATION", null)
            AnalyticsLogger.logEventProtocol("MIGRATION_STARTED_TABLET-V2_TO_V3_TPA_MIGRATION")
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            AnalyticsLogger.logError(e.stackTraceToString(), e.message)
        }
        val binding = ButtonRowViewHolder.inflate(layoutInflater)
        binding.actionButton.setOnClickListener(ClickActionListener(this, 1))
        return binding.root
    }
}
