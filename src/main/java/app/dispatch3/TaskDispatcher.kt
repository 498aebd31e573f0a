/*
 * Routes calls from several listener interfaces and a Retrofit Callback through one object,
 * choosing the behaviour by the integer kind fixed at construction and casting primary and
 * secondary to whatever that branch needs. For kinds 5, 13 and the default, onResultMap builds an
 * AccountsApi client from the given map, sends a request carrying the current user's device token
 * and a millisecond nonce, and hands the reply to a ResumeCallback, while onError reports
 * failures. As a Retrofit Callback, kinds 14, 16, 26 and the default turn replies into
 * ResponseCallback or ActivityResultListener calls, or open the push verification screen. The
 * biometric, pair, passphrase and result methods ignore kind and cast the two fields the same way
 * every time.
 */
package app.dispatch3

import app.analytics.AnalyticsEventLogger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity as O_2
import app.login.AccountsApi
import app.login.ApiClientFactory
import app.login.LoginHelper
import app.core.DialogController
import app.biometric.AuthEventType
import app.biometric.BaseBiometricActivity
import app.callbacks2.ActivityResultListener
import app.callbacks2.MapResultListener
import app.callbacks2.MessageListener
import app.callbacks2.PairListener
import app.callbacks2.PassphraseResetListener
import app.callbacks2.ResponseCallback
import app.callbacks2.ResultListener
import app.dispatch5.ResumeCallback
import com.zoho.accounts.lannovo.v2.model.Session
import com.zoho.accounts.lannovo.v2.model.db.PendingNotification
import model.DeviceResponse
import model.ZohoUserPush
import recovery.RecoveryMessageListener
import response.PendingRequest
import response.SessionResponse
import response.StatusCodeResponse
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity
import com.zoho.accounts.lannovo.v2.ui.session.ActiveSessionsActivity
import com.zoho.accounts.lannovo.v2.ui.settings.PasskeyActivity
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.zennonix.crash.ZennonixNonFatals
import async.MainThreadExecutor
import app.dialogs.AutoDismissDialogFragment
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger
import app.auth.flow.AnalyticsLogger as Analytics
import app.auth.flow.AppShortcuts
import app.auth2.ZohoAuthFragment
import app.model2.PasskeyInServer
import app.model2.RegisteredCredential
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import account.ErrorResponse
import account.GetRecoveryNumberListResponse
import app.model2.PasskeyDeleteResponse
import app.notification.showToast
import app.oauth.OAuthAction
import java.util.HashMap
import java.util.concurrent.Executors
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.zoho.accounts.lannovo.LannoVoApplication

/**
 * One class standing in for many callbacks. Which interface methods are meaningful, and what primary
 * and secondary must hold, depends on kind; a method called on an instance of the wrong kind fails
 * with a ClassCastException.
 */
