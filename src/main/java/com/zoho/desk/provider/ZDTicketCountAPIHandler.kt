/*
 * Forwards ticket count queries to the shared ZDRepository. A total arrives as ZDTicketCount, and
 * a per-field result arrives as a raw JsonObject, both through the caller's ZDCallback.
 */
package com.zoho.desk.provider

import com.google.gson.JsonObject
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.ZDRepository
import com.zoho.desk.provider.ticketcount.ZDTicketCount

import java.util.HashMap

object ZDTicketCountAPIHandler {

    private val repository: ZDRepository = ZDRepository.instance

    fun getTicketCount(
        callback: ZDCallback<ZDTicketCount>,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        repository.getTicketCount(callback, orgId, optionalParams)
    }

    /**
     * field is forwarded unchanged. Because the result is a raw JsonObject, the caller must parse
     * its shape.
     */
    fun getTicketCountByField(
        callback: ZDCallback<JsonObject>,
        orgId: String,
        field: String,
        optionalParams: HashMap<String, Any>?
    ) {
        repository.getTicketCountByField(callback, orgId, field, optionalParams)
    }

}
