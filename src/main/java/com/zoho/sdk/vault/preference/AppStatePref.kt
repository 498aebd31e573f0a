/*
 * Holds per-account app state: fetch timestamps, login time and UI flags go through the caching
 * preference delegates with neither keys nor values flagged as encrypted, while the auto-lock stop
 * time lives only in memory. Java callers reach these values through the VaultTimestamps getters,
 * which forward to the renamed Kotlin getters. The fetch checks treat a positive stored time as
 * fetched.
 */
package com.zoho.sdk.vault.preference

import android.os.SystemClock
import com.zoho.sdk.vault.annotation.PreferenceEntry
import com.zoho.sdk.vault.model.TimeInSeconds
import com.zoho.sdk.vault.providers.VaultKeyStore
import com.zoho.sdk.vault.util.VaultUtils
import app.vault.VaultTimestamps

class AppStatePref(preferenceName: String, keyHandle: VaultKeyStore): VaultBasePreference(preferenceName, keyHandle), VaultTimestamps {
    // A Kotlin property cannot implement a Java interface's getter: the properties' own getters
    // are renamed on the JVM, and these getters of the class's Java interfaces hand their values on.
    override fun getLicenseDetailsFetchTime(): Long = licenseDetailsFetchTime

    override fun getOpenVaultDetailsFetchTime(): Long = openVaultDetailsFetchTime

    override fun getPassphraseDetailFetchTime(): Long = passphraseDetailFetchTime

    override fun getTimeLapseSinceLastAutoLockActivityStopped(): Long = timeLapseSinceLastAutoLockActivityStopped

    override fun isAppOnline(): Boolean = isAppOnline

    override fun isChambersExpandedByDefault(): Boolean = isChambersExpandedByDefault

    /**
     * Both flags are false here, unlike the user-info preference, which sets both to true.
     */
    override val isEncryptedKey: Boolean = false

    override val isEncryptedValue: Boolean = false

    @PreferenceEntry(value = "is_chambers_expanded_by_default", defaultBoolean = true)
    @get:JvmName("isChambersExpandedByDefaultValue") var isChambersExpandedByDefault: Boolean by booleanPreferenceManager

    @PreferenceEntry(value = "loginTimeStamp", defaultLong = -1L)
    var loginTimeStamp: Long by longPreferenceManager

    /**
     * A plain field rather than a delegate, so each new instance starts at -1, meaning no stop
     * recorded yet. It holds elapsedRealtime, not wall-clock time.
     */
    var timeOfStopOfLastAutoLockActivity = -1L

    @PreferenceEntry(value = "hasLowMemoryTriggeredBefore", defaultBoolean = false)
    var hasLowMemoryTriggeredBefore: Boolean by booleanPreferenceManager

    @PreferenceEntry("passphrase_detail_fetch_time")
    @get:JvmName("passphraseDetailFetchTimeValue") var passphraseDetailFetchTime: Long by longPreferenceManager

    @PreferenceEntry("open_vault_details_fetch_time")
    @get:JvmName("openVaultDetailsFetchTimeValue") var openVaultDetailsFetchTime: Long by longPreferenceManager

    @PreferenceEntry("license_details_fetch_time")
    @get:JvmName("licenseDetailsFetchTimeValue") var licenseDetailsFetchTime: Long by longPreferenceManager

    /**
     * Milliseconds since the auto-lock screen last stopped, or -1 if it never did: a stop at 10000
     * read at 25000 gives 15000. elapsedRealtime keeps the result unaffected by wall-clock
     * changes.
     */
    @get:JvmName("timeLapseSinceLastAutoLockActivityStoppedValue") val timeLapseSinceLastAutoLockActivityStopped
        get() = if(timeOfStopOfLastAutoLockActivity == -1L) {
            -1L
        }else {
            SystemClock.elapsedRealtime() - timeOfStopOfLastAutoLockActivity
        }

    @get:JvmName("isAppOnlineValue") val isAppOnline: Boolean
        get() = VaultUtils.isOnline()

    /**
     * Zero or a negative stored time counts as not fetched.
     */
    fun isLicenseDetailsFetched() = this.licenseDetailsFetchTime > 0L

    /**
     * Uses wall-clock time against the stored time: fetched at 1000000 and checked at 1020000
     * gives 20000 < 30000, so true.
     */
    fun isLicenseDetailsRecentlyFetched() = System.currentTimeMillis() - this.licenseDetailsFetchTime < TimeInSeconds(30L).timeInMilliseconds

    fun isOpenVaultDetailsFetched() = this.openVaultDetailsFetchTime > 0L

    fun isPassphraseDetailsFetched() = this.passphraseDetailFetchTime > 0L

    override fun saveLastAutoLockVaultScreenStoppedTime() {
        timeOfStopOfLastAutoLockActivity = SystemClock.elapsedRealtime()
    }

    companion object {
        internal fun getInstance(zuid: Long, keyHandle: VaultKeyStore) =
                AppStatePref(getPreferenceName(zuid), keyHandle)

        /**
         * One preference file per account: zuid 42 gives "42_vaultAppPref".
         */
        internal fun getPreferenceName(zuid: Long) = zuid.toString() + PREFERENCE_NAME_SUFFIX

        private const val PREFERENCE_NAME_SUFFIX = "_vaultAppPref"
    }
}
