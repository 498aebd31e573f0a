package app.migration

/*
 * First-commit lines that were taken out of DispatchingClickListener with nothing in their place (kinds 21 and
 * 22 among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// DispatchingClickListener.kt, first-commit line 10
import app.model2.SuspendDataSource
// DispatchingClickListener.kt, first-commit lines 48-50
import com.zoho.accounts.lannovo.v2.scoreapp.ScoreSummaryFragment
import com.zoho.accounts.lannovo.v2.scoreapp.ScorecardFragment
import com.zoho.accounts.lannovo.v2.scoreapp.ZoholicsCountryConfig
// DispatchingClickListener.kt, first-commit lines 364-367
            21 -> {
                ScoreSummaryFragment.onCountrySelected(clickTarget as ZoholicsCountryConfig, clickPayload as ScoreSummaryFragment,view)
            }
            22 -> ScorecardFragment.onSendScoreCardMailClick(clickTarget as ScorecardFragment, clickPayload as SuspendDataSource, view)
