package com.zoho.desk.ticket.ticketdetail

import androidx.lifecycle.Observer
import com.zoho.desk.provider.statusmapping.ZDStatusMappingList

/**
 * Stateless observer, so one shared instance serves every subscription.
 */
internal object ZDTicketDetailFragmentSetObserverClosure7 : Observer<ZDStatusMappingList?> {
    // Status mapping changes need no handling here
    override fun onChanged(statusMappingList: ZDStatusMappingList?) {
    }
}
