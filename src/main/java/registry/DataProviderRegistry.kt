package registry

import java.util.concurrent.ConcurrentHashMap

/**
 * The app's data providers by name (the application registers the security score provider under
 * "security_score_data" at start). A later register under the same name replaces the earlier one.
 */
object DataProviderRegistry {
    private val providers = ConcurrentHashMap<String, Any>()

    fun register(name: String, provider: Any) {
        providers[name] = provider
    }

    /**
     * Null when nothing is registered under name.
     */
    fun get(name: String): Any? = providers[name]
}
