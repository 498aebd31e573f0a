/*
 * Gson envelope for a profile response: profile stays null when absent, beside status and resource
 * name.
 */
package com.zoho.desk.provider.profile

import com.google.gson.annotations.SerializedName

open class ZDIAMProfiles {
    @SerializedName("profile")
    var profile: ZDIAMProfile? = null
    @SerializedName("status_code")
    var status_code = 0
    @SerializedName("resource_name")
    var resource_name: String = ""
}
