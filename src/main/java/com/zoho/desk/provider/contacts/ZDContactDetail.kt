package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable

/**
 * A single contact as the get, create, update and search calls return it; it carries the fields
 * of ZDContact and is parcelled the same way.
 */
open class ZDContactDetail : ZDContact, Parcelable {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    /**
     * The companion named CREATOR is what Android looks up to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ZDContactDetail> {
        override fun createFromParcel(parcel: Parcel): ZDContactDetail {
            return ZDContactDetail(parcel)
        }

        override fun newArray(size: Int): Array<ZDContactDetail?> {
            return arrayOfNulls(size)
        }
    }
}
