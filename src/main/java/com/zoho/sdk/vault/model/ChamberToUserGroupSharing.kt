/*
 * Describes one chamber and the user groups it is shared with, and passes that list to
 * ChamberSharing. Because every parameter has a default, Kotlin also generates a no-argument
 * constructor.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sdk.vault.db.UserGroup

@Keep
data class ChamberToUserGroupSharing(
    @Expose
    @SerializedName("chamber_auto_id")
    override val chamberId: Long = -1,

    @Expose
    @SerializedName("chamber_name")
    override val chamberName: String = "",

    @Expose
    @SerializedName("usergroups")
    val userGroups: List<UserGroup> = emptyList()
) : ChamberSharing(chamberId, chamberName, userGroups)
