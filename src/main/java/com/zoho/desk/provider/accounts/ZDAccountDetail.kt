package com.zoho.desk.provider.accounts

import android.os.Parcel
import android.os.Parcelable

/**
 * A single account as the get, create, update and search calls return it; it carries the fields
 * of ZDAccount and is parcelled the same way.
 */
open class ZDAccountDetail : ZDAccount, Parcelable {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    /**
     * The companion named CREATOR is what Android looks up to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ZDAccountDetail> {
        override fun createFromParcel(parcel: Parcel): ZDAccountDetail {
            return ZDAccountDetail(parcel)
        }

        override fun newArray(size: Int): Array<ZDAccountDetail?> {
            return arrayOfNulls(size)
        }
    }
}
