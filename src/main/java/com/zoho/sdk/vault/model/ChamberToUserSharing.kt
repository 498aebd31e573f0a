/*
 * Describes one chamber and the users it is shared with, and passes that list to ChamberSharing.
 * Because every parameter has a default, a no-argument constructor also exists.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sdk.vault.db.User

@Keep
data class ChamberToUserSharing(
    @Expose
    @SerializedName("chamber_auto_id")
    override val chamberId: Long = -1,

    @Expose
    @SerializedName("chamber_name")
    override val chamberName: String = "",

    @Expose
    @SerializedName("users")
    val users: List<User> = emptyList()
) : ChamberSharing(chamberId, chamberName,users)
