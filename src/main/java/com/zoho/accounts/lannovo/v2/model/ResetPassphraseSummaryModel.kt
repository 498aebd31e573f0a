/*
 * Passes an email, issuer and locallyAvailable integer between Android components as a Parcelable,
 * written and read in one fixed order.
 */
package com.zoho.accounts.lannovo.v2.model

import android.os.Parcel
import android.os.Parcelable

data class ResetPassphraseSummaryModel(
    val email: String,
    val issuer: String,
    val locallyAvailable: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ResetPassphraseSummaryModel> {
        /**
         * Reading must mirror writeToParcel: email, issuer, then the int; a null string read fails
         * at !! with a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ResetPassphraseSummaryModel {
            return ResetPassphraseSummaryModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ResetPassphraseSummaryModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means no file descriptors are inside.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(issuer)
        parcel.writeInt(locallyAvailable)
    }
}
