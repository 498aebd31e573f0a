/*
 * Holds a contract's full record mapped by Gson, adding audit fields, notification settings and
 * custom-field maps to the fields ZDContract also carries.
 */
package com.zoho.desk.provider.contracts

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.HashMap

import kotlin.DeprecationLevel
import kotlin.ReplaceWith

open class ZDContractDetail {
    /**
     * Custom fields keyed by name with untyped values; stays null when the response carries no
     * map.
     */
    @SerializedName("cf")
    var cf: HashMap<String, Any>? = null
    @SerializedName("contractNumber")
    var contractNumber: Int = 0
    /**
     * Filled from its own JSON key, separately from cf, so code moving to cf reads whatever that
     * key supplies.
     */
    @SerializedName("customFields")
    @Deprecated(level = DeprecationLevel.WARNING, message = "This property will be deprecated soon", replaceWith = ReplaceWith("cf"))
    var customFields: HashMap<String, Any>? = null
    /**
     * Nullable, unlike the other time fields, so callers must handle a missing modification time.
     */
    @SerializedName("modifiedTime")
    var modifiedTime: String? = null
    @SerializedName("notifyBefore")
    var notifyBefore: Int = 0
    @SerializedName("associatedSLAId")
    var associatedSLAId: String = ""
    @SerializedName("productId")
    var productId: String = ""
    @SerializedName("endDate")
    var endDate: String = ""
    @SerializedName("departmentId")
    var departmentId: String = ""
    @SerializedName("description")
    var description: String = ""
    @SerializedName("ownerId")
    var ownerId: String = ""
    /**
     * Agent ids to notify; starts as an empty list rather than null.
     */
    @SerializedName("notificationAgentIds")
    var notificationAgentIds: ArrayList<String> = arrayListOf()
    @SerializedName("accountId")
    var accountId: String = ""
    @SerializedName("createdBy")
    var createdBy: String = ""
    @SerializedName("notifyOn")
    var notifyOn: String = ""
    @SerializedName("createdTime")
    var createdTime: String = ""
    @SerializedName("contractName")
    var contractName: String = ""
    @SerializedName("modifiedBy")
    var modifiedBy: String = ""
    @SerializedName("id")
    var id: String = ""
    @SerializedName("startDate")
    var startDate: String = ""
}
