package com.zoho.accounts.lannovo

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.hardware.SensorManager
import android.os.StrictMode
import android.widget.Toast
import appticsconfig.ZennonixModuleType
import appticsconfig.ZennonixSettings
import zennonix.ZennonixCore
import zennonix.ZennonixInitTask
import app.di2.ServiceLocator
import com.zoho.accounts.zohoaccounts.IAMConfig
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.sdk.vault.util.VaultUtils
import app.notification.isPassCodeLockEnabled
import app.secret.TpaSecretHelper
import coroutines.CoroutineBuilders
import app.dispatch3.TaskDispatcher
import helpers.CacheHelper
import app.lock.AppLockLifecycleCallbacks
import app.security.PassphraseViewModel
import app.prefs.PrefsHelper
import app.messaging.DispatchRunnable
import registry.DataProviderRegistry
import app.auth.flow.AccountSessionHelper
import app.auth.flow.AppShortcuts
import session.SecurityScoreProvider
import zennonix.feedback.ShakeFeedbackManager
import app.shake.ShakeModule
import zennonix.feedback.AppShareHelper
import camera.preview.DelayedFocusRunnable
import androidx.appcompat.app.AppCompatDelegate
import bridge.NotificationBuilderImpl
import vaultbridge.VaultInitializer
import app.autolock.ActivityLifecycleTracker
import vaultsupport.VaultCallback
import vaultsupport.VaultHostHolder
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.listener.LoginCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import tracking.TrackingState
import java.security.KeyStore
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

open class LannoVoApplication : Application() {
    /**
     * A missing key reads as false.
     */
    fun getBooleanPref(key: String?): Boolean {
        val sharedPreferences = getSharedPreferences("preferences.xml", MODE_PRIVATE)
        val value = sharedPreferences.getBoolean(key, false)
        return value
    }

    /**
     * Never returns null: a missing key or a stored null comes back as an empty string.
     */
    fun getStringPref(key: String?): String {
        val sharedPreferences = getSharedPreferences("preferences.xml", MODE_PRIVATE)
        var value = sharedPreferences.getString(key, null)
        if (value == null) {
            value = ""
        }
        return value
    }

    fun putStringPref(key: String?, value: String?) {
        val sharedPreferences = getSharedPreferences("preferences.xml", MODE_PRIVATE)
        // apply() writes asynchronously; putBooleanPref uses commit(), which blocks until the
        // write finishes.
        sharedPreferences.edit().putString(key, value).apply()
    }

    /**
     * True only for 1 through 499; the initial value 0 gives false.
     */
    val isSessionCountValid: Boolean
        get() {
            val isSessionCountValid: Boolean
            if (sessionCount >= 1 && sessionCount < 500) {
                isSessionCountValid = true
            } else {
                isSessionCountValid = false
            }
            return isSessionCountValid
        }

    /**
     * Exact name match against the app's private files; the loop scans every entry without
     * stopping early.
     */
    fun hasFile(file: String?): Boolean {
        val files = fileList()
        var contains = false
        for (i in files.indices) {
            if (files[i] == file) {
                contains = true
            }
        }
        return contains
    }

    fun putBooleanPref(key: String?, `val`: Boolean) {
        val sharedPreferences = getSharedPreferences("preferences.xml", MODE_PRIVATE)
        sharedPreferences.edit().putBoolean(key, `val`).commit()
    }

    /*
     * Other names the app's code reads and writes "preferences.xml" under; each hands on to the
     * accessors above.
     */
    fun getFromSharedPref(key: String?): String = getStringPref(key)

    fun readString(key: String?): String = getStringPref(key)

    fun getStringPreference(key: String?): String = getStringPref(key)

    fun setIntoSharedPref(key: String?, value: String?) = putStringPref(key, value)

    fun setPreference(key: String?, value: String?) = putStringPref(key, value)

    fun setIntoSharedPref(key: String?, value: Boolean) = putBooleanPref(key, value)

    fun getBooleanFromSharedPref(key: String?): Boolean = getBooleanPref(key)

    fun readBoolean(key: String?): Boolean = getBooleanPref(key)

    fun hasFlag(key: String?): Boolean = getBooleanPref(key)

    fun getBooleanPreference(key: String?): Boolean = getBooleanPref(key)

    fun setBooleanPref(key: String?, value: Boolean) = putBooleanPref(key, value)

