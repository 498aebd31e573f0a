/*
 * Shows a user's security score card, starting from the "zuid" and "from_settings" intent extras.
 * The stored user for that zuid is looked up, and SecurityScoreViewModel fetches scores when the
 * network is available; otherwise the activity closes. Without the settings flag it opens
 * ScoreWelcomePage first. From settings it goes straight to a summary if scores are already
 * stored, or waits for scoreListData to report success. The view model's openUserFragment LiveData
 * decides when a summary fragment replaces the container, while sendScoreLisMail and errorMessage
 * lead to a scorecard mail and toasts.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AnalyticsLogger
import app.auth.flow.TpaManager
import app.biometric.BaseBiometricActivity
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.notification.showToast
import app.util.WindowInsetsHelper
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.zennonix.crash.ZennonixNonFatals

class ScoreCardSummaryActivity : BaseBiometricActivity() {

    private lateinit var viewModel: SecurityScoreViewModel
    private var zuid: String? = null
    /**
     * Read from the "from_settings" extra; it decides the start page, whether summaries go on the
     * back stack, and whether a scorecard mail is considered.
     */
    private var fromSetting: Boolean = false
    private var currentUser: ZohoUser? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_score_card_summary)

        val container = findViewById<View>(R.id.container)
        WindowInsetsHelper.applyInsets(container)

        // When the extra is missing, the user lookup and fetch are skipped, but the rest of
        // onCreate still runs.
        zuid = intent.getStringExtra("zuid")
        viewModel = ViewModelProvider(this)[SecurityScoreViewModel::class.java]

        zuid?.let { it ->
            currentUser = LannoVoDbHelper.findUserByZuid(it)
            // Analytics failures are recorded as non-fatals and do not stop the score fetch below.
            try {
                AnalyticsEventLogger.trackEvent("WELCOME_SCREEN_VIEWED-SECURITY_SCORE", null)
                AnalyticsLogger.logEventProtocol("WELCOME_SCREEN_VIEWED-SECURITY_SCORE")
            } catch (e: Exception) {
                ZennonixNonFatals.recordNonFatal(e, null)
                AnalyticsLogger.logError(e.stackTraceToString(), e.message)
            }
            if (currentUser != null) {
                if (TpaManager().isNetworkAvailable(this)) {
                    viewModel.fetchScores(this, currentUser!!)
                } else {
                    showToast(getString(R.string.network_unreachable))
                    finish() // Close the activity if no network
                }
            } else {
                // There is no stored user for this zuid, so there is nothing to score.
                finish()
            }
        }
        fromSetting = intent.getBooleanExtra("from_settings", false)

        viewModel.getScoreCardConfig(this)

        if (!fromSetting) {
            val fragment: Fragment = ScoreWelcomePage()
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container_view, fragment).commit()
        } else {
            viewModel.calledFromSettings()
            zuid?.let { it ->
                if (viewModel.isScoreDataAvailableInDb(it.toLong())) {
                    viewModel.openUserFragment()
                } else {
                    // Any status other than "success" opens nothing, so the progress bar stays
                    // visible.
                    viewModel.scoreListData.observe(this) { responseData ->
                        handleScoreResponse(responseData)
                    }

                }
            } ?: run {
                finish()
            }
        }

        // LiveData hands its latest value to an observer once the activity is started, so results
        // that arrive before these observers are registered are not lost.
        bindData()
    }

    private fun handleScoreResponse(responseData: ResponseData) {
            if (responseData.status == "success") {
                viewModel.openUserFragment()
            }
    }

    private fun bindData() {
        viewModel.sendScoreLisMail.observe(this) { response ->
            sendScorecardMail(response)
        }

        viewModel.openUserFragment.observe(this) { open ->
            showSummaryFragment(open)
        }

        viewModel.errorMessage.observe(this) { message ->
            showErrorMessage(message)
        }
    }

    private fun sendScorecardMail(it: ScorecardResponse) {
        // In the settings flow no mail is sent, even when a response arrives.
        if (!fromSetting) {
            val dbUser = currentUser
            if (dbUser != null) {
                viewModel.checkAndSendScorecardMail(this, dbUser ,it)
            }
        }
    }

    private fun showErrorMessage(msg: String) {
        showToast(msg)
    }

    private fun showSummaryFragment(it: Boolean) {
        // A false value changes nothing on screen.
        if(it) {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE

            val response = viewModel.scoreList.value
            val user = response?.user
            val org = response?.org

            // Both user and org data give the combined ScoreSummaryFragment, user data alone gives
            // UserSummaryFragment, and no user data leaves the container unchanged.
            if(user != null && org != null) {
                val fragment = ScoreSummaryFragment().apply {
                    arguments = Bundle().apply {
                        putString("zuid", zuid)
                    }
                }


                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.fragment_container_view, fragment)
                    // From settings the summary is not put on the back stack, so Back leaves the
                    // activity instead of returning to a previous page.
                    if(!fromSetting) {
                        addToBackStack(null)
                    }
                    commit()
                }
            } else if (user != null) {
                val fragment: Fragment = UserSummaryFragment().apply {
                    arguments = Bundle().apply {
                        putString("zuid", zuid)
                    }
                }

                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.fragment_container_view, fragment)
                    if(!fromSetting) {
                        addToBackStack(null)
                    }
                    commit()
                }

            }

        }

    }

}
