/*
 * Fetches, saves and parses the remote-config payload into a pair of maps: parameters keyed by
 * lowercased name and conditions keyed by id. fetchRemoteConfig first returns the copy held by
 * RemoteConfigModuleImpl. Failing that, it fetches, saves the raw JSON in private prefs under
 * "rc_data", parses it and stores the result in the module, or with fetchBackground parses the
 * saved JSON instead. parseConfig is all-or-nothing: one missing or malformed field yields null.
 * launchFetch starts ConditionValueResolver on the IO dispatcher.
 */
package remoteconfig

import com.zoho.zennonix.remoteconfig.RemoteConfigModuleImpl
import helpers.CacheHelper
import util.ModuleConfig
import app.di2.ServiceLocator
import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object RemoteConfigStore {

    private val remoteConfigModule = RemoteConfigModuleImpl

    private val ioDispatcher = Dispatchers.IO
    val uiDispatcher = Dispatchers.Main

    /**
     * lazy defers reading the app context until prefs are first used.
     */
    private val prefs = lazy {
        val appContext = ServiceLocator.getAppContext()
        appContext.getSharedPreferences(ModuleConfig.RC_SP_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Allowed values of custom criteria, looked up by criterion key
     * while a condition is resolved.
     */
    val allowedValuesByKey = HashMap<String, List<String>>()

    /**
     * Fetches the remote-config payload and stores it in [RemoteConfigModuleImpl].
     *
     * Priority flow:
     *  1. In-memory config present -> return it
     *  2. [RemoteConfigModuleImpl.fetchConfig] -> store raw JSON -> parse
     *  3. If the fetch returns `null` *and* [fetchBackground] is `true` -> read cache from prefs
     *
     * @param fetchBackground `true` to consult persisted prefs when the fetch returns nothing.
     */
    suspend fun fetchRemoteConfig(fetchBackground: Boolean = false): Pair<HashMap<String, ConfigParameter>, HashMap<String, ConfigCondition>>? {
        // 1. Fast path
        if (remoteConfigModule.getConfig() != null) {
            CacheHelper.debugLog()
            return remoteConfigModule.getConfig()
        }

        // 2. Fetch path
        val response = remoteConfigModule.fetchConfig()
        response?.toString()
        CacheHelper.debugLog()

        // The raw JSON is saved before parsing, so a payload that fails to parse is still saved
        // and later read by the fallback, where it parses to null again.
        if (response != null) {
            // save raw json
            prefs.value.edit().putString("rc_data", response.toString()).apply()

            // On a parse failure the module keeps no config and null is returned; the prefs
            // fallback is not tried, since it sits in the else branch.
            parseConfig(response)?.let { parsed ->
                remoteConfigModule.setConfig(parsed)
                parsed.toString()

                CacheHelper.debugLog()
                return parsed
            }
        } else if (fetchBackground) {
            // 3. Background fallback path
            CacheHelper.debugLog()

            // The fallback result is not passed to setConfig, so later calls skip the fast path
            // and fetch again.
            prefs.value
                .getString("rc_data", null)
                ?.let { rawString ->
                    val raw = JSONObject(rawString)

                    val parsed = parseConfig(raw)
                    return parsed
                }
        }
        return null
    }

    // -------------------------------------------------------------------------
    // JSON parsing helpers
    // -------------------------------------------------------------------------

    private fun parseConfig(obj: JSONObject): Pair<HashMap<String, ConfigParameter>, HashMap<String, ConfigCondition>>? {
        val parameters = hashMapOf<String, ConfigParameter>()
        val conditions = hashMapOf<String, ConfigCondition>()
        val wrapper = Pair(parameters, conditions)

        try {
            // Conditions
            obj.getJSONArray("all_condition").apply {
                // Each condition's criteria map holds one value list per criterion key.
                for (i in 0 until length()) {
                    val item = getJSONObject(i)
                    ConfigCondition().apply {
                        id = item.getInt("conditionid").toString()
                        name = item.getString("conditionname")
                        criteria = hashMapOf()

                        // Required field; its value is not used
                        item.getString("appliesto")
                        // "criterias" is a string holding a JSON array, so it is parsed a second
                        // time.
                        val criterias = JSONArray(item.getString("criterias"))
                        for (j in 0 until criterias.length()) {
                            val sub = criterias.getJSONObject(j)
                            val values: ArrayList<String> = ArrayList()

                            // A value of "[\"IN\",\"US\"]" gives [IN, US]; a plain "IN" is not an
                            // array and gives [IN]; if an element fails partway, the raw string is
                            // appended after the elements already read.
                            var ex = false
                            try {
                                val valArr = JSONArray(sub.getString("value"))
                                for (k in 0 until valArr.length()) {
                                    try {
                                        values.add(valArr.getString(k))
                                    } catch (_: Exception) {
                                        ex = true; break
                                    }
                                }
                            } catch (_: Exception) {
                                ex = true
                            }
                            // Not a JSON array: keep the raw value
                            if (ex) values.add(sub.getString("value"))
                            val key = sub.getString("key")
                            // A repeated key within one condition replaces the earlier list.
                            criteria!![key] = values
                        }
                        // A repeated conditionid replaces the earlier condition.
                        wrapper.second[id!!] = this
                    }
                }
            }

            // Parameters
            obj.getJSONArray("all_parameter").apply {
                for (i in 0 until length()) {
                    val item = getJSONObject(i)
                    // optInt yields 0 when "status" is absent, so only an explicit 3 drops the
                    // entry.
                    if (item.optInt("status") == 3) continue

                    ConfigParameter().apply {
                        id = item.getInt("paramid").toString()
                        name = item.getString("paramname")
                        defaultValue = item.getString("defaultvalue")
                        conditionValues = HashMap()

                        // Unlike "criterias", "conditions" must already be a JSON array, or the
                        // whole parse fails.
                        val cArr = item.getJSONArray("conditions")
                        for (j in 0 until cArr.length()) {
                            val cond = cArr.getJSONObject(j)
                            if (cond.optInt("status") == 3) continue
                            // The id is turned into a string the same way as conditionid above, so
                            // resolveParameter can find the condition by this key.
                            val condId = "" + cond.getInt("conditionid")
                            val condVal = cond.getString("value")
                            conditionValues!![condId] = condVal
                        }
                        // Two parameter names differing only in case share one key, and the later
                        // one wins.
                        wrapper.first[name!!.lowercase(Locale.ROOT)] = this

                    }
                }
            }
        } catch (t: Throwable) {
            t.stackTraceToString()
            CacheHelper.debugLog()
            // Any Throwable, including a missing field, discards everything parsed so far.
            return null
        }

        return wrapper
    }

    fun launchFetch(parameterName: String, callback: (String?) -> Unit) {
        // Each call starts a fresh scope that nothing keeps, so the job cannot be cancelled from
        // here; the callback still runs on Main.
        CoroutineScope(ioDispatcher).launch {
            ConditionValueResolver.resolve(parameterName, callback)
        }
    }
}
