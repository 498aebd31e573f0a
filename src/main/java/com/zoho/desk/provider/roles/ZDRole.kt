/*
 * Gson model of a role. Ids default to empty strings, while name, description and reportsTo may be
 * null. shareDataWithPeers defaults to true when the key is absent.
 */
package com.zoho.desk.provider.roles

import com.google.gson.annotations.SerializedName

open class ZDRole {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("orgId")
    var orgId: String = ""

    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("reportsTo")
    var reportsTo: String? = null

    @SerializedName("shareDataWithPeers")
    var shareDataWithPeers: Boolean = true
}
