/*
 * Request body for changing how secrets and chambers are shared, serialized by Gson under the
 * uppercase and lowercase keys given in SerializedName. Secret sharing lists pair a user or user
 * group id with a sharing level, while the chamber lists nest those same pairs under a chamber id.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A body built with no arguments serializes as four empty arrays, because every list defaults to
 * empty.
 */
@Keep
data class EditSharingBody(

    @SerializedName("SHAREDTOUSERS")
    @Expose
    val secretToUserSharing: List<UserSharing> = listOf(),

    @SerializedName("SHAREDTOUSERGROUPS")
    @Expose
    val secretToUserGroupSharing: List<UserGroupSharing> = listOf(),

    @SerializedName("CHAMBERTOUSERS")
    @Expose
    val chamberToUsesSharing: List<ChamberToUsesSharing> = listOf(),

    @SerializedName("CHAMBERTOUSERGROUPS")
    @Expose
    val chamberToUserGroupSharing: List<ChamberToUserGroupSharing> = listOf()
){

    /**
     * Used both at top level and inside each chamber entry.
     */
    @Keep
    data class UserSharing(
        @SerializedName("sharinglevel")
        @Expose
        val sharingLevel:Int = 0,
        @SerializedName("user_auto_id")
        @Expose
        val userAutoId:String = ""
    )

    @Keep
    data class UserGroupSharing(
        @SerializedName("sharinglevel")
        @Expose
        val sharingLevel:Int = 0,
        @SerializedName("usergroup_auto_id")
        @Expose
        val userGroupAutoId:String = ""
    )

    /**
     * Nests per-user levels under "users" for one chamber.
     */
    @Keep
    data class ChamberToUsesSharing(
        @SerializedName("chamber_auto_id")
        @Expose
        val chamberAutoId:String = "",
        @SerializedName("users")
        @Expose
        val userSharing:List<UserSharing> =  ArrayList()
    )

    /**
     * Nests per-group levels under "usergroups" for one chamber.
     */
    @Keep
    data class ChamberToUserGroupSharing(
        @SerializedName("chamber_auto_id")
        @Expose
        val chamberAutoId:String = "",
        @SerializedName("usergroups")
        @Expose
        val userGroupSharing:List<UserGroupSharing> =  ArrayList()
    )
}
