/*
 * Holds one user's vault settings, read from JSON by Gson through the SerializedName keys and
 * handed to Java callers through the VaultPlanSettings interface. Every constructor parameter has
 * a default, so Kotlin also emits a no-argument constructor, and a key missing from the JSON
 * leaves that property at its default. The overrides below only return the stored values; nothing
 * here checks or changes them.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.vault.VaultPlanSettings

/**
 * Keep stops the shrinker from removing or renaming the class and its members, which
 * reflection-based Gson needs in order to find the fields and the no-argument constructor.
 */
@Keep
data class UserConfiguration(
    @SerializedName("ALLOW_ADD_SECRETS") @Expose @get:JvmName("isAllowAddSecretsValue") val isAllowAddSecrets: Boolean = true,
    @SerializedName("ADD_FOLDER") @Expose @get:JvmName("isAllowAddFolderValue") val isAllowAddFolder: Boolean = true,
    @SerializedName("ALLOW_SAME_NAME") @Expose @get:JvmName("isAllowSamePasswordNameValue") val isAllowSamePasswordName: Boolean = false, //Allow users to create duplicate secrets with the same name
    @SerializedName("ALLOW_MULTIPLE_URL") @Expose @get:JvmName("isAllowMultipleUrlsValue") val isAllowMultipleUrls: Boolean = false, //allow users to set multiple URLs per secrets.
    @SerializedName("ALLOW_SHARING_SECRETS") @Expose @get:JvmName("isAllowSharingSecretsValue") val isAllowSharingSecrets: Boolean = true,
    @SerializedName("DATA_RETENTION_PERIOD") @Expose @get:JvmName("dataRetentionPeriodInDaysValue") val dataRetentionPeriodInDays: Int = Int.MAX_VALUE,
    @SerializedName("DEFAULT_PASSWDPOLICY_ID") @Expose @get:JvmName("defaultPasswordPolicyIdValue") val defaultPasswordPolicyId: Long = -1,
    @SerializedName("MASTER_PASSWDPOLICY_ID") @Expose @get:JvmName("masterPasswordPolicyIdValue") val masterPasswordPolicyId: Long = -1,
    @SerializedName("OFFLINE_ACCESS") @Expose @get:JvmName("isAllowOfflineAccessValue") val isAllowOfflineAccess: Boolean = true,
    @SerializedName("PASSPHRASE_PASTE") @Expose @get:JvmName("isAllowPassphrasePasteValue") val isAllowPassphrasePaste: Boolean =true,
    @SerializedName("PERSONAL_SECRETS") @Expose @get:JvmName("isAllowPersonalSecretsValue") val isAllowPersonalSecrets: Boolean = true,
    @SerializedName("ENTERPRISE_SECRETS") @Expose @get:JvmName("isAllowEnterpriseSecretsValue") val isAllowEnterpriseSecrets: Boolean = true,
    @SerializedName("POLICY_USAGE") @Expose @get:JvmName("policyUsageValue") val policyUsage: PolicyUsage = PolicyUsage.DEFAULT,
    @SerializedName("RESTRICT_PERSONAL_AUDIT") @Expose @get:JvmName("restrictPersonalAuditValue") val restrictPersonalAudit: Boolean = true,
    @SerializedName("SHARING_SECRETS_THIRD_PARTY") @Expose @get:JvmName("isAllowSharingSecretsWithOutsidersValue") val isAllowSharingSecretsWithOutsiders: Boolean = true,
    @SerializedName("SHOW_USER_DEFINED_SECRETTYPE") @Expose @get:JvmName("showUserDefinedSecretTypesValue") val showUserDefinedSecretTypes: Boolean = true,
    @SerializedName("TRIAL_PLAN_ID") @Expose @get:JvmName("trialPlanIdValue") val trialPlanId: ZVaultPlan = ZVaultPlan.UNKNOWN_PLAN,
    @SerializedName("ASSIGN_PARENT_AS_OWNER") @Expose @get:JvmName("isAssignParentAsOwnerOfSubFoldersValue") val isAssignParentAsOwnerOfSubFolders: Boolean = false, //When creating a subfolder, assign the parent as the owner of the subfolder.
    @SerializedName("GEO_RESTRICT") @Expose @get:JvmName("isGeoRestrictionEnabledValue") val isGeoRestrictionEnabled: Boolean = false,
    @get:JvmName("lastConfigUpdatedTimeValue") val lastConfigUpdatedTime: Long = System.currentTimeMillis(),
) : VaultPlanSettings {

    // VaultPlanSettings is a Java interface, which a Kotlin property cannot implement: the
    // properties' own getters are renamed on the JVM and these hand their values on.
    override fun isAllowAddSecrets(): Boolean = isAllowAddSecrets

    override fun isAllowAddFolder(): Boolean = isAllowAddFolder

    // Defaults to false, so unless the JSON sets ALLOW_SAME_NAME this reports duplicate names as
    // not allowed; multiple URLs, parent ownership of subfolders and geo restriction share the
    // same false default.
    override fun isAllowSamePasswordName(): Boolean = isAllowSamePasswordName

    override fun isAllowMultipleUrls(): Boolean = isAllowMultipleUrls

    override fun isAllowSharingSecrets(): Boolean = isAllowSharingSecrets

    // Returns Int.MAX_VALUE when DATA_RETENTION_PERIOD is absent from the JSON.
    override fun getDataRetentionPeriodInDays(): Int = dataRetentionPeriodInDays

    // Returns -1 when DEFAULT_PASSWDPOLICY_ID is absent; the master policy id below uses the same
    // -1 default.
    override fun getDefaultPasswordPolicyId(): Long = defaultPasswordPolicyId

    override fun getMasterPasswordPolicyId(): Long = masterPasswordPolicyId

    override fun isAllowOfflineAccess(): Boolean = isAllowOfflineAccess

    override fun isAllowPassphrasePaste(): Boolean = isAllowPassphrasePaste

    override fun isAllowPersonalSecrets(): Boolean = isAllowPersonalSecrets

    override fun isAllowEnterpriseSecrets(): Boolean = isAllowEnterpriseSecrets

    // Returns PolicyUsage.DEFAULT when POLICY_USAGE is absent from the JSON.
    override fun getPolicyUsage(): PolicyUsage = policyUsage

    override fun getRestrictPersonalAudit(): Boolean = restrictPersonalAudit

    override fun isAllowSharingSecretsWithOutsiders(): Boolean = isAllowSharingSecretsWithOutsiders

    override fun getShowUserDefinedSecretTypes(): Boolean = showUserDefinedSecretTypes

    // Returns ZVaultPlan.UNKNOWN_PLAN when TRIAL_PLAN_ID is absent from the JSON.
    override fun getTrialPlanId(): ZVaultPlan = trialPlanId

    override fun isAssignParentAsOwnerOfSubFolders(): Boolean = isAssignParentAsOwnerOfSubFolders

    override fun isGeoRestrictionEnabled(): Boolean = isGeoRestrictionEnabled

    // This property has neither SerializedName nor Expose, so when Gson is set to skip fields
    // without Expose it is never read from JSON and holds the epoch-millisecond time at which this
    // object was built; copy() carries that old time forward unless a new value is passed.
    override fun getLastConfigUpdatedTime(): Long = lastConfigUpdatedTime
}
