/*
 * Gives subclasses a private SharedPreferences file named by preferenceName, with Tink ciphers for
 * its keys and values and a debounced change signal. Keys go through a deterministic AES-SIV
 * primitive and values through AES-GCM. Each cipher is built lazily under lock from a keyset kept
 * in the same file, wrapped by an Android Keystore master key, and then cached. Subclasses choose
 * encryption through isEncryptedKey and isEncryptedValue. Any write except the timestamp key
 * restarts a 500 ms timer that posts the current time to lastPrefUpdateTime. clearAll wipes the
 * file, drops both ciphers and resets the cache of each type manager.
 */
package com.zoho.sdk.vault.preference

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import androidx.lifecycle.LiveData as M_2
import androidx.lifecycle.MutableLiveData as S_2
import com.google.crypto.tink.subtle.Base64 as Base64Helper
import com.zoho.sdk.vault.providers.VaultKeyStore
import com.zoho.sdk.vault.util.VaultUtils
import com.google.crypto.tink.Aead as AeadCipher
import com.google.crypto.tink.DeterministicAead as DeterministicAeadCipher
import com.google.crypto.tink.KeyTemplates
import cryptoutil.decryptString
import cryptoutil.encryptString
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme as KeyEncryptionScheme
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme as ValueEncryptionScheme
import com.google.crypto.tink.integration.android.AndroidKeysetManager.Builder as KeysetManagerBuilder
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.util.Timer
import androidx.lifecycle.map

abstract class VaultBasePreference(internal val preferenceName: String, keyHandle: VaultKeyStore?) {

    /**
     * Guards the construction of both ciphers and the whole of clearAll, so a wipe cannot run
     * while a keyset is being built.
     */
    @Transient
    private val lock = Any()
    /**
     * Cached value cipher, null until the first encryptValue or decryptValue; clearAll sets it
     * back to null so the next use builds from whatever keyset is then in the file.
     */
    @Transient
    private var _aead: AeadCipher? = null
    /**
     * Cached key cipher, with the same lifecycle as _aead but used by encryptKey and decryptKey.
     */
    @Transient
    private var _daead: DeterministicAeadCipher? = null
    private val keyHandle = keyHandle.apply {
        if (keyHandle == null && !isEncryptedKey) {
            // TODO do some thing if keyHandle is null
            isEncryptedKey
        }
    }
    /**
     * Per-type managers; clearAll calls resetCache on each of the twelve so no cached value
     * outlives a wipe.
     */
    @Transient internal val booleanPreferenceManager: BooleanPreferenceManager = BooleanPreferenceManager()
    @Transient internal val stringPreferenceManager: StringPreferenceManager = StringPreferenceManager()
    @Transient internal val integerPreferenceManager: IntegerPreferenceManager = IntegerPreferenceManager()
    @Transient internal val longPreferenceManager: LongPreferenceManager = LongPreferenceManager()
    @Transient internal val floatPreferenceManager: FloatPreferenceManager = FloatPreferenceManager()
    @Transient internal val loginTypePreferenceManager: LoginTypePreferenceManager = LoginTypePreferenceManager()
    @Transient internal val zvFeaturePreferenceManager=ZVFeaturePreferenceManager()
    @Transient internal val zVaultPlanPreferenceManager=ZVaultPlanPreferenceManager()
    @Transient internal val policyUsagePreferenceManager=PolicyUsagePreferenceManager()
    @Transient internal val rsaKeyTypePreferenceManager=RsaKeyTypePreferenceManager()
    @Transient internal val userRolesPreferenceManager=UserRolesPreferenceManager()
    @Transient internal val geoRangePreferenceManager=GeoRangePreferenceManager()
    /**
     * Pending debounce task; each relevant change cancels it and schedules a new one.
     */
    private var timer: Timer? = null

