/*
 * Holds one agent entry as Gson maps it from JSON, with each field bound to the key in its
 * SerializedName. Nullable fields stay null when a key is absent. The rest keep the defaults
 * declared here, because Gson can call the class's no-argument constructor.
 */
package com.zoho.desk.provider.agents

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

public open class ZDAgent {

    @SerializedName("countryCode")
    public var countryCode: String? = null

    @SerializedName("extn")
    public var extn: String? = null

    @SerializedName("firstName")
    public var firstName: String? = null

    /**
     * Stays false when the response omits the key.
     */
    @SerializedName("isConfirmed")
    public var isConfirmed: Boolean = false

    @SerializedName("langCode")
    public var langCode: String? = null

    @SerializedName("lastName")
    public var lastName: String? = null

    @SerializedName("mobile")
    public var mobile: String? = null

    @SerializedName("phone")
    public var phone: String? = null

    /**
     * The "" default applies only when the key is absent. Gson assigns fields by reflection and
     * does not enforce Kotlin nullability.
     */
    @SerializedName("timeZone")
    public var timeZone: String = ""

    @SerializedName("emailId")
    public var emailId: String = ""

    /**
     * Lists start empty, so a missing key yields an empty list rather than null.
     */
    @SerializedName("associatedChatDepartmentIds")
    public var associatedChatDepartmentIds: ArrayList<String> = arrayListOf()

    @SerializedName("associatedDepartmentIds")
    public var associatedDepartmentIds: ArrayList<String> = arrayListOf()

    @SerializedName("channelExpert")
    public var channelExpert: ArrayList<String> = arrayListOf()

    @SerializedName("rolePermissionType")
    public var rolePermissionType: String = ""

    @SerializedName("aboutInfo")
    public var aboutInfo: String = ""

    @SerializedName("zuid")
    public var zuid: String? = null

    @SerializedName("photoURL")
    public var photoURL: String? = null

    @SerializedName("profileId")
    public var profileId: String? = null

    @SerializedName("id")
    public var id: String = ""

    @SerializedName("roleId")
    public var roleId: String? = null

    @SerializedName("status")
    public var status: String = ""
}
