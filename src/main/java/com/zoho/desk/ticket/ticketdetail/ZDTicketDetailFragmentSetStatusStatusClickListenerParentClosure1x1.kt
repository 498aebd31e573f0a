/*
 * Handles a pick in a status bottom sheet by closing the sheet and reporting the current and
 * chosen status to the host implementing ZDTicketDetailInterface.
 */
package com.zoho.desk.ticket.ticketdetail

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.desk.ticket.ticketdetail.ZDTicketDetailFragment.Companion.ZDTicketDetailInterface
import com.zoho.desk.ticket.utils.ZDActionInterface
import com.zoho.desk.ticket.utils.ZDBottomSheetItem

class ZDTicketDetailFragmentSetStatusStatusClickListenerParentClosure1x1(private val fragment: ZDTicketDetailFragment, private val bottomSheet: BottomSheetDialog) : ZDActionInterface {
    override fun onItemClick(item: ZDBottomSheetItem) {
        bottomSheet.dismiss()
        // The activity is checked before the parent fragment; if neither implements the interface,
        // no status change is reported.
        val zdtdi =  if(fragment.requireActivity() is ZDTicketDetailInterface)
            fragment.activity as ZDTicketDetailFragment.Companion.ZDTicketDetailInterface
        else if(fragment.parentFragment is ZDTicketDetailInterface)
            fragment.parentFragment as ZDTicketDetailFragment.Companion.ZDTicketDetailInterface
        else null

        // A missing ticket status in config is passed as an empty string.
        zdtdi?.onChangeStatus(fragment.viewModel.dataSource.config.ticket?.status ?: "", item.displayValue)
    }
}
