/*
 * Describes one app entry, with each property bound by @SerializedName to a snake_case JSON key
 * for Gson to read or write.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName

/**
 * Gson skips Kotlin null checks, so JSON lacking app_name can still leave appName null.
 */
data class ZohoApps(
    @SerializedName("logo_url_path")
    var logoUrlPath: String?,
    @SerializedName("app_name")
    var appName: String,
    @SerializedName("app_type")
    var appType: String?,
    @SerializedName("app_schema")
    var appSchema: String?,
    @SerializedName("display_name")
    var appDisplayName: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("short_title")
    var shortTitle: String?,
    @SerializedName("long_title")
    var longTitle: String?,
    @SerializedName("package_name")
    var packageName: String?



)
