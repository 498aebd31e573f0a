/*
 * Holds one ticket as Gson fills it from JSON, keyed by each @SerializedName, and carries it
 * between Android components as a Parcelable. writeToParcel first lets ZDSearch write its own
 * part, then appends this class's fields in a fixed order. The Parcel constructor calls the
 * ZDSearch constructor and then reads the fields back in that same order, so both lists must
 * always change together. Nested objects such as department, contact or blueprint go through
 * writeParcelable and readParcelable, each loaded with its own class loader. The CREATOR companion
 * lets Android rebuild a ZDTicket from a Parcel.
 */
package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.agents.ZDIdNamePair
import com.zoho.desk.provider.blueprint.ZDTicketDetailBluePrint
import com.zoho.desk.provider.contacts.ZDContact
import com.zoho.desk.provider.search.ZDSearch

/**
 * Open so that ZDTicketDetail can extend it and append its own parcel fields after these. Non-null
 * strings default to an empty string and nullable ones to null, so a JSON object without a key
 * leaves the declared default in place.
 */
open class ZDTicket : ZDSearch {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("ticketNumber")
    var ticketNumber: String = ""

    @SerializedName("subject")
    var subject: String = ""

    @SerializedName("status")
    var status: String = ""

    @SerializedName("statusType")
    var statusType: String = ""

    @SerializedName("createdTime")
    var createdTime: String = ""

    @SerializedName("departmentId")
    var departmentId: String = ""

    @SerializedName("contactId")
    var contactId: String = ""

    @SerializedName("webUrl")
    var webUrl: String = ""

    @SerializedName("customerResponseTime")
    var customerResponseTime: String = ""

    @SerializedName("layoutId")
    var layoutId: String = ""

    @SerializedName("sentiment")
    var sentiment: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("category")
    var category: String? = null

    @SerializedName("subCategory")
    var subCategory: String? = null

    @SerializedName("priority")
    var priority: String? = null

    @SerializedName("channel")
    var channel: String? = null

    @SerializedName("dueDate")
    var dueDate: String? = null

    @SerializedName("responseDueDate")
    var responseDueDate: String? = null

    /**
     * Counts are plain Ints that default to 0, so a missing JSON key and a real zero look the same
     * to callers.
     */
    @SerializedName("commentCount")
    var commentCount: Int = 0

    @SerializedName("threadCount")
    var threadCount: Int = 0

    @SerializedName("closedTime")
    var closedTime: String? = null

    @SerializedName("onholdTime")
    var onholdTime: String? = null

    @SerializedName("productId")
    var productId: String? = null

    @SerializedName("assigneeId")
    var assigneeId: String? = null

    @SerializedName("teamId")
    var teamId: String? = null

    @SerializedName("department")
    var department: ZDIdNamePair? = null

    @SerializedName("team")
    var team: ZDTeam? = null

    @SerializedName("contact")
    var contact: ZDContact? = null

    @SerializedName("assignee")
    var assignee: ZDAssignee? = null

    @SerializedName("product")
    var product: ZDTicketProduct? = null

    @SerializedName("lastThread")
    var lastThread: ZDLastThread? = null

    /**
     * Goes into the parcel as a single byte: 1 for true, 0 for false.
     */
    @SerializedName("isRead")
    var isRead: Boolean = false

    @SerializedName("blueprint")
    var blueprint: ZDTicketDetailBluePrint? = null

    /**
     * Gson uses a no-arg constructor where one exists, so fields absent from the JSON keep their
     * declared defaults.
     */
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // These reads match the non-null String fields. Gson can still leave them null when the
        // JSON holds an explicit null, and then writeString stores null, which reads back as an
        // empty string.
        id = parcel.readString() ?: ""
        ticketNumber = parcel.readString() ?: ""
        sentiment = parcel.readString()
        email = parcel.readString()
        phone = parcel.readString()
        subject = parcel.readString() ?: ""
        status = parcel.readString() ?: ""
        statusType = parcel.readString() ?: ""
        createdTime = parcel.readString() ?: ""
        category = parcel.readString()
        subCategory = parcel.readString()
        priority = parcel.readString()
        channel = parcel.readString()
        dueDate = parcel.readString()
        responseDueDate = parcel.readString()
        // Ints and bytes carry no tag in the parcel, so reading one out of place would shift every
        // later value without any error.
        commentCount = parcel.readInt()
        threadCount = parcel.readInt()
        closedTime = parcel.readString()
        onholdTime = parcel.readString()
        departmentId = parcel.readString() ?: ""
        contactId = parcel.readString() ?: ""
        productId = parcel.readString()
        assigneeId = parcel.readString()
        teamId = parcel.readString()
        // readParcelable returns null where writeParcelable was given null, so nested objects that
        // are absent stay null after the round trip.
        department = parcel.readParcelable(ZDIdNamePair::class.java.classLoader)
        team = parcel.readParcelable(ZDTeam::class.java.classLoader)
        contact = parcel.readParcelable(ZDContact::class.java.classLoader)
        assignee = parcel.readParcelable(ZDAssignee::class.java.classLoader)
        product = parcel.readParcelable(ZDTicketProduct::class.java.classLoader)
        webUrl = parcel.readString() ?: ""
        lastThread = parcel.readParcelable(ZDLastThread::class.java.classLoader)
        customerResponseTime = parcel.readString() ?: ""
        // Any non-zero byte reads as true, though writeToParcel only ever writes 1 or 0.
        isRead = parcel.readByte() != 0.toByte()
        layoutId = parcel.readString() ?: ""
        blueprint = parcel.readParcelable(ZDTicketDetailBluePrint::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must run before this class's own writes, because the Parcel constructor reads the
        // ZDSearch part through super(parcel) before it reads any ticket field.
        super.writeToParcel(parcel, flags)
        parcel.writeString(id)
        parcel.writeString(ticketNumber)
        parcel.writeString(sentiment)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(subject)
        parcel.writeString(status)
        parcel.writeString(statusType)
        parcel.writeString(createdTime)
        parcel.writeString(category)
        parcel.writeString(subCategory)
        parcel.writeString(priority)
        parcel.writeString(channel)
        parcel.writeString(dueDate)
        parcel.writeString(responseDueDate)
        parcel.writeInt(commentCount)
        parcel.writeInt(threadCount)
        parcel.writeString(closedTime)
        parcel.writeString(onholdTime)
        parcel.writeString(departmentId)
        parcel.writeString(contactId)
        parcel.writeString(productId)
        parcel.writeString(assigneeId)
        parcel.writeString(teamId)
        // writeParcelable writes the runtime class name before the object, so a subclass instance
        // held in one of these fields is rebuilt as that subclass when it is read.
        parcel.writeParcelable(department, flags)
        parcel.writeParcelable(team, flags)
        parcel.writeParcelable(contact, flags)
        parcel.writeParcelable(assignee, flags)
        parcel.writeParcelable(product, flags)
        parcel.writeString(webUrl)
        parcel.writeParcelable(lastThread, flags)
        parcel.writeString(customerResponseTime)
        parcel.writeByte(if (isRead) 1 else 0)
        parcel.writeString(layoutId)
        parcel.writeParcelable(blueprint, flags)
    }

    /**
     * 0 means the flattened ticket holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDTicket> {
        override fun createFromParcel(parcel: Parcel): ZDTicket {
            return ZDTicket(parcel)
        }

        /**
         * The array starts with every slot null, and the caller fills it.
         */
        override fun newArray(size: Int): Array<ZDTicket?> {
            return arrayOfNulls(size)
        }
    }
}
