/*
 * Contract for recording non-fatal exceptions, processing crash JSON, checking for stored
 * exception data, and syncing crashes and non-fatals separately.
 */
package com.zoho.zennonix.core.exceptions

import org.json.JSONObject

interface ExceptionManager {

    var lastCrashTracked: Boolean

    var lastCrashInfo: String?

    fun addNonFatal(statJson: JSONObject)

    suspend fun processCrash(statJson: JSONObject, forceAnonymous: Boolean = false)

    suspend fun isExceptionDataAvailable(): Boolean

    suspend fun syncCrash()

    suspend fun syncNonFatal()
}
