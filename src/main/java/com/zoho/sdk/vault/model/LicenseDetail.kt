/*
 * Holds one license record that Gson reads from JSON. Each property is bound to an upper-case key
 * through @SerializedName and marked with @Expose. Every parameter has a default, so a record
 * built in Kotlin without some values gets empty strings, zeros, false, empty lists, UNKNOWN_PLAN
 * or a new UserConfiguration.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import vault.access.GeoRange

@Keep
data class LicenseDetail(
    @SerializedName("ACCOUNT_AUTO_ID")
    @Expose
    val accountAutoId: String = "",
    @SerializedName("DESCRIPTION")
    @Expose
    val description: String? = "",
    @SerializedName("EXPIRYDATE")
    @Expose
    val expiryDate: Long = 0L,
    @SerializedName("FEATURES")
    @Expose
    val features: List<ZVFeature> = listOf(),
    @SerializedName("IS_ENCRYPTED")
    @Expose
    val isEncrypted: Boolean = false,
    @SerializedName("ISONLINEPURCHASE")
    @Expose
    val isOnlinePurchase: Boolean = false,
    @SerializedName("NO_OF_USERS")
    @Expose
    val noOfUsers: Int = 0,
    @SerializedName("PAYMENTOWNER")
    @Expose
    val paymentOwnerZUID: Long = 0L,
    @SerializedName("PAYPERIOD")
    @Expose
    val payPeriod: String = "",
    @SerializedName("PLANID")
    @Expose
    val planId: ZVaultPlan = ZVaultPlan.UNKNOWN_PLAN,
    @SerializedName("PLANNAME")
    @Expose
    val planName: String = "",
    @SerializedName("PLANTYPE")
    @Expose
    val planType: String = "",
    @SerializedName("PROFILEID")
    @Expose
    val profileId: String = "",
    @SerializedName("USERCONFIG")
    @Expose
    val userConfiguration: UserConfiguration = UserConfiguration(),
    @SerializedName("VAULTPLAN")
    @Expose
    val vaultPlan: String = "",

    @SerializedName("ALLOWED_GEO_RANGES")
    @Expose
    val allowedGeoRanges: List<GeoRange> = emptyList()
)
