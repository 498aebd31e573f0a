/*
 * Gson models for the payload that opens a vault and for the result of a single operation; each
 * field carries an @Expose and @SerializedName pair that binds it to a JSON key, and @Keep stops
 * shrinking tools from removing or renaming the classes. OpenVaultDetails also serves as a
 * SharingState, answering the sharing checks from its own decoded flags.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sdk.vault.db.Secret
import com.zoho.sdk.vault.db.SecretType
import com.zoho.sdk.vault.db.User
import markers.PropertyMarker
import vision.mlkit.SharingChecks
import app.vault.SharingState

@Keep
data class OpenVaultDetails(
    @Expose @SerializedName("ZAAID") var accountAutoId: String,
    @Expose @SerializedName("ORGNAME") var orgName: String = "-",
    @Expose @SerializedName("SECRETS") var secrets: List<Secret>,
    @Expose @SerializedName("SECRETTYPECOLUMNS") var secretTypes: HashMap<Long, SecretType>,
    @Expose @SerializedName("SHARING_INITIATED") @get:JvmName("isSharingInitiatedValue") var isSharingInitiated: Boolean,
    @Expose @SerializedName("FEATURES") var zvFeatures: List<ZVFeature>,
    @Expose @SerializedName("SHARING_APPROVED") @get:JvmName("isSharingApprovedValue") var isSharingApproved: Boolean,
    @property:PropertyMarker
    @Expose @SerializedName("PLANID") var planId: ZVaultPlan,
    @Expose @SerializedName("POLICY_USAGE") var policyUsage: PolicyUsage,
    @Expose @SerializedName("rsaKeyType") var rsaKeyType: RsaKeyType?,
    @Expose @SerializedName("PRIVATEKEY") var privateKey: String?,
    @Expose @SerializedName("SHARINGKEY") var sharingKey: String?,
    @Expose @SerializedName("USER") var user: User,
    @Expose @SerializedName("USERCONFIG") var userConfiguration: UserConfiguration,
) : SharingState {
    // SharingState is a Java interface, which a Kotlin property cannot implement: the properties'
    // own getters are renamed on the JVM and these hand their values on.
    override fun isSharingInitiated(): Boolean = isSharingInitiated

    override fun isSharingApproved(): Boolean = isSharingApproved
    /**
     * Works this out on every call instead of storing it, so it follows later changes to the
     * mutable fields; as a function, it is never serialized.
     */
    fun isSharingConfigurationCompleted() = SharingChecks.isSharingEnabled(this)
}

/**
 * All fields are read-only; the last three are nullable, so a response that lacks those keys
 * leaves them null.
 */
@Keep
data class OperationDetail(
    @Expose @SerializedName("opMsg") val message: String,
    @Expose @SerializedName("opStatus") val isOperationSuccess: Boolean,
    @Expose @SerializedName("requeststatus") val requestStatus: RequestStatus? = null,
    @Expose @SerializedName("accessrequestid") val requestId: Long? = null,
    @Expose @SerializedName("checkout_timeout") val checkoutTimeout: TimeInMinutes? = null
)
