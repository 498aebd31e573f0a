package vault.access

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sdk.vault.model.Coordinate

class CircleGeoRangeValue(@Expose
                          @SerializedName("center_point") val centerPoint: Coordinate,
                          @Expose
                          @SerializedName("radius") val radius:Double): GeoRangeValue() {
    /**
     * Returns the string representation of the object.
     *
     * @return the string representation of the object.
     */
    override fun toString(): String {
        return "CircleGeoRangeValue(centerPoint=$centerPoint, radiusInMeters=$radius)"
    }


    /*
      Compares the specified object with this object

      @param obj The object to compare
      @return Results of the equals()
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // Only another CircleGeoRangeValue can be equal, even if a different subclass has the same
        // fields.
        if (obj !is CircleGeoRangeValue) {
            return false
        }
        val geoRange: CircleGeoRangeValue = obj
        if (this.centerPoint != geoRange.centerPoint) {
            return false
        }
        else if (this.radius.compareTo(geoRange.radius) != 0) {
            return false
        }
        return true
    }

    /*
        Returns the hash code for this object.
        @return the hash code for this object
     */
    override fun hashCode(): Int {
        val centerPointHashCode = centerPoint.hashCode()
        var resultHashCode: Int = centerPointHashCode
        // Combines center and radius as 31 * centerHash + radiusHash, the same fields equals
        // checks.
        resultHashCode = 31 * resultHashCode + radius.hashCode()
        return resultHashCode
    }

}
