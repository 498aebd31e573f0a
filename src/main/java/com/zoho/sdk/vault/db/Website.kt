/*
 * Describes a website with an id, optional name, description and Base64-encoded logo, and a login
 * URL, as Gson maps it.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

import com.zoho.sdk.vault.model.Base64Encoded
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Website(
    @Expose
    @SerializedName("websiteId")
    var websiteId: String = "",

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("description")
    var description: String? = null,

    @Expose
    @SerializedName("logo")
    var logo: Base64Encoded<String>? = null,

    var logoUrl: String? = null,

    @Expose
    @SerializedName("url")
    var loginUrl: String = ""
)
