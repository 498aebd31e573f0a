/*
 * Maps one migration entry that pairs an old_zuid with a new_zuid, keeping the optional
 * dc_locations array as raw Gson JSON.
 */
package account

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonArray

data class DomainMigrationData(
    @SerializedName("new_zuid")
    var newZuid: String,
    @SerializedName("old_zuid")
    var oldZuid: String,
    @SerializedName("dc_locations")
    var newLocationMeta: JsonArray? = null
)
