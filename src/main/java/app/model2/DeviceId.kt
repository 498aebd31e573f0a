/*
 * Wraps a single device identifier read from the JSON key device_id.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class DeviceId {
    @SerializedName("device_id")
    lateinit var deviceId: String
        private set
}