class TaskDispatcher : MapResultListener, BiometricCallback, PairListener, MessageListener,
    ResultListener, Callback<Any>, PassphraseResetListener {

    // Selects which of the merged behaviours each method runs.
    @JvmField
    val kind: Int

    /**
     * Object the active branch reads first; its required type depends on kind and method, such as
     * a FragmentActivity for kinds 13, 14 and 16, a PasskeyInServer for kind 5 in onResultMap, or
     * a zuid String for kind 26.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Usually the screen or listener that receives the outcome, such as a ResponseCallback,
     * RecoveryMessageListener or PasskeyActivity; for kind 26 it is the Context used to read
     * preferences and start the activity.
     */
    @JvmField
    var secondary: Any? = null

    override fun onError(s: String?) {
        // Dispatch on kind.
        when (kind) {
            // Kind 5 passes the message to the passkey screen and expects it to be non-null.
            5 -> {
                (secondary as PasskeyActivity).showErrorAndDismiss(s!!)
            }

            13 -> {
                // A null message falls back to the localized try-again text from the activity in
                // primary, so the kind 13 callback always gets a string.
                val errorMsg = s ?: (primary as O_2).getString(R.string.oa_try_again)
                (secondary as ResponseCallback).onFailure(errorMsg)
            }

            else -> {
                (secondary as RecoveryMessageListener).showMessage(s!!, true)
            }
        }
    }

    override fun onResultMap(map: HashMap<*, *>?) {
        // Dispatch on kind.
        when (kind) {
            // Kind 5 deletes the first registered credential of the passkey in primary and lets
            // ResumeCallback kind 4 handle the reply together with the screen and the passkey.
            5 -> {
                // The nonce is the current epoch time in milliseconds as a decimal string, so a
                // clock reading of 12345 gives "12345".
                val os = System.currentTimeMillis().toString()
                val service = ApiClientFactory.createDefault(map as HashMap<String, String>)
                    .create(AccountsApi::class.java)
                val passKey = primary as PasskeyInServer
                // Requires at least one registered credential; an empty list makes index 0 throw
                // before any request is built.
                val credentialId = (passKey.registeredCredentials[0] as RegisteredCredential).id
                // A missing current user or token makes the !! below throw, so the request is
                // never enqueued.
                val deviceToken = AccountSessionHelper.getCurrentUser()?.encryptedDeviceToken
                service.deletePasskey(
                    "self",
                    "self",
                    credentialId,
                    hashMapOf("device_token" to deviceToken!!, "nonce" to os)
                ).enqueue(
                    ResumeCallback(4, secondary as PasskeyActivity, passKey) as Callback<PasskeyDeleteResponse>
                )
            }

            // Kind 13 asks the server to delete a TOTP group and passes the reply to
            // ResumeCallback kind 12 with the activity and the ResponseCallback.
            13 -> {
                val os = System.currentTimeMillis().toString()
                val service = ApiClientFactory.createDefault(map as HashMap<String, String>)
                    .create(AccountsApi::class.java)
                val deviceToken = AccountSessionHelper.getCurrentUser()?.encryptedDeviceToken
                service.deleteTotpGroup(
                    "self",
                    "self",
                    "",
                    hashMapOf("device_token" to deviceToken!!, "nonce" to os)
                ).enqueue(
                    ResumeCallback(12, primary as O_2, secondary as ResponseCallback) as Callback<ErrorResponse>
                )
            }

            else -> {
                // Every other kind fetches the MFA mobile numbers for the recovery screen and
                // hands the reply to ResumeCallback kind 14.
                val os = System.currentTimeMillis().toString()
                val service = ApiClientFactory.createDefault(map as HashMap<String, String>)
                    .create(AccountsApi::class.java)
                val deviceToken = AccountSessionHelper.getCurrentUser()?.encryptedDeviceToken
                service.getMfaMobile(
                    "self",
                    "self",
                    hashMapOf("device_token" to deviceToken!!, "nonce" to os)
                ).enqueue(
                    ResumeCallback(14, primary as RecoveryActivity, secondary as RecoveryMessageListener)
                        as Callback<GetRecoveryNumberListResponse>
                )
            }
        }
    }

    override fun onShow() {
        when (kind) {
            else -> {
            }
        }
    }

    override fun onHide() {
        when (kind) {
            // Kind 4 shows a loader, then asks the sessions screen to authenticate for
            // SESSION_DELETE, with a ResumeCallback of kind 3 holding the session to delete.
            4 -> {
                val activity = primary as ActiveSessionsActivity
                activity.loadingDialog.show(activity.supportFragmentManager, "loader")
                val sessionRecord = secondary as Session
                val action = ResumeCallback(3, activity, sessionRecord)
                // Reads the current zuid from shared preferences through the application context;
                // an unset key yields an empty string, which is passed on as is.
                val zuid = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "")
                activity.dynamicAuthentication(
                    biometricCallback = action,
                    action = AuthEventType.SESSION_DELETE,
                    zuid = zuid ?: ""
                )
            }

            else -> {
                // Record the account switch, then switch to the chosen user.
                try {
                    // Tracking errors are caught here so they cannot stop the account switch that
                    // follows.
                    AnalyticsEventLogger.trackEventAndGroup("SWITCHED_ACCOUNTS-AUTHENTICATION", null)
                    AnalyticsLogger.logEventProtocol("SWITCHED_ACCOUNTS-AUTHENTICATION")
                } catch (e: java.lang.Exception) {
                    ZennonixNonFatals.a(e, null)
                    e.printStackTrace()
                    AnalyticsLogger.logError("kotlin.Unit", e.message)
                }
                // The database is reloaded and the back stack popped before switchAccount runs
                // with the ZohoUser held in secondary.
                LannoVoDbHelper.reloadDatabase()
                val fragment = primary as Fragment
                val zohoUser = secondary as ZohoUser
                fragment.requireActivity().supportFragmentManager.popBackStack()
                val context = fragment.requireContext()
                AccountSessionHelper.switchAccount(zohoUser, context)
            }
        }
    }

    /**
     * Success and skip both take this same path: the fragment in primary signs in the user in
     * secondary with the flag set to true.
     */
    override fun onAuthenticated() {
        (primary as ZohoAuthFragment).dispatchSignIn(secondary as ZohoUser, true)
    }

    override fun onAuthenticationSkipped() {
        (primary as ZohoAuthFragment).dispatchSignIn(secondary as ZohoUser, true)
    }

    /**
     * Closes the dialog in primary, refreshes the settings page with the current user, which must
     * exist, and shows the enable-success toast.
     */
    override fun onReset() {
        (primary as AutoDismissDialogFragment).dismiss()
        val user = AccountSessionHelper.getCurrentUser()!!
        val settingPage = secondary as ZohoAccountSettingPage
        settingPage.userSettings = user
        settingPage.getString(R.string.oa_passphrase_enable_success_text).showToast(settingPage)
    }

    /**
     * Failure path of the same dialog: besides refreshing the user it turns the enable switch off
     * and resets its label.
     */
    override fun onInput(s: String) {
        (primary as AutoDismissDialogFragment).dismiss()
        val user = AccountSessionHelper.getCurrentUser()!!
        val settingPage = secondary as ZohoAccountSettingPage
        settingPage.userSettings = user
        settingPage.binding.enableSwitch.isChecked = false
        settingPage.binding.enableSwitch.text = settingPage.getString(R.string.enable)
        val errorMsg = s
        val context = settingPage
        // An empty message is replaced by the generic invalid-user text; any other text is shown
        // as given.
        if (errorMsg.isEmpty()) {
            context.getString(R.string.oa_invalid_user_msg).showToast(context)
        } else {
            errorMsg.showToast(context)
        }
    }

    /**
     * Logs the failure, then reports a generic error to the CommonListener in primary; secondary
     * must be a Fragment attached to a BaseBiometricActivity.
     */
    override fun onPassphraseResetFailed() {
        AppShortcuts.appendFeedbackLog("FORGOT PASSPHRASE => SET NEW PASS FAIL")
        val activity = (secondary as Fragment).activity as BaseBiometricActivity
        val errorMsg = activity.getString(R.string.oa_something_went_wrong)
        (primary as CommonListener).onFailure(errorMsg)
    }

    /**
     * Logs success and tells the CommonListener in primary; nothing is read from secondary.
     */
    override fun onPassphraseResetSuccess() {
        AppShortcuts.appendFeedbackLog("FORGOT PASSPHRASE => SET NEW PASS SUCCESS")
        (primary as CommonListener).onSuccess()
    }

    override fun onAuthenticationFailed() {}

    /**
     * Apart from kind 21 this constructor leaves primary and secondary null, so callers must set
     * the public fields before any method that casts them runs.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> {
                Executors.newSingleThreadExecutor()
                // Kind 21 stores a three-thread pool in primary and an executor bound to the main
                // looper in secondary.
                val pool = Executors.newFixedThreadPool(3)
                val mainExecutor = MainThreadExecutor(Handler(Looper.getMainLooper()))
                this.primary = pool
                this.secondary = mainExecutor
            }
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Dispatch on kind.
        when (kind) {
            // Kind 14 checks the GET reply; on success it starts a sync through LoginHelper with a
            // DialogController of kind 27 wrapping the callback, otherwise it reports the server
            // message.
            14 -> {
                val results = response.body() as ErrorResponse?
                val helper = AccountSessionHelper()
                val context = primary as O_2
                val isSuccess = helper.isResponseSuccess(context, "GET", results)
                val callback = secondary as ResponseCallback
                if (isSuccess) {
                    val loginHelper = LoginHelper()
                    loginHelper.launchSync(
                        context, false,
                        DialogController(callback, 27)
                    )
                } else {
                    val msg = results?.message
                    // A null or empty server message is replaced by the try-again text, so
                    // onFailure always receives readable text.
                    val errorMsg = if (msg == null || msg.isEmpty()) {
                        context.getString(R.string.oa_try_again)
                    } else {
                        msg
                    }
                    callback.onFailure(errorMsg)
                }
            }

            // Kind 16 needs two checks: the helper must accept the PUT reply and statusCode must
            // equal 200; an accepted reply with statusCode 400 ends in onFailure with its
            // description.
            16 -> {
                val results = response.body() as StatusCodeResponse?
                val helper = AccountSessionHelper()
                val context = primary as O_2
                val isSuccess = helper.isResponseSuccess(context, "PUT", results)
                val callback = secondary as ResponseCallback
                if (isSuccess) {
                    if (results!!.statusCode == 200) {
                        callback.onSuccess()
                    } else {
                        callback.onFailure(results.description)
                    }
                } else {
                    // The fallback text here comes from the application context rather than the
                    // activity itself.
                    val appContext = context.applicationContext
                    val msg = results?.message
                    val errorMsg = if (msg == null || msg.isEmpty()) {
                        appContext.getString(R.string.oa_try_again)
                    } else {
                        msg
                    }
                    callback.onFailure(errorMsg)
                }
            }

            26 -> {
                // Opens the push verification screen for a pending notification not seen yet.
                val context = secondary as Context
                val results = response.body() as SessionResponse?
                val gson = com.google.gson.Gson()
                // Only the first pending request is considered; a null body, an empty list or a
                // blank payload skips all of the work below.
                val notification = (results?.requests?.getOrNull(0) as PendingRequest?)?.payload?.data
                if (AccountSessionHelper.isSuccessResponse("GET", results) && notification != null && !notification.isBlank()) {
                    try {
                        // The payload JSON is parsed into a ZohoUserPush so its pushId can be
                        // compared.
                        val push = gson.fromJson(notification, com.google.gson.reflect.TypeToken.get(ZohoUserPush::class.java)) as ZohoUserPush
                        val zuid = primary as String
                        val database = LannoVoDbHelper.database!!
                        val dao = database.pendingNotificationDao()
                        // The first pending notification stored for this zuid, if any, is parsed
                        // the same way to get the id already known.
                        val stored = dao.getPendingNotification(zuid)
                            .firstOrNull() as PendingNotification?
                        val storedPush = if (stored != null) {
                            gson.fromJson(stored.pushMsg, com.google.gson.reflect.TypeToken.get(ZohoUserPush::class.java)) as ZohoUserPush
                        } else {
                            null
                        }
                        val sharedPreferences = context.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                        val recentPushId = sharedPreferences.getString("recent_push_id", null)
                        // Opens the screen only when the incoming id differs from both the stored
                        // one and recent_push_id; with stored "A" and recent "B", an incoming "B"
                        // is skipped while "C" opens.
                        if (storedPush?.pushId != push.pushId && recentPushId != push.pushId) {
                            val notificationIntent = Intent(context, PushVerifyActivity::class.java)
                            // NEW_TASK is needed because the Context may not be an activity;
                            // CLEAR_TOP with SINGLE_TOP reuses an existing PushVerifyActivity
                            // instead of stacking another.
                            notificationIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            // The raw JSON string is passed as the extra, not the parsed object.
                            notificationIntent.putExtra("notification", notification)
                            context.startActivity(notificationIntent)
                        }
                    } catch (e: Exception) {
                        // Any parse or database error is wrapped in a Throwable and handed on; the
                        // user sees nothing.
                        val error = Throwable(e)
                        try {
                            ZennonixNonFatals.a(error, null)
                        } catch (jsonException: JSONException) {
                            jsonException.printStackTrace()
                        }
                    }
                }
            }

            else -> {
                // Other kinds handle the POST reply of device registration: success forwards
                // REGISTER_DEVICE to onNewIntent2, failure logs the message, runs handleFailure
                // and reports through onActivityResult2.
                val results = response.body() as DeviceResponse?
                val helper = AccountSessionHelper()
                val context = primary as Activity
                val isSuccess = helper.isResponseSuccess(context, "POST", results)
                val callback2 = secondary as ActivityResultListener
                if (isSuccess) {
                    AppShortcuts.appendFeedbackLog("Sign-in -> vaultReg -> Server up")
                    callback2.onNewIntent2(OAuthAction.REGISTER_DEVICE, null)
                } else {
                    val msg = results?.message
                    val logMsg = if (msg == null || msg.isEmpty()) {
                        context.getString(R.string.oa_try_again)
                    } else {
                        msg
                    }
                    AppShortcuts.appendFeedbackLog("Sign-in -> vaultReg -> Server down $logMsg")
                    // handleFailure runs with the reply and activity before the listener is told
                    // of the failure.
                    AccountSessionHelper.handleFailure(results, context)
                    val msg2 = results?.message
                    val errorMsg2 = if (msg2 == null || msg2.isEmpty()) {
                        context.getString(R.string.oa_try_again)
                    } else {
                        msg2
                    }
                    callback2.onActivityResult2(OAuthAction.REGISTER_DEVICE, errorMsg2, null)
                }
            }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Dispatch on kind.
        when (kind) {
            // On network failure kinds 14 and 16 report only the generic try-again text, never the
            // throwable's message.
            14 -> {
                val context = primary as O_2
                val errorMsg = context.getString(R.string.oa_try_again)
                (secondary as ResponseCallback).onFailure(errorMsg)
            }

            16 -> {
                val context = primary as O_2
                val appContext = context.applicationContext
                val errorMsg = appContext.getString(R.string.oa_try_again)
                (secondary as ResponseCallback).onFailure(errorMsg)
                // Kind 16 informs the callback first and hands the throwable on afterwards.
                try {
                    ZennonixNonFatals.a(t, null)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Kind 26 runs without UI feedback, so a failed fetch is only handed on.
            26 -> {
                try {
                    ZennonixNonFatals.a(t, null)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            else -> {
                // The client-side failure is logged with the throwable's message before the
                // listener receives the generic try-again text from the activity in primary.
                AppShortcuts.appendFeedbackLog("Sign-in -> vaultReg -> Client down " + t.message)
                try {
                    ZennonixNonFatals.a(t, null)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                (secondary as ActivityResultListener).onActivityResult2(
                    OAuthAction.REGISTER_DEVICE,
                    (primary as Activity).getString(R.string.oa_try_again),
                    null
                )
            }
        }
    }

    /**
     * Behaves like onPassphraseResetFailed without the feedback log: a generic error reaches the
     * CommonListener in primary.
     */
    override fun onStart() {
        val activityHolder = secondary as Fragment
        val activity = activityHolder.activity as BaseBiometricActivity
        val errorMsg = activity.getString(R.string.oa_something_went_wrong)
        (primary as CommonListener).onFailure(errorMsg)
    }

    override fun onResult(user: ZohoUser) {
        // Switches to the given user using the application context of the activity in secondary.
        val context = (secondary as O_2).applicationContext
        AccountSessionHelper.switchAccount(user, context)
    }

    /**
     * Stores all three values as given; nothing checks that the objects match what the branches
     * for this kind will cast them to.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

}
