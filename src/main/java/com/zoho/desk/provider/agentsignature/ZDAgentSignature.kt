/*
 * Holds an agent's signature settings. Gson fills it from JSON using the @SerializedName keys, and
 * it is passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must stay in step: both handle agentId, defaultSignature and isActive, in that
 * order. CREATOR rebuilds instances through that constructor.
 */
package com.zoho.desk.provider.agentsignature

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class ZDAgentSignature() : Parcelable{
    @SerializedName("customizedSignatures")
    var customizedSignatures : ArrayList<ZDCustomizedSignatures> = ArrayList()
    @SerializedName("agentId")
    var agentId : String = ""
    @SerializedName("defaultSignature")
    var defaultSignature : String? = null
    @SerializedName("isActive")
    var isActive : Boolean = false
    constructor(parcel: Parcel) : this() {
        // The !! holds for parcels written by writeToParcel, because agentId is a non-null String.
        // Reading a parcel whose first string is null throws here.
        agentId = parcel.readString()!!
        defaultSignature = parcel.readString()
        // isActive travels as a single byte, 1 or 0, and any nonzero byte reads back as true.
        isActive = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agentId)
        parcel.writeString(defaultSignature)
        parcel.writeByte(if (isActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDAgentSignature> {
        override fun createFromParcel(parcel: Parcel): ZDAgentSignature {
            return ZDAgentSignature(parcel)
        }

        override fun newArray(size: Int): Array<ZDAgentSignature?> {
            return arrayOfNulls(size)
        }
    }
}
