package configapi

import android.content.SharedPreferences
import org.json.JSONObject
import remoteconfig.ConfigCondition
import remoteconfig.ConfigParameter

/**
 * The remote-config module as RemoteConfigStore uses it: the parsed config it holds in memory
 * (parameters by lowercased name, conditions by id), the module's preferences, and the fetch of
 * the server's config.
 */
internal interface RemoteConfigModule {

    fun setConfig(config: Pair<HashMap<String, ConfigParameter>, HashMap<String, ConfigCondition>>?)

    fun getConfig(): Pair<HashMap<String, ConfigParameter>, HashMap<String, ConfigCondition>>?

    fun getSharedPreferences(): SharedPreferences?

    suspend fun fetchConfig(): JSONObject?
}
