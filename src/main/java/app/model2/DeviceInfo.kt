/*
 * Describes the device behind a session, filled from JSON through Gson key mappings with private
 * setters, and uses all three fields for equality and hashing.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class DeviceInfo {

    @SerializedName("device_type")
    lateinit var deviceType: String
        private set

    @SerializedName("device_model")
    lateinit var deviceModel: String
        private set

    /**
     * Stays false when the JSON has no is_primary key.
     */
    @SerializedName("is_primary")
    var isPrimary: Boolean = false
        private set

    override fun toString(): String {
        return "ZAppDeviceInfo(deviceType=$deviceType, deviceModel=$deviceModel, isPrimary=$isPrimary)"
    }

    /**
     * Combines type, model and the primary flag with multiplier 31, so both strings must be set
     * before this runs.
     */
    override fun hashCode(): Int {
        var result = deviceType.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + isPrimary.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceInfo) return false

        if (deviceType != other.deviceType) return false
        if (deviceModel != other.deviceModel) return false
        if (isPrimary != other.isPrimary) return false

        return true
    }
}
