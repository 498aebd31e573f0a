/*
 * Holds one server group of TOTP secrets that Gson parses and Android passes as a Parcelable. Its
 * identity is groupId, the current user's zuid joined to the server id, and building it also loads
 * extra group info from the local database.
 */
package com.zoho.accounts.lannovo.v2.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import vault.access.IpInfo as ParcelableCreator

data class TPAGroup constructor(
    @SerializedName("group_id")
    var serverGroupId: String,
    @SerializedName("next_id")
    var nextId: String
) : Parcelable {
    @SerializedName("group_name")
    var groupName: String = ""
    @SerializedName("zuid")
    var zuid: String = MyZohoUtil().getCurrentUserZuid()
    /**
     * Computed once at construction, so zuid "123" plus server id "7" gives "1237", and later
     * changes to either field leave it unchanged.
     */
    var groupId: String =zuid+serverGroupId
    var cloudSync: Int = 4

    /**
     * Gson parses this list through TpaSecretJsonAdapter instead of its default list handling.
     */
    @JsonAdapter(TpaSecretJsonAdapter::class)
    @SerializedName("totpsecrets")
    var totpSerets: List<TPASecrets> = ArrayList()
    var index = 100
    /** How many of the group's secrets are ticked in the widget picker; not stored. */
    @JvmField var selectedCount = 0
    /**
     * Initializers run in declaration order, so this must stay below groupId to look up a value
     * that is already set.
     */
    val additionalGroupInfo = LannoVoDBHandler.getAdditionalGroupInfo(groupId)
    /**
     * Compares only groupId, and a failed cast, including one on null, is caught so the result is
     * false.
     */
    override fun equals(other: Any?): Boolean {
        try {
            other as TPAGroup
            if (groupId == other.groupId)
                return true
        } catch (e: Exception) {
        }
        return false
    }

    override fun hashCode(): Int {
        return groupId.hashCode()
    }

    /**
     * Lists only the two constructor fields and leaves out the data-class default.
     */
    override fun toString(): String {
        return "TPAGroup(serverGroupId=$serverGroupId, nextId=$nextId)"
    }

    override fun describeContents(): Int = 0

    // Only serverGroupId and nextId are written; every other field is rebuilt from defaults when
    // read back.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serverGroupId)
        dest.writeString(nextId)
    }

    companion object CREATOR : Parcelable.Creator<TPAGroup?> by (ParcelableCreator(16) as Parcelable.Creator<TPAGroup?>)


}
