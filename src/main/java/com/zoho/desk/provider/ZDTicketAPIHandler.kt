/*
 * Exposes ticket operations through one shared singleton. Each method passes its arguments,
 * unchanged and in the same order, to the matching method on a single ZDRepository and returns
 * nothing itself. Outcomes reach the caller only through the ZDCallback it supplies, typed per
 * operation: a raw JsonObject for ticket detail, model classes such as ZDTicketDetail or
 * ZDResolution for most calls, and Void for the rest. No state is kept beyond the repository
 * reference, and no method here requires another to be called first.
 */
package com.zoho.desk.provider

import com.google.gson.JsonObject
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.ZDRepository
import com.zoho.desk.provider.tickets.ZDMarkedAsRead
import com.zoho.desk.provider.tickets.ZDResolution
import com.zoho.desk.provider.tickets.ZDTicketDetail
import com.zoho.desk.provider.tickets.ZDTicketsList

import java.util.ArrayList
import java.util.HashMap

object ZDTicketAPIHandler {

    /**
     * Captured once when the object is first used, so all ticket calls share the same repository
     * instance that ZDRepository.instance returns.
     */
    private val repository: ZDRepository = ZDRepository.instance

    /**
     * Unlike the other ticket calls, the detail comes back as an untyped Gson JsonObject, so the
     * caller reads its fields by name. optionalParams is forwarded exactly as received, including
     * null.
     */
    fun getTicketDetail(
        callback: ZDCallback<JsonObject>,
        orgId: String,
        ticket_Id: String,
        optionalParams: HashMap<String, Any>?
    ) {
        repository.getTicketDetail(callback, orgId, ticket_Id, optionalParams)
    }

    fun getAllTickets(
        callback: ZDCallback<ZDTicketsList>,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        repository.getAllTickets(callback, orgId, optionalParams)
    }

    fun createTicket(
        callback: ZDCallback<ZDTicketDetail>, orgId: String, departmentId: String,
        contactId: String, subject: String, optionalParams: HashMap<String, Any>?
    ) {
        repository.createTicket(callback, orgId, departmentId, contactId, subject, optionalParams)
    }

    fun updateTicket(
        callback: ZDCallback<ZDTicketDetail>,
        orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?
    ) {
        repository.updateTicket(callback, orgId, ticketId, optionalParams)
    }

    /**
     * The target ticketId and the ticketIdsToBeMerged list are handed over as separate arguments.
     * This layer does not check the list for emptiness or duplicates, and it does not remove
     * ticketId from it.
     */
    fun mergeTwoTickets(
        callback: ZDCallback<ZDTicketDetail>, orgId: String,
        ticketId: String, ticketIdsToBeMerged: ArrayList<String>, data: HashMap<String, Any>?
    ) {
        repository.mergeTwoTickets(callback, orgId, ticketId, ticketIdsToBeMerged, data)

    }

    fun moveTicket(
        callback: ZDCallback<Void>, orgId: String,
        ticketId: String, optionalParams: HashMap<String, Any>?
    ) {

        repository.moveTicket(callback, orgId, ticketId, optionalParams)
    }

    fun splitTicket(
        callback: ZDCallback<ZDTicketDetail>,
        orgId: String,
        ticketId: String, threadId: String
    ) {

        repository.splitTicket(callback, orgId, ticketId, threadId)
    }

    /**
     * Forwards a single fieldName and fieldValue pair plus the nullable data map in one repository
     * call; no per-ticket loop happens at this layer.
     */
    fun updateManyTickets(
        callback: ZDCallback<Void>,
        orgId: String,
        fieldName: String,
        fieldValue: String,
        data: HashMap<String, Any>?
    ) {
        repository.updateManyTickets(callback, orgId, fieldName, fieldValue, data)

    }

    /**
     * isSpam is forwarded as given, so the same call is used whatever its value. ticketIds is
     * typed as a read-only List here, unlike the ArrayList that mergeTwoTickets requires.
     */
    fun markTicketAsSpam(
        callback: ZDCallback<Void>, orgId: String,
        isSpam: Boolean, ticketIds: List<String>, optionalParams: HashMap<String, Any>?
    ) {

        repository.markTicketAsSpam(callback, orgId, isSpam, ticketIds, optionalParams)
    }

    fun getResolution(
        callback: ZDCallback<ZDResolution>,
        orgId: String,
        ticketId: String
    ) {

        repository.getResolution(callback, orgId, ticketId)
    }

    fun updateTicketResolution(
        callback: ZDCallback<ZDResolution>,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {

        repository.updateTicketResolution(callback, orgId, ticketId, optionalParams)
    }

    fun deleteTicketResolution(
        callback: ZDCallback<Void>,
        orgId: String,
        ticketId: String
    ) {

        repository.deleteTicketResolution(callback, orgId, ticketId)
    }

    fun markTicketAsRead(
        callback: ZDCallback<ZDMarkedAsRead>,
        orgId: String,
        ticketId: String
    ) {

        repository.markTicketAsRead(callback, orgId, ticketId)
    }

    /**
     * Takes ticket ids directly with no optional map, as does closeTickets below. An empty list is
     * passed through without a check.
     */
    fun moveTicketsToTrash(
        callback: ZDCallback<Void>, orgId: String,
        ticketIds: List<String>
    ) {

        repository.moveTicketsToTrash(callback, orgId, ticketIds)
    }

    fun closeTickets(
        callback: ZDCallback<Void>, orgId: String,
        ticketIds: List<String>
    ) {

        repository.closeTickets(callback, orgId, ticketIds)

    }
}
