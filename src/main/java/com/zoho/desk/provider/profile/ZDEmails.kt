/*
 * Gson model for one email entry of a profile; each field maps a snake_case JSON key, and keys
 * missing from the JSON keep the initial false, 0 or empty values.
 */
package com.zoho.desk.provider.profile

import com.google.gson.annotations.SerializedName

open class ZDEmails {

    @SerializedName("is_confirmed")
    var is_confirmed: Boolean = false
    @SerializedName("is_group_email")
    var is_group_email: Boolean = false
    @SerializedName("is_primary")
    var is_primary: Boolean = false
    @SerializedName("is_zoho_email")
    var is_zoho_email: Boolean = false
    @SerializedName("status")
    var status: Int = 0
    @SerializedName("email_id")
    var email_id: String = ""
    @SerializedName("created_time")
    var created_time: String = ""
}
