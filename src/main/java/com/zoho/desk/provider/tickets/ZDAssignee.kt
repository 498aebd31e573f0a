/*
 * Carries an assignee's id and name from JSON through Gson and across Android parcels, extending
 * ZDAuthor. The ZDAuthor(parcel) constructor runs before the init block, so the parent's fields
 * are read first. writeToParcel calls super before writing its own fields, which matches that
 * order.
 */
package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.threads.ZDAuthor

open class ZDAssignee(parcel: Parcel) : ZDAuthor(parcel),Parcelable{

    @SerializedName("id")
    var id="";

    @SerializedName("firstName")
    var firstName: String? =null

    @SerializedName("lastName")
    var lastName=""

    /**
     * Runs after the property initializers. It overwrites the defaults with id, firstName and
     * lastName, which must stay in the same order that writeToParcel writes them.
     */
    init {
        id = parcel.readString()
        firstName = parcel.readString()
        lastName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }

    /**
     * Android uses this creator to rebuild assignees and arrays of them from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ZDAssignee> {
        override fun createFromParcel(parcel: Parcel): ZDAssignee {
            return ZDAssignee(parcel)
        }

        override fun newArray(size: Int): Array<ZDAssignee?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
