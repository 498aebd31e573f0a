/*
 * Holds the shared state of a ticket detail screen: identifiers, configuration, the loaded ticket,
 * threads, agents, layout, mail settings, status mapping and permissions. An instance can be
 * written to a Parcel and rebuilt through the Parcel constructor or CREATOR. Only thirteen fields
 * cross that boundary, and writeToParcel and the constructor handle them in the same order.
 * ticketAbility, assigneeDetail, themeRes, currentUser, myForm, profilePermission and roles come
 * back at their declared defaults after a round trip.
 */
package com.zoho.desk.ticket.ticketdetail

import android.os.Parcel
import android.os.Parcelable
import com.zoho.desk.provider.agents.ZDAgentDetail
import com.zoho.desk.provider.datasharing.ZDDataSharing
import com.zoho.desk.provider.layouts.ZDLayoutDetails
import com.zoho.desk.provider.mail.ZDMailConfigurations
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.roles.ZDRole
import com.zoho.desk.provider.statusmapping.ZDStatusMappingList
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.tickets.ZDTicketDetail
import com.zoho.desk.provider.utils.ZDTicketAbilities
import com.zoho.desk.ticket.utils.ZDTicketDetailConfig

class ZDTicketDataSource() : Parcelable {

    var orgId: String = ""
    var ticketId: String = ""
    var departmentId: String = ""
    var config = ZDTicketDetailConfig()
    var ticketDetail: ZDTicketDetail? = null
    var dataSharing: ZDDataSharing? = null
    var ticketAbility = ZDTicketAbilities()
    var latestThread: ZDThreadDetail? = null
    var latestThreadForLogo: ZDThreadDetail? = null
    /**
     * Both availability flags start true and each is stored in the Parcel as one byte, 1 for true
     * and 0 for false.
     */
    var isLatestThreadAvailable = true
    var isLatestThreadAvailableForLogo = true
    var assigneeDetail: ZDAgentDetail? = null
    var themeRes: Int? = null
    var currentUser: ZDAgentDetail? = null
    var myForm: ZDLayoutDetails? = null
    var mailConfig: ZDMailConfigurations? = null
    var statusMappingList: ZDStatusMappingList? = null
    var profilePermission: ZDProfile? = null
    /**
     * Starts as an empty list and is not parcelled, so a rebuilt instance always has no roles.
     */
    var roles = arrayListOf<ZDRole>()
    var conversationCurrentFilter: Int = 0

    /**
     * Delegates to the empty constructor first so unparcelled fields keep their defaults. It then
     * reads in exactly the order writeToParcel writes, so adding, removing or moving a field in
     * one without the other shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        orgId = parcel.readString()
        ticketId = parcel.readString()
        departmentId = parcel.readString()
        config = parcel.readParcelable(ZDTicketDetailConfig::class.java.classLoader)
        ticketDetail = parcel.readParcelable(ZDTicketDetail::class.java.classLoader)
        dataSharing = parcel.readParcelable(ZDDataSharing::class.java.classLoader)
        latestThread = parcel.readParcelable(ZDThreadDetail::class.java.classLoader)
        latestThreadForLogo = parcel.readParcelable(ZDThreadDetail::class.java.classLoader)
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        isLatestThreadAvailable = parcel.readByte() != 0.toByte()
        isLatestThreadAvailableForLogo = parcel.readByte() != 0.toByte()
        mailConfig = parcel.readParcelable(ZDMailConfigurations::class.java.classLoader)
        statusMappingList = parcel.readParcelable(ZDStatusMappingList::class.java.classLoader)
        conversationCurrentFilter = parcel.readInt()
    }

    /**
     * Nullable nested Parcelables are written with writeParcelable, so a null is stored and read
     * back as null. The same flags are passed down to each of them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orgId)
        parcel.writeString(ticketId)
        parcel.writeString(departmentId)
        parcel.writeParcelable(config, flags)
        parcel.writeParcelable(ticketDetail, flags)
        parcel.writeParcelable(dataSharing, flags)
        parcel.writeParcelable(latestThread, flags)
        parcel.writeParcelable(latestThreadForLogo, flags)
        parcel.writeByte(if (isLatestThreadAvailable) 1 else 0)
        parcel.writeByte(if (isLatestThreadAvailableForLogo) 1 else 0)
        parcel.writeParcelable(mailConfig, flags)
        parcel.writeParcelable(statusMappingList, flags)
        parcel.writeInt(conversationCurrentFilter)
    }

    /**
     * Returns 0, which declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field, which Android looks up
     * when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<ZDTicketDataSource> {
        override fun createFromParcel(parcel: Parcel): ZDTicketDataSource {
            return ZDTicketDataSource(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketDataSource?> {
            return arrayOfNulls(size)
        }
    }
}
