/*
 * Shows a push approval request and carries out the user's approval or rejection. onCreate and
 * onNewIntent draw the request in a Compose view, and both skip the work when the usage count is a
 * nonzero multiple of 500. Approval runs through handlePushNotification, which picks a biometric
 * path, then verifyAndApprove, which calls pushApprovalHandler.handleIamPush with this activity as
 * its ResponseCallback. onSuccess and onFailure then finish or move on. currentAccount is shared
 * state: approval and the scanner result (request 1209) set it, and onSuccess reads it.
 * rejectPushNotification logs, resolves and closes a rejected request.
 */
package com.zoho.accounts.lannovo.v2.ui.common

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEventLogger
import app.auth.ContentUpdateCallback
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AnalyticsLogger
import app.auth.flow.NotificationResolvedCoroutine
import app.biometric.AuthEventType
import app.biometric.BaseBiometricActivity
import app.callbacks2.ResponseCallback
import app.core.DialogController
import app.model2.IamNotification
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import app.notification.showToast
import app.notification.showToastFromResource
import app.notification.showToastIfNotBlank
import app.secret.TpaSecretHelper
import app.tpa.DynamicRangeHelper
import app.util.WindowInsetsHelper
import app.verification.BiometricCallback
import app.verification.HideViewCoroutine
import app.verification.PushVerifyDelayTask
import auth.signin.DeviceUtils
import app.prefs.PrefsHelper
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity
import com.zoho.accounts.lannovo.v2.ui.setupmode.MfaRecoverySetupActivity
import com.zoho.zennonix.crash.ZennonixNonFatals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements ResponseCallback so it can pass itself to handleIamPush and sendGeneralPush, and
 * receive the outcome in onSuccess or onFailure.
 */
class PushVerifyActivity : BaseBiometricActivity(), ResponseCallback {
    companion object {
        const val defaultCode = 0
    }

    /**
     * Set whenever a notification or scanned code matches a stored account. onSuccess finishes at
     * once when it is null.
     */
    var currentAccount: ZohoUser? = null
    /**
     * When true, every onResume reruns handleLaunchNotification and reloads pending notifications.
     */
    var needsRefresh = false
    /**
     * Looks the account up by the notification's zuid, using an empty string when there is none,
     * and does nothing if no account is found. Accounts with bioType 0 are approved directly.
     * Otherwise isUnlockExpired(this, 15000L) decides between biometric authentication first and
     * direct approval.
     */
    fun verifyAndApprove(code: Int, iamNotification: IamNotification) {
        val account = LannoVoDbHelper.findUserByZuid(iamNotification.getZuid() ?: "")
        if (account != null) {
            currentAccount = account
            if (account.bioType != 0) {
                if (pushApprovalHandler.isUnlockExpired(
                        this,
                        15000L
                    )
                ) {
                    dynamicAuthentication(
                        biometricCallback = BiometricCallback(this, code, iamNotification),
                        action = AuthEventType.PUSH_APPROVAL,
                        zuid = iamNotification.getZuid() ?: ""
                    )
                } else {
                    pushApprovalHandler.handleIamPush(
                        code,
                        this, iamNotification, this
                    )
                }
            } else {
                pushApprovalHandler.handleIamPush(
                    code,
                    this, iamNotification, this
                )
            }
        }
    }

    @JvmField
    val pushApprovalHandler = AccountSessionHelper()

