/*
 * Same shape as DeviceUpdateResponse, with an integer "status" plus the inherited CommonResponse
 * fields.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

data class EditProfileResponse(
	@SerializedName("status")val status:Int) : CommonResponse()
