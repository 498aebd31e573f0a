package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import app.security.OwnedItem
import app.security.SecretType2
import app.util.SecretTypeResolver
import markers.PropertyMarker
import com.zoho.sdk.vault.model.AccessLevel
import com.zoho.sdk.vault.model.SharingDirection
import com.zoho.sdk.vault.model.SharingLevel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming or removing these fields, which reflection-based
 * serialization needs to match the SerializedName keys.
 */
@Keep // DO NOT REMOVE THIS ANNOTATION
data class
/**
 * Ids default to -1 to mark an unset chamber. sortName, nestedName and nestedChamberId have no
 * Expose, so they are never read from or written to JSON. The isNotSharable field also accepts the
 * camel-case key as an alternate.
 */
Chamber(
    @Expose
    @SerializedName("chamberid")
    override var chamberId: Long = -1,
    @Expose
    @SerializedName("chambername")
    override var name: String = "",
    @Expose
    @SerializedName("description")
    override var description: String = "",
    @Expose
    @SerializedName("chamberuserid")
    override var ownerId: Long = -1,
    @Expose
    @SerializedName(value = "ischconnotsharablesecrets", alternate = arrayOf("isChConNotSharableSecrets"))
    override var isNotSharable: Boolean = false,
    @Expose
    @SerializedName("isshared")
    override var isShared: Boolean = false,
    @property:PropertyMarker
    @Expose
    @SerializedName("sharinglevel")
    var sharingLevel: SharingLevel? = null,
    @Expose
    @SerializedName("level")
    override var accessLevel: AccessLevel? = null,
    @Expose
    @SerializedName("sharingtype")
    override var sharingDirection:SharingDirection = SharingDirection.UNSHARED,
    @Expose
    @SerializedName("secretcount")
    override var secretCount: Int = 0,
    var sortName: String = "",
    override var nestedName: String = "",
    override var nestedChamberId: String = "",
    @Expose
    @SerializedName("chamLevel")
    override var chamberLevel: Int? = 0,
    @Expose
    @SerializedName("isHaveSubChamber")
    override var isHaveSubChamber: Boolean = false,
    @Expose
    @SerializedName("children")
    var children: ArrayList<Chamber>? = null,
    @Expose
    @SerializedName("parentchid")
    override var parentChamberId: Long? = null

) : OwnedItem {

    override val id: Long
        get() = chamberId

    // Resolved on every read rather than stored, so it follows later changes to this chamber's
    // fields.
    override val type: SecretType2
        get() = SecretTypeResolver.resolve(this)

    // Inverse of isNotSharable; false only when the server flags the chamber as not sharable.
    override val isShareable get() = !isNotSharable
}
