/*
 * Account search results: data holds matched accounts, and count defaults to zero when absent.
 */
package com.zoho.desk.provider.search

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.accounts.ZDAccountDetail

open class ZDSearchAccountsList {
    @SerializedName("data")
    var data: ArrayList<ZDAccountDetail> = ArrayList()

    @SerializedName("count")
    var count: Int = 0
}
