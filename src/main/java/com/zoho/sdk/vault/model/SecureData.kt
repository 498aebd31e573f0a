package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import vault.access.FieldProps
import vault.access.KeyType
import vault.access.SecretIdentity

/**
 * This class represents a possibly encrypted field.
 * The encrypted data is available at loading (via encryptedData field) and decrypted data
 * is available after decryption.
 */

@Keep
data class SecureData(
    @Expose @SerializedName("encryptedData") var encryptedData: String,
    @Expose @SerializedName("isShareable") var cipherKeyType: KeyType
) : Parcelable {
    /**
     * This is set only by the decryptedData setter, and latestData throws until it or a new value
     * is set.
     */
    internal var isDecrypted: Boolean = false

    /**
     * Marks the new value as set; an empty value needs no encryption and is taken as encrypted.
     */
    internal var newValue: String? = null
        set(value) {
            // A null or empty value is copied straight to newValueEncrypted and marked encrypted,
            // so reading it needs no encryption step.
            isNewValueSet = true
            if (value.isNullOrEmpty()) {
                this.newValueEncrypted = value
                isNewValueEncrypted = true
            } else {
                isNewValueEncrypted = false
            }
            field = value
        }

    internal var newValueEncrypted: String? = null
        get() {
            // Reading throws unless a new value was set and then marked encrypted.
            if (!isNewValueSet) throw RuntimeException("New value not set yet")
            if (!isNewValueEncrypted) throw RuntimeException("Encrypt the new values before fetching them")
            return field
        }
    internal var isNewValueEncrypted = false
    internal var fieldProps: FieldProps? = null

    internal var secretProps: SecretIdentity? = null
    /**
     * @param decryptedData updates the var and sets the [isDecrypted]
     */
    internal var decryptedData: String? = null
        set(value) {
            field = value
            isDecrypted = true
        }

    /** Helper to check if this field is to be considered non-null and non-empty */
    val isNonEmpty: Boolean
        get() = isNullOrEmpty().not()

    /** Helper to check if this field is to be considered null */
    val isNull: Boolean
        get() = (latestData == null)

    /** Helper to check if this field is to be considered non-null and non-blank */
    val isNonBlank: Boolean
        get() = isNullOrBlank().not()

    internal var isNewValueSet = false

    /**
     * Clears the value set by the user
     */
    fun resetNewValue() {
        // Assigning null here runs the setter, which sets both flags to true, so they must be
        // cleared after it, not before.
        newValue = null
        newValueEncrypted = null
        isNewValueSet = false
        isNewValueEncrypted = false
    }

    /**
     * Function to check if this field is to be considered null or empty
     */
    fun isNullOrEmpty(): Boolean = latestData.isNullOrEmpty()

    /**
     * Function to check if this field is to be considered null or blank
     */
    fun isNullOrBlank(): Boolean = latestData.isNullOrBlank()

    internal var isReadOnly = true

    /**
     * internal Function to retrieve only the latest data.
     * If the data was updated, then it will be the new value, else the decrypted data.
     * @see latestDataEncrypted
     */
    internal val latestData: String?
        get() {
            // If secure data was updated, return it
            if (isNewValueSet) {
                return newValue
            } else if (this.isDecrypted) {
                // If not updated, check if it is decrypted, cant return encrypted
                return decryptedData
            } else {
                // Throws when there is neither a new value nor decrypted data.
                throw RuntimeException("decryptedData cannot be accessed before decrypting")
            }
        }

    /**
     * Function to retrieve only the latest encrypted data.
     * Returns the encrypted new value if it is set by the user, else returns the encrypted data.
     */
    val latestDataEncrypted: String?
        get() {
            // This can throw through the newValueEncrypted getter when a non-empty new value has
            // not been encrypted yet.
            return if (isNewValueSet) {
                newValueEncrypted
            } else {
                encryptedData
            }
        }

    /**
     * Function used to fetch only the old value that is already encrypted, once a new value is set
     */
    fun getHistoricDataEncrypted(): String? {
        // Returns the old ciphertext only once a new value replaces it, and null otherwise.
        return if (isNewValueSet) encryptedData else null
    }

    /**
     * An empty ciphertext with a passphrase-based key.
     */
    constructor() : this("", KeyType.PASSPHRASE_BASED_KEY) {}

    internal constructor(
        encryptedData: String, cipherKeyType: KeyType, secretProps: SecretIdentity,
        fieldProps: FieldProps
    ) : this(encryptedData, cipherKeyType) {
        this.secretProps = secretProps
        this.fieldProps = fieldProps
    }

    fun setNewValue(value: String) {
        newValue = value
    }

    internal fun requireFieldProps(): FieldProps {
        // Throws NullPointerException unless props were given through the internal constructor.
        return fieldProps!!
    }

    internal fun requireSecretProps(): SecretIdentity {
        return secretProps!!
    }

    override fun hashCode(): Int {
        var result = encryptedData.hashCode()
        result = 31 * result + cipherKeyType.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecureData) return false

        // Equality looks only at ciphertext and key type, and ignores decrypted and new values.
        if (encryptedData != other.encryptedData) return false
        if (cipherKeyType != other.cipherKeyType) return false

        return true
    }

    override fun toString(): String {
        return "SecureData(encryptedData=$encryptedData, cipherKeyType=$cipherKeyType)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the ciphertext and the key type name are written, so decrypted data, new values and
        // props are lost across a parcel.
        parcel.writeString(encryptedData)
        parcel.writeString(cipherKeyType.name)
    }

    @Keep
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecureData> = object : Parcelable.Creator<SecureData> {
            // Reads back what writeToParcel wrote: the ciphertext, then the key type's name.
            override fun createFromParcel(parcel: Parcel): SecureData =
                SecureData(parcel.readString()!!, KeyType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<SecureData?> = arrayOfNulls(size)
        }
    }
}
