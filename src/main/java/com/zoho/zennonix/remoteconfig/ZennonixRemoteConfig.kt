/*
 * Resolves remote configuration parameters to string values by matching server-defined conditions
 * against the device and caller-supplied custom values. init loads a JSON snapshot saved by a
 * previous run into the offline maps. It then observes the module configuration LiveData, saving
 * each new JSON under "rc_data", rebuilding the online maps and clearing isLoading. The fetch
 * methods read either map set through getValueFor, and online reads first suspend in await until
 * isLoading is false. populateConfigs is the only writer of the four maps, and clearData empties
 * one set before each rebuild.
 */
package com.zoho.zennonix.remoteconfig

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import com.zoho.zennonix.core.ZennonixModule
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

object ZennonixRemoteConfig : ZennonixModule() {

    /**
     * Online conditions keyed by condition id as a decimal string, rebuilt from each configuration
     * emission; params below are keyed by lowercased parameter name.
     */
    private val conditions = ConcurrentHashMap<String, RemoteConfigCondition>()

    private val params = ConcurrentHashMap<String, RemoteConfigParam>()

    /**
     * The offline copies are filled only in init from the saved snapshot, so offline lookups see
     * the configuration saved by an earlier run, not later emissions.
     */
    private val offlineConditions = ConcurrentHashMap<String, RemoteConfigCondition>()

    private val offlineParams = ConcurrentHashMap<String, RemoteConfigParam>()

    private val sharedPreferences: SharedPreferences by lazy { createSharedPreferences() }

    /**
     * Starts true so online fetches wait until the first configuration emission arrives; it is set
     * false after every emission, even a null one.
     */
    internal val isLoading = MutableLiveData<Boolean>(true)
    /**
     * Caller-set values for condition keys other than the four built-in ones, read by the else
     * branch of getValueFor.
     */
    private val customConditionCriterion = ConcurrentHashMap<String, List<String>>()

    fun init(application: Application) {
        // When initModule returns false nothing is loaded or observed, and isLoading stays true.
        if (!initModule(application)) {
            return
        }

        // A missing or empty snapshot skips this step; malformed JSON is swallowed by runCatching,
        // leaving the offline maps as they were.
        sharedPreferences.getString("rc_data", "")?.takeIf { it.isNotEmpty() }?.let {
            runCatching {
                val json = JSONObject(it)
                clearData(true)
                populateConfigs(json, true)
            }
        }

        // Observing with the process lifecycle owner keeps this observer active while the app is
        // started; every non-null emission replaces the online maps entirely.
        getRCModuleConfiguration().observe(ProcessLifecycleOwner.get()) { json ->
            json?.let {
                sharedPreferences.edit().putString("rc_data", it.toString()).apply()
                clearData(false)
                populateConfigs(it, false)
            }
            isLoading.postValue(false)
        }
    }

    /**
     * Replaces any earlier values for the key; a condition matches when at least one of these
     * values appears in its criterion list.
     */
    fun setCustomConditionValue(conditionKey: String, values: List<String>) {
        customConditionCriterion[conditionKey] = values
    }

    fun setCustomConditionValue(conditionKey: String, value: String) {
        customConditionCriterion[conditionKey] = listOf(value)
    }

    @JvmOverloads
    @JvmStatic
    fun fetchValues(
        paramValueMap: HashMap<String, String?>,
        onComplete: (HashMap<String, String?>) -> Unit,
        offline: Boolean = true
    ) {
        // With offline true, onComplete runs twice: first with snapshot values, then on the main
        // thread with online values once loading finishes. The same map is overwritten in place
        // both times.
        if (offline) {
            paramValueMap.entries.forEach {
                paramValueMap[it.key] = getValueFor(it.key, true)
            }
            onComplete(paramValueMap)
        }
        // A new scope is made for each call, so the launched job is not tied to any caller
        // lifecycle.
        CoroutineScope(
            Dispatchers.IO
        ).launch {
            await(isLoading)
            paramValueMap.entries.forEach {
                paramValueMap[it.key] = getValueFor(it.key, false)
            }
            withContext(Dispatchers.Main) {
                onComplete(paramValueMap)
            }
        }
    }