    /**
     * Holds the time of the last settled change; it is set with postValue so the timer callback
     * can update it off the main thread.
     */
    private val lastPrefUpdateTimeMutable by lazy { S_2<Long>() }
    val lastPrefUpdateTime: M_2<Long>
        get() = lastPrefUpdateTimeMutable

    /**
     * Maps each timestamp to a new Any, so observers get a plain change signal without the time
     * itself.
     */
    val onPrefUpdate: M_2<Any> by lazy {
        lastPrefUpdateTimeMutable.map { Any() }
    }

    abstract val isEncryptedValue: Boolean
    abstract val isEncryptedKey: Boolean

    /**
     * Set only when preference is first opened; clearAll reads preference before this field, which
     * triggers that initialization first.
     */
    private lateinit var onSharePreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener

    /**
     * Opens the file on first access and registers the change listener at that moment, so updates
     * are reported only after something has touched preference.
     */
    internal val preference: SharedPreferences by lazy {
        VaultUtils.getApplication().getSharedPreferences(preferenceName,MODE_PRIVATE)!!.apply {
            onSharePreferenceChangeListener=addChangeListener(this)
        }
    }

    private fun addChangeListener(preferences: SharedPreferences): SharedPreferences.OnSharedPreferenceChangeListener {
        // Debounces changes: with writes at 0, 200 and 400 ms, each cancels the pending timer, and
        // a single timestamp is posted at about 900 ms.
        val listener=SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key != LAST_DATA_UPDATE_TIME_PREFERENCE_KEY) {
                timer?.cancel()
                timer = VaultUtils.scheduleDelayed(500) {
                    lastPrefUpdateTimeMutable.postValue(System.currentTimeMillis())
                }
            }
        }
        // The listener is returned and kept in a field because SharedPreferences holds registered
        // listeners only weakly; without that reference it could be collected.
        preferences.registerOnSharedPreferenceChangeListener(listener)
        return listener
    }

    /**
     * Throws if no key handle was passed; subclasses may override it to name their own Keystore
     * key.
     */
    open val masterKeyName: String
        get() = keyHandle!!.masterKeyAlias

    /**
     * On first use, ensures the handle's key and creates the master key, then loads or creates an
     * AES256-GCM keyset stored under VALUE_KEYSET_ALIAS and wrapped by the Keystore key at
     * KEYSTORE_PATH_URI plus masterKeyName.
     */
    private val aead: AeadCipher
        get() = _aead ?: synchronized(lock) {
            keyHandle!!.ensureKey()
            val masterKeyName = this.masterKeyName
            val prefName = preferenceName
            VaultUtils.createMasterKey(masterKeyName)
            val builder = KeysetManagerBuilder()
            builder.withKeyTemplate(KeyTemplates.get(ValueEncryptionScheme.AES256_GCM.name))
            // The keyset lives in this preference file itself, so clearAll erases it and the next
            // access generates a fresh one.
            builder.withSharedPref(VaultUtils.getApplication(), VALUE_KEYSET_ALIAS, prefName)
            builder.withMasterKeyUri(KEYSTORE_PATH_URI + masterKeyName)
            builder.build().getKeysetHandle().getPrimitive(
                AeadCipher::class.java,
            ).also { _aead = it }
        }

    /**
     * Same construction as aead, but with an AES256-SIV keyset under KEY_KEYSET_ALIAS, returning a
     * deterministic primitive.
     */
    private val daead: DeterministicAeadCipher
        get() = _daead ?: synchronized(lock) {
            val masterKeyName = this.masterKeyName
            val prefName = preferenceName
            VaultUtils.createMasterKey(masterKeyName)
            val builder = KeysetManagerBuilder()
            // Deterministic encryption turns the same plain key into the same ciphertext every
            // time, which lets an encrypted key be found again on read and overwritten on write.
            builder.withKeyTemplate(KeyTemplates.get(KeyEncryptionScheme.AES256_SIV.name))
            builder.withSharedPref(VaultUtils.getApplication(), KEY_KEYSET_ALIAS, prefName)
            builder.withMasterKeyUri(KEYSTORE_PATH_URI + masterKeyName)
            builder.build().getKeysetHandle().getPrimitive(
                DeterministicAeadCipher::class.java,
            ).also { _daead = it }
        }

    internal fun clearAll() {
        synchronized(lock) {
            // The class's own listener is removed around the clear, so a wipe posts no update
            // timestamp; commit is synchronous, so the listener is registered again only after the
            // data is gone.
            preference.unregisterOnSharedPreferenceChangeListener(onSharePreferenceChangeListener)
            preference.edit().clear().commit()
            preference.registerOnSharedPreferenceChangeListener(onSharePreferenceChangeListener)
            // Both ciphers must be dropped because their keysets were just erased from the file.
            _aead = null
            _daead = null
            booleanPreferenceManager.resetCache()
            stringPreferenceManager.resetCache()
            integerPreferenceManager.resetCache()
            longPreferenceManager.resetCache()
            floatPreferenceManager.resetCache()
            loginTypePreferenceManager.resetCache()
            zvFeaturePreferenceManager.resetCache()
            zVaultPlanPreferenceManager.resetCache()
            policyUsagePreferenceManager.resetCache()
            rsaKeyTypePreferenceManager.resetCache()
            userRolesPreferenceManager.resetCache()
            geoRangePreferenceManager.resetCache()
        }
    }

    /**
     * Touching preference here also opens the file if it was not yet open.
     */
    fun registerOnPreferenceChangeListener(preferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preference.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    fun unregisterOnPreferenceChangeListener(preferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preference.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    companion object {
        /**
         * Prefix of the master key URI passed to Tink; masterKeyName is appended to it.
         */
        const val KEYSTORE_PATH_URI = "android-keystore://"
        private const val VALUE_KEYSET_ALIAS =
            "__zoho_vault_security_crypto_encrypted_prefs_value_keyset__"
        private const val KEY_KEYSET_ALIAS =
            "__zoho_vault_security_crypto_encrypted_prefs_key_keyset__"
        /**
         * Key the internal listener ignores, so writing it does not restart the debounce timer.
         */
        private const val LAST_DATA_UPDATE_TIME_PREFERENCE_KEY =
            "last_preference_data_update_time"
    }

    /**
     * Encrypts with preferenceName as associated data and then Base64-encodes, so the stored name
     * is bound to this file; Tink failures become SecurityException.
     */
    internal fun encryptKey(planeKey: String): String {
        val daead = daead
        val prefName = preferenceName
        return try {
            Base64Helper.encodeToString(
                daead.encryptDeterministically(planeKey.toByteArray(StandardCharsets.UTF_8), prefName.toByteArray(StandardCharsets.UTF_8)),
                0,
            )
        } catch (e: GeneralSecurityException) {
            throw SecurityException("error while encrypting preference key ${e.message}", e)
        }
    }

    /**
     * A key written under a different preference name or keyset fails authentication and surfaces
     * as SecurityException.
     */
    internal fun decryptKey(encryptedKey: String): String {
        val daead = daead
        val prefName = preferenceName
        return try {
            String(
                daead.decryptDeterministically(Base64Helper.decode(encryptedKey), prefName.toByteArray(StandardCharsets.UTF_8))!!,
                StandardCharsets.UTF_8,
            )
        } catch (e: GeneralSecurityException) {
            throw SecurityException("error while decrypting preference key ${e.message}", e)
        }
    }

    /**
     * Callers in getValueFormJson and setValueAsJson pass preferenceName as associatedData, and
     * decryptValue must receive the same string.
     */
    internal fun encryptValue(planeText: String, associatedData: String) =
        aead.encryptString(planeText, associatedData, "error while encrypting preference value")

    internal fun decryptValue(encryptedValue: String, associatedData: String) =
        aead.decryptString(encryptedValue, associatedData, "error while decrypting preference value")

}
