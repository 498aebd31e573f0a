package com.zoho.sdk.vault.preference

import app.security.FeatureChecks
import app.scanner.ui.ActivityAction
import app.model2.BrowserInfo
import vault.DeviceDetails2
import com.zoho.sdk.vault.annotation.PreferenceEntry
import com.zoho.sdk.vault.model.PolicyUsage
import com.zoho.sdk.vault.model.ZVFeature
import com.zoho.sdk.vault.model.ZVaultPlan
import com.zoho.sdk.vault.providers.VaultKeyStore
import vault.access.GeoRange

/**
 * Per-user preference store whose keys and values are both encrypted, with the file name derived
 * from the user's zuid.
 */
internal class UserConfigPref(
    preferenceName: String,
    keyHandle: VaultKeyStore
) : VaultBasePreference(preferenceName, keyHandle), DeviceDetails2, BrowserInfo, ActivityAction {

    override val isEncryptedKey: Boolean = true
    override val isEncryptedValue: Boolean = true

    @PreferenceEntry(
        value = "allow_add_folder",
        defaultBoolean = true
    )
    override var isAllowAddFolder by booleanPreferenceManager
        internal set

    @PreferenceEntry("allow_add_secrets")
    override var isAllowAddSecrets by booleanPreferenceManager
        private set

    @PreferenceEntry("allow_same_password_name")
    override var isAllowSamePasswordName by booleanPreferenceManager
        private set

    @PreferenceEntry("allow_personal_secrets")
    override var isAllowPersonalSecrets by booleanPreferenceManager
        private set

    @PreferenceEntry("allow_enterprise_secrets")
    override var isAllowEnterpriseSecrets by booleanPreferenceManager
        private set

    @PreferenceEntry("allow_multiple_urls")
    override var isAllowMultipleUrls by booleanPreferenceManager
        private set

    @PreferenceEntry("allow_sharing_secrets")
    override var isAllowSharingSecrets by booleanPreferenceManager
        private set

    @PreferenceEntry(
        value = "allow_passphrase_paste",
        defaultBoolean = false
    )
    override var isAllowPassphrasePaste by booleanPreferenceManager
        private set

    @PreferenceEntry("allow_sharing_secrets_with_outsiders")
    override var isAllowSharingSecretsWithOutsiders by booleanPreferenceManager
        private set

    @PreferenceEntry("trialPlanId")
    override var trialPlanId by zVaultPlanPreferenceManager
        private set

    @PreferenceEntry(
        value = "assignParentAsOwnerOfSubFolders",
        defaultBoolean = false
    )
    override var isAssignParentAsOwnerOfSubFolders by booleanPreferenceManager
        private set

    /**
     * Int.MAX_VALUE as the default means no retention limit applies until the server sends a
     * period.
     */
    @PreferenceEntry(
        value = "dataRetentionPeriodInDays",
        defaultInt = Int.MAX_VALUE
    )
    override var dataRetentionPeriodInDays by integerPreferenceManager
        private set

    @PreferenceEntry(
        value = "restrictPersonalAudit",
        defaultBoolean = false
    )
    override var restrictPersonalAudit by booleanPreferenceManager
        private set

    @PreferenceEntry(
        value = "showUserDefinedSecretTypes",
        defaultBoolean = true
    )
    override var showUserDefinedSecretTypes by booleanPreferenceManager
        private set

    @PreferenceEntry("zvFeatures")
    override var zvFeatures: HashSet<ZVFeature> by zvFeaturePreferenceManager
        private set

    @PreferenceEntry(
        value = "allow_offline_access",
        defaultBoolean = true
    )
    override var isAllowOfflineAccess by booleanPreferenceManager
        private set

    /**
     * -1 marks that no default password policy has been received yet.
     */
    @PreferenceEntry(
        value = "defaultPasswordPolicyId",
        defaultLong = -1L
    )
    override var defaultPasswordPolicyId by longPreferenceManager
        private set

    /**
     * -1 marks that no master password policy has been received yet.
     */
    @PreferenceEntry(
        value = "masterPasswordPolicyId",
        defaultLong = -1L
    )
    override var masterPasswordPolicyId by longPreferenceManager
        internal set

    @PreferenceEntry("policy_usage")
    override var policyUsage by policyUsagePreferenceManager
        internal set

    @PreferenceEntry("user_config_update_time")
    override var lastConfigUpdatedTime: Long by longPreferenceManager
        private set

    /**
     * Set only by saveFeatures, so it tracks the feature list separately from
     * lastConfigUpdatedTime.
     */
    @PreferenceEntry("features_update_time")
    var lastFeaturesUpdatedTime: Long by longPreferenceManager
        private set

    @PreferenceEntry("is_geo_restriction_enabled")
    override var isGeoRestrictionEnabled: Boolean by booleanPreferenceManager

    /**
     * Not written by persist; callers must set this list directly when geo ranges change.
     */
    @PreferenceEntry("allowed_geo_ranges")
    override var allowedGeoRanges: List<GeoRange> by geoRangePreferenceManager

    /**
     * Restriction applies only when the flag is on and at least one range is stored; an empty list
     * means no restriction even if enabled.
     */
    override val isUserGeoRestricted: Boolean
        get() = isGeoRestrictionEnabled && allowedGeoRanges.isNotEmpty()

    val hasAccessControlFeature: Boolean
        get() = FeatureChecks.hasAllFeatures(this, ZVFeature.ZVF_ACCESS_CONTROL)

    val hasFolderSharing: Boolean
        get() = FeatureChecks.hasAllFeatures(this, ZVFeature.ZVF_CHAMBER_SHARING)

    val isOutsiderSharingEnabled: Boolean
        get() = FeatureChecks.hasAllFeatures(this, ZVFeature.ZVF_OUTSIDER_SHARING)

    val isUserGroupSharingEnabled: Boolean
        get() = FeatureChecks.hasAllFeatures(this, ZVFeature.ZVF_USER_GROUPS)

    /**
     * Copies the server config into storage field by field; zvFeatures and allowedGeoRanges are
     * not part of this copy and keep their stored values.
     */
    fun persist(config: DeviceDetails2) {
        isAllowAddFolder = config.isAllowAddFolder
        isAllowAddSecrets = config.isAllowAddSecrets
        isAllowSamePasswordName = config.isAllowSamePasswordName
        isAllowMultipleUrls = config.isAllowMultipleUrls
        isAllowSharingSecrets = config.isAllowSharingSecrets
        dataRetentionPeriodInDays = config.dataRetentionPeriodInDays
        isAllowOfflineAccess = config.isAllowOfflineAccess
        defaultPasswordPolicyId = config.defaultPasswordPolicyId
        masterPasswordPolicyId = config.masterPasswordPolicyId
        isAllowPassphrasePaste = config.isAllowPassphrasePaste
        isAllowPersonalSecrets = config.isAllowPersonalSecrets
        isAllowEnterpriseSecrets = config.isAllowEnterpriseSecrets
        policyUsage = config.policyUsage
        restrictPersonalAudit = config.restrictPersonalAudit
        isAllowSharingSecretsWithOutsiders = config.isAllowSharingSecretsWithOutsiders
        showUserDefinedSecretTypes = config.showUserDefinedSecretTypes
        trialPlanId = config.trialPlanId
        isAssignParentAsOwnerOfSubFolders = config.isAssignParentAsOwnerOfSubFolders
        lastConfigUpdatedTime = config.lastConfigUpdatedTime
        isGeoRestrictionEnabled = config.isGeoRestrictionEnabled
    }

    /**
     * Replaces the whole feature set rather than merging, so features absent from the input are
     * dropped.
     */
    fun saveFeatures(features: Collection<ZVFeature>) {
        val zvFeatures = features.toHashSet()
        // ZVF_UNKNOWN is removed so an unrecognised feature never counts in the feature checks.
        zvFeatures.remove(ZVFeature.ZVF_UNKNOWN)
        this.zvFeatures = zvFeatures
        // Stamped with the device clock at save time, not a server time.
        lastFeaturesUpdatedTime = System.currentTimeMillis()
    }

    companion object {
        private const val PREFERENCE_NAME_SUFFIX = "_vaultUserPref"

        internal fun getInstance(zuid: Long, keyHandle: VaultKeyStore): UserConfigPref {
            return UserConfigPref(getPreferenceName(zuid), keyHandle)
        }

        /**
         * For example, zuid 42 gives "42_vaultUserPref", so each user gets a separate store.
         */
        internal fun getPreferenceName(zuid: Long): String {
            return zuid.toString() + PREFERENCE_NAME_SUFFIX
        }
    }
}