    fun setBooleanPreference(key: String?, value: Boolean) = putBooleanPref(key, value)

    fun saveBooleanPreference(key: String?, value: Boolean) = putBooleanPref(key, value)

    fun putBoolean(key: String?, value: Boolean) = putBooleanPref(key, value)

    fun writeBoolean(key: String?, value: Boolean) = putBooleanPref(key, value)

    /**
     * A missing key reads as defaultValue.
     */
    fun getLongFromSharedPref(key: String?, defaultValue: Long): Long {
        val sharedPreferences = getSharedPreferences("preferences.xml", MODE_PRIVATE)
        return sharedPreferences.getLong(key, defaultValue)
    }

    /**
     * A missing key reads as 0.
     */
    fun getIntFromSharedPref(key: String?): Int {
        val sharedPreferences = getSharedPreferences("preferences.xml", MODE_PRIVATE)
        return sharedPreferences.getInt(key, 0)
    }

    fun isFileExists(file: String?): Boolean = hasFile(file)

    var backupKeyStore: KeyStore? = null
    var keyStore: KeyStore? = null
    @JvmField
    var sdkInitFailed = false

    fun initZennonixModules() {
        ZennonixCore.enabled = true
        ZennonixSettings.themeId = 2132017181
        ZennonixSettings.secondaryThemeId = 2132017178
        ZennonixSettings.themeId = 2132017181
        ZennonixSettings.secondaryThemeId = 2132017178
        ServiceLocator.appContext = this
        // The Apptics SDK's own graph (events, engagements) reads the same application context.
        com.zoho.zennonix.core.di.ZennonixCoreGraph.appContext = this

        // Iterate through all enum entries and initialize modules
        for (module in ZennonixModuleType.entries) {
            // Each module is loaded by its class name; enum entries with no mapping are skipped.
            when (module) {
                ZennonixModuleType.ANALYTICS -> ZennonixCore.loadModule("com.zoho.zennonix.analytics.AnalyticsModuleImpl")
                ZennonixModuleType.CRASH_TRACKER -> ZennonixCore.loadModule("com.zoho.zennonix.crash.ZennonixCrashTracker")
                ZennonixModuleType.QUARTZ -> ZennonixCore.loadModule("com.zoho.zennonix.feedback.screenRecord.QuartzModuleImpl")
                ZennonixModuleType.IN_APP_FEEDBACK -> ZennonixCore.loadModule("com.zoho.zennonix.feedback.ZennonixFeedbackModuleImpl")
                ZennonixModuleType.IN_APP_UPDATE -> ZennonixCore.loadModule("com.zoho.zennonix.appupdates.AppUpdateModuleImpl")
                ZennonixModuleType.IN_APP_RATING -> ZennonixCore.loadModule("com.zoho.zennonix.rateus.ZennonixInAppRatings")
                ZennonixModuleType.REMOTE_CONFIG -> ZennonixCore.loadModule("com.zoho.zennonix.remoteconfig.RemoteConfigModuleImpl")
                ZennonixModuleType.CROSS_PROMOTION -> ZennonixCore.loadModule("com.zoho.zennonix.crosspromotion.ZennonixCrossPromotion")
                ZennonixModuleType.LOGGER -> ZennonixCore.loadModule("com.zoho.zennonix.logger.ZennonixLoggerModuleImpl")
                ZennonixModuleType.PUSH_NOTIFICATION -> ZennonixCore.loadModule("com.zoho.zennonix.pns.ZennonixPushNotification")
                else -> {}
            }
        }

        CoroutineBuilders.launch(
            CoroutineScope(Dispatchers.Main),
            null,
            null,
            ZennonixInitTask(2, null),
            3
        )
        // If shake feedback is still active, switch it off, drop its sensor listener and reset the
        // feedback session.
        if (AppShareHelper.enabled) {
            AppShareHelper.setEnabled(false)
            val value = ShakeModule.shakeManager.value as ShakeFeedbackManager
            val sensorManager: SensorManager? = value.sensorManager
            if (sensorManager != null) {
                sensorManager.unregisterListener(value.shakeDetector)
            }
            CacheHelper.clear()
        }

        val ohelper = AccountSessionHelper()
        val context = getApplicationContext()
        val ohelper2 = SecurityScoreProvider(context, ohelper)
        // The score card config, the remote config value "security_score_data", kept by the score card's start-up action.
        DataProviderRegistry.register("security_score_data", ohelper2)
        // The default tracking state is set after the modules are loaded and the init task is
        // launched, only while no state is stored, so the user's own choice stays.
        val DEFAULT__FEATURE = TrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII.value
        if (ServiceLocator.getSettings().getCurrentTrackingState() == TrackingState.UNKNOWN.value) {
            ServiceLocator.getSettings().setCurrentTrackingState(DEFAULT__FEATURE)
        }
    }

