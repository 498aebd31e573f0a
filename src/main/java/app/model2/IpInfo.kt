/*
 * Holds a latitude and longitude parsed by Gson from the upper-case LATITUDE and LONGITUDE keys,
 * and compares instances by value.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class IpInfo(
    @SerializedName("LATITUDE")
    private var latitude: Double,

    @SerializedName("LONGITUDE")
    private var longitude: Double,
) {

    /**
     * The no-argument constructor starts both coordinates at 0.0.
     */
    constructor() : this(0.0, 0.0)

    fun getLatitude(): Double = latitude

    fun getLongitude(): Double = longitude

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IpInfo) return false
        // compareTo makes NaN equal NaN and makes 0.0 differ from -0.0, which agrees with
        // Double.hashCode.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    override fun toString(): String {
        return "IPInfo(latitude=$latitude, longitude=$longitude)"
    }
}
