/*
 * Handles the MFA setup reply. When isApiSuccess accepts the body as a PUT result, it copies the
 * requested mode, biometric type and preference onto the user, marks setup completed and MFA
 * disabled, and saves the user. It then logs the mode preference and launches a sync whose outcome
 * ends in setupCompleted via SetupMfaLoginListener. A rejected body or a transport failure calls
 * setupFailed with the server's message or a generic one.
 */
package com.zoho.accounts.lannovo.v2.network

import android.app.Activity
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.SetupCompletedListener
import com.zoho.accounts.lannovo.v2.model.SetupMfaResponse
import com.zoho.accounts.lannovo.v2.model.ZohoUser
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetupMfaResponseCallback(
    private val activity: Activity,
    private val user: ZohoUser,
    private val signinMode: Int,
    private val bioType: Int,
    private val modePref: Int,
    private val loginHelper: LoginHelper,
    private val listener: SetupCompletedListener
) : Callback<SetupMfaResponse> {
    override fun onResponse(
        call: Call<SetupMfaResponse>,
        response: Response<SetupMfaResponse>
    ) {
        // This success event is logged for every HTTP response, rejected ones included, before the
        // body is checked.
        Analytics.addJAnalyticsEvent(
            "get token without refresh token",
            "API success",
            Analytics.ActionStatus.ACTION.name
        )
        val commonResponse: CommonResponse? = response.body()
        if (MyZohoUtil().isApiSuccess(activity, "PUT", commonResponse)) {
            user.mode = signinMode
            user.bioType = bioType
            user.preferredMode = modePref
            user.setupCompleted = true
            user.isMfaDisabled = true
            // The user is saved before the sync starts, so the stored settings remain even if the
            // sync fails.
            LannoVoDBHandler.insertOrReplaceUser(user)
            Analytics.addJAnalyticsEvent(MyZohoUtil().getModePrefAnalytics(modePref))
            loginHelper.launchSync(
                activity,
                false,
                SetupMfaLoginListener(listener)
            )
        } else {
            listener.setupFailed(
                MyZohoUtil().getErrorMessage(activity, commonResponse)
            )
        }
    }

    override fun onFailure(call: Call<SetupMfaResponse>, t: Throwable) {
        Analytics.addJAnalyticsEvent(
            "get token without refresh token",
            "API failure",
            Analytics.ActionStatus.ACTION.name
        )
        Analytics.addNonFatalException(t)
        listener.setupFailed(MyZohoUtil().getServerErrorMessage(activity))
    }
}
