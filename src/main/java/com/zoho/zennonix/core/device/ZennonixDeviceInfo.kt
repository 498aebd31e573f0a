package com.zoho.zennonix.core.device

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import org.json.JSONObject

/**
 * One row per device snapshot: what the device and app looked like when the row was made, and the
 * ids the server gave the device for it. Two rows are equal when their snapshot (the constructor
 * values) is equal; the server ids, the row id and the flags stay out of equals, so a saved row
 * and a freshly built snapshot compare by the device state alone.
 */
@Entity(tableName = "ZennonixDeviceInfo")
data class ZennonixDeviceInfo(
    val uuid: String,
    val deviceModel: String,
    val deviceType: Int,
    val appVersionCode: String,
    val appVersionName: String,
    val serviceProviderName: String,
    val timezoneDisplayId: String,
    val totalRam: String,
    val totalRom: String,
    val height: String,
    val width: String,
    val zennonixVersionId: String,
    val zennonixReleaseId: String,
    val aaId: String,
    val apId: String,
    val zennonixMapId: String,
    val rsaKey: String,
    val pid: String,
    val frameworkId: String,
    val osVersion: String
) {
    /**
     * Left at zero so the row id is assigned on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Int = 0

    /**
     * The id the server registered the device under; empty until the first registration.
     */
    var deviceId: String = ""

    /**
     * The id the server registered the device under for data sent without the user's identity;
     * empty until the first registration.
     */
    var anonymousId: String = ""

    /**
     * The server's ids of this app version and OS version, as the registration answered them.
     */
    var zennonixAppVersionId: String = ""

    /**
     * The server's ids of the device's OS version, device type, time zone and model; -1 until the
     * registration answers them (the device's ids are complete once none is -1 and deviceId is set).
     */
    var osVersionId: Long = -1L
    var deviceTypeId: Long = -1L
    var timeZoneId: Long = -1L
    var modelId: Long = -1L

    /**
     * Set on this copy of the row once a registration has answered the device's server ids; not a
     * column of the table.
     */
    @Ignore
    var hasIds: Boolean = false

    /**
     * Set while the device's details have changed and the server has not been told yet.
     */
    var isDirty: Boolean = false

    /**
     * The same for the anonymous registration.
     */
    var isAnonDirty: Boolean = false

    /**
     * Whether this row may be read as the device's current snapshot; the current device info is the
     * newest valid row. A row is valid from the start.
     */
    var isValid: Boolean = true
        @JvmName("updateValid") set

    fun setValid(valid: Boolean) {
        isValid = valid
    }

    /**
     * The app's project id on the server, which requests name next to the map id.
     */
    val zennonixApid: String
        get() = apId

    /**
     * The device's details as the register and update requests send them (key names chosen for
     * the stand-in server).
     */
    val deviceRegistrationBodyJson: JSONObject
        get() = JSONObject().apply {
            put("uuid", uuid)
            put("devicemodel", deviceModel)
            put("devicetype", deviceType)
            put("appversioncode", appVersionCode)
            put("appversionname", appVersionName)
            put("serviceprovider", serviceProviderName)
            put("timezone", timezoneDisplayId)
            put("ram", totalRam)
            put("rom", totalRom)
            put("height", height)
            put("width", width)
            put("versionid", zennonixVersionId)
            put("releaseid", zennonixReleaseId)
            put("aaid", aaId)
            put("apid", apId)
            put("mapid", zennonixMapId)
            put("rsakey", rsaKey)
            put("pid", pid)
            put("frameworkid", frameworkId)
            put("osversion", osVersion)
        }

    /**
     * The "meta" object sent with events, crashes, feedback and logs: the server's ids of the app
     * and OS versions, and the device's model and OS.
     */
    fun asMetaJson(): JSONObject {
        return JSONObject().apply {
            put("appversionid", zennonixAppVersionId)
            put("osversionid", osVersionId)
            put("devicemodel", deviceModel)
            put("osversion", osVersion)
        }
    }

    /**
     * Takes the ids a successful registration answered with. With fillIds false (an update of a
     * registered device) the row keeps the ids it has.
     */
    fun updateDeviceWithDeviceRegisterResponse(data: JSONObject, fillIds: Boolean) {
        if (!fillIds) {
            return
        }
        data.optString("deviceid").takeIf { it.isNotEmpty() }?.let { deviceId = it }
        data.optString("anondeviceid").takeIf { it.isNotEmpty() }?.let { anonymousId = it }
        data.optString("appversionid").takeIf { it.isNotEmpty() }?.let { zennonixAppVersionId = it }
        osVersionId = data.optLong("osversionid", osVersionId)
        deviceTypeId = data.optLong("devicetypeid", deviceTypeId)
        timeZoneId = data.optLong("timezoneid", timeZoneId)
        modelId = data.optLong("modelid", modelId)
    }
}
