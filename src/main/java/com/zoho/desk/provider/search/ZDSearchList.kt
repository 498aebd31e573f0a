/*
 * Wraps the data array of search entries; the list starts empty when the key is absent.
 */
package com.zoho.desk.provider.search

import com.google.gson.annotations.SerializedName

open class ZDSearchList {
    @SerializedName("data")
    var data: ArrayList<ZDSearch> = ArrayList()
}
