/*
 * Handles a click by showing the fragment's bottom sheet with compose options built from the
 * latest thread and ticket abilities, sending any pick to the fragment's bottomSheetCallback.
 */
package com.zoho.desk.ticket.ticketdetail

import android.view.View
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.ticket.conversation.composeOptions

internal class ZDTicketDetailFragmentClickEventClosure(private val fragment : ZDTicketDetailFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val dialog = fragment.getBottomSheet()
        // A null latestThread is replaced with a new empty ZDThreadDetail, so both calls below
        // always get a thread.
        val lastThread = fragment.viewModel.dataSource.latestThread?: ZDThreadDetail()
        dialog.showBottomSheet(fragment.loadBottomSheetAdapter("", composeOptions(lastThread, fragment.viewModel.dataSource.ticketAbility) { id -> fragment.getString(id) },  fragment.bottomSheetCallback(dialog, lastThread)))
    }
}
