/*
 * Request payload that Gson serializes into a JSON object with two nested objects, customerData
 * and subscriptionData. subscriptionData holds receiptJson as a further nested object, not as a
 * string. @SerializedName fixes each JSON key, so renaming a Kotlin property does not change the
 * wire format. @Expose only matters when the Gson instance excludes fields that lack it.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionBody(
    @SerializedName("customerData")
    @Expose
    val customerData: CustomerData,
    @SerializedName("subscriptionData")
    @Expose
    val subscriptionData: SubscriptionData
) {

    @Keep
    data class CustomerData(
        @SerializedName("address")
        @Expose
        val address: String,

        @SerializedName("buyerZuid")
        @Expose
        val buyerZuid: String,

        @SerializedName("companyName")
        @Expose
        val companyName: String,

        @SerializedName("country")
        @Expose
        val country: String,

        @SerializedName("customId")
        @Expose
        val customId: String,

        @SerializedName("customerName")
        @Expose
        val customerName: String,

        @SerializedName("plancode")
        @Expose
        val plancode: String,

        @SerializedName("serviceId")
        @Expose
        val serviceId: String
    )

    /**
     * receiptSignature is sent alongside receiptJson, not inside it.
     */
    @Keep
    data class SubscriptionData(
        @SerializedName("provider")
        @Expose
        val provider: String,

        @SerializedName("receiptJson")
        @Expose
        val receiptJson: ReceiptJson,

        @SerializedName("receiptSignature")
        @Expose
        val receiptSignature: String
    ) {
        /**
         * The property types set the JSON value kinds: autoRenewing becomes a boolean,
         * purchaseState a number, purchaseTime a 64-bit number and the rest strings.
         */
        @Keep
        data class ReceiptJson(
            @SerializedName("autoRenewing")
            @Expose
            val autoRenewing: Boolean,

            @SerializedName("developerPayload")
            @Expose
            val developerPayload: String,

            @SerializedName("orderId")
            @Expose
            val orderId: String,

            @SerializedName("packageName")
            @Expose
            val packageName: String,

            @SerializedName("productId")
            @Expose
            val productId: String,

            @SerializedName("purchaseState")
            @Expose
            val purchaseState: Int,

            @SerializedName("purchaseTime")
            @Expose
            val purchaseTime: Long,

            @SerializedName("purchaseToken")
            @Expose
            val purchaseToken: String
        )
    }
}
