/*
 * Gson model for an account profile: names, contact, locale and time zone as strings, plus the
 * list of email entries from ZDEmails.
 */
package com.zoho.desk.provider.profile

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class ZDIAMProfile {

    /**
     * Starts as an empty list, so a response without "emails" gives no entries.
     */
    @SerializedName("emails")
    var emails: ArrayList<ZDEmails> = arrayListOf()
    @SerializedName("gender")
    var gender: String = ""
    @SerializedName("mobile")
    var mobile: String = ""
    @SerializedName("last_name")
    var last_name: String = ""
    @SerializedName("primary_email")
    var primary_email: String = ""
    @SerializedName("photo_url")
    var photo_url: String = ""
    @SerializedName("display_name")
    var display_name: String = ""
    @SerializedName("locale")
    var locale: String = ""
    @SerializedName("time_zone")
    var time_zone: String = ""
    @SerializedName("first_name")
    var first_name: String = ""
}
