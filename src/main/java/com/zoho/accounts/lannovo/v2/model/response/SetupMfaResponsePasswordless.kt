/*
 * Maps the passwordless MFA setup reply and reuses the request-side SigninPref type for
 * signinpreference.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.model.request.SigninPref

data class SetupMfaResponsePasswordless(
    @SerializedName("signinpreference")
    val modeUpdate: SigninPref

):CommonResponse()