    /** The analytics modules' set-up, run again once the privacy policy is accepted (WalkthroughActivity). */
    fun initializeAfterConsent() = initZennonixModules()

    /** The background set-up (push token), run again once the privacy policy is accepted. */
    fun startAfterConsent() = initBackgroundTasks()

    fun initBackgroundTasks() {
        // The executor is passed into the task so that follow-up work runs on the same single
        // thread.
        val backgroundExecutor: Executor = Executors.newSingleThreadExecutor()
        backgroundExecutor.execute(
            DelayedFocusRunnable(
                4,
                this,
                backgroundExecutor
            )
        )
    }

    override fun onCreate() {
        super.onCreate()
        mInstance = this

        val sharedPreferences: SharedPreferences =
            this.getSharedPreferences("app_sessions_prefs", MODE_PRIVATE)
        // A missing key reads as 0, so the first launch stores 1. A stored Long.MAX_VALUE is
        // treated as 0, so the next value is 1 instead of overflowing.
        val session: Long = sharedPreferences.getLong(
            "app_sessions",
            0L
        )

        // The counter starts over from zero once it reaches Long.MAX_VALUE
        sharedPreferences.edit()
            .putLong("app_sessions", (if (session != Long.MAX_VALUE) session else 0L) + 1L).apply()

        // When app lock is enforced, the shortcut flag and the banner preference are both switched
        // on at every start.
        if (isPassCodeLockEnabled()) {
            val autoEnable: Boolean = true
            AppShortcuts.appLockEnforced = true
            PrefsHelper.putPref(PrefsHelper.getPrefs(this), "applock_enf_banner1", autoEnable)
        }
        // A builder with no detections enabled installs an empty VM policy, replacing any earlier
        // one.
        val builder: StrictMode.VmPolicy.Builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        val context = getApplicationContext()
        // appContext is set before the Zennonix and background setup, so anything they start can
        // already read it.
        appContext = context
        initZennonixModules()
        initBackgroundTasks()

        val backgroundOAuthExecutor: Executor = Executors.newSingleThreadExecutor()
        // The login-in-progress flag is cleared on every process start.
        PrefsHelper.putPref(PrefsHelper.getPrefs(TpaSecretHelper.appContext()), "loginProcess", false)

        backgroundOAuthExecutor.execute(DispatchRunnable(
            backgroundOAuthExecutor, 7
        ))
        val iamConfig = IAMConfig.instance
        iamConfig.isCNSupported = true
        iamConfig.webSessionEnabled = true
        iamConfig.seamlessEnhanceEnabled = true

        val prefs = getSharedPreferences("com.zoho.myzoho.prefs", MODE_PRIVATE)
        val selectedTheme = prefs.getInt("app_theme", 0)
        // Values 1 and 2 are passed through unchanged. Any other value, including the missing-key
        // default 0, passes -1.
        when (selectedTheme) {
            1 -> AppCompatDelegate.setDefaultNightMode(1)
            2 -> AppCompatDelegate.setDefaultNightMode(2)
            else -> AppCompatDelegate.setDefaultNightMode(-1)
        }

        // A failed SDK setup does not stop startup; the user sees a toast and sdkInitFailed
        // records the failure.
        try {
            IAMOAuth2SDK.a.a(TpaSecretHelper.appContext()).q(getString(R.string.LANNOVO_CLIENT_ID))
        } catch (exception: Exception) {
            Toast.makeText(
                this,
                getString(R.string.err_sdk_init),
                Toast.LENGTH_LONG
            )
                .show()
            sdkInitFailed = true
        }

        // With no signed-in user, lockScreenOff is true; a signed-in user's passcode lock setting
        // decides it otherwise.
        val account = AccountSessionHelper.currentUser()
        if (account != null) {
            AppShortcuts.lockScreenOff = !account.isPassCodeLock
        } else {
            AppShortcuts.lockScreenOff = true
        }
        registerActivityLifecycleCallbacks(AppLockLifecycleCallbacks(this))
        // The launcher shortcuts follow the signed-in state: the screens that change it send
        // UPDATE_SHORTCUT (AccountSessionHelper.updateShortcuts), which ShortcutUpdater answers.
        MyZohoUtil().configureShortcutUpdater(this)

        // The stored recent push id is cleared on every start.
        PrefsHelper.putPref(PrefsHelper.getPrefs(this), "recent_push_id", null)

        // Host and executor are assigned before VaultUtils.getParentCallback() is read; the cast
        // below fails if it yields anything other than a NotificationBuilderImpl.
        val vaultHost = NotificationBuilderImpl(this)
        VaultUtils.parentCallback = vaultHost
        VaultUtils.executor = TaskDispatcher(21)

        val host = VaultUtils.getParentCallback() as NotificationBuilderImpl
        VaultInitializer(host.application).start(VaultCallback())
        VaultUtils.locationFlowSource = PassphraseViewModel()
        VaultHostHolder.host = vaultHost
        val pushPinHelper = VaultUtils.appCache
        // compareAndSet lets the tracker callbacks be registered at most once, even if this runs
        // again with the same helper.
        if ((pushPinHelper.registered as AtomicBoolean).compareAndSet(false, true)) {
            registerActivityLifecycleCallbacks(pushPinHelper.callbacks as ActivityLifecycleTracker)
        }
    }

