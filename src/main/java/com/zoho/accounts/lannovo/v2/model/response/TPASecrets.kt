package com.zoho.accounts.lannovo.v2.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import vault.access.IpInfo as ParcelableCreator

open class TPASecrets(
        @SerializedName("app_id") val appId: String,
        @SerializedName("next_id") var nextId: String,
        var groupId: String = "",
        @SerializedName("app_name") var appName: String,
        @SerializedName("app_logo") var appLogo: Int,
        @SerializedName("durations") var durations: Int = 30000,
        @SerializedName("label") var label: String,
        @SerializedName("app_secret") var appSecret: String,
        var cloudSync: Int = 4,
        var zuid: String = MyZohoUtil().getCurrentUserZuid(),
        var index: Int = 100,
        var iconPath: String = "",
        var digits: Int = 6,
        var algorithm: String = "HmacSHA1"
) : Parcelable {
    /**
     * Builds a placeholder from just the two ids: strings empty, logo and durations 0, cloudSync
     * 4.
     */
    constructor(appId: String, nextId: String) : this(appId, nextId, "", "", 0, 0, "", "", 4)

    /** Shown on the home-screen widget (the isAddedToWidget column). */
    @JvmField var isAddedToWidget: Boolean = false

    /** Ticked in a selection list; not stored. */
    @JvmField var isSelected: Boolean = false

    /**
     * Two secrets are equal when their appId matches, whatever their other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        return try {
            if (other is TPASecrets)
                appId == other.appId
            else false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Taken from appId alone, as equals is, so equal secrets hash alike whatever their other
     * fields hold.
     */
    override fun hashCode(): Int {
        var result = appId.hashCode()
        return result
    }

    override fun describeContents(): Int = 0

    // The field order here is the wire format read back by the creator; the boolean goes out as 1
    // or 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(appId)
            writeString(nextId)
            writeString(groupId)
            writeString(appName)
            writeInt(appLogo)
            writeInt(durations)
            writeString(label)
            writeString(appSecret)
            writeInt(cloudSync)
            writeString(zuid)
            writeInt(index)
            writeString(iconPath)
            writeInt(digits)
            writeString(algorithm)
            writeInt(if (isAddedToWidget) 1 else 0)
        }
    }

    // Only lowers cloudSync, never raises it
    fun setCloudSyncWithCheck(sync: Int) {
        // Keeps the smaller value: from 4, a call with 2 sets 2, and a later call with 3 leaves it
        // at 2.
        if (cloudSync > sync)
            cloudSync = sync
    }

    companion object CREATOR : Parcelable.Creator<TPASecrets?> by (ParcelableCreator(17) as Parcelable.Creator<TPASecrets?>)
    {
        /**
         * Copies every constructor field but moves the copy to newGroupId.
         */
        @JvmStatic
        fun copyForGroup(source : TPASecrets, newGroupId : String) = TPASecrets(
            appId = source.appId,
            nextId = source.nextId,
            groupId = newGroupId,
            appName = source.appName,
            appLogo = source.appLogo,
            durations = source.durations,
            label = source.label,
            appSecret = source.appSecret,
            cloudSync = source.cloudSync,
            zuid = source.zuid,
            index = source.index,
            iconPath = source.iconPath,
            digits = source.digits,
            algorithm = source.algorithm
        )
    }
}
