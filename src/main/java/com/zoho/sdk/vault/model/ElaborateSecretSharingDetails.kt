/*
 * Holds the sharing details of one secret as Gson-mapped JSON. It covers who the secret reaches
 * through chambers, through direct user and group shares, and through one-time access for outside
 * users, plus the owner id and the secret's id and name.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sdk.vault.db.User
import com.zoho.sdk.vault.db.UserGroup

/**
 * Each field has a default (empty lists, -1 for ownerId, empty strings for the id and name), so
 * the class can also be built with no arguments.
 */
@Keep
data class ElaborateSecretSharingDetails(
    @Expose
    @SerializedName("CHAMBERTOUSERGROUPS")
    val chamberToUserGroupSharing: List<ChamberToUserGroupSharing> = listOf(),

    @Expose
    @SerializedName("CHAMBERTOUSERS")
    val chamberToUserSharing: List<ChamberToUserSharing> = listOf(),

    @Expose
    @SerializedName("ONETIMEACCESS")
    val oneTimeAccess: List<OutsideUser> = listOf(),

    @Expose
    @SerializedName("SHAREDTOUSERGROUPS")
    val secretToUserGroupSharing: List<UserGroup> = listOf(),

    @Expose
    @SerializedName("SHAREDTOUSERS")
    val secretToUserSharing: List<User> = listOf(),

    @Expose
    @SerializedName("ownerid")
    val ownerId: Long = -1,

    @Expose
    @SerializedName("secret_auto_id")
    val secretAutoId: String = "",

    @Expose
    @SerializedName("secretname")
    val secretName: String = ""
)
