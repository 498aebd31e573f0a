/*
 * Holds a department id plus lists of agent and team ids. It can be read from JSON through Gson
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle departmentId, agentIds and teamIds in that same order, and CREATOR calls that
 * constructor to rebuild an instance.
 */
package com.zoho.desk.provider.blueprint

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDBluePrintOwners() : Parcelable {
    @SerializedName("departmentId")
    var departmentId: String = ""
    @SerializedName("agentIds")
    var agentIds: ArrayList<String> = ArrayList()
    @SerializedName("teamIds")
    var teamIds: ArrayList<String> = ArrayList()

    constructor(parcel: Parcel) : this() {
        // The non-null assertion holds for parcels from writeToParcel, which writes the
        // non-nullable departmentId, but a null string here would throw.
        departmentId = parcel.readString()!!
        // readArrayList returns an untyped list, hence the unchecked cast.
        agentIds = parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>
        teamIds = parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(departmentId)
        parcel.writeList(agentIds)
        parcel.writeList(teamIds)
    }

    /**
     * Zero means no file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }



    companion object CREATOR : Parcelable.Creator<ZDBluePrintOwners> {
        override fun createFromParcel(parcel: Parcel): ZDBluePrintOwners {
            return ZDBluePrintOwners(parcel)
        }

        override fun newArray(size: Int): Array<ZDBluePrintOwners?> {
            return arrayOfNulls(size)
        }
    }
}
