/*
 * Gates entry to the app behind an app lock. On a fresh creation it resets the stored unlock
 * times. onPostCreate then decides whether to skip the lock, ask for a device screen lock, show a
 * one-time banner urging the app lock, or start the unlock prompt. A successful unlock arrives
 * through onUnlockSucceeded, which forwards any push notification carried in the intent and then
 * either finishes or routes onward through routeAfterUnlock. The banner path ends in
 * enableAppLockFromBanner, which repeats the same forwarding and routing, and intent extras select
 * both the skip rule and the destination.
 */
package com.zoho.accounts.lannovo.v2.ui.applock

import kotlin.jvm.internal.Ref.BooleanRef as u_2
import app.analytics.AnalyticsEventLogger
import app.biometric.BaseBiometricActivity
import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback
import app.auth.BackPressHandler
import app.notification.NotificationHelper
import app.notification.isChromeOsDevice
import app.notification.isPassCodeLockEnabled
import app.notification.shouldShowAppLock
import app.notification.showToastFromResource
import app.migration.DispatchingClickListener
import handlers.LockBackPressHandler
import listeners.ClickHandler
import app.auth.flow.AnalyticsLogger
import prefs.putValue
import prefs.sharedPrefs
import androidx.activity.enableEdgeToEdge
import app.util.WindowInsetsHelper
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import com.zoho.accounts.lannovo.v2.ui.common.HandleRedirectionActivity
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity
import com.zoho.accounts.lannovo.v2.ui.widgets.WidgetActivity
import com.zoho.accounts.lannovo.v2.ui.widgets.WidgetSettingsActivity
import com.zoho.zennonix.crash.ZennonixNonFatals

class AppLockActivity : BaseBiometricActivity(), BiometricCallback {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * While true, each onResume re-runs showLockOrBanner once canShowBiometricWithDeviceLock
     * allows it.
     */
    var pendingBiometricCheck = false
    var attemptCount = 0

    override fun onAuthenticationFailed() {
    }

    override fun onUnlockCancelled() {
    }

    /**
     * Only success moves on; failure and cancellation leave the lock screen as it is.
     */
    override fun onUnlockSucceeded() {
        continueAfterUnlock()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
        setContentView(R.layout.activity_app_lock)
        val view = findViewById<View>(R.id.main)
        WindowInsetsHelper.applyInsets(view)
        enableEdgeToEdge()
        // A null bundle means a fresh start rather than a recreation such as rotation, so the
        // three stored unlock times are reset to -1 only on a fresh start.
        if (savedInstanceState == null) {
            sharedPrefs().putValue("unlock_time", -1L)
            sharedPrefs().putValue("last_biometric_lock_unlock_time", -1L)
            sharedPrefs().putValue("last-device_lock_unlock_time", -1L)
        }
        // The back-press handler depends on the banner flag in this preferences file:
        // LockBackPressHandler while it is unset, BackPressHandler once it is set.
        val sharedPreferences = getSharedPreferences("com.zoho.myzoho.prefs", 0)
        val bannerShown = sharedPreferences.getBoolean("applock_enf_banner1", false)
        if (!bannerShown) {
            onBackPressedDispatcher.addCallback(this, LockBackPressHandler(2, true))
        } else {
            onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 9))
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // A status-tile launch skips the lock unless the application's launch count is a multiple
        // of 500. A count of 7 leaves remainder 7 and routes straight on, while 1000 leaves 0 and
        // falls through to the checks below.
        if (intent.getBooleanExtra("from_status_tile", false)) {
            val launchCount = LannoVoApplication.getLannoVoApplication().launchCount
            if (launchCount % 500 != 0) {
                routeAfterUnlock()
                return
            }
        }
        when {
            // The branches are tried in order, so the passcode setting wins over
            // shouldShowAppLock. On Chrome OS an enabled passcode lock falls through to the second
            // branch.
            isPassCodeLockEnabled() && !isChromeOsDevice() -> {
                val canShowBiometricWithDeviceLock = canShowBiometricWithDeviceLock()
                if (canShowBiometricWithDeviceLock) {
                    showLockOrBanner()
                } else {
                    // With no usable biometric or device lock, the unlock button is relabelled to
                    // ask for a device screen lock and the description explains the requirement,
                    // instead of showing the unlock prompt.
                    val button = findViewById<AppCompatButton>(R.id.unlock_button)
                    val text = getString(R.string.JS_turn_on_device_screen_lock)
                    button.text = text
                    // The dispatching listener receives this activity and a new BooleanRef, a
                    // mutable flag that starts false.
                    val flag = u_2()
                    button.setOnClickListener(DispatchingClickListener(23, flag, this))
                    val error = findViewById<AppCompatTextView>(R.id.description)
                    error.visibility = View.VISIBLE
                    val error1 = getString(R.string.JS_device_screen_lock_required_for_two_step_verification)
                    error.text = error1
                }
            }
            shouldShowAppLock() -> {
                showLockOrBanner()
            }
            else -> {
                routeAfterUnlock()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingBiometricCheck && canShowBiometricWithDeviceLock()) {
            showLockOrBanner()
        }
    }

