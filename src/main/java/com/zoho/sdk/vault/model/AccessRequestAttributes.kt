/*
 * Holds the filter and paging state for listing access requests. It exposes that state through
 * PaginatedSearchAttributes and passes it between Android components as a Parcelable.
 * writeToParcel and createFromParcel must handle the same fields in the same order, so adding a
 * field means changing both. pageCount doubles as a flag.
 */
package com.zoho.sdk.vault.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.vault.PaginatedSearchAttributes

/**
 * isSearch takes its default from searchString only at construction. Changing searchString later
 * leaves isSearch as it was.
 */
@Keep
data class AccessRequestAttributes(
  var isRequestForApproval: Boolean = false,
  var requestStatus: RequestStatus? = null,
  @get:JvmName("searchStringValue") var searchString: String? = null,
  @get:JvmName("isSearchValue") var isSearch: Boolean = searchString != null,
  @get:JvmName("isOnlineValue") @set:JvmName("setOnlineValue") var isOnline: Boolean = true,
  @get:JvmName("pageCountValue") @set:JvmName("setPageCountValue") var pageCount: Int = 0
) : PaginatedSearchAttributes {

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
  override fun getHasAttributeUnsupportedByApi(): Boolean = false

  /**
   * -1 is the marker that setNoPagination writes. The default 0 and any positive count mean the
   * list is paginated.
   */
  override fun isNoPagination(): Boolean = pageCount == -1

  fun setNoPagination() {
    pageCount = -1
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // Booleans are written as 1 or 0 because they are read back with readInt() == 1.
    out.writeInt(if (isRequestForApproval) 1 else 0)

    // A 0/1 presence marker comes before the enum name, so a null status can be told apart when
    // reading.
    if (requestStatus == null) out.writeInt(0)
    else {
      out.writeInt(1)
      out.writeString(requestStatus?.name)
    }

    out.writeString(searchString)

    out.writeInt(if (isSearch) 1 else 0)
    out.writeInt(if (isOnline) 1 else 0)
    out.writeInt(pageCount)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AccessRequestAttributes> =
      object : Parcelable.Creator<AccessRequestAttributes> {
        // Reads the fields back in the order writeToParcel wrote them.
        override fun createFromParcel(parcel: Parcel): AccessRequestAttributes {
          val isRequestForApproval = parcel.readInt() == 1
          // valueOf throws if the written name matches no RequestStatus constant.
          val requestStatus = if (parcel.readInt() == 1) RequestStatus.valueOf(parcel.readString()!!) else null
          val searchString = parcel.readString()
          val isSearch = parcel.readInt() == 1
          val isOnline = parcel.readInt() == 1
          val pageCount = parcel.readInt()
          // isSearch is passed explicitly, so the restored object keeps the written value instead
          // of deriving it again from searchString.
          return AccessRequestAttributes(isRequestForApproval, requestStatus, searchString, isSearch, isOnline, pageCount)
        }

        override fun newArray(size: Int): Array<AccessRequestAttributes?> = arrayOfNulls(size)
      }
  }
}
