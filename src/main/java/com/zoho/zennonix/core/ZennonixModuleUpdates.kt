/*
 * Fetches update data for the current device from the backend and passes it to the rest of the
 * library. fetchAndDispatchUpdates asks for the rating, remote-config, in-app-update and
 * cross-promotion modules in one request, at most once a minute. publishResult then splits the
 * reply across four LiveData holders and stores server settings. fetchUpdatesForModule instead
 * returns one module's payload straight to its caller and leaves the LiveData alone. Both paths
 * need a connection and a registered device (row id other than -1), and they share one mutex, so
 * only one updates request runs at a time.
 */
package com.zoho.zennonix.core

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.zoho.zennonix.core.device.ZennonixDeviceManager
import com.zoho.zennonix.core.network.ZennonixNetwork
import com.zoho.zennonix.core.network.ZennonixResponse
import com.zoho.zennonix.core.network.ZennonixService
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * preferences holds the stored flag time, and the device manager supplies the row id and device
 * info used to authenticate each request.
 */
internal class ZennonixModuleUpdates(
    val context: Context,
    private val preferences: SharedPreferences,
    private val zennonixDeviceManager: ZennonixDeviceManager,
    private val zennonixNetwork: ZennonixNetwork
) {
    //region Fields
    private val updatesMutex = Mutex()
    /**
     * Each successful publish gives each of these four holders either its JSON object or null when
     * the reply lacks that key; before the first publish, a failure also posts null to all four.
     */
    val rateUsResponse = MutableLiveData<JSONObject?>()
    val appUpdatesResponse = MutableLiveData<JSONObject?>()
    val remoteConfigResponse = MutableLiveData<JSONObject?>()
    val crossPromoResponse = MutableLiveData<JSONObject?>()
    //endregion

    private val flagTime: Long
        get() = preferences.getLong("getUpdatesFlagTime", 0)

    /**
     * apply queues the write instead of finishing it before return; a reply without flagtime
     * stores 0 because optLong defaults to 0.
     */
    private fun setFlagTime(value: Long) {
        preferences.edit().putLong("getUpdatesFlagTime", value).apply()
    }

    /**
     * Returns the "appupdate" object only when module is IN_APP_UPDATE and the request succeeds;
     * any other module, a missing key or a failed reply gives null. Unlike
     * fetchAndDispatchUpdates, it waits for the mutex instead of skipping when it is held, and it
     * has no once-a-minute limit.
     */
    suspend fun fetchUpdatesForModule(module: ZennonixModule.Modules?): JSONObject? {
        if (!isConnected(context)) return null
        return withContext(Dispatchers.IO) {
            if (zennonixDeviceManager.currentDeviceRowId != -1) {
                updatesMutex.withLock {
                    // Device info can still be missing when the row id is set; returning null here
                    // ends the locked block without sending any request.
                    val device = zennonixDeviceManager.getCurrentDeviceInfo() ?: return@withLock null
                    val response =
                        zennonixNetwork.makeNetworkRequestWithAuth(device.rowId) { retrofit, token, deviceInfo, _ ->
                            val serviceParams = JSONObject().apply {
                                put("appversionid", deviceInfo.zennonixAppVersionId)
                                put("osversionid", deviceInfo.osVersionId)
                                put("flagtime", 0L)
                                put("apilevel", Build.VERSION.SDK_INT)
                                put(
                                    "languagecode",
                                    ZennonixModule.locale?.toString() ?: "en"
                                )
                                // A null module, or an id lookup that yields null, sends an empty
                                // moduleids list.
                                put("moduleids", listOfNotNull(module?.let { ZennonixModule.getModuleId(it) }))
                            }
                            val service = retrofit.create(ZennonixService::class.java)
                            service.getUpdates(
                                "Bearer $token",
                                deviceInfo.zennonixMapId,
                                deviceInfo.zennonixApid,
                                getJwtEncodedPayload(context, serviceParams.toString())
                            )
                        }
                    if (response.isSuccess && module == ZennonixModule.Modules.IN_APP_UPDATE) {
                        if (response.dataJson.has("appupdate")) {
                            return@withLock response.dataJson.getJSONObject("appupdate")
                        }
                    }
                    return@withLock null
                }
            } else return@withContext null
        }
    }


    /**
     * Time of the last request as given by getCurrentTime; 0 means none yet, which lets the first
     * call pass the throttle.
     */
    private var lastFetchedTimeStamp: Long = 0L
    /**
     * Becomes true after the first publishResult, whether it succeeded or failed. Until then a
     * failure posts null so observers get an initial value; after that a failure keeps the last
     * values.
     */
    private val properValuesSetStatus = AtomicBoolean(false)
    /**
     * When offline and nothing has been published yet, it publishes a failure so observers still
     * receive nulls.
     */
    suspend fun fetchAndDispatchUpdates() {
        if (!isConnected(context)) {
            if (!properValuesSetStatus.get()) publishResult(ZennonixResponse.apiFailureResponse())
            return
        }
        withContext(Dispatchers.IO) {
            // If another updates request holds the mutex, this call returns at once instead of
            // queueing behind it.
            if (!updatesMutex.isLocked && zennonixDeviceManager.currentDeviceRowId != -1) {
                updatesMutex.withLock {
                    // Fetch at most once per minute.
                    if (lastFetchedTimeStamp == 0L || (getCurrentTime() - lastFetchedTimeStamp) >= 60000L) {
                        // With the last fetch at 100000 and the current time 130000, the gap of
                        // 30000 is under 60000 and nothing is fetched; at 160000 the gap reaches
                        // 60000 and the request goes ahead.
                        val fetchModulesList = ArrayList<Int>()
                        // Modules whose id lookup returns null are left out of the request.
                        ZennonixModule.getModuleId(ZennonixModule.Modules.IN_APP_RATING)
                            ?.let { fetchModulesList.add(it) }
                        ZennonixModule.getModuleId(ZennonixModule.Modules.REMOTE_CONFIG)
                            ?.let { fetchModulesList.add(it) }
                        ZennonixModule.getModuleId(ZennonixModule.Modules.IN_APP_UPDATE)
                            ?.let { fetchModulesList.add(it) }
                        ZennonixModule.getModuleId(ZennonixModule.Modules.CROSS_PROMOTION)
                            ?.let { fetchModulesList.add(it) }

                        val device = zennonixDeviceManager.getCurrentDeviceInfo() ?: run {
                            if (!properValuesSetStatus.get()) publishResult(ZennonixResponse.apiFailureResponse())
                            return@withLock
                        }
                        val response =
                            zennonixNetwork.makeNetworkRequestWithAuth(device.rowId) { retrofit, token, deviceInfo, _ ->
                                val serviceParams = JSONObject().apply {
                                    put("appversionid", deviceInfo.zennonixAppVersionId)
                                    put("osversionid", deviceInfo.osVersionId)
                                    put("flagtime", 0L)
                                    put("apilevel", Build.VERSION.SDK_INT)
                                    put(
                                        "languagecode",
                                        ZennonixModule.locale?.toString() ?: "en"
                                    )
                                    put("moduleids", fetchModulesList)
                                }
                                val service = retrofit.create(ZennonixService::class.java)
                                service.getUpdates(
                                    "Bearer $token",
                                    deviceInfo.zennonixMapId,
                                    deviceInfo.zennonixApid,
                                    getJwtEncodedPayload(context, serviceParams.toString())
                                )
                            }
                        // The timestamp is recorded whether or not the request succeeded, so a
                        // failed request also blocks another attempt for the next minute.
                        lastFetchedTimeStamp = getCurrentTime()
                        publishResult(response)
                    }
                }
            }
        }
    }


    /**
     * On success, timezone and archive status are passed to ZennonixModule when present, each of
     * the four holders gets its object or null, and the flag time is saved. postValue is used
     * because this runs on an IO thread, so observers see the new values later on the main thread.
     */
    private fun publishResult(response: ZennonixResponse) {
        if (response.isSuccess) {
            if (response.dataJson.has("timezone")) {
                ZennonixModule.setTimeZoneString(response.dataJson.getString("timezone"))
            }
            if (response.dataJson.has("versionarchivestatus")) {
                ZennonixModule.setCurrentVersionArchived(
                    response.dataJson.getBoolean(
                        "versionarchivestatus"
                    )
                )
            }

            when {
                response.dataJson.has("rateus") -> rateUsResponse.postValue(
                    response.dataJson.getJSONObject(
                        "rateus"
                    )
                )
                else -> rateUsResponse.postValue(null)
            }
            when {
                response.dataJson.has("appupdate") -> appUpdatesResponse.postValue(
                    response.dataJson.getJSONObject(
                        "appupdate"
                    )
                )
                else -> appUpdatesResponse.postValue(null)
            }
            when {
                response.dataJson.has("remoteconfig") -> remoteConfigResponse.postValue(
                    response.dataJson.getJSONObject(
                        "remoteconfig"
                    )
                )
                else -> remoteConfigResponse.postValue(null)
            }
            when {
                response.dataJson.has("crosspromo") -> crossPromoResponse.postValue(
                    response.dataJson.getJSONObject(
                        "crosspromo"
                    )
                )
                else -> crossPromoResponse.postValue(null)
            }
            setFlagTime(response.dataJson.optLong("flagtime"))
        } else if (!properValuesSetStatus.get()) {
            rateUsResponse.postValue(null)
            appUpdatesResponse.postValue(null)
            remoteConfigResponse.postValue(null)
            crossPromoResponse.postValue(null)
        }
        // This is set on every call, so only a failure before any result ever clears the holders.
        properValuesSetStatus.set(true)
    }


}
