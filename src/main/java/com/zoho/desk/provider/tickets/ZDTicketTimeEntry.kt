package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.threads.ZDTicketsAuthor

import kotlin.DeprecationLevel
import kotlin.ReplaceWith

/**
 * Time entry parcelled field by field; the read constructor and writeToParcel must list fields in
 * identical order, or every later field is read misaligned.
 */
class ZDTicketTimeEntry() : Parcelable {

    /**The ID of the parent entity to which the time entry belongs. Eg: Ticket, task.*/
    @SerializedName("parent")
    var parent:ZDIdTypePair = ZDIdTypePair()

    /**Information regarding the time entry owner.*/
    @SerializedName("owner")
    var owner:ZDTicketsAuthor? = null

    /**The number of seconds spent for the activity.*/
    @SerializedName("secondsSpent")
    var secondsSpent:Int? = null

    /**The date of the activity.*/
    @SerializedName("executedTime")
    var executedTime:String? = null

    /**The number of minutes spent for the activity.*/
    @SerializedName("minutesSpent")
    var minutesSpent:Int? = null

    /**The associated agent cost per hour.*/
    @SerializedName("agentCostPerHour")
    var agentCostPerHour:String? = null

    /**The description of the time entry.*/
    @SerializedName("description")
    var description:String? = null

    /**The number of hours spent for the activity.*/
    @SerializedName("hoursSpent")
    var hoursSpent:Int? = null

    /**The ID of the user who created the time entry.*/
    @SerializedName("ownerId")
    var ownerId:String? = null

    /**The date and time in GMT when the time entry was created.*/
    @SerializedName("createdTime")
    var createdTime:String = ""

    /**The unique ID of the time entry.*/
    @SerializedName("id")
    var id:String = ""

    /**Enum value based on the time entry billable type:
     * nonBillable
     * prepaid
     * billable*/
    @SerializedName("requestChargeType")
    var requestChargeType:String = ""

    /**

    Examples for customFields:
    "customFields": {
    "Group": "Billing",
    "Patch": "v1.12"
    }
     * This property will be deprecated soon*/
    @Deprecated("This property will be deprecated soon", ReplaceWith("cf"), DeprecationLevel.WARNING)
    @SerializedName("customFields")
    var customFields:HashMap<String,Any>? = null

    /**Custom fields of the time entry.*/
    @SerializedName("cf")
    var cf:HashMap<String,Any>? = null

    /**The product-specific additional cost that will be added to the entry.*/
    @SerializedName("additionalCost")
    var additionalCost:String? = null

    /**The total cost of the time entry. This will be calculated based on the agent cost and the time spent.*/
    @SerializedName("totalCost")
    var totalCost:String? = null

    /**The ID of the invoice with which the time entry is associated.*/
    @SerializedName("invoiceId")
    var invoiceId:String? = null

    /**The ID of the entity if the time entry is associated with any asset. An example for requestId is a ticket ID.*/
    @SerializedName("requestId")
    var requestId:String = ""

    /**The user ID of the creator.*/
    @SerializedName("createdBy")
    var createdBy: String = ""

    /**The department ID of the time entry.*/
    @SerializedName("departmentId")
    var departmentId: String = ""

    /**The ID of the task associated with the time entry.*/
    @SerializedName("taskId")
    var taskId:String? = null

    /**
     * Order here mirrors writeToParcel exactly: owner first, parent near the end. Adding a field
     * means adding it at the same position in both places.
     */
    constructor(parcel: Parcel) : this() {
        // A null owner written by writeParcelable comes back as null here, matching the nullable
        // property.
        owner = parcel.readParcelable(ZDTicketsAuthor::class.java.classLoader)
        // readValue keeps a written null distinct from zero; the safe cast leaves the property
        // null when no Int was stored.
        secondsSpent = parcel.readValue(Int::class.java.classLoader) as? Int
        executedTime = parcel.readString()
        minutesSpent = parcel.readValue(Int::class.java.classLoader) as? Int
        agentCostPerHour = parcel.readString()
        description = parcel.readString()
        hoursSpent = parcel.readValue(Int::class.java.classLoader) as? Int
        ownerId = parcel.readString()
        // Non-null string properties fall back to empty when the parcel held null, so they never
        // end up null after unparcelling.
        createdTime = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        requestChargeType = parcel.readString() ?: ""
        additionalCost = parcel.readString()
        totalCost = parcel.readString()
        invoiceId = parcel.readString()
        requestId = parcel.readString() ?: ""
        createdBy = parcel.readString() ?: ""
        departmentId = parcel.readString() ?: ""
        // The hard cast throws if parent was written as null; it is non-null on the write side
        // unless set otherwise.
        parent = parcel.readParcelable(ZDIdTypePair::class.java.classLoader) as ZDIdTypePair
        // customFields and cf are not parcelled, so both are null on an entry rebuilt from a
        // parcel.
        taskId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(owner, flags)
        // writeValue records a type tag with the value, which lets a null Int round-trip as null
        // instead of zero.
        parcel.writeValue(secondsSpent)
        parcel.writeString(executedTime)
        parcel.writeValue(minutesSpent)
        parcel.writeString(agentCostPerHour)
        parcel.writeString(description)
        parcel.writeValue(hoursSpent)
        parcel.writeString(ownerId)
        parcel.writeString(createdTime)
        parcel.writeString(id)
        parcel.writeString(requestChargeType)
        parcel.writeString(additionalCost)
        parcel.writeString(totalCost)
        parcel.writeString(invoiceId)
        parcel.writeString(requestId)
        parcel.writeString(createdBy)
        parcel.writeString(departmentId)
        // Parent is written after the string fields and must stay in this position to match the
        // read constructor.
        parcel.writeParcelable(parent, flags)
        parcel.writeString(taskId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDTicketTimeEntry> {
        override fun createFromParcel(parcel: Parcel): ZDTicketTimeEntry {
            return ZDTicketTimeEntry(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketTimeEntry?> {
            return arrayOfNulls(size)
        }
    }
}
