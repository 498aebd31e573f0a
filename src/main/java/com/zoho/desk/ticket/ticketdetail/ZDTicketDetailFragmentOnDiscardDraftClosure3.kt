/*
 * A no-argument function that dismisses the captured BottomSheetDialog each time it is called.
 */
package com.zoho.desk.ticket.ticketdetail

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ZDTicketDetailFragmentOnDiscardDraftClosure3(private val bottomSheetDialog: BottomSheetDialog) :
    Function0<Unit> {
    override fun invoke() {
        bottomSheetDialog.dismiss()
    }
}