    @JvmField
    var sessionCount: Int = 0

    /**
     * The started-activity count of AppLockLifecycleCallbacks, where the lock screen counts 500.
     */
    val launchCount: Int
        get() = sessionCount

    val count: Int
        get() = sessionCount

    /**
     * Whether the signed-in user has set a passphrase; a failure reading it counts as set.
     */
    fun hasPassphrase(): Boolean {
        return MyZohoUtil().hasPassphrase()
    }

    /**
     * Reads the flag that setLockScreenOn and onAppUnlocked write; a flag never written counts as
     * locked, as in AppLockLifecycleCallbacks.
     */
    fun isAppLocked(): Boolean {
        return PrefsHelper.getPrefs(getAppContext()).getBoolean("lock_screen_on", true)
    }

    companion object {
        @JvmField
        var appContext: Context? = null

        /**
         * Set at the start of onCreate.
         */
        @JvmField
        var mInstance: LannoVoApplication? = null

        /**
         * Throws while onCreate has not run yet.
         */
        @JvmStatic
        fun getInstance(): LannoVoApplication {
            return mInstance!!
        }

        /**
         * The application the context belongs to.
         */
        @JvmStatic
        fun getInstance(context: Context): LannoVoApplication {
            return context.applicationContext as LannoVoApplication
        }

        @JvmStatic
        fun getLannoVoApplication(): LannoVoApplication {
            return getInstance()
        }

        /**
         * Throws while onCreate has not set appContext yet.
         */
        @JvmStatic
        fun getAppContext(): Context {
            return appContext!!
        }

        /**
         * The application context; throws while onCreate has not set it yet.
         */
        val context: Context
            get() = getAppContext()

        /**
         * Set when the user signs out from the app.
         */
        var isSignOutClicked: Boolean = false

        private var loginCallback: LoginCallback? = null

        /**
         * The callback of the sign-in page opened last (IAMOAuthSDK stores it before opening the
         * page); null while none was opened.
         */
        @JvmStatic
        fun getCallback(): LoginCallback? {
            return loginCallback
        }

        @JvmStatic
        fun setCallback(callback: LoginCallback?) {
            loginCallback = callback
        }

        /**
         * Switches the lock flag off once the user has unlocked the app, so the screens started
         * next are not locked again; setLockScreenOn switches it back on.
         */
        @JvmStatic
        fun onAppUnlocked() {
            PrefsHelper.putPref(PrefsHelper.getPrefs(TpaSecretHelper.appContext()), "lock_screen_on", false)
        }

        /**
         * A successful biometric or device-credential check unlocks the app.
         */
        @JvmStatic
        fun onUserAuthenticated() {
            onAppUnlocked()
        }

        /**
         * Writes through TpaSecretHelper's context, so it can be called without an Application
         * instance.
         */
        @JvmStatic
        fun setLockScreenOn() {
            PrefsHelper.putPref(PrefsHelper.getPrefs(TpaSecretHelper.appContext()), "lock_screen_on", true)
        }
    }
}
