/*
 * Holds the security score screen's state as LiveData and loads, caches, mails and schedules
 * scorecards. fetchScores first publishes any row stored in the local scorecard table. When the
 * network is available it then asks TpaManager for fresh data, and a success response for an
 * existing user replaces both the stored row and the published values. Whenever a scorecard is
 * loaded after a response, it is handed to sendScoreCardMail, which mails automatically once per
 * user, tracked by a per-zuid preference string. scheduleOrgScore blocks repeat requests with an
 * in-memory flag and refetches scores after success.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

import android.app.Activity
import android.content.Context
import androidx.core.content.edit
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsEventLogger
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger
import app.auth.flow.FetchScoresCallback
import app.auth.flow.SecurityScoreCallback
import app.auth.flow.TpaManager
import com.google.gson.Gson
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.zennonix.crash.ZennonixNonFatals
import app.dialogs.AutoDismissDialogFragment
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.notification.showToast
import app.notification.toScorecardResponse
import app.security.StreamDecryptor
import app.prefs.PrefsHelper

class SecurityScoreViewModel : ViewModel() {
    /**
     * Set only after a schedule request succeeds and kept for the life of the ViewModel, so a
     * second request in the same session gets a toast instead of a network call.
     */
    private var orgScoreRequested = false
    var hasShownConfetti = false
    var showOrgSummery = false
    private val _scoreList = MutableLiveData<ScorecardResponse>()
    val scoreList: LiveData<ScorecardResponse> = _scoreList
    /**
     * One dialog instance shared by showLoading and every dismissLoading call, so each finishing
     * path (mail sent, mail skipped, mail failed, schedule done) closes the same dialog.
     */
    private val loadingDialogFragment = AutoDismissDialogFragment()

    /**
     * Receives the same scorecard as scoreList after a successful fetch, so observers can react to
     * mail-ready data separately from screen updates.
     */
    private val _sendScoreLisMail = MutableLiveData<ScorecardResponse>()
    val sendScoreLisMail: LiveData<ScorecardResponse> = _sendScoreLisMail


    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    /**
     * Written with postValue by canShowScoreCard, so callers may run on a background thread and
     * observers get the value later on the main thread.
     */
    val _showScoreCard = MutableLiveData<Boolean>()

    val _showScoreCardInSettings = MutableLiveData<Boolean>()
    val _showScoreCardConfig = MutableLiveData<ZoholicsCountryConfig>()
    val showScoreCard: LiveData<Boolean> get() = _showScoreCard
    val showScoreCardInSettings: LiveData<Boolean> get() = _showScoreCardInSettings
    val scoreCardConfig: LiveData<ZoholicsCountryConfig> get() = _showScoreCardConfig


    /**
     * Loads the country config through AccountSessionHelper and posts it, so observers receive it
     * asynchronously.
     */
    fun getScoreCardConfig(context: Context) {
        _showScoreCardConfig.postValue(AccountSessionHelper.loadScoreCardConfig(context))
    }

    /**
     * A missing "show_score_card" key in this prefs file counts as false.
     */
    fun canShowScoreCard(context: Context) {
        val prefs = context.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
        _showScoreCard.postValue(prefs.getBoolean("show_score_card", false))
    }

    /**
     * Posts true only when both "show_score_card" and "score_shown_to_this_user_" are true in the
     * same prefs file; a missing key counts as false.
     */
    fun canShowScoreCardInSettings(context: Context, zuid: String) {
        _showScoreCardInSettings.postValue(
            if (context.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                    .getBoolean("show_score_card", false)
            )
                context.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                    .getBoolean("score_shown_to_this_user_", false)
            else
                false
        )
    }

    /**
     * Full response-shaped data: fetchFromDb wraps cached rows into it, and fetchScores overwrites
     * it with every network response, whether its status is success or not.
     */
    private val _scoreListData = MutableLiveData<ResponseData>()
    val scoreListData: LiveData<ResponseData> get() = _scoreListData

    private val _openUserFragment = MutableLiveData(false)
    val openUserFragment: LiveData<Boolean> = _openUserFragment

    private val _calledFromSettings = MutableLiveData(false)
    val calledFromSettings: LiveData<Boolean> = _calledFromSettings

    private val _scheduleOrgScoreFailure = MutableLiveData<String>()
    val scheduleOrgScoreFailure: LiveData<String> = _scheduleOrgScoreFailure

    private val _scheduleOrgScoreSuccess = MutableLiveData<Boolean>()
    val scheduleOrgScoreSuccess: LiveData<Boolean> = _scheduleOrgScoreSuccess

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _showConfetti = MutableLiveData(false)
    val showConfetti: LiveData<Boolean> = _showConfetti

    /**
     * This and the two triggers below use setValue, so they must run on the main thread; nothing
     * in this class sets them back to false.
     */
    fun showConfetti() {
        _showConfetti.value = true
    }

    fun openUserFragment() {
        _openUserFragment.value = true
    }

    fun calledFromSettings() {
        _calledFromSettings.value = true
    }

    /**
     * Reads synchronously on the calling thread and, only when a row exists, wraps it in a
     * ResponseData with a fixed "success" status, so observers treat cached data like a fresh
     * reply. A zuid that does not parse falls back to 0, e.g. "abc" becomes 0L.
     * LannoVoDbHelper.database must already be set, or the !! throws.
     */
    fun fetchFromDb(zuid: Long) {
        val entry = LannoVoDbHelper.database!!.scorecardDao().getScorecard(zuid)
        entry?.let {
            _scoreListData.value =
                ResponseData(
                    ScorecardDataClass(
                        zuid = it.zuid.toLongOrNull() ?: 0L,
                        dcLocation = it.dcLocation,
                        userExists = it.userExists,
                        user = it.user,
                        firstName = it.firstName,
                        lastName = it.lastName,
                        thankStatement = it.thankStatement,
                        org = it.org,
                        lastPopulatedTime = it.lastPopulatedTime,
                        orgDataPopulated = it.orgDataPopulated,
                        orgScoreScheduled = it.orgScoreScheduled
                    ),
                    meta = Meta(1, ""),
                    status = "success"
                )
            // The stored row is already a ScorecardResponse, so it is published without
            // conversion.
            _scoreList.value = entry
        }
    }

    /**
     * Cached data is published first so the screen fills before the reply arrives. Without network
     * only the cache is shown and onSuccess is never called. currentUser.zuid must parse as a
     * Long.
     */
    fun fetchScores(activity: Activity, currentUser: ZohoUser, onSuccess: () -> Unit = {}) {
        fetchFromDb(currentUser.zuid.toLong())
        if (TpaManager().isNetworkAvailable(activity))
            TpaManager().fetchUserData(
                currentUser.zuid,
                activity,
                FetchScoresCallback(activity, currentUser, object : ScoreListener {
                    // Every response is published to scoreListData before its status is checked.
                    override fun onSuccess(response: ResponseData) {
                        _scoreListData.value = response
                        if (response.status == "success") {
                            // A success status with userExists false stores nothing and skips
                            // onSuccess, but still reaches the mail step below with whatever the
                            // cache loaded.
                            if (response.response.userExists) {
                                try {
                                    AnalyticsEventLogger.trackEventAndGroup("ARM_API_SUCCESS-SECURITY_SCORE", null)
                                    AnalyticsLogger.logEventProtocol("ARM_API_SUCCESS-SECURITY_SCORE")
                                } catch (e: Exception) {
                                    ZennonixNonFatals.a(e, null)
                                    AnalyticsLogger.logError(
                                        e.stackTraceToString(),
                                        e.message
                                    )
                                }
                                // Stored before publishing, so a later fetchFromDb for this user
                                // returns the new data.
                                storeInDb(response.response.toScorecardResponse())
                                _scoreList.value = response.response.toScorecardResponse()
                                _sendScoreLisMail.value = response.response.toScorecardResponse()
                                onSuccess()
                            }
                        } else {
                            // For a non-success reply, the status string itself becomes the error
                            // message.
                            _errorMessage.value = response.status
                            try {
                                AnalyticsEventLogger.trackEventAndGroup("ARM_API_FAILURE-SECURITY_SCORE", null)
                                AnalyticsLogger.logEventProtocol("ARM_API_FAILURE-SECURITY_SCORE")
                            } catch (e: Exception) {
                                ZennonixNonFatals.a(e, null)
                                AnalyticsLogger.logError(
                                    e.stackTraceToString(),
                                    e.message
                                )
                            }
                        }
                        // Runs after either branch, so a cached scorecard is offered for mail even
                        // when the server reported a failure; the once-per-user check in
                        // sendScoreCardMail stops repeats.
                        if (_scoreList.value != null) {
                            sendScoreCardMail(activity, currentUser, _scoreList.value!!)
                        }
                    }

                    // A network failure leaves scoreList and scoreListData as the cache set them
                    // and sends no mail.
                    override fun onFailure(message: String) {
                        try {
                            AnalyticsEventLogger.trackEventAndGroup("ARM_API_FAILURE-SECURITY_SCORE", null)
                            AnalyticsLogger.logEventProtocol("ARM_API_FAILURE-SECURITY_SCORE")
                        } catch (e: Exception) {
                            ZennonixNonFatals.a(e, null)
                            AnalyticsLogger.logError(
                                e.stackTraceToString(),
                                e.message
                            )
                        }
                        _errorMessage.value = message
                    }
                })
            )
    }

    /**
     * Writes synchronously on the caller's thread; LannoVoDbHelper.database must already be set.
     */
    fun storeInDb(scorecardResponse: ScorecardResponse) {
        LannoVoDbHelper.database!!.scorecardDao().insertScorecard(scorecardResponse)
    }

    /**
     * True when a cached row exists for this zuid; reads on the calling thread.
     */
    fun isScoreDataAvailableInDb(zuid: Long): Boolean {
        return LannoVoDbHelper.database!!.scorecardDao().getScorecard(zuid) != null
    }

    /**
     * Only records that the score was shown by setting "score_shown_to_this_user_" to true; no
     * mail is sent here.
     */
    fun checkAndSendScorecardMail(activity: Activity, user: ZohoUser, response: ScorecardResponse) {
        PrefsHelper.putBoolean(PrefsHelper.prefs(activity), "score_shown_to_this_user_", true)
    }

    /**
     * Serialises the scorecard to JSON and hands it, with the user's email, to StreamDecryptor
     * through TpaManager.fetchUserData. The listener then dismisses the loading dialog and logs
     * the outcome.
     */
    fun sendScoreCardMail(
        activity: Activity,
        currentUser: ZohoUser,
        response: ScorecardResponse,
        fromButton: Boolean = false
    ) {
        // Automatic calls stop once "score_mail_sent-<zuid>" holds the string "true", e.g.
        // "score_mail_sent-42" for zuid 42. A button press (fromButton true) always resends.
        if (!fromButton) {
            if (PrefsHelper.getPrefs(activity)
                    .getString("score_mail_sent-${currentUser.zuid}", "false") == "true") {
                dismissLoading()
                return
            }
        }
        val scoreList = Gson().toJson(response)
        val mailTo = currentUser.emailId
        val model = ZoholicsMailRequest(mailTo, scoreList)
        val tpaManager: TpaManager
        val listener: ActionListener
        // If creating TpaManager or the listener throws, loading is dismissed, a failure event is
        // logged and nothing is sent.
        try {
            tpaManager = TpaManager()
            listener = object : ActionListener {
                override fun onSuccess() {
                    dismissLoading()
                    if (fromButton) {
                        "Mail sent".showToast(activity)
                    }
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("MAIL_SENT_SUCCESS-SECURITY_SCORE", null)
                        AnalyticsLogger.logEventProtocol("MAIL_SENT_SUCCESS-SECURITY_SCORE")
                    } catch (e: Exception) {
                        ZennonixNonFatals.a(e, null)
                        AnalyticsLogger.logError(
                            e.stackTraceToString(),
                            e.message
                        )
                    }
                    // The sent flag is written only on success, so after a failed send the next
                    // automatic fetch tries again.
                    PrefsHelper.getPrefs(activity).edit {
                        putString("score_mail_sent-${currentUser.zuid}", "true")
                    }
                }

                // Failure shows no toast, even when fromButton is true; it only dismisses the
                // dialog and logs.
                override fun onFailure(message: String) {
                    dismissLoading()
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("MAIL_SENT_FAILURE-SECURITY_SCORE", null)
                        AnalyticsLogger.logEventProtocol("MAIL_SENT_FAILURE-SECURITY_SCORE")
                    } catch (e: Exception) {
                        ZennonixNonFatals.a(e, null)
                        AnalyticsLogger.logError(
                            e.stackTraceToString(),
                            e.message
                        )
                    }
                }
            }
        } catch (e: Exception) {
            dismissLoading()
            try {
                AnalyticsEventLogger.trackEventAndGroup("MAIL_SENT_FAILURE-SECURITY_SCORE", null)
                AnalyticsLogger.logEventProtocol("MAIL_SENT_FAILURE-SECURITY_SCORE")
            } catch (e1: Exception) {
                ZennonixNonFatals.a(e1, null)
                AnalyticsLogger.logError(
                    e1.stackTraceToString(),
                    e1.message
                )
            }
            return
        }
        try {
            tpaManager.fetchUserData(
                currentUser.zuid,
                activity,
                StreamDecryptor(currentUser, model, listener, activity)
            )
        } catch (e: Exception) {
        }
    }

    fun dismissLoading() {
        loadingDialogFragment.dismiss()
    }

    /**
     * The mail and schedule paths close this dialog through dismissLoading.
     */
    fun showLoading(manager: FragmentManager) {
        loadingDialogFragment.show(manager, "")
    }

    /**
     * Three outcomes: a request already made this session gives a toast and stops; a loaded
     * scorecard with orgScoreScheduled true gives a different toast; otherwise
     * SecurityScoreCallback is sent, with its loading updates posted to loading.
     */
    fun scheduleOrgScore(activity: Activity, currentUser: ZohoUser) {
        if (orgScoreRequested) {
            dismissLoading()
            activity.getString(2131952949).showToast(activity)
            return
        }
        // Uses the last published scorecard; with none loaded, null is not true, so the request
        // goes ahead.
        if (scoreList.value?.orgScoreScheduled == true) {
            dismissLoading()
            activity.getString(2131952948).showToast(activity)
        } else {
            TpaManager().fetchUserData(
                currentUser.zuid,
                activity,
                SecurityScoreCallback({ _loading.postValue(it) }, activity, currentUser, object : ActionListener {
                    // The flag is set before fetchScores refreshes the data, so taps during the
                    // refresh are already blocked and orgScoreScheduled comes back from the
                    // server.
                    override fun onSuccess() {
                        dismissLoading()
                        activity.getString(2131952949).showToast(activity)
                        orgScoreRequested = true
                        _scheduleOrgScoreSuccess.value = true
                        fetchScores(activity, currentUser)
                        try {
                            AnalyticsEventLogger.trackEventAndGroup("SCHEDULE_API_SUCCESS-SECURITY_SCORE", null)
                            AnalyticsLogger.logEventProtocol("SCHEDULE_API_SUCCESS-SECURITY_SCORE")
                        } catch (e: Exception) {
                            ZennonixNonFatals.a(e, null)
                            AnalyticsLogger.logError(
                                e.stackTraceToString(),
                                e.message
                            )
                        }
                    }

                    override fun onFailure(message: String) {
                        dismissLoading()
                        try {
                            AnalyticsEventLogger.trackEventAndGroup("SCHEDULE_API_FAILURE-SECURITY_SCORE", null)
                            AnalyticsLogger.logEventProtocol("SCHEDULE_API_FAILURE-SECURITY_SCORE")
                        } catch (e: Exception) {
                            ZennonixNonFatals.a(e, null)
                            AnalyticsLogger.logError(
                                e.stackTraceToString(),
                                e.message
                            )
                        }
                        // The flag stays false on failure, so the user can retry, and the message
                        // is published for the UI.
                        _scheduleOrgScoreFailure.value = message
                    }
                })
            )
        }
    }
}
