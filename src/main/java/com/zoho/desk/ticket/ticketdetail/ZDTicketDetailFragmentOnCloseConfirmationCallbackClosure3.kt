/*
 * Dismisses the BottomSheetDialog it holds each time it is invoked as a no-argument function.
 */
package com.zoho.desk.ticket.ticketdetail

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ZDTicketDetailFragmentOnCloseConfirmationCallbackClosure3(private val bottomSheetDialog: BottomSheetDialog) :
    Function0<Unit> {
    override fun invoke() {
        bottomSheetDialog.dismiss()
    }
}
