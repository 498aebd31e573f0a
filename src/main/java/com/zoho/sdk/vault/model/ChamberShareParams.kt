/*
 * Carries a chamber sharing request. It has five per-access-level user lists passed to
 * SharingDetail, plus the chamber ids and re-encrypted secrets that Gson writes as "chamberids"
 * and "secrets". Equality and hashing cover all seven lists.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class ChamberShareParams<E>(
        unSharedUsers: List<E> = ArrayList(),
        logOnUsers: List<E> = ArrayList(),
        viewUsers: List<E> = ArrayList(),
        modifyUsers: List<E> = ArrayList(),
        manageUsers: List<E> = ArrayList(),

        @Expose
        @SerializedName("chamberids")
        val chamberIds: List<String>,

        @Expose
        @SerializedName("secrets")
        var reEncryptedSecretValues: List<ReEncryptedSecretForChamberSharing>
) : SharingDetail<E>(unSharedUsers, logOnUsers, viewUsers, modifyUsers, manageUsers) {
    /**
     * Two instances are equal only if they are both ChamberShareParams (their type arguments are
     * not checked), the superclass agrees, and every list matches element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChamberShareParams<*>) return false
        if (!super.equals(other)) return false

        if (unSharedUsers != other.unSharedUsers) return false
        if (logOnUsers != other.logOnUsers) return false
        if (viewUsers != other.viewUsers) return false
        if (modifyUsers != other.modifyUsers) return false
        if (manageUsers != other.manageUsers) return false
        if (chamberIds != other.chamberIds) return false
        if (reEncryptedSecretValues != other.reEncryptedSecretValues) return false

        return true
    }

    /**
     * Each field compared in equals feeds this hash, so equal instances hash equally. Each step is
     * 31 times the running value plus the next list's hash, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        // reEncryptedSecretValues is a var, so replacing it changes the hash, and an instance must
        // not be changed while it sits in a hash set or map.
        var result = unSharedUsers.hashCode()
        result = 31 * result + logOnUsers.hashCode()
        result = 31 * result + viewUsers.hashCode()
        result = 31 * result + modifyUsers.hashCode()
        result = 31 * result + manageUsers.hashCode()
        result = 31 * result + chamberIds.hashCode()
        result = 31 * result + reEncryptedSecretValues.hashCode()
        return result
    }
}
