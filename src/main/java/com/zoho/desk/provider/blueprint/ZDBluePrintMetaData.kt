/*
 * Gson model for a whole blueprint definition. It holds identity and ownership strings, an active
 * flag, an order number, the field and layout it is bound to, creation and modification records,
 * and lists of its transitions, connections and states. Every property has a non-null default, so
 * keys missing from the JSON leave empty strings, false, 0 or empty lists.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBluePrintMetaData {

    @SerializedName("departmentId")
    var departmentId: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("active")
    var active: Boolean = false

    @SerializedName("orderNumber")
    var orderNumber: Int = 0

    @SerializedName("module")
    var module: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("fieldId")
    var fieldId: String = ""

    @SerializedName("fieldLabel")
    var fieldLabel: String = ""

    @SerializedName("i18nFieldLabel")
    var i18nFieldLabel: String = ""

    @SerializedName("layoutId")
    var layoutId: String = ""

    @SerializedName("createdUserZUID")
    var createdUserZUID: String = ""

    @SerializedName("modifiedUserZUID")
    var modifiedUserZUID: String = ""

    /**
     * Times stay as raw strings, and nothing here parses them into a date type.
     */
    @SerializedName("createdTime")
    var createdTime: String = ""

    @SerializedName("modifiedTime")
    var modifiedTime: String = ""

    /**
     * These entries use the same ZDBlueprintTransitionMetaData type as
     * ZDBlueprintConnection.transitions.
     */
    @SerializedName("transitions")
    var transitions: List<ZDBlueprintTransitionMetaData> = ArrayList()

    @SerializedName("connections")
    var connections: List<ZDBlueprintConnection> = ArrayList()

    @SerializedName("states")
    var states: List<ZDBlueprintTransitionState> = ArrayList()
}
