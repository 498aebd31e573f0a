/*
 * Wraps the JSON "data" array as a list of ZDViews entries.
 */
package com.zoho.desk.provider.views

import com.google.gson.annotations.SerializedName

open class ZDViewsList {

    @SerializedName("data")
    var data = arrayListOf<ZDViews>()

}
