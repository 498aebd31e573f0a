/*
 * Holds the organizations Gson reads from the "data" key. The list starts empty rather than null.
 */
package com.zoho.desk.provider.organizations

import com.google.gson.annotations.SerializedName

open class ZDOrganizationList {

    @SerializedName("data")
    var data: ArrayList<ZDOrganization> = ArrayList()
}
