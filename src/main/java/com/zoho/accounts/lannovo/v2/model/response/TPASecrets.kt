package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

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
) {
    /**
     * Builds a placeholder from just the two ids: strings empty, logo and durations 0, cloudSync
     * 4.
     */
    constructor(appId: String, nextId: String) : this(appId, nextId, "", "", 0, 0, "", "", 4)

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
     * Mixes the fields with multiplier 31; cloudSync, index, digits and algorithm are left out.
     */
    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + nextId.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + appLogo
        result = 31 * result + durations
        result = 31 * result + label.hashCode()
        result = 31 * result + appSecret.hashCode()
        result = 31 * result + zuid.hashCode()
        result = 31 * result + iconPath.hashCode()
        return result
    }

    // Only lowers cloudSync, never raises it
    fun setCloudSyncWithCheck(sync: Int) {
        // Keeps the smaller value: from 4, a call with 2 sets 2, and a later call with 3 leaves it
        // at 2.
        if (cloudSync > sync)
            cloudSync = sync
    }
}
