/*
 * Pairs a page of tickets with the start offset it was loaded from.
 */
package com.zoho.desk.ticket.ticketlist

import com.zoho.desk.provider.tickets.ZDTicket

data class ZDTicketListNetworkHelper(
        var from: Int,
        var list: ArrayList<ZDTicket>
)
