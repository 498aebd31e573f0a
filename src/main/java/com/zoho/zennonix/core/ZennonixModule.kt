/*
 * Gives each feature module one shared base: a first-time startup that wires the common graph,
 * plus access to shared managers, remote configuration, crash listeners, background sync and
 * device details. The first initModule call stores the application context, starts background
 * device setup and syncing on the IO dispatcher, starts lifecycle dispatch, attaches the crash
 * listener and sets the tracking state. Later calls only register the module. Module identity
 * comes from getModuleName, which drives equality, hashing, the registry and the preferences file
 * name. Companion state such as tracking defaults, session start and stored preference values is
 * process-wide and shared by all modules.
 */
package com.zoho.zennonix.core

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import zennonix.device.DeviceOrientation
import com.zoho.zennonix.core.device.DeviceType
import com.zoho.zennonix.core.di.ZennonixCoreGraph
import com.zoho.zennonix.core.engage.EngagementManager
import com.zoho.zennonix.core.exceptions.ZennonixCrashCallback
import com.zoho.zennonix.core.exceptions.ExceptionManager
import com.zoho.zennonix.core.feedback.FeedbackManager
import com.zoho.zennonix.core.lifecycle.ActivityLifeCycleListener
import com.zoho.zennonix.core.lifecycle.AppLifeCycleListener
import com.zoho.zennonix.core.remotelogging.RemoteLogsManager

import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Subclasses supply only getModuleName, and two instances returning the same Modules value count
 * as the same module.
 */
abstract class ZennonixModule() {


    /**
     * Each manager is read from ZennonixCoreGraph on first access and then kept for the life of
     * this instance.
     */
    protected val engagementManager: EngagementManager by lazy { ZennonixCoreGraph.zennonixEngagementManager }

    protected val exceptionManager: ExceptionManager by lazy { ZennonixCoreGraph.zennonixExceptionManager }

    protected val feedbackManager: FeedbackManager by lazy { ZennonixCoreGraph.zennonixFeedbackManager }

    protected val remoteLogsManager: RemoteLogsManager by lazy { ZennonixCoreGraph.remoteLogsManager }

    /**
     * Read from the graph on every access, so it reflects the application context that the first
     * initModule call stores.
     */
    val context: Context
        get() = ZennonixCoreGraph.appContext

    /**
     * This value sets equals, hashCode, the registry slot and the preferences file name, so it
     * must be stable for an instance.
     */
    abstract fun getModuleName(): Modules

    /**
     * The module's own preferences file, named after the module ("zennonix_" and its name in
     * lower case, as the built copy's modules name theirs after their key).
     */
    protected fun createSharedPreferences(): SharedPreferences =
        context.getSharedPreferences("zennonix_" + getModuleName().name.lowercase(), Context.MODE_PRIVATE)

