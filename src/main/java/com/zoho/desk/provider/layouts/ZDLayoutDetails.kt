/*
 * Layout that inherits every ZDLayouts property and adds its sections list.
 */
package com.zoho.desk.provider.layouts

import com.google.gson.annotations.SerializedName

open class ZDLayoutDetails : ZDLayouts() {

    @SerializedName("sections")
    var sections : ArrayList<ZDTicketsSections>
            = ArrayList()
}
