package com.zoho.sdk.vault.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.fragment.app.c_2
import app.vault.PaginatedSearchAttributes

@Keep
data class AccessRequestAttributes(
  var isRequestForApproval: Boolean = false,
  var requestStatus: RequestStatus? = null,
  override var searchString: String? = null,
  override var isSearch: Boolean = searchString != null,
  override var isOnline: Boolean = true,
  override var pageCount: Int = 0
) : PaginatedSearchAttributes {
  override val hasAttributeUnsupportedByApi: Boolean
    get() = false

  /**
   * A pageCount of -1 marks a request that fetches all results without paging; setNoPagination
   * sets it.
   */
  override val isNoPagination: Boolean
    get() = pageCount == -1

  fun setNoPagination() {
    pageCount = -1
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Field order here must match the order CREATOR reads them back. The status is written as a
   * presence flag, then its name only when present.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(if (isRequestForApproval) 1 else 0)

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
    val CREATOR: Parcelable.Creator<AccessRequestAttributes> = c_2(28)
  }
}
