package registry

import com.zoho.zennonix.remoteconfig.ZennonixRemoteConfig

/**
 * A remote config value handed to its receiver under the name the application calls it by
 * (ZennonixRemoteConfig.fetchValue): the cached value at once, the loaded one on the main thread
 * once the SDK's configuration came. The application asks for "security_score_data", the score
 * card config, for the score card's start-up action.
 */
object DataProviderRegistry {
    fun register(name: String, provider: (String?) -> Unit) = ZennonixRemoteConfig.fetchValue(name, provider)
}
