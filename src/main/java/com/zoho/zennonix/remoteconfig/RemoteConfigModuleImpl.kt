/*
 * Keeps the remote config module as a singleton AppticsModule that holds the config pair in
 * memory, returns its module preferences and runs the config load and refresh tasks on the IO
 * dispatcher. The pair holds parameters and conditions in string-keyed maps, stored and read
 * through setConfig and getConfig. startModule passes the application to
 * ZennonixRemoteConfig.init, while the tracker, session manager and sync handler are all null and
 * reset does nothing.
 */
package com.zoho.zennonix.remoteconfig

import android.app.Application
import android.content.SharedPreferences
import base.AppticsModule
import app.zennonix.init.UpdateType
import remoteconfig.ConfigLoadTask
import remoteconfig.ConfigRefreshTask
import configapi.RemoteConfigModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remoteconfig.ConfigCondition
import remoteconfig.ConfigParameter
import org.json.JSONObject

/**
 * Implementation class that handles the Remote Config module.
 */
internal object RemoteConfigModuleImpl: AppticsModule(), RemoteConfigModule {

    @JvmField
    var config: Pair<HashMap<String, ConfigParameter>, HashMap<String, ConfigCondition>>? = null

    /**
     * @see RemoteConfigModule.setConfig
     */
    override fun setConfig(config: Pair<HashMap<String, ConfigParameter>, HashMap<String, ConfigCondition>>?) {
        this.config = config
    }

    /**
     * @see RemoteConfigModule.getConfig
     */
    override fun getConfig(): Pair<HashMap<String, ConfigParameter>, HashMap<String, ConfigCondition>>? {
        return config
    }

    /**
     * @see RemoteConfigModule.getSharedPreferences
     */
    override fun getSharedPreferences(): SharedPreferences? {
        return getModulePreferences()
    }

    /**
     * Fetches the remote config inside a coroutine on [Dispatchers.IO].
     */
    suspend fun fetchRemoteConfig(): JSONObject? {
        // The caller suspends while ConfigRefreshTask.refresh runs off the main thread, then
        // receives its JSONObject or null.
        return withContext(Dispatchers.IO) { ConfigRefreshTask.refresh() }
    }

    /**
     * @see RemoteConfigModule.fetchConfig
     */
    override suspend fun fetchConfig(): JSONObject? {
        // Uses ConfigLoadTask.load rather than the refresh task, also on the IO dispatcher.
        return withContext(Dispatchers.IO) { ConfigLoadTask.load() }
    }

    override fun getTracker(): Nothing? {
        return null
    }

    /**
     * Reports this module to the base module as UpdateType.REMOTE_CONFIG.
     */
    override fun getModule(): UpdateType {
        return UpdateType.REMOTE_CONFIG
    }

    override fun getSessionManager(): Nothing? {
        return null
    }

    override fun reset() {}

    /**
     * Starts the SDK's remote config (ZennonixRemoteConfig.init): the values the server's updates
     * bring reach ZennonixRemoteConfig's callers.
     */
    override fun startModule(application: Application) {
        ZennonixRemoteConfig.init(application)
    }

    override fun getSyncHandler(): Nothing? {
        return null
    }
}
