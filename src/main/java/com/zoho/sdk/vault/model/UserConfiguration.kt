package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sdk.vault.model.DeviceDetails

/**
 * Gson fills these fields by their SerializedName keys; a key absent from the payload keeps the
 * default here only when the instance is built through the Kotlin constructor, since Gson may
 * bypass constructor defaults. The last field has no Expose or SerializedName, so under an
 * Expose-only Gson it is never read from or written to JSON and takes the current clock time at
 * construction. The defaults grant most permissions, a retention of Int.MAX_VALUE days acts as
 * unlimited, and -1 marks a policy id as unset.
 */
@Keep
data class UserConfiguration(
    @SerializedName("ALLOW_ADD_SECRETS") @Expose override val isAllowAddSecrets: Boolean = true,
    @SerializedName("ADD_FOLDER") @Expose override val isAllowAddFolder: Boolean = true,
    @SerializedName("ALLOW_SAME_NAME") @Expose override val isAllowSamePasswordName: Boolean = false, //Allow users to create duplicate secrets with the same name
    @SerializedName("ALLOW_MULTIPLE_URL") @Expose override val isAllowMultipleUrls: Boolean = false, //allow users to set multiple URLs per secrets.
    @SerializedName("ALLOW_SHARING_SECRETS") @Expose override val isAllowSharingSecrets: Boolean = true,
    @SerializedName("DATA_RETENTION_PERIOD") @Expose override val dataRetentionPeriodInDays: Int = Int.MAX_VALUE,
    @SerializedName("DEFAULT_PASSWDPOLICY_ID") @Expose override val defaultPasswordPolicyId: Long = -1,
    @SerializedName("MASTER_PASSWDPOLICY_ID") @Expose override val masterPasswordPolicyId: Long = -1,
    @SerializedName("OFFLINE_ACCESS") @Expose override val isAllowOfflineAccess: Boolean = true,
    @SerializedName("PASSPHRASE_PASTE") @Expose override val isAllowPassphrasePaste: Boolean =true,
    @SerializedName("PERSONAL_SECRETS") @Expose override val isAllowPersonalSecrets: Boolean = true,
    @SerializedName("ENTERPRISE_SECRETS") @Expose override val isAllowEnterpriseSecrets: Boolean = true,
    @SerializedName("POLICY_USAGE") @Expose override val policyUsage: PolicyUsage = PolicyUsage.DEFAULT,
    @SerializedName("RESTRICT_PERSONAL_AUDIT") @Expose override val restrictPersonalAudit: Boolean = true,
    @SerializedName("SHARING_SECRETS_THIRD_PARTY") @Expose override val isAllowSharingSecretsWithOutsiders: Boolean = true,
    @SerializedName("SHOW_USER_DEFINED_SECRETTYPE") @Expose override val showUserDefinedSecretTypes: Boolean = true,
    @SerializedName("TRIAL_PLAN_ID") @Expose override val trialPlanId: ZVaultPlan = ZVaultPlan.UNKNOWN_PLAN,
    @SerializedName("ASSIGN_PARENT_AS_OWNER") @Expose override val isAssignParentAsOwnerOfSubFolders: Boolean = false, //When creating a subfolder, assign the parent as the owner of the subfolder.
    @SerializedName("GEO_RESTRICT") @Expose override val isGeoRestrictionEnabled: Boolean = false,
    override val lastConfigUpdatedTime: Long = System.currentTimeMillis(),
) : DeviceDetails
