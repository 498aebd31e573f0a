/*
 * Groups entries of type E into five lists named by Gson keys, each starting as an empty list. The
 * notshared list is marked not to be serialized, though Gson may still read it in. equals and
 * hashCode both cover all five lists, so two details match only when each list holds equal
 * elements in the same order.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
open class SharingDetail<E>(
    @Expose(serialize = false)
    @SerializedName("notshared") var unSharedUsers: List<E> = arrayListOf<E>(),
    @Expose @SerializedName("logonusers") var logOnUsers: List<E> = arrayListOf(),
    @Expose @SerializedName("viewusers") var viewUsers: List<E> = arrayListOf(),
    @Expose @SerializedName("modifyusers") var modifyUsers: List<E> = arrayListOf(),
    @Expose @SerializedName("manageusers") var manageUsers: List<E> = arrayListOf(),
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check is is-a, so an instance of a subclass can equal a plain SharingDetail.
        if (other !is SharingDetail<*>) return false

        if (unSharedUsers != other.unSharedUsers) return false
        if (logOnUsers != other.logOnUsers) return false
        if (viewUsers != other.viewUsers) return false
        if (modifyUsers != other.modifyUsers) return false
        if (manageUsers != other.manageUsers) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same five lists that equals compares, so equal details always get equal
        // hashes.
        var result = unSharedUsers.hashCode()
        result = 31 * result + logOnUsers.hashCode()
        result = 31 * result + viewUsers.hashCode()
        result = 31 * result + modifyUsers.hashCode()
        result = 31 * result + manageUsers.hashCode()
        return result
    }
}
