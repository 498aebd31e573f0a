/*
 * Callback for a mark-as-read request. Both the success and failure overrides have empty bodies,
 * so neither outcome triggers any action.
 */
package com.zoho.desk.ticket.ticketdetail

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.tickets.ZDMarkedAsRead
import retrofit2.Call

class ZDTicketDetailsViewModelMarkTicketAsReadClosure : ZDCallback<ZDMarkedAsRead>() {

    override fun onSuccess(result: ZDResult<out ZDMarkedAsRead>) {

    }

    override fun onFailure(call: Call<ZDMarkedAsRead>?, exception: ZDBaseException) {

    }

}
