/*
 * Wraps the array Gson reads from the "teams" key as a list of ZDTeam objects, which starts empty
 * when the key is absent. It declares the type Parcelable, with a CREATOR that builds instances
 * through the Parcel constructor.
 */
package com.zoho.desk.provider.teams

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDTeamsList:Parcelable {
    @SerializedName("teams")
    var teams:ArrayList<ZDTeam> = ArrayList()
    constructor()

    constructor(parcel: Parcel) : this() {

    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDTeamsList> {
        override fun createFromParcel(parcel: Parcel): ZDTeamsList {
            return ZDTeamsList(parcel)
        }

        override fun newArray(size: Int): Array<ZDTeamsList?> {
            return arrayOfNulls(size)
        }
    }
}
