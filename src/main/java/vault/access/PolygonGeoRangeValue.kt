package vault.access

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sdk.vault.model.Coordinate

class PolygonGeoRangeValue(coordinates: ArrayList<Coordinate>) : GeoRangeValue() {

    @Expose
    @SerializedName("coordinates") val coordinates: List<com.zoho.sdk.vault.model.Coordinate>

    /**
     * Returns the string representation of the object.
     *
     * @return the string representation of the object.
     */
    override fun toString(): String {
        return "PolygonGeoRangeValue(coordinates=$coordinates)"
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
        if (obj !is PolygonGeoRangeValue) {
            return false
        }
        val geoRange: PolygonGeoRangeValue = obj
        // List equality compares coordinates in order, so the same points in a different order
        // make the polygons unequal.
        if (this.coordinates != geoRange.coordinates) {
            return false
        }
        return true
    }

    /*
        Returns the hash code for this object.
        @return the hash code for this object
     */
    override fun hashCode(): Int {
        // The hash uses only the coordinate list, matching equals, so it also depends on point
        // order.
        return coordinates.hashCode()
    }

    init {
        // The given ArrayList is stored as is, so later changes to that list change this object
        // and its hash.
        this.coordinates = coordinates
    }
}