    /**
     * Returns true when this module is newly registered and false when a module with the same name
     * is already registered; the one-time setup runs only on the first call in the process,
     * whichever module makes it.
     */
    fun initModule(application: Application): Boolean {
        synchronized(lock) {
            // getAndSet flips the flag inside the lock, so a second caller skips the whole setup
            // block even if setup has not finished.
            if (!isInitialized.getAndSet(true)) {
                // The context must be set before the coroutine and the lifecycle setup below,
                // since both reach ZennonixCoreGraph members that read appContext.
                ZennonixCoreGraph.appContext = application.applicationContext
                // The coroutine runs alongside the rest of this block, so the lifecycle, crash and
                // tracking setup below can finish before device setup or the update fetch does.
                CoroutineScope(Dispatchers.IO).launch {
                    val deviceInitialized = ZennonixCoreGraph.zennonixDeviceManager.initializeAsync().await()
                    ZennonixCoreGraph.zennonixModuleUpdates.fetchAndDispatchUpdates()
                    // Updates are fetched even when offline, but syncing engagements, crashes,
                    // non-fatals, logs and tracking state waits for device setup to succeed and
                    // for a connection.
                    if (deviceInitialized && isConnected()) {
                        ZennonixCoreGraph.zennonixEngagementManager.syncEngagements()
                        ZennonixCoreGraph.zennonixExceptionManager.apply {
                            syncCrash()
                            syncNonFatal()
                        }
                        ZennonixCoreGraph.remoteLogsManager.syncLogs()
                        ZennonixCoreGraph.zennonixDeviceTrackingState.syncDeviceTrackingState()
                    }
                }
                ZennonixCoreGraph.zennonixLifeCycleDispatcher.init()
                // The cast throws if crashListener is not an ZennonixCrashCallback, which would
                // abort initialization with isInitialized already set to true.
                ZennonixCoreGraph.zennonixUncaughtExceptionHandler.addCrashListener(
                    ZennonixCoreGraph.crashListener as ZennonixCrashCallback
                )

                // Both values are read once, during first initialization only, and are kept in the
                // companion for all modules.
                defaultTrackingStatus = getDefaultTrackingState(context)
                anonymityType = getAnonymityType(context)
                ZennonixCoreGraph.zennonixDeviceTrackingState.apply {
                    // No tracking state stored yet: derive it from the configured defaults.
                    if (this.getCurrentTrackingState() == -2) {
                        // For example, a default status of 1 with anonymity type 0 stores 1, with
                        // any other anonymity type it stores 4, and any default other than 1
                        // stores -1.
                        this.setCurrentTrackingState(
                            if (defaultTrackingStatus == 1
                            ) {
                                if (anonymityType == 0) {
                                    1
                                } else {
                                    4
                                }
                            } else -1
                        )
                    }
                }
            }
            // modulesRegistry is a set that uses equals, so a second instance with the same module
            // name is not added.
            return modulesRegistry.add(this)
        }
    }

    protected fun addAppLifecycleObserver(observer: AppLifeCycleListener) {
        ZennonixCoreGraph.zennonixLifeCycleDispatcher.addAppLifeCycleListener(observer)
    }

    protected fun addActivityLifecycleObserver(observer: ActivityLifeCycleListener) {
        ZennonixCoreGraph.zennonixLifeCycleDispatcher.addActivityLifeCycleListener(observer)
    }

    /**
     * Null when the dispatcher holds no current activity or its reference yields none.
     */
    val currentActivity
        get() = ZennonixCoreGraph.zennonixLifeCycleDispatcher.currentActivity?.get()

    protected val ratingsModuleConfiguration
        get() = ZennonixCoreGraph.zennonixModuleUpdates.rateUsResponse

    /**
     * Suspends for the fetch and passes the module through unchanged, including null.
     */
    suspend fun getColdUpdatesForModule(module: Modules?): JSONObject? {
        return ZennonixCoreGraph.zennonixModuleUpdates.fetchUpdatesForModule(module)
    }

    val appUpdateModuleConfiguration
        get() = ZennonixCoreGraph.zennonixModuleUpdates.appUpdatesResponse

    protected val crossPromoModuleConfiguration
        get() = ZennonixCoreGraph.zennonixModuleUpdates.crossPromoResponse


    /**
     * Callers observe this LiveData to receive remote config values published by the update fetch.
     */
    protected fun getRCModuleConfiguration(): MutableLiveData<JSONObject?> {
        return ZennonixCoreGraph.zennonixModuleUpdates.remoteConfigResponse
    }

    /**
     * Pair each add with removeCrashObserver using the same callback to detach it.
     */
    protected fun addCrashObserver(callBack: ZennonixCrashCallback) {
        ZennonixCoreGraph.zennonixUncaughtExceptionHandler.addCrashListener(callBack)
    }

    protected fun removeCrashObserver(callBack: ZennonixCrashCallback) {
        ZennonixCoreGraph.zennonixUncaughtExceptionHandler.removeCrashListener(callBack)
    }

