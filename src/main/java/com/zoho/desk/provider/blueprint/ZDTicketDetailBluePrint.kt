/*
 * Holds a ticket's blueprint id, current state and transitions, and moves them between Android
 * components through Parcel. Gson fills the fields by their serialized names. Each secondary
 * Parcel constructor reads values back in exactly the order its writeToParcel writes them, so an
 * added field must be written and read at the same position in both. Nested transition entries
 * carry their own owners list and parcel themselves the same way.
 */
package com.zoho.desk.provider.blueprint

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDTicketDetailBluePrint() : Parcelable {

    @SerializedName("id")
    var id=""
    @SerializedName("state")
    var state:ZDTicketBluePrintState?=null
    @SerializedName("transitions")
    var transitions:ArrayList<ZDTicketTransitions> = arrayListOf()

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()?:""
        // The state is built through its own CREATOR; a null state written by writeParcelable
        // comes back as null.
        state = parcel.readParcelable(ZDTicketBluePrintState::class.java.classLoader)
        transitions = parcel.readArrayList(ZDTicketTransitions::class.java.classLoader) as ArrayList<ZDTicketTransitions>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The caller's flags are passed on so the nested state is written under the same write
        // flags.
        parcel.writeParcelable(state, flags)
        parcel.writeList(transitions as MutableList<*>?)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDTicketDetailBluePrint> {
        override fun createFromParcel(parcel: Parcel): ZDTicketDetailBluePrint {
            return ZDTicketDetailBluePrint(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketDetailBluePrint?> {
            return arrayOfNulls(size)
        }
    }

    open class ZDTicketTransitions() : Parcelable{
        @SerializedName("name")
        var name =""
        @SerializedName("id")
        var id=""
        @SerializedName("owners")
        var owners = arrayListOf<ZDBluePrintOwners>()


        constructor(parcel: Parcel) : this() {
            name = parcel.readString()?:""
            id = parcel.readString()?:""
            // If the list read back is null or not an ArrayList, owners falls back to an empty
            // list.
            owners = (parcel.readArrayList(ZDBluePrintOwners::class.java.classLoader) as? ArrayList<ZDBluePrintOwners>) ?: arrayListOf()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(id)
            parcel.writeList(owners)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ZDTicketTransitions> {
            override fun createFromParcel(parcel: Parcel): ZDTicketTransitions {
                return ZDTicketTransitions(parcel)
            }

            override fun newArray(size: Int): Array<ZDTicketTransitions?> {
                return arrayOfNulls(size)
            }
        }

    }
}
