/*
 * A Gson-mapped chamber that can nest: it carries a secret count, optional child chambers and a
 * parent id, and exposes its id, owner, type and shareability through Java interface getters.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import app.security.IModelBaseMutable
import app.security.SecretType2
import app.util.SecretTypeResolver
import markers.PropertyMarker
import com.zoho.sdk.vault.model.AccessLevel
import com.zoho.sdk.vault.model.SharingDirection
import com.zoho.sdk.vault.model.SharingLevel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor on
 * the JVM for reflective creation.
 */
@Keep // DO NOT REMOVE THIS ANNOTATION
data class
Chamber(
    @Expose
    @SerializedName("chamberid")
    var chamberId: Long = -1,
    @Expose
    @SerializedName("chambername")
    var name: String = "",
    @Expose
    @SerializedName("description")
    var description: String = "",
    @Expose
    @SerializedName("chamberuserid")
    @get:JvmName("ownerIdValue") var ownerId: Long = -1,
    @Expose
    @SerializedName(value = "ischconnotsharablesecrets", alternate = arrayOf("isChConNotSharableSecrets"))
    var isNotSharable: Boolean = false,
    @Expose
    @SerializedName("isshared")
    var isShared: Boolean = false,
    @property:PropertyMarker
    @Expose
    @SerializedName("sharinglevel")
    var sharingLevel: SharingLevel? = null,
    @Expose
    @SerializedName("level")
    var accessLevel: AccessLevel? = null,
    @Expose
    @SerializedName("sharingtype")
    var sharingDirection:SharingDirection = SharingDirection.UNSHARED,
    @Expose
    @SerializedName("secretcount")
    var secretCount: Int = 0,
    var sortName: String = "",
    var nestedName: String = "",
    var nestedChamberId: String = "",
    @Expose
    @SerializedName("chamLevel")
    var chamberLevel: Int? = 0,
    @Expose
    @SerializedName("isHaveSubChamber")
    var isHaveSubChamber: Boolean = false,
    @Expose
    @SerializedName("children")
    var children: ArrayList<Chamber>? = null,
    @Expose
    @SerializedName("parentchid")
    var parentChamberId: Long? = null

) : IModelBaseMutable {

    // IModelBaseMutable and OwnedItem are Java interfaces, which a Kotlin property cannot
    // implement: these are their getters.
    override fun getId(): Long = chamberId

    // This returns the same ownerId property that is exposed under the renamed getter.
    override fun getOwnerId(): Long = ownerId

    // The type is not stored on the chamber; it is computed each call by passing this instance to
    // SecretTypeResolver.
    override fun getType(): SecretType2 = SecretTypeResolver.typeOf(this)

    // This inverts isNotSharable, which defaults to false, so a chamber is shareable unless the
    // flag is set.
    override fun isShareable(): Boolean = !isNotSharable
}
