/*
 * Task search results: data holds matched tasks, and count defaults to zero when absent.
 */
package com.zoho.desk.provider.search

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.tasks.ZDTasksDetail

open class ZDSearchTasksList {
    @SerializedName("data")
    var data: ArrayList<ZDTasksDetail> = ArrayList()

    @SerializedName("count")
    var count: Int = 0
}
