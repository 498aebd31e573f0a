/*
 * A push notification payload that Gson fills from JSON, together with its acceptance checks. Each
 * category check first calls hasUser, so a push counts only when its zuid matches a user stored
 * through LannoVoDBHandler. The SSO and expiry checks instead look only at the token and the time.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler

data class IAMNotification(@SerializedName("country")var country: String?,
                           @SerializedName("tokenid") val tokenId: String,
                           val os: String,
                           var city: String?,
                           val browser: String,
                           val ip: String,
                           val time: Long,
                           @SerializedName("_add_info")  val addInfo: String,
                           val url: String,
                           @SerializedName("title")var title: String,
                           @SerializedName("subtitle") var subTitle: String,
                           val zuid: String,
                           val gd_t: String,
                           val gd_rh: String,
                           val gd_cs: String,
                           @SerializedName("_category") val category: String,
                           val type: Int?,
                           @SerializedName("sub_category") val pushCategory: Int?,
                           @SerializedName("_push_msg") val pushMessage: String,
                           @SerializedName("rand_number") val randNumber: String,
                           val token: String?,
                           @SerializedName("app_name") val app: String,
                           @SerializedName("label") val label: String
) {

    fun isValidPush(): Boolean {

        // This accepts three categories and leaves out ALERT_PUSH, so a known user's alert push
        // returns false here but true from isValidAlertPush.
        return  hasUser() && (category != null && ( category == "SIGNIN_PUSH" || category == "PWD_RECOVERY_PUSH" || category == "GENERAL_PUSH"))

    }

    private fun hasUser(): Boolean {
        // An empty or null zuid returns false before the database lookup runs.
        return !zuid.isNullOrEmpty() && LannoVoDBHandler.getUser(zuid) != null
    }

    fun isValidAlertPush(): Boolean {
        return hasUser() && (category != null && category == "ALERT_PUSH")

    }

    fun isValidSignInPush(): Boolean {
        return hasUser() && (category != null && category == "SIGNIN_PUSH")

    }

    fun isValidPasswordRecoveryPush(): Boolean {
        return hasUser() && (category != null && category == "PWD_RECOVERY_PUSH")

    }
    fun isValidGeneralPush(): Boolean {
        return hasUser() && (category != null && category == "GENERAL_PUSH")
    }

    fun isValidSSOEnablePush(): Boolean {
        // This checks neither the user nor the category.
        return (token.isNullOrEmpty()).not()
    }

    // A push stays valid for 15 minutes after its time
    fun isNotExpiredPush(iamNotification: IAMNotification): Boolean {
        // The check uses the argument's time, not this instance's. The window is 15 * 60 * 1000 =
        // 900000 ms, so a time of 1000000 passes only while now is below 1900000.
        return iamNotification.time + 15 * 60 * 1000 > System.currentTimeMillis()
    }
}
