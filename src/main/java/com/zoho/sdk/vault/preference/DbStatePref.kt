/*
 * Keeps, under one preference name, the times at which each kind of vault data was last fetched
 * into the local database, plus that database's version, and serves the times through
 * VaultFetchTimes. Every value is a delegated property over the base class's integer or long
 * managers, tagged with its entry name. The nullable wrappers and every isXFetched check read a
 * stored time of 0 or less as not fetched, so writing 0 or null marks that data for fetching
 * again.
 */
package com.zoho.sdk.vault.preference

import app.vault.VaultFetchTimes
import com.zoho.sdk.vault.annotation.PreferenceEntry
import com.zoho.sdk.vault.providers.VaultKeyStore

class DbStatePref(preferenceName: String, keyHandle: VaultKeyStore) :
    VaultBasePreference(preferenceName, keyHandle),
    VaultFetchTimes {
    // A Kotlin property cannot implement a Java interface's getter: the properties' own getters
    // are renamed on the JVM, and these getters of the class's Java interfaces hand their values on.
    override fun getAccessRequestsFetchTime(): Long = accessRequestsFetchTime

    override fun getChamberFetchTime(): Long = chamberFetchTime

    override fun getOrgUsersFetchTime(): Long = orgUsersFetchTime

    override fun getOrgUsersGroupFetchTime(): Long = orgUsersGroupFetchTime

    override fun getPasswordPolicyFetchTime(): Long = passwordPolicyFetchTime

    override fun getSecretTypeDetailsFetchTime(): Long = secretTypeDetailsFetchTime

    override fun getSecretsFetchTime(): Long = secretsFetchTime

    override fun getWebsiteIconLastFetchTime(): Long? = websiteIconLastFetchTime


    /**
     * Both flags are false, so this preference marks neither its entry keys nor its values for
     * encryption.
     */
    override val isEncryptedKey: Boolean = false
    override val isEncryptedValue: Boolean = false
    /**
     * An unwritten version is declared to default to -1 rather than 0.
     */
    @PreferenceEntry(value = "db_version", defaultInt = -1)
    var associatedDbVersion by integerPreferenceManager
    @PreferenceEntry("websiteIconLastFetchTime")
    private var _websiteIconLastFetchTime by longPreferenceManager
    @PreferenceEntry("websitesLastFetchTime")
    private var _websitesLastFetchTime by longPreferenceManager
    @PreferenceEntry("passphrase_set_time")
    var passphraseSetTimeForSecretsInDb by longPreferenceManager
    @PreferenceEntry("passkey_fetch_time")
    var passkeysFetchTime by longPreferenceManager
    @PreferenceEntry("passkey_cache_time")
    var passkeysCacheTime by longPreferenceManager
    @PreferenceEntry("secrets_fetch_time")
    @get:JvmName("secretsFetchTimeValue") var secretsFetchTime by longPreferenceManager
    @PreferenceEntry("chamber_fetch_time")
    @get:JvmName("chamberFetchTimeValue") var chamberFetchTime by longPreferenceManager
    @PreferenceEntry("access_requests_fetch_time")
    @get:JvmName("accessRequestsFetchTimeValue") var accessRequestsFetchTime by longPreferenceManager
    @PreferenceEntry("secret_type_details_fetch_time")
    @get:JvmName("secretTypeDetailsFetchTimeValue") var secretTypeDetailsFetchTime by longPreferenceManager
    @PreferenceEntry("password_policy_fetch_time")
    @get:JvmName("passwordPolicyFetchTimeValue") var passwordPolicyFetchTime by longPreferenceManager
    @PreferenceEntry("org_users_fetched_time")
    @get:JvmName("orgUsersFetchTimeValue") var orgUsersFetchTime by longPreferenceManager
    @PreferenceEntry("org_users_group_fetched_time")
    @get:JvmName("orgUsersGroupFetchTimeValue") var orgUsersGroupFetchTime by longPreferenceManager

    // A stored time of 0 means "not fetched yet" and is exposed as null.
    @get:JvmName("websiteIconLastFetchTimeValue") var websiteIconLastFetchTime: Long?
        get() {
            // Negative stored values also give null; for example, a stored 0 gives null and a
            // stored 5000 gives 5000.
            return if (_websiteIconLastFetchTime > 0) _websiteIconLastFetchTime else null
        }
        set(value) {
            // Writing null stores 0, so a later read returns null again and isWebsitesIconsFetched
            // turns false.
            _websiteIconLastFetchTime = value ?: 0
        }
    /**
     * Same 0-to-null mapping as the icon time, kept over the private _websitesLastFetchTime.
     */
    var websitesLastFetchTime: Long?
        get() {
            return if (_websitesLastFetchTime > 0) _websitesLastFetchTime else null
        }
        set(value) {
            _websitesLastFetchTime = value ?: 0
        }

    /**
     * True only while a positive icon fetch time is stored, since the getter maps anything else to
     * null.
     */
    fun isWebsitesIconsFetched(): Boolean {
        return websiteIconLastFetchTime != null
    }

    internal fun isWebsitesFetched(): Boolean {
        return websitesLastFetchTime != null
    }

    companion object {
        /**
         * Builds a fresh instance on each call; nothing is cached here.
         */
        internal fun getInstance(preferenceName: String, keyHandle: VaultKeyStore): DbStatePref {
            return DbStatePref(preferenceName, keyHandle)
        }
    }

    /**
     * Like every isXFetched check below, true only for a positive stored time, so 0 and negative
     * values count as not fetched.
     */
    fun isSecretsFetched(): Boolean {
        return secretsFetchTime > 0
    }

    fun isChambersFetched(): Boolean {
        return chamberFetchTime > 0
    }

    fun isAccessRequestsFetched(): Boolean {
        return accessRequestsFetchTime > 0
    }

    fun isSecretTypeDetailsFetched(): Boolean {
        return secretTypeDetailsFetchTime > 0
    }

    fun isPasswordPolicyFetched(): Boolean {
        return passwordPolicyFetchTime > 0
    }

    fun isOrgUsersFetched(): Boolean {
        return orgUsersFetchTime > 0
    }

    fun isOrgUsersGroupFetched(): Boolean {
        return orgUsersGroupFetchTime > 0
    }
}