    fun routeAfterUnlock() {
        // Destinations are checked in a fixed priority: status tile, then the authenticator
        // widget, then widget settings, then the default walkthrough. Every branch finishes this
        // activity, so pressing back does not return to the lock screen.
        if (getIntent().getBooleanExtra("from_status_tile", false)) {
            val activity = HandleRedirectionActivity::class.java
            val context = applicationContext
            val activityIntent = Intent(context, activity)
            activityIntent.putExtra("from_status_tile", true)
            startActivity(activityIntent)
            finish()
        } else if (getIntent().getBooleanExtra("open_authen_widget", false)) {
            // A missing stored zuid becomes an empty string before the lookup. appContext must be
            // non-null here, or the !! throws. When no user matches, the walkthrough is opened
            // with the widget flag kept.
            val zuid = LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "")
            val user = LannoVoDbHelper.findUserByZuid(zuid ?: "")
            if (user == null) {
                val activity = WalkthroughActivity::class.java
                val context = applicationContext
                val intent1 = Intent(context, activity)
                intent1.putExtra("open_authen_widget", true)
                startActivity(intent1)
                finish()
            } else {
                val activity = WidgetActivity::class.java
                val context = applicationContext
                val intent1 = Intent(context, activity)
                startActivity(intent1)
                finish()
            }
        } else if (getIntent().getBooleanExtra("open_widget_settings", false)) {
            val activity = WidgetSettingsActivity::class.java
            val context = applicationContext
            val intent1 = Intent(context, activity)
            startActivity(intent1)
            finish()
        } else {
            val activity = WalkthroughActivity::class.java
            val context = applicationContext
            val activityIntent = Intent(context, activity)
            val shortcut = getIntent()
            // The shortcut id is copied across, defaulting to 0 when the launching intent did not
            // carry one.
            val extra = shortcut.getIntExtra("from_shortcut", 0)
            activityIntent.putExtra("from_shortcut", extra)
            startActivity(activityIntent)
            finish()
        }
    }

    fun continueAfterUnlock() {
        LannoVoApplication.getLannoVoApplication()
        // The app is marked unlocked before any notification is forwarded or any screen is
        // started.
        LannoVoApplication.onAppUnlocked()
        val notificationExtra = getIntent().getStringExtra("notification")
        // A null or empty notification extra skips forwarding. Otherwise the notification opens in
        // PushVerifyActivity when a passphrase exists, or is reposted through NotificationHelper.
        if (notificationExtra != null && notificationExtra.isNotEmpty()) {
            val notification = getIntent().getStringExtra("notification")!!
            val manager = ContextCompat.getSystemService(
                applicationContext,
                NotificationManager::class.java
            ) as NotificationManager
            if (LannoVoApplication.getLannoVoApplication().hasPassphrase()) {
                val activity = PushVerifyActivity::class.java
                val context = applicationContext
                val activityIntent = Intent(context, activity).apply {
                    flags = 268435456
                    putExtra("notification", notification)
                }
                applicationContext.startActivity(activityIntent)
            } else {
                val context = applicationContext
                NotificationHelper.showPushNotification(manager, notification, context)
            }
        }
        // With back_to_foreground set, the activity only finishes, which uncovers whatever was
        // beneath it; otherwise routeAfterUnlock chooses the next screen.
        val backToForeground = getIntent().getBooleanExtra("back_to_foreground", false)
        if (backToForeground) {
            finish()
        } else {
            routeAfterUnlock()
        }
    }

    fun showLockOrBanner() {
        val button = findViewById<AppCompatButton>(R.id.unlock_button)
        // The banner appears only when the passcode lock is off and the banner flag is unset;
        // storing the flag below makes it a one-time screen.
        val showBanner = !isPassCodeLockEnabled() && !sharedPrefs().getBoolean("applock_enf_banner1", false)
        if (showBanner) {
            // Analytics failures are recorded as non-fatal and logged, but they never stop the
            // banner from showing.
            try {
                val eventName = "APP_LOCK_BANNER_SHOWN-APP_LOCK_BANNER"
                AnalyticsEventLogger.trackEventAndGroup(eventName, null)
                AnalyticsLogger.logEventProtocol(eventName)
            } catch (exception: Exception) {
                ZennonixNonFatals.a(exception, null)
                AnalyticsLogger.logError(exception.stackTraceToString(), exception.message)
            }
            sharedPrefs().putValue("applock_enf_banner1", true)
            // isPassCodeLockNew is reset to 0 here and set to 1 in enableAppLockFromBanner.
            sharedPrefs().putValue("isPassCodeLockNew", 0)
            findViewById<AppCompatTextView>(R.id.title).text = getString(R.string.security_alert)
            val error = findViewById<AppCompatTextView>(R.id.description)
            error.visibility = View.VISIBLE
            error.text = getString(R.string.JS_please_enable_passcode_lock_provide_security)
            val skip = findViewById<AppCompatTextView>(R.id.skip)
            skip.visibility = View.VISIBLE
            // The skip link and the enable button are told apart by the ClickHandler index, 0 and
            // 1; the unlock button below uses 2.
            skip.setOnClickListener(ClickHandler(this, 0))
            val enabled = getString(R.string.JS_enable_app_lock)
            button.text = enabled
            button.setOnClickListener(ClickHandler(this, 1))
        } else {
            val unlock = getString(R.string.gd_unlock)
            button.text = unlock
            button.setOnClickListener(ClickHandler(this, 2))
            val canUseLock = canShowBiometricWithDeviceLock()
            // When a lock is available, the click is triggered in code so the prompt opens without
            // a tap; otherwise the activity finishes.
            if (canUseLock) {
                button.performClick()
            } else {
                finish()
            }
        }
    }

    /**
     * Mirrors continueAfterUnlock, but first stores isPassCodeLockNew as 1 and shows a success
     * toast before routing. Any change to the forwarding or routing steps has to be made in both
     * methods.
     */
    fun enableAppLockFromBanner() {
        try {
            val eventName = "APP_LOCK_ENABLED_FROM_BANNER-APP_LOCK_BANNER"
            AnalyticsEventLogger.trackEventAndGroup(eventName, null)
            AnalyticsLogger.logEventProtocol(eventName)
        } catch (exception: Exception) {
            ZennonixNonFatals.a(exception, null)
            AnalyticsLogger.logError(exception.stackTraceToString(), exception.message)
        }
        sharedPrefs().putValue("isPassCodeLockNew", 1)
        LannoVoApplication.getLannoVoApplication()
        LannoVoApplication.onAppUnlocked()
        val notificationExtra = getIntent().getStringExtra("notification")
        if (notificationExtra != null && notificationExtra.isNotEmpty()) {
            val notification = getIntent().getStringExtra("notification")!!
            val manager = ContextCompat.getSystemService(
                applicationContext,
                NotificationManager::class.java
            ) as NotificationManager
            if (LannoVoApplication.getLannoVoApplication().hasPassphrase()) {
                val activity = PushVerifyActivity::class.java
                val context = applicationContext
                val activityIntent = Intent(context, activity).apply {
                    flags = 268435456
                    putExtra("notification", notification)
                }
                applicationContext.startActivity(activityIntent)
            } else {
                val context = applicationContext
                NotificationHelper.showPushNotification(manager, notification, context)
            }
        }
        val successText = R.string.success_app_lock
        showToastFromResource(successText)
        val backToForeground = getIntent().getBooleanExtra("back_to_foreground", false)
        if (backToForeground) {
            finish()
        } else {
            routeAfterUnlock()
        }
    }
}