    /**
     * Each call re-enqueues the unique sync work, so calling it again restarts the initial delay.
     */
    protected fun scheduleBgSyncJob() {
        scheduleWork()
    }

    /**
     * Only another ZennonixModule with the same module name is equal, whatever its class.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other == null -> false
            other is ZennonixModule -> other.getModuleName() == this.getModuleName()
            else -> false
        }
    }

    /**
     * Hashes the module name alone, matching equals, so equal modules land in the same set slot.
     */
    override fun hashCode(): Int {
        return this.getModuleName().hashCode()
    }


    /**
     * moduleId is reported only through getModuleId, and several entries share -1.
     */
    enum class Modules(val moduleId: Int) {
        ANALYTICS(-1),
        CRASH_TRACKER(-1),
        IN_APP_FEEDBACK(-1),
        IN_APP_UPDATE(3),
        IN_APP_RATING(1),
        REMOTE_CONFIG(2),
        CROSS_PROMOTION(7),
        LOGGER(-1)
    }

    companion object {
        /**
         * Written only during first initialization; -1 until then.
         */
        var defaultTrackingStatus = -1
            private set
        var anonymityType: Int = -1
            private set
        private const val VALID_SESSION_TIME_IN_MILLIS = 2_000L
        var sessionStartTime: Long = 0L
            internal set

        var locale: Locale? = null
            internal set

        var themeRes: Int = 0
            internal set

        var popupThemeRes: Int = 0
            internal set

        var batteryLevelIn: Int = 0
            internal set
        private var isValidSession = false

        /**
         * False until sessionStartTime is set; for example, a start 1500 ms ago gives false and
         * one 2500 ms ago gives true against the 2000 ms threshold.
         */
        fun isValidSession(): Boolean {
            return if (sessionStartTime == 0L) false else System.currentTimeMillis() - sessionStartTime >= VALID_SESSION_TIME_IN_MILLIS
        }

        /**
         * Backed by the core preferences, false until something stores a value.
         */
        fun isCurrentVersionArchived(): Boolean {
            return ZennonixCoreGraph.corePreference.getBoolean("is_version_archived", false)
        }

        fun setCurrentVersionArchived(value: Boolean) {
            ZennonixCoreGraph.corePreference.edit().putBoolean("is_version_archived", value).apply()
        }

        fun getTimeZoneString(): String? {
            return ZennonixCoreGraph.corePreference.getString("timezone_pref", null)
        }

        /**
         * A null value is ignored and leaves any previously stored time zone in place.
         */
        fun setTimeZoneString(value: String?) {
            value?.let {
                ZennonixCoreGraph.corePreference.edit().putString("timezone_pref", it).apply()
            }
        }


        /**
         * Guarded by lock in initModule and shared by every module in the process.
         */
        private val modulesRegistry = mutableSetOf<ZennonixModule>()

        /**
         * Set once by the first initModule and never reset, so setup cannot rerun in the same
         * process.
         */
        private val isInitialized = AtomicBoolean(false)
        private val lock = Any()

        /**
         * Runs StatsSyncWorker once after 20 minutes, only on a connected network with the battery
         * not low, retrying with exponential backoff from 60 minutes.
         */
        internal fun scheduleWork() {
            val constraints: Constraints = Constraints.Builder()
                .setRequiresBatteryNotLow(true)
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = OneTimeWorkRequest.Builder(StatsSyncWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(20, TimeUnit.MINUTES)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    60.toLong(),
                    TimeUnit.MINUTES
                )
                .addTag("ZennonixStatsSync")
                .build()
            // REPLACE with the fixed unique name means at most one pending sync; a new request
            // replaces the previous one.
            WorkManager.getInstance(
                ZennonixCoreGraph.appContext
            ).enqueueUniqueWork("ZennonixStatsSync", ExistingWorkPolicy.REPLACE, request)
        }

        fun getROM(): String {
            return getTotalROM()
        }

        fun getCurrentOsVersion(): String {
            return getOsVersion()
        }

        /**
         * These wrappers pass the graph's application context to the same-named functions, so they
         * rely on initModule having stored it.
         */
        fun isConnected(): Boolean {
            return isConnected(ZennonixCoreGraph.appContext)
        }

        fun getTotalRAM(): String {
            return getTotalRAM(ZennonixCoreGraph.appContext)
        }

        fun getEdgeStatus(): String {
            return getEdgeStatus(ZennonixCoreGraph.appContext)
        }

        fun getOrientation(): DeviceOrientation {
            return getOrientation(ZennonixCoreGraph.appContext)
        }

        fun getServiceProvider(): String {
            return getServiceProvider(ZennonixCoreGraph.appContext)
        }

        fun getNetworkStatus(): Int {
            return getNetworkStatus(ZennonixCoreGraph.appContext)
        }

        fun getAppVersionName(): String {
            return getAppVersionName(ZennonixCoreGraph.appContext)
        }

        fun getDeviceType(): DeviceType? {
            return getDeviceType(ZennonixCoreGraph.appContext)
        }

        fun getCountryName(): String {
            return getCountryName(ZennonixCoreGraph.appContext)
        }

        fun getShowLogState(): Boolean {
            return getShowLogState(ZennonixCoreGraph.appContext)
        }

        fun getBatteryLevel(): Int {
            return getBatteryLevel(ZennonixCoreGraph.appContext)
        }

        /**
         * Returns the module's moduleId only when its entry class can be loaded; a
         * ClassNotFoundException gives null. For example, CROSS_PROMOTION gives 7 when its class
         * is present and null when it is not, and ANALYTICS gives -1 when present.
         */
        fun getModuleId(module: Modules): Int? {
            return when (module) {

                Modules.IN_APP_RATING -> try {
                    Class.forName("com.zoho.zennonix.rateus.ZennonixInAppRatings")
                    Modules.IN_APP_RATING.moduleId
                } catch (e: ClassNotFoundException) {
                    null
                }
                Modules.CRASH_TRACKER -> try {
                    Class.forName("com.zoho.zennonix.crash.ZennonixCrashTracker")
                    Modules.CRASH_TRACKER.moduleId
                } catch (e: ClassNotFoundException) {
                    null
                }
                Modules.REMOTE_CONFIG -> try {
                    Class.forName("com.zoho.zennonix.remoteconfig.ZennonixRemoteConfig")
                    Modules.REMOTE_CONFIG.moduleId
                } catch (e: ClassNotFoundException) {
                    null
                }
                Modules.IN_APP_UPDATE -> try {
                    Class.forName("com.zoho.zennonix.appupdates.ZennonixInAppUpdates")
                    Modules.IN_APP_UPDATE.moduleId
                } catch (e: ClassNotFoundException) {
                    null
                }
                Modules.CROSS_PROMOTION -> try {
                    Class.forName("com.zoho.zennonix.crosspromotion.ZennonixCrossPromotion")
                    Modules.CROSS_PROMOTION.moduleId
                } catch (e: ClassNotFoundException) {
                    null
                }
                Modules.IN_APP_FEEDBACK -> try {
                    Class.forName("com.zoho.zennonix.feedback.ZennonixFeedback")
                    Modules.IN_APP_FEEDBACK.moduleId
                } catch (e: ClassNotFoundException) {
                    null
                }
                Modules.ANALYTICS -> {
                    try {
                        Class.forName("com.zoho.zennonix.analytics.ZennonixAnalytics")
                        Modules.ANALYTICS.moduleId
                    } catch (e: ClassNotFoundException) {
                        null
                    }
                }
                Modules.LOGGER -> {
                    try {
                        Class.forName("com.zoho.zennonix.logger.ZennonixLogger")
                        Modules.LOGGER.moduleId
                    } catch (e: ClassNotFoundException) {
                        null
                    }
                }
            }
        }
    }

}
