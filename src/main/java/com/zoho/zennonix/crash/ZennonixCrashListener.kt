/*
 * Handles an app crash on the IO dispatcher by building a JSON crash record and passing it to the
 * tracker's exception controller, then scheduling a data sync job. The record holds the stack
 * trace text plus session, screen, custom-property and device state.
 */
package com.zoho.zennonix.crash

import android.content.Context
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.exceptions.ZennonixCrashCallback
import com.zoho.zennonix.core.getCurrentTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class ZennonixCrashListener(private val context: Context) : ZennonixCrashCallback {

    override suspend fun onAppCrash(thread: Thread, throwable: Throwable) {
        withContext(Dispatchers.IO){
            try {
                ZennonixCrashTracker.exceptionController.processCrash(buildException(throwable))
            }catch (exception:Exception){
                // If processing the record fails, the exception is swallowed and no sync job is
                // scheduled.
                return@withContext
            }

            // Scheduling failures are ignored because the record has already been handed off.
            try {
                ZennonixCrashTracker.scheduleDataSyncJob()
            }catch (exception:Exception){
            }
        }
    }

    private fun buildException(throwable: Throwable): JSONObject {

        val exceptionObject = JSONObject()
        // A throwable with no message gets an empty issue name.
        exceptionObject.put("issuename", throwable.message?:"")
        exceptionObject.put("crash", with(StackTrace) { throwable.processThrowable() })
        exceptionObject.put("happendat",getCurrentTime())

        val customProperties = ZennonixCrashTracker.customProperties
        // When there are no custom properties, an empty object is stored, so the key is always
        // present.
        exceptionObject.put("customproperties", customProperties ?: JSONObject())
        exceptionObject.put("screenname", ZennonixCrashTracker.currentActivityName)

        exceptionObject.put("sessionstarttime", ZennonixModule.sessionStartTime)

        exceptionObject.put("ram", ZennonixModule.getTotalRAM())
        exceptionObject.put("rom", ZennonixModule.getROM())
        exceptionObject.put("edge", ZennonixModule.getEdgeStatus())

        exceptionObject.put("batteryin", ZennonixModule.batteryLevelIn)
        exceptionObject.put("orientation", ZennonixModule.getOrientation().value)
        exceptionObject.put("serviceprovider", ZennonixModule.getServiceProvider())
        exceptionObject.put("networkbandwidth", "")
        exceptionObject.put("networkstatus", ZennonixModule.getNetworkStatus())

        return exceptionObject
    }
}
