package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Parcelable product reference; the no-arg constructor lets Gson build it and fill the two fields
 * from JSON.
 */
class ZDTicketProduct() : Parcelable {

    /**A unique ID will be assigned to every product available in the helpdesk.*/
    @SerializedName("id")
    var id:String = ""

    /**Holds the name of the product that will be affected by this ticket.*/
    @SerializedName("productName")
    var productName:String = ""

    /**
     * Reads fields in the same order writeToParcel writes them; a null string from the parcel
     * becomes empty so both fields stay non-null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        productName = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(productName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDTicketProduct> {
        override fun createFromParcel(parcel: Parcel): ZDTicketProduct {
            return ZDTicketProduct(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketProduct?> {
            return arrayOfNulls(size)
        }
    }
}
