package com.zoho.desk.provider.blueprint

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 *
 * This indicates the current state of a ticket blueprint.
 *
 */
open class ZDTicketBluePrintState() :Parcelable {

    /**
     * The unique identifier of the ticket blueprint's state.
     */
    @SerializedName("id")
    var id=""
    /**
     * The duration allocated to complete the blueprint's state.
     */
    @SerializedName("dueDate")
    var dueDate:String?=null

    /**
     * The name of the ticket blueprint's state.
     */
    @SerializedName("name")
    var name =""
    /**
     * The type of the blueprint's state.
     */
    @SerializedName("type")
    var type =""


    /**
     * Fields are read in the same order writeToParcel writes them: dueDate, name, id, then type.
     * Null strings become "" for every field except dueDate, which may stay null.
     */
    constructor(parcel: Parcel) : this() {
        dueDate = parcel.readString()
        name = parcel.readString()?:""
        id = parcel.readString()?:""
        type = parcel.readString()?:""
    }


    /**
     * The write order must match the parcel constructor exactly, because a parcel has no field
     * names and any mismatch shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dueDate)
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild the state from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ZDTicketBluePrintState> {
        override fun createFromParcel(parcel: Parcel): ZDTicketBluePrintState {
            return ZDTicketBluePrintState(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketBluePrintState?> {
            return arrayOfNulls(size)
        }
    }
}
