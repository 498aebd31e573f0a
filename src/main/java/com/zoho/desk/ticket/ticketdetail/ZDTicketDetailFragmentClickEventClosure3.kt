/*
 * Opens a more-actions bottom sheet for the current ticket and turns a pick of spam, delete or
 * close into a confirmation dialog. For each of these picks, the first sheet is dismissed, and a
 * fresh sheet from getBottomSheet is handed to the confirmation with the fragment's matching
 * callback built for that sheet and ticket. Each confirmation also receives a lambda that shows
 * the fragment's loader.
 */
package com.zoho.desk.ticket.ticketdetail

import android.view.View
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.utils.ZDActionInterface
import com.zoho.desk.ticket.utils.ZDBottomSheetItem

internal class ZDTicketDetailFragmentClickEventClosure3(private val fragment : ZDTicketDetailFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val ticketDetail = fragment.viewModel.dataSource.ticketDetail
        // Nothing opens when the ticket detail has not loaded or the role forbids editing; this
        // null check also lets the item handler below capture the ticket as non-null.
        if(ticketDetail != null && fragment.viewModel.dataSource.ticketAbility.editBasedOnRole){
            val bottomSheet = fragment.getBottomSheet()
            bottomSheet.showBottomSheet(
                fragment.loadBottomSheetAdapter(
                    "",
                    getMoreActionList(fragment.viewModel.dataSource, fragment.requireContext()),
                    object : ZDActionInterface{
                        override fun onItemClick(item: ZDBottomSheetItem) {
                            // Items are matched by their string resource id; any other id falls
                            // through and leaves the sheet open.
                            when(item.id){
                                R.string.zd_mark_spam -> {
                                    bottomSheet.dismiss()
                                    // Reads fragment.getBottomSheet() again rather than reusing the
                                    // dismissed one, and the confirmation callback receives this
                                    // new sheet to close.
                                    val dialog = fragment.getBottomSheet()
                                    fragment.spamConfirmationDialog(dialog
                                        , fragment.onSpamConfirmationCallback(dialog, ticketDetail)
                                    ){
                                        fragment.showLoader()
                                    }
                                }

                                // Delete and close repeat the spam branch's steps, differing only
                                // in the fragment's confirmation dialog and callback used.
                                R.string.zd_delete -> {
                                    bottomSheet.dismiss()
                                    val dialog = fragment.getBottomSheet()
                                    fragment.confirmationDialog(dialog
                                        , fragment.onDeleteConfirmationCallback(dialog, ticketDetail)
                                    ){
                                        fragment.showLoader()
                                    }
                                }

                                R.string.zd_close -> {
                                    bottomSheet.dismiss()
                                    val dialog = fragment.getBottomSheet()
                                    fragment.confirmationDialog(dialog
                                        , fragment.onCloseConfirmationCallback(dialog, ticketDetail)
                                    ){
                                        fragment.showLoader()
                                    }
                                }
                            }

                        }
                    }
                )
            )
        }
    }
}
