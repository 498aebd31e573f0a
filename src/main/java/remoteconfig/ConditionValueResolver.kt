/*
 * Looks up one remote-config parameter by name and passes its resolved value, or null, to a
 * callback on the main dispatcher. resolve gets the parameter and condition maps from
 * RemoteConfigStore.fetchRemoteConfig and picks the parameter out of the first map.
 * resolveParameter then checks the parameter's conditions against the device's app version, SDK
 * level, device type, country code or the store's allowedValuesByKey.
 * RemoteConfigStore.launchFetch runs resolve on the IO dispatcher.
 */
package remoteconfig

import app.zennonix.init.AppState
import kotlinx.coroutines.withContext
import app.di2.ServiceLocator
import helpers.CacheHelper
import java.util.Locale

internal object ConditionValueResolver {

    suspend fun resolve(
        parameterName: String,
        callback: (String?) -> Unit
    ) {
        // fetchBackground = true lets a fetch that returns nothing fall back to the JSON last
        // saved in prefs, so the value may come from older data.
        val config = RemoteConfigStore.fetchRemoteConfig(fetchBackground = true)

        CacheHelper.debugLog()

        if (config == null) { //no config available
            CacheHelper.debugLog()
            // Each of the three return paths invokes the callback once, always on the UI
            // dispatcher.
            withContext(RemoteConfigStore.uiDispatcher) { callback.invoke(null) }
            return
        }

        // parseConfig stores keys lowercased with Locale.ROOT, so "DarkMode" and "darkmode" find
        // the same entry whatever the device locale.
        val parameter = config.first
            .get(parameterName.lowercase(Locale.ROOT))

        if (parameter == null) {
            withContext(RemoteConfigStore.uiDispatcher) { callback.invoke(null) }
            return
        }

        val resolvedValue = resolveParameter(parameter, config.second)
        withContext(RemoteConfigStore.uiDispatcher) { callback.invoke(resolvedValue) }

    }

    /**
     * Returns the value of the first condition whose criteria all match,
     * or the parameter's default value when none matches.
     */
    private fun resolveParameter(
        parameter: ConfigParameter,
        conditions: HashMap<String, ConfigCondition>
    ): String {
        // conditionValues is a HashMap, so which matching condition counts as first follows hash
        // order, not the order in the payload.
        conditionLoop@ for ((conditionId, value) in parameter.conditionValues) {

            val condition = conditions[conditionId]

            // Unknown condition ids are skipped. Every criterion must match; a failing one moves on
            // to the next condition.
            val criteria = condition?.criteria ?: continue
            for ((key, _) in criteria) {
                try {
                    when (key) {
                        "appversion" -> {
                            // Matches only when the list holds the exact app version string, e.g.
                            // ["1.2","1.3"] matches version "1.2" but not "1.2.1".
                            if (!condition.criteria?.get(key)!!
                                                .contains(AppState.getAppVersion(ServiceLocator.getAppContext()))
                                        ) continue@conditionLoop
                        }

                        "osversion" -> {
                            // SDK_INT is compared as a decimal string, so ["33","34"] matches API
                            // 33 or 34 only.
                            if (!condition.criteria!!.get(key)!!
                                                .contains("${android.os.Build.VERSION.SDK_INT}")
                                        ) continue@conditionLoop
                        }

                        "devicetype" -> {
                            // Only the first list element is compared, ignoring case; an empty
                            // list throws, and the catch below skips the condition.
                            if (!condition.criteria?.get(key)?.get(0)!!.equals(
                                    AppState.getDeviceType(ServiceLocator.getAppContext())
                                        .value.toString(), ignoreCase = true
                                )
                            ) continue@conditionLoop
                        }

                        "countries" -> {
                            // The cached country code must be one of the listed values.
                            if (!condition.criteria!!.get(key)!!
                                                .contains(CacheHelper.getCountryCode())
                                        )
                            continue@conditionLoop
                        }

                        else -> {
                            // A key absent from allowedValuesByKey fails the condition; otherwise
                            // one shared value is enough, e.g. allowed ["beta"] and criterion
                            // ["beta","alpha"] match.
                            val allowedValues = RemoteConfigStore.allowedValuesByKey[key] ?: continue@conditionLoop
                            if (!allowedValues.any { condition.criteria!!.get(key)!!.contains(it) }) continue@conditionLoop
                        }
                    }
                } catch (e: Exception) {
                    e.stackTraceToString()
                    CacheHelper.debugLog()
                    // Any exception, such as a null list hit by !!, counts as a non-match and
                    // moves on to the next condition instead of ending resolution.
                    continue@conditionLoop
                }
            }
            // A condition with an empty criteria map never matches, so it cannot apply to every
            // device.
            if (criteria.isNotEmpty()) {
                CacheHelper.debugLog()
                return value
            }
        }
        CacheHelper.debugLog()
        // Reached when no condition matched, including when the parameter has no condition values.
        return parameter.defaultValue
    }
}
