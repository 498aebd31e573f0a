/*
 * Gson wrapper for contacts listed under the JSON key data.
 */
package com.zoho.desk.provider.contacts

import com.google.gson.annotations.SerializedName

open class ZDContactsList{

    @SerializedName("data")
    var data: ArrayList<ZDContact> = ArrayList()
}