    @JvmOverloads
    @JvmStatic
    fun fetchValues(
        paramValueMap: HashMap<String, String?>,
        offline: Boolean = false
    ): HashMap<String, String?> {
        // Blocks the calling thread; the default here is online, so the call waits for the first
        // emission, unlike the callback form whose default is offline.
        return runBlocking {
            if (offline) {
                paramValueMap.entries.forEach {
                    paramValueMap[it.key] = getValueFor(it.key, true)
                }
                return@runBlocking paramValueMap
            }
            await(isLoading)
            paramValueMap.entries.forEach {
                paramValueMap[it.key] = getValueFor(it.key, false)
            }
            return@runBlocking paramValueMap
        }
    }

    @JvmOverloads
    @JvmStatic
    fun fetchValue(
        paramName: String,
        onComplete: (String?) -> Unit,
        offline: Boolean = true
    ) {
        // Same two-step delivery as the map variant: the offline value at once, then the online
        // value after loading.
        if (offline) {
            onComplete(getValueFor(paramName, offline))
        }
        CoroutineScope(
            Dispatchers.IO
        ).launch {
            await(isLoading)
            val value = getValueFor(paramName, false)
            withContext(Dispatchers.Main) {
                onComplete(value)
            }
        }
    }

    @JvmOverloads
    fun fetchValue(
        paramName: String,
        offline: Boolean = false
    ): String? {
        return runBlocking {
            if (offline) {
                return@runBlocking getValueFor(paramName, true)
            }
            await(isLoading)
            return@runBlocking getValueFor(paramName, false)
        }
    }

    override fun getModuleName(): Modules {
        return Modules.REMOTE_CONFIG
    }

    private fun clearData(isOffline: Boolean) {
        if (isOffline) {
            offlineConditions.clear()
            offlineParams.clear()
        } else {
            conditions.clear()
            params.clear()
        }
    }

    /**
     * Returns the value of the first condition, in conditionsAndValues iteration order, whose
     * criteria all hold; otherwise it returns the parameter's default, or null for an unknown
     * name. Lookup ignores case because keys are stored lowercased. Example: a param with default
     * "A" and condition 7 mapped to "B", where condition 7 has appversion ["1.2"], returns "B" on
     * version 1.2 and "A" otherwise.
     */
    internal fun getValueFor(paramName: String, isOffline: Boolean): String? {
        val params = if (isOffline) offlineParams else params
        val conditions = if (isOffline) offlineConditions else conditions
        val param = params[paramName.lowercase()]
        if (param != null) {
            //Checking All conditions against user and there value
            for (conditionID in param.conditionsAndValues.entries) {
                // Conditions that the param names but the map lacks, and conditions with no
                // criteria, are skipped rather than failing the lookup.
                val condition = conditions[conditionID.key] ?: continue
                val criterion = condition.criterion ?: continue

                //Checking All criteria in a condition
                var conditionFullfilled = false
                for (criteria in criterion.entries) {
                    // Reset for each criterion so the flag reflects only the one just checked; an
                    // empty criterion map leaves it false, so such a condition never matches.
                    conditionFullfilled = false
                    try {
                        when (criteria.key) {
                            "appversion" -> {
                                if (criteria.value.contains(getAppVersionName())) {
                                    conditionFullfilled = true
                                }
                            }

                            "osversion" -> {
                                if (criteria.value.contains(getCurrentOsVersion())) {
                                    conditionFullfilled = true
                                }
                            }

                            "devicetype" -> {
                                // Compares only the first listed value, ignoring case; an empty
                                // list throws, which the catch turns into a non-match.
                                if (criteria.value[0].equals(getDeviceType()?.value?.toString(), true)) {
                                    conditionFullfilled = true
                                }
                            }

                            "countries" -> {
                                if (criteria.value.contains(getCountryName())) {
                                    conditionFullfilled = true
                                }
                            }

                            else -> {
                                // Custom keys match only if the caller has set a value for that
                                // key; unset keys fail the condition.
                                val value = customConditionCriterion[criteria.key]
                                if (value != null) {
                                    if (isSubset(criteria.value, value)) {
                                        conditionFullfilled = true
                                    }
                                } else {
                                    conditionFullfilled = false
                                }
                            }
                        }
                    } catch (e: Exception) {
                        conditionFullfilled = false
                    }
                    // All criteria must hold, so the first failure ends the check for this
                    // condition.
                    if (!conditionFullfilled) {
                        break
                    }
                }
                if (conditionFullfilled) {
                    return conditionID.value
                }
            }
            return param.defaultValue
        } else {
            return null
        }
    }

