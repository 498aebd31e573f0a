/*
 * Models a JSON reply holding a result string, the current plan and a list of supported plans.
 * Gson fills the nested classes, and both nested classes share the displayName, iosplanCode and
 * planCode fields.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep data class IAPPlans(
    @Expose @SerializedName(value = "currentPlan") val currentPlan: CurrentPlan,
    @Expose @SerializedName(value = "result") val result: String,
    @Expose @SerializedName(value = "supportedPlans") val supportedPlans: List<SupportedPlan>
) {
    /**
     * Differs from SupportedPlan only in carrying source where SupportedPlan carries platform.
     */
    @Keep data class CurrentPlan(
        @Expose @SerializedName(value = "displayName") val displayName: String,
        @Expose @SerializedName(value = "iosplanCode") val iosplanCode: String,
        @Expose @SerializedName(value = "planCode") val planCode: String,
        @Expose @SerializedName(value = "source") val source: String
    )

    /**
     * Gson maps each element of the supportedPlans array to one instance, so an empty array yields
     * an empty list.
     */
    @Keep data class SupportedPlan(
        @Expose @SerializedName(value = "displayName") val displayName: String,
        @Expose @SerializedName(value = "iosplanCode") val iosplanCode: String,
        @Expose @SerializedName(value = "planCode") val planCode: String,
        @Expose @SerializedName(value = "platform") val platform: String
    )
}
