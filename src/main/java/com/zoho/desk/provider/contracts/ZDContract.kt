/*
 * Holds one contract summary mapped by Gson, with each JSON key bound to a same-named string
 * property that starts empty.
 */
package com.zoho.desk.provider.contracts

import com.google.gson.annotations.SerializedName

/**
 * Open so subclasses can extend it; ZDContractList carries instances of it in its data array.
 */
open class ZDContract {
    @SerializedName("associatedSLAId")
    var associatedSLAId: String = ""
    @SerializedName("accountId")
    var accountId: String = ""
    @SerializedName("productId")
    var productId: String = ""
    @SerializedName("endDate")
    var endDate: String = ""
    @SerializedName("departmentId")
    var departmentId: String = ""
    @SerializedName("contractName")
    var contractName: String = ""
    @SerializedName("id")
    var id: String = ""
    @SerializedName("ownerId")
    var ownerId: String = ""
    @SerializedName("startDate")
    var startDate: String = ""



}
