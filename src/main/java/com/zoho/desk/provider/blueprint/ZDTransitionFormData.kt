/*
 * Gson-mapped form data for a blueprint transition: the form actions to show, whether the
 * transition is continuous, and the transitions that follow. Each property is bound to its JSON
 * key by @SerializedName, so renaming a Kotlin property leaves the wire format unchanged. The
 * nested types hold transition entries and form actions.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

open class ZDTransitionFormData{

    @SerializedName("formActions")
    var formActions: List<ZDFormAction> = ArrayList<ZDFormAction>()

    /**
     * The Kotlin name differs from the JSON key isContinuousBlueprint, and the value stays false
     * when the key is absent.
     */
    @SerializedName("isContinuousBlueprint")
    var isContinuousTransition: Boolean = false

    /**
     * The value stays null, not empty, when the key is missing, so readers must null-check it.
     */
    @SerializedName("continuousTransitions")
    var continuousTransitions: ArrayList<ZDContinuousTransition>? = null

    open class ZDContinuousTransition{

        @SerializedName("transitionId")
        var transitionId: String = ""

        @SerializedName("transitionName")
        var transitionName: String = ""
    }

    open class ZDFormAction{

        @SerializedName("actionType")
        var actionType: String = ""

        @SerializedName("content")
        var content: String? = null

        /**
         * This is kept as a raw Gson JsonObject. ZDFieldDetails below declares keys of the same
         * names.
         */
        @SerializedName("fieldDetails")
        var fieldDetails: JsonObject? = null

        open class ZDFieldDetails{

            @SerializedName("displayLabel")
            var displayLabel: String = ""

            @SerializedName("name")
            var name: String = ""

            @SerializedName("i18NLabel")
            var i18NLabel: String = ""

            @SerializedName("id")
            var id: String = ""

            @SerializedName("type")
            var type: String = ""

            @SerializedName("isCustomField")
            var isCustomField: Boolean = false

            @SerializedName("isRemovable")
            var isRemovable: Boolean = false

            @SerializedName("isMandatory")
            var isMandatory: Boolean = false

            @SerializedName("isSystemMandatory")
            var isSystemMandatory: Boolean = false

            /**
             * The value is 0 when the key is absent.
             */
            @SerializedName("maxLength")
            var maxLength: Int = 0
        }
    }
}
