/*
 * When invoked, builds a UserData from fetched profile JSON, the given zuid and both tokens, and
 * passes it to the listener. A missing Email or Display_Name becomes an empty string through
 * optString.
 */
package com.zoho.accounts.zohoaccounts

import org.json.JSONObject

internal class InsertUserDataAndReturn(private val userInfo:JSONObject,private val zuid:String,private val refreshToken:String,private val accessToken:String,private val listener: UserData.UserFetchListener): ()->Unit {
    override fun invoke() {
        val userData = UserData(
            zuid,
            userInfo.optString("Email"),
            userInfo.optString("Display_Name"),
            false,
            refreshToken,
            IAMConfig.instance.deviceName,
            accessToken,
            true,
            "0",
            false,
            false
        )
        listener.onUserFetched(userData)
    }
}
