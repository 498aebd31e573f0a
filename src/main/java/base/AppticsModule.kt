package base

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.di2.ServiceLocator
import app.lifecycle.ActivityEventListener
import app.lifecycle.ScreenListener
import app.lifecycle.SessionListener
import app.zennonix.init.AppState
import app.zennonix.init.UpdateType
import app.zennonix.stats.StatsRepository
import engagement.EngagementManager

/**
 * The base of each analytics SDK module that LannoVoApplication loads by class name. A module
 * names itself by getModule() and hands the SDK its listeners: getTracker() for activity events,
 * getSessionManager() for process events, getSyncHandler() for fragment events; each may be null.
 */
abstract class AppticsModule {

    /**
     * The engagement manager the SDK's syncQueue holder builds, made on first use.
     */
    internal val engagementLazy: Lazy<EngagementManager> = lazy { ServiceLocator.syncQueue.value as EngagementManager }

    /**
     * The ANR store the SDK's syncService holder builds, made on first use.
     */
    internal val repositoryLazy: Lazy<StatsRepository> = lazy { ServiceLocator.syncService.value as StatsRepository }

    /**
     * The module's version number that it reports with its events; 1 for every module of this
     * build (a value chosen for the stand-in server).
     */
    val batchSize: Int = 1

    /** The module's own start-up (the crash tracker installs its crash callback); run once when it is started. */
    abstract fun reset()

    abstract fun getTracker(): ActivityEventListener?

    abstract fun getSessionManager(): SessionListener?

    abstract fun getSyncHandler(): ScreenListener?

    abstract fun getModule(): UpdateType

    /**
     * The module's own preferences file, named after its key ("zennonix_" + key, a name chosen
     * here).
     */
    fun getModulePreferences(): SharedPreferences {
        return ServiceLocator.getAppContext().getSharedPreferences("zennonix_" + getModule().key, Context.MODE_PRIVATE)
    }

    /**
     * Starts the module: the first module to start sets the SDK's context; each module is kept
     * once and its listeners join the SDK's listener sets. Returns false when the module was
     * already started.
     */
    fun initModule(application: Application): Boolean {
        synchronized(modules) {
            if (!ServiceLocator.isAppContextInitialized()) {
                ServiceLocator.appContext = application.applicationContext
            }
            // The events the app adds (ZennonixEvents) read the SDK's core graph, which takes the same context.
            com.zoho.zennonix.core.di.ZennonixCoreGraph.appContext = application.applicationContext
            isEnabled = AppState.isEnabled(application)
            if (!modules.add(this)) {
                return false
            }
            getTracker()?.let { activityListeners.add(it) }
            getSessionManager()?.let { processListeners.add(it) }
            getSyncHandler()?.let { fragmentListeners.add(it) }
            reset()
            startModule(application)
            return true
        }
    }

    /**
     * The SDK's own start of this module (its public module's init, e.g. ZennonixAnalytics.init),
     * run once when the module is started; nothing for a module that has none.
     */
    open fun startModule(application: Application) {
    }

    /**
     * Two modules are the same module when they name the same UpdateType, so modules holds one
     * of each.
     */
    override fun equals(other: Any?): Boolean {
        return other is AppticsModule && other.getModule() == getModule()
    }

    override fun hashCode(): Int {
        return getModule().hashCode()
    }

    companion object {
        /**
         * The started modules in start order.
         */
        @JvmField
        val modules: LinkedHashSet<AppticsModule> = LinkedHashSet()

        @JvmField
        val activityListeners: LinkedHashSet<ActivityEventListener> = LinkedHashSet()

        @JvmField
        val processListeners: LinkedHashSet<SessionListener> = LinkedHashSet()

        @JvmField
        val fragmentListeners: LinkedHashSet<ScreenListener> = LinkedHashSet()

        /**
         * The start time of the current session in milliseconds; 0 while no session has started,
         * and then nothing is recorded against a session.
         */
        @JvmField
        var lastSyncTime: Long = 0L

        /**
         * Whether the SDK is switched on for this app (AppState.isEnabled).
         */
        @JvmField
        var isEnabled: Boolean = false

        /**
         * Whether the debug view was switched on for the current session (read when the session
         * starts); while on, engagements go to the server's debug endpoint.
         */
        @JvmField
        var debugViewEnabled: Boolean = false

        /**
         * The battery level when the current session started.
         */
        @JvmField
        var sessionCount: Int = 0
    }
}
