/*
 * Nests the password change payload under the JSON key resetpassword.
 */
package com.zoho.accounts.lannovo.v2.model.request

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("resetpassword")
    val changePasswordMobile: ChangePasswordMobile)
