/*
 * Holds one BottomSheetDialog and dismisses it whenever invoked as a no-argument Unit function.
 */
package com.zoho.desk.ticket.ticketdetail

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ZDTicketDetailFragmentOnSpamConfirmationCallbackClosure3(private val bottomSheetDialog: BottomSheetDialog) :
    Function0<Unit> {
    override fun invoke() {
        bottomSheetDialog.dismiss()
    }
}
