/*
 * Wrapper for a JSON object whose data array holds layouts. It defaults to empty.
 */
package com.zoho.desk.provider.layouts

import com.google.gson.annotations.SerializedName

open class ZDLayoutList {

    @SerializedName("data")
    var data : ArrayList<ZDLayouts>
            = ArrayList()
}
