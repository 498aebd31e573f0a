/*
 * Gson model of one validation rule. Creator and modifier are assignee objects alongside their ID
 * strings, times are kept as raw strings, and fieldConditions holds ZDFieldConditions entries with
 * their conditions and actions. Fields default to empty, so absent keys leave them blank, and only
 * creator and modifier start null.
 */
package com.zoho.desksdk.validationrules

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.tickets.ZDAssignee

import java.util.ArrayList

open class ZDValidationRule {

    @SerializedName("creator")
    var creator: ZDAssignee? = null

    @SerializedName("modifier")
    var modifier: ZDAssignee? = null

    @SerializedName("displayLabel")
    var displayLabel: String = ""

    @SerializedName("fieldConditions")
    var fieldConditions: ArrayList<ZDFieldConditions> = arrayListOf()

    @SerializedName("modifiedTime")
    var modifiedTime: String = ""

    @SerializedName("fieldName")
    var fieldName: String = ""

    @SerializedName("createdBy")
    var createdBy: String = ""

    @SerializedName("createdTime")
    var createdTime: String = ""

    @SerializedName("modifiedBy")
    var modifiedBy: String = ""

    @SerializedName("id")
    var id: String = ""

    /**
     * The annotation maps this field to the JSON key "layoutId".
     */
    @SerializedName("layoutId")
    var layoutId: String = ""

    @SerializedName("status")
    var status: String = ""

}
