/*
 * Holds a user group that Gson reads or writes as JSON, mapping each exposed field to its server
 * key and extending Principal.
 */
package com.zoho.sdk.vault.db

import app.security.Principal
import androidx.annotation.Keep
import com.zoho.sdk.vault.model.SharingLevel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys keep -1, empty or NOT_ASSIGNED.
 */
@Keep
data class UserGroup(
    @Expose
    @SerializedName("usergroup_auto_id")
    var id: Long = -1,

    @Expose
    @SerializedName("usergroupname")
    var name: String = "",

    @Expose
    @SerializedName("usercount")
    var userCount: Int = -1,

    @Expose
    @SerializedName("sharinglevel")
    var sharingLevel: SharingLevel = SharingLevel.NOT_ASSIGNED

) : Principal()
