/*
 * Keeps one user's vault plan settings, geo-restriction state and enabled feature set in a
 * preference store named from the user's numeric id. Each setting is a property delegated to one
 * of the base class's typed preference managers and tagged by PreferenceEntry with its stored key
 * and, for some, a default. The Java interface getters at the top read those properties, so code
 * that holds only the VaultPlanSettings, GeoRestrictionState or FeatureProvider view sees the
 * stored values. persist copies a fetched settings object into storage, and saveFeatures replaces
 * the feature set and stamps the time. The feature flags near the end are computed from that
 * stored set on every read.
 */
package com.zoho.sdk.vault.preference

import app.security.FeatureChecks
import app.vault.FeatureProvider
import app.vault.GeoRestrictionState
import app.vault.VaultPlanSettings
import com.zoho.sdk.vault.annotation.PreferenceEntry
import com.zoho.sdk.vault.model.PolicyUsage
import com.zoho.sdk.vault.model.ZVFeature
import com.zoho.sdk.vault.model.ZVaultPlan
import com.zoho.sdk.vault.providers.VaultKeyStore
import vault.access.GeoRange

class UserConfigPref(
    preferenceName: String,
    keyHandle: VaultKeyStore
) : VaultBasePreference(preferenceName, keyHandle), VaultPlanSettings, GeoRestrictionState, FeatureProvider {
    // A Kotlin property cannot implement a Java interface's getter: the properties' own getters
    // are renamed on the JVM, and these getters of the class's Java interfaces hand their values on.
    override fun getRestrictPersonalAudit(): Boolean = restrictPersonalAudit

    override fun getShowUserDefinedSecretTypes(): Boolean = showUserDefinedSecretTypes

    override fun getTrialPlanId(): ZVaultPlan = trialPlanId

    override fun getDataRetentionPeriodInDays(): Int = dataRetentionPeriodInDays

    override fun getDefaultPasswordPolicyId(): Long = defaultPasswordPolicyId

    override fun getLastConfigUpdatedTime(): Long = lastConfigUpdatedTime

    override fun getMasterPasswordPolicyId(): Long = masterPasswordPolicyId

    override fun getPolicyUsage(): PolicyUsage = policyUsage

    override fun isAllowAddFolder(): Boolean = isAllowAddFolder

    override fun isAllowAddSecrets(): Boolean = isAllowAddSecrets

    override fun isAllowEnterpriseSecrets(): Boolean = isAllowEnterpriseSecrets

    override fun isAllowMultipleUrls(): Boolean = isAllowMultipleUrls

    override fun isAllowOfflineAccess(): Boolean = isAllowOfflineAccess

    override fun isAllowPassphrasePaste(): Boolean = isAllowPassphrasePaste

    override fun isAllowPersonalSecrets(): Boolean = isAllowPersonalSecrets

    override fun isAllowSamePasswordName(): Boolean = isAllowSamePasswordName

    override fun isAllowSharingSecrets(): Boolean = isAllowSharingSecrets

    override fun isAllowSharingSecretsWithOutsiders(): Boolean = isAllowSharingSecretsWithOutsiders

    override fun isAssignParentAsOwnerOfSubFolders(): Boolean = isAssignParentAsOwnerOfSubFolders

    override fun isGeoRestrictionEnabled(): Boolean = isGeoRestrictionEnabled

    override fun getAllowedGeoRanges(): List<GeoRange> = allowedGeoRanges

    override fun isUserGeoRestricted(): Boolean = isUserGeoRestricted

    override fun getZvFeatures(): HashSet<ZVFeature> = zvFeatures


    /**
     * Flags read by the base preference class; both are true here, so keys as well as values are
     * marked for encryption.
     */
    override val isEncryptedKey: Boolean = true
    override val isEncryptedValue: Boolean = true

    /**
     * This entry and masterPasswordPolicyId and policyUsage have internal setters, so other code
     * in the module can change them directly. Most other entries have private setters and change
     * only through persist or saveFeatures.
     */
    @PreferenceEntry(
        value = "allow_add_folder",
        defaultBoolean = true
    )
    @get:JvmName("isAllowAddFolderValue") var isAllowAddFolder by booleanPreferenceManager
        internal set

    @PreferenceEntry("allow_add_secrets")
    @get:JvmName("isAllowAddSecretsValue") var isAllowAddSecrets by booleanPreferenceManager
        private set

    @PreferenceEntry("allow_same_password_name")
    @get:JvmName("isAllowSamePasswordNameValue") var isAllowSamePasswordName by booleanPreferenceManager
        private set

    @PreferenceEntry("allow_personal_secrets")
    @get:JvmName("isAllowPersonalSecretsValue") var isAllowPersonalSecrets by booleanPreferenceManager
        private set

    @PreferenceEntry("allow_enterprise_secrets")
    @get:JvmName("isAllowEnterpriseSecretsValue") var isAllowEnterpriseSecrets by booleanPreferenceManager
        private set

    @PreferenceEntry("allow_multiple_urls")
    @get:JvmName("isAllowMultipleUrlsValue") var isAllowMultipleUrls by booleanPreferenceManager
        private set

    @PreferenceEntry("allow_sharing_secrets")
    @get:JvmName("isAllowSharingSecretsValue") var isAllowSharingSecrets by booleanPreferenceManager
        private set

    @PreferenceEntry(
        value = "allow_passphrase_paste",
        defaultBoolean = false
    )
    @get:JvmName("isAllowPassphrasePasteValue") var isAllowPassphrasePaste by booleanPreferenceManager
        private set

    @PreferenceEntry("allow_sharing_secrets_with_outsiders")
    @get:JvmName("isAllowSharingSecretsWithOutsidersValue") var isAllowSharingSecretsWithOutsiders by booleanPreferenceManager
        private set

    @PreferenceEntry("trialPlanId")
    @get:JvmName("trialPlanIdValue") var trialPlanId by zVaultPlanPreferenceManager
        private set

    @PreferenceEntry(
        value = "assignParentAsOwnerOfSubFolders",
        defaultBoolean = false
    )
    @get:JvmName("isAssignParentAsOwnerOfSubFoldersValue") var isAssignParentAsOwnerOfSubFolders by booleanPreferenceManager
        private set

    /**
     * Defaults to Int.MAX_VALUE days until persist stores a plan value.
     */
    @PreferenceEntry(
        value = "dataRetentionPeriodInDays",
        defaultInt = Int.MAX_VALUE
    )
    @get:JvmName("dataRetentionPeriodInDaysValue") var dataRetentionPeriodInDays by integerPreferenceManager
        private set

    @PreferenceEntry(
        value = "restrictPersonalAudit",
        defaultBoolean = false
    )
    @get:JvmName("restrictPersonalAuditValue") var restrictPersonalAudit by booleanPreferenceManager
        private set

    @PreferenceEntry(
        value = "showUserDefinedSecretTypes",
        defaultBoolean = true
    )
    @get:JvmName("showUserDefinedSecretTypesValue") var showUserDefinedSecretTypes by booleanPreferenceManager
        private set

    @PreferenceEntry("zvFeatures")
    @get:JvmName("zvFeaturesValue") var zvFeatures: HashSet<ZVFeature> by zvFeaturePreferenceManager
        private set

    @PreferenceEntry(
        value = "allow_offline_access",
        defaultBoolean = true
    )
    @get:JvmName("isAllowOfflineAccessValue") var isAllowOfflineAccess by booleanPreferenceManager
        private set

    /**
     * Both policy ids default to -1L until persist stores a value from the plan settings.
     */
    @PreferenceEntry(
        value = "defaultPasswordPolicyId",
        defaultLong = -1L
    )
    @get:JvmName("defaultPasswordPolicyIdValue") var defaultPasswordPolicyId by longPreferenceManager
        private set

    @PreferenceEntry(
        value = "masterPasswordPolicyId",
        defaultLong = -1L
    )
    @get:JvmName("masterPasswordPolicyIdValue") var masterPasswordPolicyId by longPreferenceManager
        internal set

    @PreferenceEntry("policy_usage")
    @get:JvmName("policyUsageValue") var policyUsage by policyUsagePreferenceManager
        internal set

    @PreferenceEntry("user_config_update_time")
    @get:JvmName("lastConfigUpdatedTimeValue") var lastConfigUpdatedTime: Long by longPreferenceManager
        private set

    /**
     * Has no interface getter and is set only by saveFeatures, from the device clock in
     * milliseconds.
     */
    @PreferenceEntry("features_update_time")
    var lastFeaturesUpdatedTime: Long by longPreferenceManager
        private set

    /**
     * Unlike most entries, this one and allowedGeoRanges have public setters. persist writes this
     * flag, but nothing in this class writes allowedGeoRanges, so the ranges change only through
     * outside assignment.
     */
    @PreferenceEntry("is_geo_restriction_enabled")
    @get:JvmName("isGeoRestrictionEnabledValue") var isGeoRestrictionEnabled: Boolean by booleanPreferenceManager

    @PreferenceEntry("allowed_geo_ranges")
    @get:JvmName("allowedGeoRangesValue") var allowedGeoRanges: List<GeoRange> by geoRangePreferenceManager

    /**
     * Derived rather than stored, and true only when the flag is on and at least one range is
     * saved. For example, with the flag on and an empty range list, the result is false.
     */
    @get:JvmName("isUserGeoRestrictedValue") val isUserGeoRestricted: Boolean
        get() = isGeoRestrictionEnabled && allowedGeoRanges.isNotEmpty()

    /**
     * Each of these four flags passes this object, as a FeatureProvider, to FeatureChecks with a
     * single feature. The result therefore follows whatever set saveFeatures last stored.
     */
    val hasAccessControlFeature: Boolean
        get() = FeatureChecks.hasAllFeatures(this, ZVFeature.ZVF_ACCESS_CONTROL)

    val hasFolderSharing: Boolean
        get() = FeatureChecks.hasAllFeatures(this, ZVFeature.ZVF_CHAMBER_SHARING)

    val isOutsiderSharingEnabled: Boolean
        get() = FeatureChecks.hasAllFeatures(this, ZVFeature.ZVF_OUTSIDER_SHARING)

    val isUserGroupSharingEnabled: Boolean
        get() = FeatureChecks.hasAllFeatures(this, ZVFeature.ZVF_USER_GROUPS)

    /**
     * Overwrites every stored plan value, including the geo flag, with the given settings. It
     * leaves zvFeatures, allowedGeoRanges and lastFeaturesUpdatedTime untouched. No assignment
     * reads another stored value, so the order of these lines does not change the outcome.
     */
    fun persist(config: VaultPlanSettings) {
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
        // The config's own timestamp is stored here, not the local clock, unlike the time recorded
        // in saveFeatures.
        lastConfigUpdatedTime = config.lastConfigUpdatedTime
        isGeoRestrictionEnabled = config.isGeoRestrictionEnabled
    }

    fun saveFeatures(features: Collection<ZVFeature>) {
        // Copies the input into a new HashSet, so the caller's collection is never kept and
        // duplicates collapse. For example, [A, A, ZVF_UNKNOWN] is stored as {A}, and an empty
        // input stores an empty set.
        val zvFeatures = features.toHashSet()
        // Drops the unknown marker so that it is never stored as an enabled feature.
        zvFeatures.remove(ZVFeature.ZVF_UNKNOWN)
        this.zvFeatures = zvFeatures
        // Stamped after the set is assigned, so the time reflects when this save happened.
        lastFeaturesUpdatedTime = System.currentTimeMillis()
    }

    companion object {
        private const val PREFERENCE_NAME_SUFFIX = "_vaultUserPref"

        /**
         * Builds a new instance on every call with no caching; instances for the same zuid share
         * one preference name.
         */
        internal fun getInstance(zuid: Long, keyHandle: VaultKeyStore): UserConfigPref {
            return UserConfigPref(getPreferenceName(zuid), keyHandle)
        }

        /**
         * For example, zuid 42 gives "42_vaultUserPref", so each user id maps to its own
         * preference name.
         */
        internal fun getPreferenceName(zuid: Long): String {
            return zuid.toString() + PREFERENCE_NAME_SUFFIX
        }
    }
}
