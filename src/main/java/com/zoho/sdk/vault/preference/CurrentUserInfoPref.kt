/*
 * Stores the signed-in account's identity (zuid, user id, name, email, accounts URL and roles)
 * with keys and values both flagged as encrypted, in one preference file per zuid. Java callers go
 * through the VaultUserInfo getters, which forward to the renamed Kotlin getters. The service URL
 * and the data-centre checks are all derived from the stored accounts URL.
 */
package com.zoho.sdk.vault.preference

import com.zoho.sdk.vault.annotation.PreferenceEntry
import com.zoho.sdk.vault.model.UserRole
import com.zoho.sdk.vault.providers.VaultKeyStore
import okhttp3.HttpUrl
import app.security.VaultUrlFactory
import app.vault.VaultUserInfo

class CurrentUserInfoPref(preferenceName: String, keyHandle: VaultKeyStore): VaultBasePreference(preferenceName, keyHandle), VaultUserInfo {
    // A Kotlin property cannot implement a Java interface's getter: the properties' own getters
    // are renamed on the JVM, and these getters of the class's Java interfaces hand their values on.
    override fun getUserId(): Long = userId

    override fun getUserName(): String = userName

    override fun getZuid(): Long = zuid

    override fun getAccountsUrl(): String = accountsUrl

    override fun getAccountsBaseURL(): String = accountsBaseURL

    override val isEncryptedKey: Boolean = true

    override val isEncryptedValue: Boolean = true

    @PreferenceEntry("user_zu_id")
    @get:JvmName("zuidValue") var zuid: Long by longPreferenceManager
        /**
         * The internal setter keeps writes to identity fields within this module.
         */
        internal set

    @PreferenceEntry("user_auto_id")
    @get:JvmName("userIdValue") var userId: Long by longPreferenceManager
        internal set

    @PreferenceEntry("userName")
    @get:JvmName("userNameValue") var userName: String by stringPreferenceManager
        internal set

    @PreferenceEntry("user_email_id")
    var emailId: String by stringPreferenceManager
        internal set

    @PreferenceEntry("accounts_url")
    @get:JvmName("accountsBaseURLValue") var accountsBaseURL: String by stringPreferenceManager
        internal set

    /**
     * An alias of accountsBaseURL, so both names always read the same stored value.
     */
    @get:JvmName("accountsUrlValue") val accountsUrl: String
        get() = accountsBaseURL

    @PreferenceEntry(value = "roles")
    var roles: HashSet<UserRole> by userRolesPreferenceManager
        internal set

    /**
     * Returns the BaseUrl for VAULT
     */
    val serviceUrl: HttpUrl
        get() = VaultUrlFactory.vaultUrlFor(this)

    // region DC
    // These 4 should be called only if they're logged in.
    fun isAU() = accountsUrl == "https://accounts.region-au.example"

    /**
     * Each check compares the whole string, so a stored URL with a trailing slash or a different
     * scheme matches none of them.
     */
    fun isCN() = accountsUrl == "https://accounts.region-cn.example"

    fun isEU() = accountsUrl == "https://accounts.region-eu.example"

    fun isIN() = accountsUrl == "https://accounts.region-in.example"
    // endregion

    companion object {
        internal fun getInstance(zuid: Long, keyHandle: VaultKeyStore) =
                CurrentUserInfoPref(getPreferenceName(zuid), keyHandle).apply {
                    // Writes the zuid through its delegate as soon as the instance is created, so
                    // the file holds its own zuid before any other field is set.
                    this.zuid = zuid
                }

        /**
         * Zuid 42 gives "42_user_info", a file separate from the app-state file for the same zuid.
         */
        internal fun getPreferenceName(zuid: Long) = zuid.toString() + PREFERENCE_NAME_SUFFIX

        private const val PREFERENCE_NAME_SUFFIX = "_user_info"
    }
}