    /**
     * Any non-OK result finishes the activity, whatever the request code, including 1209.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            when (requestCode) {

                1213 -> {
                    finish()
                }

                1209 -> {
                    if (data != null) {
                        val barcode = data.getStringExtra("key_captured_barcode");
                        // A missing zuid, code or type key throws at !!, and so does a failing
                        // parse. These land in the catch and show the QR read error.
                        try {
                            val map = DeviceUtils.INSTANCE.getHashmapForQRCode(barcode)
                            val code = map["code"]
                            val zuid = map["zuid"]
                            val requestType = map["type"]
                            currentAccount = LannoVoDbHelper.findUserByZuid(zuid!!)

                            if (currentAccount != null) {
                                // Only this branch passes the activity as the callback, so only it
                                // leads to onSuccess or onFailure. The other branches pass null in
                                // that position.
                                if (currentAccount?.zuid == AccountSessionHelper.getCurrentUser()?.zuid) {
                                    AccountSessionHelper().sendGeneralPush(
                                        this,
                                        zuid,
                                        code!!,
                                        requestType!!,
                                        this, false
                                    )
                                } else {
                                    // Authentication comes first when the scanned account uses
                                    // biometrics and the current user does not. If nobody is
                                    // signed in and the scanned account's bioType is nonzero, the
                                    // !! throws and ends in the read-error toast.
                                    if (currentAccount?.bioType != 0 && AccountSessionHelper.getCurrentUser()?.bioType!! == 0) {

                                        // Once verified, the push is sent as for an account
                                        // that needs no check.
                                        dynamicAuthentication(
                                            biometricCallback = object :
                                                com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback {
                                                override fun onAuthenticationSuccess() {
                                                    AccountSessionHelper().sendGeneralPush(
                                                        this@PushVerifyActivity,
                                                        zuid,
                                                        code!!,
                                                        requestType!!,
                                                        null, false
                                                    )
                                                }
                                            }, action = AuthEventType.SIGNIN_OTHER_WAY, zuid = zuid
                                        )
                                    } else {
                                        AccountSessionHelper().sendGeneralPush(
                                            this,
                                            zuid,
                                            code!!,
                                            requestType!!,
                                            null, false
                                        )
                                    }

                                }
                            } else {
                                // The activity stays open after this toast.
                                val message = getString(R.string.please_signin_to_use_feature)
                                showToastIfNotBlank(message)
                            }


                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            val message = getString(R.string.qr_read_error)
                            showToastIfNotBlank(message)
                        }
                    }
                }
            }
        } else {
            finish()
        }
    }

    @SuppressLint("UnsafeIntentLaunch")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // For example, a count of 1000 gives 1000 % 500 == 0, so the toast shows and the activity
        // closes before any layout is set. A count of 0 is excluded.
        val usage = TpaSecretHelper.getLannoVoApplication().count
        if (usage != 0 && usage % 500 == 0) {
            showToastFromResource(R.string.strong_maintain_Secure_Alt_password)
            finish()
            return
        }

        setContentView(R.layout.activity_push_approval)
        WindowInsetsHelper.applyInsets(findViewById<View>(R.id.main_push_approval))
        // The push that opened the screen is shown as onNewIntent shows a later one.
        findViewById<ComposeView>(R.id.compose_view)?.setContent {
            ContentUpdateCallback(5, intent, this).invoke(currentComposer, 0)
        }

    }

    @SuppressLint("UnsafeIntentLaunch")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent makes later reads, such as migration_occurred in onSuccess, see the
        // newest push.
        setIntent(intent)

        val usage = TpaSecretHelper.getLannoVoApplication().count
        // Here the same count check only returns, with no toast and no finish, and the previous
        // content stays on screen.
        if (usage != 0 && usage % 500 == 0) {
            return
        }

        findViewById<ComposeView>(R.id.compose_view)?.let { container ->
            container.setContent {
                // ContentUpdateCallback kind 5: the approval screen for the launching intent's
                // notification, run with this composition's composer.
                ContentUpdateCallback(5, intent, this).invoke(currentComposer, 0)
            }
        }

        loadPendingNotifications()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // HideViewCoroutine hides hide_layout once the screen is up.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(
            Dispatchers.Main,
            block = HideViewCoroutine(this@PushVerifyActivity, null) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            AccountSessionHelper().handleLaunchNotification(
                this,
                this
            )
            loadPendingNotifications()
        }
    }

    override fun onSuccess() {
        val prefs = PrefsHelper.getPrefs(this)
        // Incremented on each success before any branching. For example, a stored 3 becomes 4.
        PrefsHelper.put(
            prefs, "push_approve_count",
            prefs.getInt("push_approve_count", 0) + 1
        )
        // After a migration the user goes to the landing page. set_Default is copied from the
        // launching intent, with 6 used when it has no such extra.
        if (intent.getBooleanExtra("migration_occurred", false)) {
            Intent(applicationContext, LandingPageActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("set_Default", this@PushVerifyActivity.intent.getIntExtra("set_Default", 6))
            }.also { startActivity(it) }
            finish()
        } else {
            // The recovery setup is offered once per account, and only when sync is off. The flag
            // is written before the activity starts so it is not offered again. return@let skips
            // finish(), while the lambda still yields Unit, so the elvis finish() runs only when
            // currentAccount is null.
            currentAccount?.let { account ->
                if (!account.isSyncEnabled()) {
                    val prefs = PrefsHelper.getPrefs(this)
                    val isRecoveryShown = prefs.getBoolean("push_recovery_shown" + account.zuid, false)
                    if (!isRecoveryShown) {
                        PrefsHelper.put(
                            prefs,
                            "push_recovery_shown" + account.zuid,
                            true
                        )
                        Intent(
                            this,
                            MfaRecoverySetupActivity::class.java
                        ).apply {
                            putExtra("set_Default", 2)
                            putExtra("shared_anim", true)
                            putExtra("zuid", account.zuid)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            putExtra("from_push_notification", true)
                        }.also { startActivity(it) }
                        // From Android 14 (UPSIDE_DOWN_CAKE) the transition goes through
                        // overrideActivityTransition; older versions use the deprecated
                        // overridePendingTransition.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            overrideActivityTransition(
                                OVERRIDE_TRANSITION_OPEN,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                        }
                        return@let
                    }
                }
                finish()
            } ?: finish()
        }
    }

    override fun onFailure(message: String) {
        // A blank message skips the toast, and the activity finishes either way.
        if (message.isNotBlank()) {
            message.showToast(this)
        }
        finish()
    }

    /**
     * The two analytics blocks are independent, so a general banner that also has a label logs
     * both. Without a stored account nothing happens. For a biometric account, a biometric prompt
     * is used when possible. Otherwise, with device-lock support, a three-choice dialog is backed
     * by BiometricCallback, and as a last resort an enrollment dialog appears.
     */
    fun handlePushNotification(code: Int, iamNotification: IamNotification) {
        if (iamNotification.isGeneralBanner) {
            try {
                AnalyticsEventLogger.createEvent("VAULT_MASTER_PASSWORD_ACCEPTED-VAULT_PUSH_NOTIFICATION", null)
                AnalyticsLogger.logEvent("VAULT_MASTER_PASSWORD_ACCEPTED-VAULT_PUSH_NOTIFICATION")
            } catch (e: Exception) {
                ZennonixNonFatals.a(e, null)
                e.printStackTrace()
                AnalyticsLogger.logError("kotlin.Unit", e.message)
            }
        }

        if (iamNotification.hasLabel()) {
            try {
                AnalyticsEventLogger.createEvent("VAULT_TOTP_AUTOFILL_PUSH_ACCEPTED-VAULT_PUSH_NOTIFICATION", null)
                AnalyticsLogger.logEvent("VAULT_TOTP_AUTOFILL_PUSH_ACCEPTED-VAULT_PUSH_NOTIFICATION")
            } catch (e: Exception) {
                ZennonixNonFatals.a(e, null)
                e.printStackTrace()
                AnalyticsLogger.logError("kotlin.Unit", e.message)
            }
        }
        val account = LannoVoDbHelper.findUserByZuid(iamNotification.getZuid() ?: "")
        if (account != null) {
            currentAccount = account
            if (account.bioType != 0) {
                if (canShowBiometric()) {
                    verifyAndApprove(code, iamNotification)
                } else if (canShowBiometricWithDeviceLock()) {
                    val dialog = DialogController()
                    val title = getString(R.string.authentication_title_text)
                    val message = getString(R.string.allow_biometric_auth_message)
                    val acceptBtn = getString(R.string.allow_biometrics)
                    val neutralBtn = getString(R.string.stay_logged_out)
                    val negativeBtn = getString(R.string.allow_without_biometrics)
                    dialog.showTwoChoiceDialog(
                        this,
                        title,
                        message,
                        acceptBtn,
                        neutralBtn,
                        negativeBtn,
                        BiometricCallback(this, code, iamNotification)
                    )
                } else {
                    val dialog = DialogController()
                    val title = getString(R.string.authentication_title_text)
                    val message = getString(R.string.enrollment_message)
                    dialog.showMessageDialog(
                        this,
                        title,
                        message,
                        getString(R.string.settings),
                        false,
                        DynamicRangeHelper(this, 6)
                    )

                }
            } else {
                verifyAndApprove(code, iamNotification)
            }
        }
    }


