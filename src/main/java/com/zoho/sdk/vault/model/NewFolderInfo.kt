/*
 * Holds the request fields for creating a folder, called a chamber in its JSON keys. It is also
 * Parcelable, so the constructor properties can be passed between Android components. Every
 * constructor value has a default, so an instance can be built with no arguments.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The Boolean flags are nullable and default to null, and Gson leaves null fields out unless
 * serializeNulls is enabled. An unset flag is therefore omitted from the JSON rather than sent as
 * false.
 */
@Keep
@Parcelize
data class NewFolderInfo(

    @SerializedName("chambername")
    @Expose
    val name: String = "",

    @SerializedName("chamberdesc")
    @Expose
    val description: String? = null,

    @SerializedName("chambersecrets")
    @Expose
    val chamberSecretIds: List<String>? = null,

    @SerializedName("parentchid")
    @Expose
    val parentChamberId: String? = null,

    @SerializedName("clonesharing")
    @Expose
    val isCloneSharing: Boolean? = null,

    @SerializedName("isparentowner")
    @Expose
    val isParentChamberOwnerByDefaultOwner : Boolean? = null,

    @SerializedName("sharetoowner")
    @Expose
    val isShareToParentChamberOwner : Boolean? = null

): Parcelable {

    /**
     * Not part of the parcel, so it is null again after a parcel round trip, though it still
     * serializes to JSON under "secrets".
     */
    @IgnoredOnParcel
    @SerializedName("secrets")
    @Expose
    var reEncryptedSecretValues: List<ReEncryptedSecretValues>? = null

}
