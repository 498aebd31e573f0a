package com.zoho.accounts.zohoaccounts

import com.google.gson.annotations.SerializedName

data class IAMNotification(
    @SerializedName("session_token")
    var sessionToken: String?, // request session token
    @SerializedName("push_msg")
    var pushMessage: String, // push message
    @SerializedName("watch_title")
    var title: String, // watch push title
    @SerializedName("decline_msg")
    var declineMsg: String, //watch decline push message
    @SerializedName("random_numbers")
    var randomNumbers: String,
    @SerializedName("push_type")
    var pushType: String, // push type
    @SerializedName("category")
    var category: String,
    @SerializedName("device")
    var device: String, // request device
    @SerializedName("browser")
    var browser: String, // request device browser
    @SerializedName("time")
    var time: Long?, //request time
    @SerializedName("country")
    var country: String?, // request country
    @SerializedName("city")
    var city: String?, // request city
    @SerializedName("ip")
    var ip: String, // request IP
    @SerializedName("unique_id")
    var uniqueId: Int,
    @SerializedName("zuid")
    var zuid: String // ZUID

)
