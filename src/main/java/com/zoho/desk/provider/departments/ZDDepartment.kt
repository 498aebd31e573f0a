/*
 * Model of a department that Gson fills from JSON using each SerializedName key, and that Android
 * passes between components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order, because a Parcel is read back by position: hasLogo, id,
 * nameInCustomerPortal, creatorId, description, the agent list, then three flags. CREATOR is the
 * hook Android calls to rebuild instances.
 */
package com.zoho.desk.provider.departments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDDepartment() : Parcelable {

    @SerializedName("id")
    var id : String = ""

    @SerializedName("creatorId")
    var creatorId : String = ""

    @SerializedName("associatedAgentIds")
    var associatedAgentIds : ArrayList<String> = ArrayList()

    @SerializedName("hasLogo")
    var hasLogo : Boolean = false

    @SerializedName("nameInCustomerPortal")
    var nameInCustomerPortal : String ?= null

    @SerializedName("description")
    var description : String ?= null

    @SerializedName("isVisibleInCustomerPortal")
    var isVisibleInCustomerPortal : Boolean = false

    @SerializedName("name")
    var name : String ?= null

    @SerializedName("isEnabled")
    var isEnabled : Boolean = false

    @SerializedName("isDefault")
    var isDefault : Boolean = false

    /**
     * A boolean comes back true for any nonzero byte. If the stored string is null, id and
     * creatorId fall back to empty.
     */
    constructor(parcel: Parcel) : this() {
        hasLogo = parcel.readByte() != 0.toByte()
        id = parcel.readString() ?: ""
        nameInCustomerPortal = parcel.readString()
        creatorId = parcel.readString() ?: ""
        description = parcel.readString()
        // If the read yields null or something that is not an ArrayList, this throws
        // TypeCastException instead of leaving the list empty.
        associatedAgentIds = parcel.readArrayList(String::class.java.classLoader) as? ArrayList<String>
            ?: throw TypeCastException("null cannot be cast to non-null type java.util.ArrayList<kotlin.String>")
        isVisibleInCustomerPortal = parcel.readByte() != 0.toByte()
        name = parcel.readString()
        isEnabled = parcel.readByte() != 0.toByte()
        isDefault = parcel.readByte() != 0.toByte()
    }

    /**
     * Booleans are written as 1 or 0 bytes. Reordering these writes without matching the
     * constructor shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (hasLogo) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(nameInCustomerPortal)
        parcel.writeString(creatorId)
        parcel.writeString(description)
        parcel.writeList(associatedAgentIds)
        parcel.writeByte(if (isVisibleInCustomerPortal) 1 else 0)
        parcel.writeString(name)
        parcel.writeByte(if (isEnabled) 1 else 0)
        parcel.writeByte(if (isDefault) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDDepartment> {
        override fun createFromParcel(parcel: Parcel): ZDDepartment {
            return ZDDepartment(parcel)
        }

        /**
         * The slots stay null until the caller fills them.
         */
        override fun newArray(size: Int): Array<ZDDepartment?> {
            return arrayOfNulls(size)
        }
    }
}
