package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.zoho.sdk.vault.db.User
import app.vault.EncryptedPreference

/**
 * Gson-mapped login record holding the passphrase salt, iteration count and encrypted contents.
 * loginType, salt, iteration and user have no defaults, so the constructor needs all of them. The
 * two timestamps fall back to 0 when absent.
 */
@Keep
data class LoginDetail(

    /**
     *  The login type.
     */
    @SerializedName("LOGIN")
    @Expose
    var loginType: LoginType,

    /**
     *  The encrypted contents in json format.
     */
    @SerializedName("PASSPHRASE")
    @Expose
    var jsonEncryptedWithMasterPassword: String?,

    /**
     *  The salt.
     */
    @SerializedName("SALT")
    @Expose
    var salt: String,

    /**
     *  The amount of number of times the hash function should be iterated.
     */
    @SerializedName("ITERATION")
    @Expose
    var iteration: Long,

    /**
     *  Time at which the passphrase was last modified.
     */
    @SerializedName("LASTMODFIEDTIME")
    @Expose
    @get:JvmName("passphraseLastModifiedTimeValue") var passphraseLastModifiedTime: Long = 0L,

    /**
     *  Time at which the passphrase was created.
     */
    @SerializedName("CREATIONTIME")
    @Expose
    @get:JvmName("passphraseCreationTimeValue") var passphraseCreationTime: Long = 0L,

    /**
     *  The user details
     */
    @Expose
    @SerializedName("USER")
    var user: User,

    ) : EncryptedPreference {

    /**
     * Any positive modification time wins; otherwise the creation time is used. For example,
     * modified 0 and created 1500 gives 1500. When both are 0 the result is 0.
     */
    // EncryptedPreference is a Java interface, which a Kotlin property cannot implement: the
    // properties' own getters are renamed on the JVM and these hand their values on.
    override fun getPassphraseLastModifiedTime(): Long = passphraseLastModifiedTime

    override fun getPassphraseCreationTime(): Long = passphraseCreationTime

    fun getPassphraseSetTime(): Long {
        return if (passphraseLastModifiedTime > 0) {
            passphraseLastModifiedTime
        } else {
            passphraseCreationTime
        }
    }
}
