/*
 * Holds five boolean mail settings that Gson fills from the JSON keys named in each
 * SerializedName, and that can travel inside an Android Parcel. writeToParcel stores each flag as
 * one byte, 1 for true and 0 for false. The Parcel constructor reads the bytes back in the same
 * order, so the two lists must always change together. Android rebuilds instances from a Parcel
 * through the CREATOR companion.
 */
package com.zoho.desk.provider.mail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDMailConfigurations() :Parcelable{


    /**
     * Any nonzero byte reads as true. The reads must follow the write order exactly, or a flag's
     * value lands in the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        privateThreadConfig = parcel.readByte() != 0.toByte()
        agentNameInTicketReply = parcel.readByte() != 0.toByte()
        createContactWithReplyTo = parcel.readByte() != 0.toByte()
        createTicketForOriginalSender = parcel.readByte() != 0.toByte()
        autoCCToMailbox = parcel.readByte() != 0.toByte()
    }

    @SerializedName("privateThreadConfig")
    var privateThreadConfig = false//display private thread in end user's conversation

    @SerializedName("agentNameInTicketReply")
    var agentNameInTicketReply = false//use agent's name in ticket's reply

    @SerializedName("createContactWithReplyTo")
    var createContactWithReplyTo = false//create contact from reply to address on ticket creation

    @SerializedName("createTicketForOriginalSender")
    var createTicketForOriginalSender = false//create threads for original sender as end user

    @SerializedName("autoCCToMailbox")
    var autoCCToMailbox = false//auto cc ticket to mailbox address

    /**
     * Writes one byte per flag in fixed order. For example, with only autoCCToMailbox set, the
     * Parcel gets bytes 0, 0, 0, 0, 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (privateThreadConfig) 1 else 0)
        parcel.writeByte(if (agentNameInTicketReply) 1 else 0)
        parcel.writeByte(if (createContactWithReplyTo) 1 else 0)
        parcel.writeByte(if (createTicketForOriginalSender) 1 else 0)
        parcel.writeByte(if (autoCCToMailbox) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDMailConfigurations> {
        override fun createFromParcel(parcel: Parcel): ZDMailConfigurations {
            return ZDMailConfigurations(parcel)
        }

        override fun newArray(size: Int): Array<ZDMailConfigurations?> {
            return arrayOfNulls(size)
        }
    }

}
