/*
 * Carries seven string settings keyed by record type, filled by Gson from JSON and passed between
 * Android components as a Parcelable. writeToParcel and the parcel constructor must keep the same
 * field order, and CREATOR rebuilds instances through that constructor.
 */
package com.zoho.desk.provider.datasharing

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDDataSharing() : Parcelable {

    @SerializedName("tickets")
    var tickets: String = ""

    @SerializedName("calls")
    var calls: String = ""

    @SerializedName("accounts")
    var accounts: String = ""

    @SerializedName("contacts")
    var contacts: String = ""

    @SerializedName("tasks")
    var tasks: String = ""

    @SerializedName("events")
    var events: String = ""
    
    @SerializedName("products")
    var products: String = ""

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a null string read here throws
     * because of the non-null assertion.
     */
    constructor(parcel: Parcel) : this() {
        tickets = parcel.readString()!!
        calls = parcel.readString()!!
        accounts = parcel.readString()!!
        contacts = parcel.readString()!!
        tasks = parcel.readString()!!
        events = parcel.readString()!!
        products = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tickets)
        parcel.writeString(calls)
        parcel.writeString(accounts)
        parcel.writeString(contacts)
        parcel.writeString(tasks)
        parcel.writeString(events)
        parcel.writeString(products)
    }

    /**
     * Zero marks that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDDataSharing> {
        override fun createFromParcel(parcel: Parcel): ZDDataSharing {
            return ZDDataSharing(parcel)
        }

        /**
         * Slots start null until the framework fills them.
         */
        override fun newArray(size: Int): Array<ZDDataSharing?> {
            return arrayOfNulls(size)
        }
    }


}