    private fun populateConfigs(json: JSONObject, isOffline: Boolean) {
        // Any missing field or malformed JSON silently stops the rest of the parse, leaving
        // whatever entries were already added.
        runCatching {
            val conditions = json.getJSONArray("all_condition")

            val conditionsCount = conditions.length()
            if (conditionsCount > 0) {
                for (i in 0 until conditionsCount) {
                    val conditionJSON = conditions.getJSONObject(i)
                    val conditionObj = RemoteConfigCondition(
                        conditionJSON.getInt("conditionid").toString(),
                        conditionJSON.getString("conditionname")
                    )
                    conditionObj.paramUsed = conditionJSON.getString("appliesto")
                    // criterias holds a JSON array encoded as a string, so it is parsed a second
                    // time.
                    val criterion = JSONArray(conditionJSON.getString("criterias"))
                    val criterionCount = criterion.length()
                    if (criterionCount > 0) {
                        for (j in 0 until criterionCount) {
                            val criria = criterion.getJSONObject(j)
                            val criteriaValue = ArrayList<String>()
                            // The block returns true when value is not a JSON array or one element
                            // cannot be read, and then the raw string is added as a single value.
                            // For example "[\"1.0\",\"2.0\"]" gives ["1.0","2.0"], while "IN"
                            // gives ["IN"]. If reading fails partway, the earlier elements stay
                            // and the raw string follows them.
                            if (run {
                                try {
                                    val array = JSONArray(criria.getString("value"))
                                    val arrayCount = array.length()
                                    if (arrayCount > 0) {
                                        for (k in 0 until arrayCount) {
                                            try {
                                                criteriaValue.add(array.getString(k))
                                            } catch (e: Exception) {
                                                return@run true
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    return@run true
                                }
                                false
                            } == true) {
                                criteriaValue.add(criria.getString("value"))
                            }

                            conditionObj.criterion!![criria.getString("key")] = criteriaValue
                        }
                    }
                    if (isOffline) {
                        offlineConditions[conditionObj.conditionID] = conditionObj
                    } else {
                        this.conditions[conditionObj.conditionID] = conditionObj
                    }
                }
            }

            val parameters = json.getJSONArray("all_parameter")
            val parameterCount = parameters.length()
            if (parameterCount > 0) {
                for (i in 0 until parameterCount) {
                    val parameter = parameters.getJSONObject(i)
                    // Parameters and parameter conditions with status 3 are left out, so their
                    // values are never returned.
                    if (parameter.optInt("status") == 3) {
                        continue
                    }
                    val paramObj = RemoteConfigParam(
                        parameter.getInt("paramid").toString(),
                        parameter.getString("paramname"),
                        parameter.getString("defaultvalue")
                    )
                    val conditions = parameter.getJSONArray("conditions")
                    val conditionCount = conditions.length()
                    if (conditionCount > 0) {
                        for (j in 0 until conditionCount) {
                            val condition = conditions.getJSONObject(j)
                            if (condition.optInt("status") == 3) {
                                continue
                            }
                            // Keyed by the condition id as a string to match the keys of the
                            // conditions maps.
                            paramObj.conditionsAndValues["" + condition.getInt("conditionid")] =
                                condition.getString("value")
                        }
                    }

                    if (isOffline) {
                        offlineParams[paramObj.paramName.lowercase()] = paramObj
                    } else {
                        params[paramObj.paramName.lowercase()] = paramObj
                    }
                }
            }
        }
    }

    /**
     * Returns true as soon as any element of subList is in mainList; an empty subList gives false.
     */
    private fun isSubset(mainList: List<String>, subList: List<String>): Boolean {
        subList.forEach {
            if (mainList.contains(it)) {
                return true
            }
        }
        return false
    }

    /**
     * Observing happens on the main thread because LiveData's observeForever requires it; a caller
     * already on it observes in place, so a blocking fetch there does not wait on the looper it
     * holds. If the flag is already false, LiveData delivers that value on registration, so this
     * returns at once. The observer removes itself on the first false, so it resumes the
     * continuation only once.
     */
    internal suspend fun await(liveData: LiveData<Boolean>): Boolean {
        return withContext(Dispatchers.Main.immediate) {
            // Suspends until the loading flag turns false
            suspendCancellableCoroutine<Boolean> { continuation ->
                lateinit var observer: Observer<Boolean>
                observer = Observer { value ->
                    if (value == false) {
                        liveData.removeObserver(observer)
                        continuation.resume(value)
                    }
                }
                liveData.observeForever(observer)
            }
        }

    }
}