    fun rejectPushNotification(iamNotification: IamNotification) {
        // finish() does not end this method. A general banner still goes on to the category
        // handling below, and to the resolved-notification task, and may call finish more than
        // once.
        if (iamNotification.isGeneralBanner) {
            try {
                AnalyticsEventLogger.createEvent("VAULT_MASTER_PASSWORD_REJECTED-VAULT_PUSH_NOTIFICATION", null)
                AnalyticsLogger.logEvent("VAULT_MASTER_PASSWORD_REJECTED-VAULT_PUSH_NOTIFICATION")
            } catch (e: Exception) {
                ZennonixNonFatals.a(e, null)
                e.printStackTrace()
                AnalyticsLogger.logError("kotlin.Unit", e.message)

            }
            finish()
        }
        if (iamNotification.hasLabel()) {
            try {
                AnalyticsEventLogger.createEvent("VAULT_TOTP_AUTOFILL_PUSH_REJECTED-VAULT_PUSH_NOTIFICATION", null)
                AnalyticsLogger.logEvent("VAULT_TOTP_AUTOFILL_PUSH_REJECTED-VAULT_PUSH_NOTIFICATION")
            } catch (e: Exception) {
                ZennonixNonFatals.a(e, null)
                e.printStackTrace()
                AnalyticsLogger.logError("kotlin.Unit", e.message)
            }
            finish()
        }
        if (iamNotification.isReauthPush) {
            if (iamNotification.getTokenId().isNullOrBlank()) {
                finish()
            } else {
                // If getComposeLayout returns null, nothing is shown and the activity is not
                // finished.
                getComposeLayout()?.setContent {
                    // ContentUpdateCallback kind 6: the screen for this rejected notification.
                    ContentUpdateCallback(6, iamNotification, this).invoke(currentComposer, 0)
                }
            }
        } else if (iamNotification.getPushCategory() == 0 || iamNotification.isGeneralBanner) {
            AccountSessionHelper.handleIamNotification(
                2,
                this, iamNotification
            )
            finish()
        } else {
            finish()
        }
        // Launched on the IO dispatcher for every rejection, whichever branch ran above.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(
            Dispatchers.IO,
            block = NotificationResolvedCoroutine(this@PushVerifyActivity, null) as suspend CoroutineScope.() -> Unit
        )
    }


    fun loadPendingNotifications() {
        // lifecycleScope launches on the main dispatcher by default, and PushVerifyDelayTask
        // receives the launched coroutine's scope.
        lifecycleScope.launch {
            PushVerifyDelayTask(this@PushVerifyActivity).invoke(this)
        }
    }
}
