/*
 * Adds the fields of a detailed ticket view to ZDTicket and extends its Parcel format in the same
 * way. writeToParcel lets ZDTicket write first, and ZDTicket in turn lets ZDSearch write before
 * it; only then are these fields appended. The Parcel constructor goes through super(parcel)
 * before it reads these fields in the same order. Lists and maps travel through writeList and
 * writeMap, so every element or value must be a type that Parcel can write. Its own CREATOR
 * returns a ZDTicketDetail, so a parcel written from a detail is rebuilt as a detail and is not
 * cut down to a ZDTicket.
 */
package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDTicketDetail : ZDTicket, Parcelable {

    @SerializedName("sharedDepartments")
    var sharedDepartments: ArrayList<ZDIdTypePair> = arrayListOf()

    @SerializedName("secondaryContacts")
    var secondaryContacts = arrayListOf<String>()

    @SerializedName("modifiedTime")
    var modifiedDateTime: String? = null

    @SerializedName("modifiedBy")
    var modifiedBy: String? = null

    @SerializedName("resolution")
    var resolution: String? = null

    /**
     * Kept alongside cf, and each map is written and read on its own, so a ticket may carry either
     * map, both, or neither.
     */
    @Deprecated(message = "This property will be deprecated soon", replaceWith = ReplaceWith("cf"))
    @SerializedName("customFields")
    var customFields: HashMap<String, Any>? = null

    /**
     * Values are typed Any, and writeMap stores each one through Parcel's generic value writer, so
     * a value of a type Parcel cannot write makes writeToParcel throw.
     */
    @SerializedName("cf")
    var cf: HashMap<String, Any>? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("approvalCount")
    var approvalCount: Int = 0

    @SerializedName("isTrashed")
    var isTrashed: Boolean = false

    @SerializedName("timeEntryCount")
    var timeEntryCount: Int = 0

    @SerializedName("channelRelatedInfo")
    var channelRelatedInfo: ZDChannelRelatedInfo? = null

    @SerializedName("isResponseOverdue")
    var isResponseOverdue: Boolean = false

    @SerializedName("classification")
    var classification: String? = null

    @SerializedName("taskCount")
    var taskCount: Int = 0

    @SerializedName("accountId")
    var accountId: String? = null

    @SerializedName("attachmentCount")
    var attachmentCount: Int = 0

    @SerializedName("isDeleted")
    var isDeleted: Boolean = false

    @SerializedName("followerCount")
    var followerCount: Int = 0

    @SerializedName("isFollowing")
    var isFollowing: Boolean = false

    @SerializedName("tagCount")
    var tagCount: Int = 0

    @SerializedName("isSpam")
    var isSpam: Boolean = false

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        modifiedDateTime = parcel.readString()
        modifiedBy = parcel.readString()
        resolution = parcel.readString()
        // The class loader lets the ZDIdTypePair elements be rebuilt from the class names written
        // by writeList. The cast keeps the field's non-null list type.
        sharedDepartments = parcel.readArrayList(ZDIdTypePair::class.java.classLoader)
                as ArrayList<ZDIdTypePair>
        // The casts are nullable because a map that was null when written reads back as null.
        customFields =
            parcel.readHashMap(HashMap::class.java.classLoader) as HashMap<String, Any>?
        cf = parcel.readHashMap(HashMap::class.java.classLoader) as HashMap<String, Any>?
        description = parcel.readString()
        approvalCount = parcel.readInt()
        isTrashed = parcel.readByte() != 0.toByte()
        timeEntryCount = parcel.readInt()
        channelRelatedInfo = parcel.readParcelable(ZDChannelRelatedInfo::class.java.classLoader)
        isResponseOverdue = parcel.readByte() != 0.toByte()
        classification = parcel.readString()
        taskCount = parcel.readInt()
        accountId = parcel.readString()
        attachmentCount = parcel.readInt()
        isDeleted = parcel.readByte() != 0.toByte()
        followerCount = parcel.readInt()
        isFollowing = parcel.readByte() != 0.toByte()
        tagCount = parcel.readInt()
        // This is the last read and must stay paired with the last write in writeToParcel. Any new
        // field goes at the end of both methods.
        isSpam = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the ZDSearch and ZDTicket parts first, matching super(parcel) in the constructor.
        super.writeToParcel(parcel, flags)
        parcel.writeString(modifiedDateTime)
        parcel.writeString(modifiedBy)
        parcel.writeString(resolution)
        // writeList stores each element together with its class, which the constructor needs in
        // order to rebuild the ZDIdTypePair items.
        parcel.writeList(sharedDepartments)
        parcel.writeMap(customFields)
        parcel.writeMap(cf)
        parcel.writeString(description)
        parcel.writeInt(approvalCount)
        parcel.writeByte(if (isTrashed) 1 else 0)
        parcel.writeInt(timeEntryCount)
        parcel.writeParcelable(channelRelatedInfo, flags)
        parcel.writeByte(if (isResponseOverdue) 1 else 0)
        parcel.writeString(classification)
        parcel.writeInt(taskCount)
        parcel.writeString(accountId)
        parcel.writeInt(attachmentCount)
        parcel.writeByte(if (isDeleted) 1 else 0)
        parcel.writeInt(followerCount)
        parcel.writeByte(if (isFollowing) 1 else 0)
        parcel.writeInt(tagCount)
        parcel.writeByte(if (isSpam) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it as the static CREATOR of this class. It shadows
     * ZDTicket's creator, so detail parcels are read back with this constructor.
     */
    companion object CREATOR : Parcelable.Creator<ZDTicketDetail> {
        override fun createFromParcel(parcel: Parcel): ZDTicketDetail {
            return ZDTicketDetail(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketDetail?> {
            return arrayOfNulls(size)
        }
    }
}
