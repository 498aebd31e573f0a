/*
 * Base for the response models, where Gson fills the status code, resource name, messages and
 * errors, which data subclasses leave out of their equals and toString.
 */
package com.zoho.accounts.lannovo.v2.model.response

import com.google.gson.annotations.SerializedName

open class CommonResponse (
    @SerializedName("status_code")val statusCode:Int = 0,
    @SerializedName("resource_name")val resourceName:String = "",
    val message:String = "",
    @SerializedName("localized_message") val localizedMessage:String = "",
    @SerializedName("errors")val error: List<LannoVoError> = listOf())
