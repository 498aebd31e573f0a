/*
 * Acts as a no-argument function that dismisses its stored BottomSheetDialog on every call.
 */
package com.zoho.desk.ticket.ticketdetail

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ZDTicketDetailFragmentOnDeleteConfirmationCallbackClosure3(private val bottomSheetDialog: BottomSheetDialog) :
    Function0<Unit> {
    override fun invoke() {
        bottomSheetDialog.dismiss()
    }
}
