/*
 * Handles the reply to the user profile fetch. When MyZohoUtil accepts it, the zuid, email,
 * display name, first name and last name are copied into the ZohoUser. The same values are then
 * written to the database through updateUserBasicData, and only after that is the listener told of
 * success.
 */
package com.zoho.accounts.lannovo.v2.utils

import android.app.Activity

import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.CommonListener
import com.zoho.accounts.lannovo.v2.model.UserInfoResponse
import com.zoho.accounts.lannovo.v2.model.ZohoUser

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserInfoResponseCallback(
    private val activity: Activity,
    private val zohoUser: ZohoUser,
    private val commonListener: CommonListener) :
    Callback<UserInfoResponse?> {

    override fun onResponse(
        call: Call<UserInfoResponse?>,
        response: Response<UserInfoResponse?>
    ) {

        val userInfoResponse = response.body()

        if (MyZohoUtil().isApiSuccess(activity, userInfoResponse)) {
            zohoUser.zuid = userInfoResponse!!.getZuid()!!
            zohoUser.emailId = userInfoResponse.getEmail()!!
            zohoUser.displayName = userInfoResponse.getDisplayName()!!
            zohoUser.firstName = userInfoResponse.getFirstName()!!
            zohoUser.lastName = userInfoResponse.getLastName()!!
            // Reads the values back from zohoUser, so the database gets exactly what was just
            // assigned above.
            LannoVoDBHandler.updateUserBasicData(zohoUser.firstName, zohoUser.lastName, zohoUser.displayName, zohoUser.emailId, zohoUser.zuid)
            commonListener.onSuccess()
        }
    }

    override fun onFailure(call: Call<UserInfoResponse?>, t: Throwable) {

    }

}
