/*
 * Top-level data object that wraps the group list under a single groups key.
 */
package app.export

import com.google.gson.annotations.SerializedName

data class JsonExportGroupsArrayWrapper(
    @SerializedName("groups")
    val groupList: List<JsonExportGroupItemBlock>
)
