/*
 * Stores lock and session settings for one zuid through property delegates keyed by their
 * PreferenceEntry names, and hands them to Java callers through SecuritySettings. Each interface
 * getter reads a delegated property. Writing staySignedInFor also stamps its reference time, and
 * setAutoLockTimeOut notifies the AutoLockManager before it stores the new timeout.
 */
package com.zoho.sdk.vault.preference

import app.autolock.AutoLockManager
import app.vault.SecuritySettings
import com.zoho.sdk.vault.annotation.PreferenceEntry
import com.zoho.sdk.vault.providers.VaultKeyStore

class LockConfigPref(preferenceName : String, keyHandle : VaultKeyStore) : VaultBasePreference(preferenceName, keyHandle), SecuritySettings {
    // A Kotlin property cannot implement a Java interface's getter: the properties' own getters
    // are renamed on the JVM, and these getters of the class's Java interfaces hand their values on.
    override fun getAutoLockTimeOut(): Long = autoLockTimeOut

    override fun getClearClipboardTimeout(): Long = clearClipboardTimeout

    override fun getStaySignedInFor(): Long = staySignedInFor

    override fun getStaySignedInForReferenceTime(): Long = staySignedInForReferenceTime

    override fun isLockOnExit(): Boolean = isLockOnExit

    override fun isLockOnScreenLock(): Boolean = isLockOnScreenLock

    /**
     * Stamped with System.currentTimeMillis() by the staySignedInFor setter; it keeps its default
     * of -1 until then, unless it is assigned directly.
     */
    @PreferenceEntry("staySignedInForReferenceTime", defaultLong = -1L)
    @get:JvmName("staySignedInForReferenceTimeValue") var staySignedInForReferenceTime: Long by longPreferenceManager

    /**
     * Backing store for staySignedInFor, kept private so that writes go through the setter that
     * stamps the reference time.
     */
    @PreferenceEntry("stay_signed_in_for", defaultLong = -1L)
    private var _staySignedInFor: Long by longPreferenceManager

    @PreferenceEntry("is_lock_on_exit", defaultBoolean = false)
    @get:JvmName("isLockOnExitValue") var isLockOnExit: Boolean by booleanPreferenceManager

    @PreferenceEntry("is_auto_lock_on_screen_lock", defaultBoolean = true)
    @get:JvmName("isLockOnScreenLockValue") var isLockOnScreenLock: Boolean by booleanPreferenceManager

    /**
     * Public backing store for autoLockTimeOut; setAutoLockTimeOut writes it only after notifying
     * the AutoLockManager.
     */
    @PreferenceEntry("auto_lock_timeout", defaultLong = 300000L)
    var autoLockTimeOutInPreference: Long by longPreferenceManager

    @PreferenceEntry("clear_clipboard_timeout", defaultLong = 120000L)
    @get:JvmName("clearClipboardTimeoutValue") var clearClipboardTimeout: Long by longPreferenceManager

    /**
     * Both flags start false, and the private setters leave only this class able to change them,
     * which it never does.
     */
    override var isEncryptedKey: Boolean = false
        private set

    override var isEncryptedValue: Boolean = false
        private set

    @get:JvmName("autoLockTimeOutValue") val autoLockTimeOut: Long
        get() {
            return autoLockTimeOutInPreference
        }

    @get:JvmName("staySignedInForValue") var staySignedInFor: Long
        get()  = _staySignedInFor
        /**
         * this function sets the reference time for `staySignedInFor` property to the current time
         * whenever this property is set
         */
        set(value) {

            staySignedInForReferenceTime = System.currentTimeMillis()
            _staySignedInFor = value
        }


    /**
     * A method rather than a property setter because it needs the AutoLockManager; the activity
     * notice goes out before the new value is stored.
     */
    fun setAutoLockTimeOut(value: Long, sessionManager: AutoLockManager) {
        sessionManager.notifyUserActiveIfInForeground("autoLockTimeOut set", true)
        autoLockTimeOutInPreference = value
    }

    companion object {

        private const val PREFERENCE_NAME_SUFFIX = "_vaultSettingsPref"

        internal fun getInstance(zuid: Long, keyHandle: VaultKeyStore): LockConfigPref {
            return LockConfigPref(getPreferenceName(zuid), keyHandle)
        }

        internal fun getPreferenceName(zuid: Long): String {
            // Each zuid gets its own preference name, so zuid 42 gives "42_vaultSettingsPref".
            return "$zuid$PREFERENCE_NAME_SUFFIX"
        }
    }
}
