/*
 * A reply address record that Gson fills and that can travel through a Parcel. It writes four
 * strings, then two flags as bytes, and the Parcel constructor reads them back in that same order.
 */
package com.zoho.desk.provider.mail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDMailReplyAddress() :Parcelable{

    @SerializedName("address")
    var address = ""
    @SerializedName("displayName")
    var displayName = ""
    @SerializedName("departmentId")
    var departmentId = ""
    @SerializedName("id")
    var id = ""
    /**
     * Both flags start as true, and because the class has a no-arg constructor, Gson keeps them
     * true when the JSON lacks these keys.
     */
    @SerializedName("isActive")
    var isActive = true
    @SerializedName("isVerified")
    var isVerified = true

    constructor(parcel: Parcel) : this() {
        // A null string read back becomes "", so after unparceling these four string fields never
        // hold null.
        address = parcel.readString() ?: ""
        displayName = parcel.readString() ?: ""
        departmentId = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        isActive = parcel.readByte() != 0.toByte()
        isVerified = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(displayName)
        parcel.writeString(departmentId)
        parcel.writeString(id)
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeByte(if (isVerified) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDMailReplyAddress> {
        override fun createFromParcel(parcel: Parcel): ZDMailReplyAddress {
            return ZDMailReplyAddress(parcel)
        }

        override fun newArray(size: Int): Array<ZDMailReplyAddress?> {
            return arrayOfNulls(size)
        }
    }
}
