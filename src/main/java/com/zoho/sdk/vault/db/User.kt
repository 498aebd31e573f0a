/*
 * Holds a user record for JSON mapping through Gson. Each property reads a primary key name and
 * accepts alternate names when deserializing. @Expose marks every property for Gson setups that
 * handle only exposed fields. The class extends Principal.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.security.Principal

import com.zoho.sdk.vault.model.SharingLevel
import com.zoho.sdk.vault.model.UserRole

/**
 * The defaults allow construction with any key absent: id -1, empty name and email, enabled,
 * NOT_ASSIGNED sharing, and null zuid and roles.
 */
@Keep
data class User(
        @SerializedName(value = "user_auto_id", alternate = ["USERID"])
        @Expose
        var id: Long = -1,

        @SerializedName(value = "zuid", alternate = ["unique-id", "ZUID"])
        @Expose
        var zuid: Long? = null,


        @SerializedName(value = "username", alternate = ["USERNAME"])
        @Expose
        var name: String = "",

        @SerializedName(value = "email", alternate = ["EMAIL"])
        @Expose
        var emailId: String = "",

        @SerializedName(value = "enabled", alternate = ["status"])
        @Expose
        var isEnabled: Boolean = true,

        @SerializedName(value = "sharinglevel", alternate = ["SHARINGLEVEL"])
        @Expose
        var sharingLevel: SharingLevel = SharingLevel.NOT_ASSIGNED,

        @SerializedName(value = "role", alternate = ["ROLES"])
        @Expose
        var roles: HashSet<UserRole>? = null
) : Principal()
