/*
 * Holds one secret's or chamber's sharing state as parsed from JSON by Gson: its id, name and
 * owner, plus its users grouped by access level, from not shared through log-on, view, modify and
 * manage.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sdk.vault.db.User

/**
 * Keep stops code shrinking from removing or renaming these fields, which Gson fills by
 * reflection. The alternate keys let one class parse either a secret or a chamber payload.
 */
@Keep
data class OrgEntityToUserSharing constructor(
    @SerializedName("secret_auto_id", alternate = ["chamber_auto_id"])
    @Expose
    val id: Long,

    @SerializedName("secretname", alternate = ["chambername"])
    @Expose
    val name: String,

    @SerializedName("ownerid")
    @Expose
    val ownerId: Long,

    @SerializedName("notshared")
    @Expose
    val notShared: List<User>,

    @SerializedName("logonusers")
    @Expose
    val logOnUsers: List<User>,

    @SerializedName("viewusers")
    @Expose
    val viewUsers: List<User>,

    @SerializedName("modifyusers")
    @Expose
    val modifyUsers: List<User>,

    @SerializedName("manageusers")
    @Expose
    val manageUsers: List<User>
)
