/*
 * Models one team as Gson maps it from JSON keys, and lets it be passed between Android components
 * as a Parcelable. Parceling writes the four string fields first, then the five string lists. The
 * Parcel constructor must read them back in that exact order, because a Parcel stores no field
 * names.
 */
package com.zoho.desk.provider.teams

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDTeam(): Parcelable {
    @SerializedName("id")
    var id:String = ""
    @SerializedName("subTeams")
    var subTeams:ArrayList<String> = ArrayList()
    @SerializedName("agents")
    var agents:ArrayList<String> = ArrayList()
    @SerializedName("description")
    var description:String = ""
    @SerializedName("rolesWithSubordinates")
    var rolesWithSubordinates:ArrayList<String> = ArrayList()
    @SerializedName("name")
    var name:String = ""
    @SerializedName("roles")
    var roles:ArrayList<String> = ArrayList()
    @SerializedName("departmentId")
    var departmentId:String = ""
    @SerializedName("derivedAgents")
    var derivedAgents:ArrayList<String> = ArrayList()

    /**
     * Reads the four strings and five lists in the same order writeToParcel writes them. The !! holds because
     * those properties are non-null Strings, so a null is never written; a list Gson left null
     * comes back empty.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()!!
        description = parcel.readString()!!
        name = parcel.readString()!!
        departmentId = parcel.readString()!!
        subTeams = parcel.createStringArrayList() ?: ArrayList()
        agents = parcel.createStringArrayList() ?: ArrayList()
        rolesWithSubordinates = parcel.createStringArrayList() ?: ArrayList()
        roles = parcel.createStringArrayList() ?: ArrayList()
        derivedAgents = parcel.createStringArrayList() ?: ArrayList()
    }

    /**
     * This order is the wire format. A new field must be written at the same position here and in
     * the Parcel constructor, or every later read lands on the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeString(name)
        parcel.writeString(departmentId)
        parcel.writeStringList(subTeams)
        parcel.writeStringList(agents)
        parcel.writeStringList(rolesWithSubordinates)
        parcel.writeStringList(roles)
        parcel.writeStringList(derivedAgents)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static CREATOR field on the class, and naming the
     * companion CREATOR supplies it. newArray returns an all-null array of the requested size for
     * the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<ZDTeam> {
        override fun createFromParcel(parcel: Parcel): ZDTeam {
            return ZDTeam(parcel)
        }

        override fun newArray(size: Int): Array<ZDTeam?> {
            return arrayOfNulls(size)
        }
    }


}
