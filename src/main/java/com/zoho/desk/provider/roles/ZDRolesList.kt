/*
 * Wraps the data array of roles; the list starts empty when the key is absent.
 */
package com.zoho.desk.provider.roles

import com.google.gson.annotations.SerializedName

open class ZDRolesList {
    @SerializedName("data")
    var data: ArrayList<ZDRole> = ArrayList()
}
