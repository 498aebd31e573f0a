package com.zoho.desk.provider.tasks

import com.google.gson.annotations.SerializedName

/**
 * data denotes the array of ZDTask object.
 */
open class ZDTaskList {

    /**
     * Starts empty, so a response without "data" still gives a non-null list.
     */
    @SerializedName("data")
    var data: ArrayList<ZDTask> = ArrayList()


}
