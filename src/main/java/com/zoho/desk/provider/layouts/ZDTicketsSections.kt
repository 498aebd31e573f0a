/*
 * One layout section. Each entry in fields is a raw key-to-value map, so Gson fills values with
 * its generic types, such as Double for numbers.
 */
package com.zoho.desk.provider.layouts

import com.google.gson.annotations.SerializedName

open class ZDTicketsSections {

    @SerializedName("isCustomSection")
    var isCustomSection : Boolean = false

    @SerializedName("name")
    var name : String = ""

    @SerializedName("id")
    var id : String = ""

    @SerializedName("fields")
    var fields : ArrayList<HashMap<String,Any>>
            = ArrayList()

}
