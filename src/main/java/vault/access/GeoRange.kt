package vault.access

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sdk.vault.model.GeoRangeType

class GeoRange(@Expose
               @SerializedName("geoRangeValues") val rangeValues: GeoRangeValue,
               @Expose
               @SerializedName("geoRangeName") private val rangeName: String,
               @Expose
               @SerializedName("type") private val rangeType: GeoRangeType) {

    /**
     * Returns the string representation of the object.
     *
     * @return the string representation of the object.
     */
    override fun toString(): String {
        return "GeoRange(geoRangeValues=$rangeValues, geoRangeName=$rangeName, type=$rangeType)"
    }


    /*
      Compares the specified object with this object

      @param obj The object to compare
      @return Results of the equals()
     */
    override fun equals(obj: Any?): Boolean {
        // Two GeoRange objects are equal only when the values, name and type all match.
        if (this === obj) {
            return true
        }
        if (obj !is GeoRange) {
            return false
        }
        val geoRange: GeoRange = obj
        // The values comparison uses the equals of the concrete GeoRangeValue subclass, so
        // a circle never equals a polygon.
        if (this.rangeValues != geoRange.rangeValues) {
            return false
        } else if (this.rangeName != geoRange.rangeName) {
            return false
        } else if (this.rangeType != geoRange.rangeType) {
            return false
        }
        return true
    }

    /*
        Returns the hash code for this object.
        @return the hash code for this object
     */
    override fun hashCode(): Int {
        // The hash mixes the same three fields that equals compares, in the same order, so equal
        // objects always get equal hashes.
        val rangeValuesHashCode = rangeValues.hashCode()
        var resultHashCode: Int = rangeValuesHashCode
        resultHashCode = 31 * resultHashCode + rangeName.hashCode()
        resultHashCode = 31 * resultHashCode + rangeType.hashCode()
        return resultHashCode
    }
}
