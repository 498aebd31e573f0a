/*
 * Carries the ticket abilities used by the conversation screen. It can be built directly, through
 * ZDBuilder, or by the Parcelable CREATOR. The builder and the no-argument constructor both start
 * from a default ZDTicketAbilities, so build() without setTicketAbility gives a config with
 * default abilities.
 */
package com.zoho.desk.ticket.conversation

import android.os.Parcel
import android.os.Parcelable

import com.zoho.desk.provider.utils.ZDTicketAbilities

class ZDConversationConfig() : Parcelable {

    var ticketAbility: ZDTicketAbilities = ZDTicketAbilities()

    constructor(parcel: Parcel) : this() {

    }

    constructor(ticketAbility: ZDTicketAbilities) : this() {
        this.ticketAbility = ticketAbility
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    class ZDBuilder() {
        private var ticketAbility: ZDTicketAbilities = ZDTicketAbilities()

        /**
         * Returns the same builder so setters can be chained before build().
         */
        fun setTicketAbility(ticketAbility: ZDTicketAbilities): ZDBuilder {
            this.ticketAbility = ticketAbility
            return this
        }

        fun build(): ZDConversationConfig {
            return ZDConversationConfig(ticketAbility)
        }
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel; newArray gives an all-null
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ZDConversationConfig> {
        override fun createFromParcel(parcel: Parcel): ZDConversationConfig {
            return ZDConversationConfig(parcel)
        }

        override fun newArray(size: Int): Array<ZDConversationConfig?> {
            return arrayOfNulls(size)
        }
    }

}
