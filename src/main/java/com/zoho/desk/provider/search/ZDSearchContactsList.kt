/*
 * Contact search results: data holds matched contacts, and count defaults to zero when absent.
 */
package com.zoho.desk.provider.search

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.contacts.ZDContactDetail

open class ZDSearchContactsList {
    @SerializedName("data")
    var data: ArrayList<ZDContactDetail> = ArrayList()

    @SerializedName("count")
    var count: Int = 0
}
