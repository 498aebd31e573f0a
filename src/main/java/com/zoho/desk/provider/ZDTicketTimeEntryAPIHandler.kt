/*
 * Forwards list, fetch, add, update and delete operations on a ticket's time entries to the shared
 * ZDRepository, one call per method, with arguments unchanged. Results come back through the
 * caller's ZDCallback as ZDTicketTimeEntry, ZDTicketTimeEntryList or Void.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.ZDRepository
import com.zoho.desk.provider.tickets.ZDTicketTimeEntry
import com.zoho.desk.provider.tickets.ZDTicketTimeEntryList

import java.util.HashMap

object ZDTicketTimeEntryAPIHandler {

    private val repository: ZDRepository = ZDRepository.instance

    /**
     * Calls repository.getTicketTimeEntryList. The parameter here is the singular optionalParam,
     * passed through as-is, including null.
     */
    fun getAllTicketTimeEntries(
        callback: ZDCallback<ZDTicketTimeEntryList>,
        orgId: String,
        ticketId: String,
        optionalParam: HashMap<String, Any>?
    ) {
        repository.getTicketTimeEntryList(callback, orgId, ticketId, optionalParam)

    }

    fun getTicketTimeEntry(
        callback: ZDCallback<ZDTicketTimeEntry>,
        orgId: String,
        ticketId: String,
        timeEntryId: String, optionalParam: HashMap<String, Any>?
    ) {
        repository.getTicketTimeEntry(callback, orgId, ticketId, timeEntryId, optionalParam)
    }

    /**
     * requestChargeType is the only required value beyond the ids. This method delegates to
     * repository.addNewTicketTimeEntry, which has a different name.
     */
    fun addTicketTimeEntry(
        callback: ZDCallback<ZDTicketTimeEntry>,
        orgId: String,
        ticketId: String,
        requestChargeType: String,
        optionalParams: HashMap<String, Any>?
    ) {
        repository.addNewTicketTimeEntry(
            callback,
            orgId, ticketId,
            requestChargeType,
            optionalParams
        )
    }

    fun updateTicketTimeEntry(
        callback: ZDCallback<ZDTicketTimeEntry>,
        orgId: String,
        ticketId: String,
        timeEntryId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        repository.updateTicketTimeEntry(callback, orgId, ticketId, timeEntryId, optionalParams)
    }

    /**
     * Deletion takes no optional map, and its callback is typed Void, so no entry data comes back.
     */
    fun deleteTicketTimeEntry(
        callback: ZDCallback<Void>, orgId: String,
        ticketId: String,
        timeEntryId: String
    ) {
        repository.deleteTicketTimeEntry(callback, orgId, ticketId, timeEntryId)
    }
}
