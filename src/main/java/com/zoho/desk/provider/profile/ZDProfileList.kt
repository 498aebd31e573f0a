/*
 * Gson wrapper that reads the "data" array into ZDProfile objects.
 */
package com.zoho.desk.provider.profile

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class ZDProfileList {
    @SerializedName("data")
    var data: ArrayList<ZDProfile> = arrayListOf()
}
