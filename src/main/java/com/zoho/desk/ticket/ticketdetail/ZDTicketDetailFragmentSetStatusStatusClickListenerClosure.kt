/*
 * Handles a tap on the ticket status by opening a bottom sheet of allowed statuses, but only when
 * the ticket ability permits status edits.
 */
package com.zoho.desk.ticket.ticketdetail

import android.view.View

class ZDTicketDetailFragmentSetStatusStatusClickListenerClosure(private val fragment : ZDTicketDetailFragment, private val currentStatus : String?) : View.OnClickListener {

    override fun onClick(v : View?) {
        if (fragment.viewModel.dataSource.ticketAbility.editStatus) {
            val root = fragment.getBottomSheet()

            // A null current status is passed as an empty string.
            root.showBottomSheet(fragment.loadBottomSheetAdapter(currentStatus ?: "", getStatusAllowedValue(fragment.viewModel.dataSource), ZDTicketDetailFragmentSetStatusStatusClickListenerParentClosure1x1(fragment, root)))

        }
    }

}
