package account

import com.google.gson.annotations.SerializedName
import com.google.gson.f_2

/**
 * Location metadata is nullable because "dc_locations" may be absent from a migration entry.
 */
data class DomainMigrationData(
    @SerializedName("new_zuid")
    var newZuid: String,
    @SerializedName("old_zuid")
    var oldZuid: String,
    @SerializedName("dc_locations")
    var newLocationMeta: f_2? = null
)
