/*
 * Holds the filters and paging state for a secret search and lets the object travel between
 * Android components as a Parcelable. The Java PaginatedSearchAttributes interface reads and
 * changes this state through overrides that pass values to and from the constructor properties. A
 * pageCount of -1 marks a search with no pagination. writeToParcel and CREATOR.createFromParcel
 * must keep the same field order and format, so any field that is added or moved has to change in
 * both.
 */
package com.zoho.sdk.vault.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.vault.PaginatedSearchAttributes

import java.net.URL
import java.util.HashSet

/**
 * isSearch takes its default from whether searchString was non-null at construction and is not
 * recomputed when searchString changes later.
 */
@Keep
data class SecretAttributes(
    var searchUrl: URL? = null,
    var rpId: String? = null,
    val credentialIds: HashSet<String>? = null,
    var secretFilter: SecretFilter = SecretFilter.ALL,
    var secretTypeId: Long? = null,
    var chamberId: Long? = null,
    var minAccessLevelFilter: AccessLevel? = null,
    var isRequireCheckedOutIfAccessControlEnabled: Boolean = false,
    @get:JvmName("searchStringValue") var searchString: String? = null,
    @get:JvmName("isSearchValue") var isSearch: Boolean = searchString != null,
    @get:JvmName("isOnlineValue") @set:JvmName("setOnlineValue") var isOnline: Boolean = true,
    @get:JvmName("pageCountValue") @set:JvmName("setPageCountValue") var pageCount: Int = 0,
) : PaginatedSearchAttributes, Parcelable {

    // PaginatedSearchAttributes is a Java interface, which a Kotlin property cannot implement: the
    // properties' own accessors are renamed on the JVM and these hand their values on.
    override fun getSearchString(): String? = searchString

    override fun isSearch(): Boolean = isSearch

    override fun isOnline(): Boolean = isOnline

    override fun setOnline(online: Boolean) {
        isOnline = online
    }

    override fun getPageCount(): Int = pageCount

    override fun setPageCount(pageCount: Int) {
        this.pageCount = pageCount
    }

    /**
     * Returns true as soon as either searchUrl or rpId is non-null, whatever the other filters
     * hold.
     */
    override fun getHasAttributeUnsupportedByApi(): Boolean {
            return searchUrl != null || rpId != null
        }

    /**
     * Only the -1 set by setNoPagination counts here, so the default of 0 and any positive count
     * mean paginated.
     */
    override fun isNoPagination(): Boolean {
            return pageCount == -1
        }

    fun isTrash(): Boolean {
        return secretFilter == SecretFilter.TRASHED
    }

    fun setNoPagination() {
        pageCount = -1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeSerializable and writeString accept null on their own, so these two fields and
        // searchString need no presence flag.
        parcel.writeSerializable(searchUrl)
        parcel.writeString(rpId)
        // A flag of 0 means null. A flag of 1 is followed by the size and then each id, so a set
        // of 3 ids writes 1, 3 and three strings.
        if (credentialIds == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(credentialIds.size)
            credentialIds.forEach {
                parcel.writeString(it)
            }
        }
        // The enum is written by name, and the reader's valueOf throws IllegalArgumentException if
        // no constant has that name.
        parcel.writeString(secretFilter.name)
        if (secretTypeId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The !! is needed because a var property cannot be smart-cast after a null check,
            // although the branch above has already ruled out null.
            parcel.writeLong(secretTypeId!!)
        }
        if (chamberId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(chamberId!!)
        }
        if (minAccessLevelFilter == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(minAccessLevelFilter!!.name)
        }
        // Booleans are written as 1 or 0, and the reader treats only 1 as true.
        parcel.writeInt(if (isRequireCheckedOutIfAccessControlEnabled) 1 else 0)
        parcel.writeString(searchString)
        parcel.writeInt(if (isSearch) 1 else 0)
        parcel.writeInt(if (isOnline) 1 else 0)
        // The count is written as is, so the -1 no-pagination marker comes through unchanged.
        parcel.writeInt(pageCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecretAttributes> =
            object : Parcelable.Creator<SecretAttributes> {
                // Reads the fields in the order and format written by writeToParcel
                override fun createFromParcel(parcel: Parcel): SecretAttributes {
                    return SecretAttributes(
                        parcel.readSerializable() as URL?,
                        parcel.readString(),
                        if (parcel.readInt() == 1) {
                            val size = parcel.readInt()
                            val ids = HashSet<String>(size)
                            // The !! throws if a null id comes out of the parcel.
                            repeat(size) { ids.add(parcel.readString()!!) }
                            ids
                        } else null,
                        SecretFilter.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 1) parcel.readLong() else null,
                        if (parcel.readInt() == 1) parcel.readLong() else null,
                        if (parcel.readInt() == 1) AccessLevel.valueOf(parcel.readString()!!) else null,
                        parcel.readInt() == 1,
                        parcel.readString(),
                        parcel.readInt() == 1,
                        parcel.readInt() == 1,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<SecretAttributes?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
