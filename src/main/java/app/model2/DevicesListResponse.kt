/*
 * Carries a list of devices and a has_more flag on top of the fields it inherits from
 * ErrorResponse. Equality and hashing look only at these two fields and ignore anything inherited.
 */
package app.model2

import account.ErrorResponse
import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.model.Device

class DevicesListResponse : ErrorResponse() {

    /**
     * Private with no getter, so it shows only in equals, hashCode and toString.
     */
    @SerializedName("has_more")
    private var hasMore: Boolean = false

    @SerializedName("device")
    lateinit var device: List<Device>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DevicesListResponse) return false

        if (hasMore != other.hasMore) return false
        return device == other.device
    }

    override fun hashCode(): Int {
        var result = hasMore.hashCode()
        result = 31 * result + device.hashCode()
        return result
    }

    override fun toString(): String {
        return "DevicesListResponse(hasMore=$hasMore, device=$device)"
    }

}
