/*
 * Dismisses the given bottom sheet dialog whenever this callback runs.
 */
package com.zoho.desk.ticket.conversation

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ZDConversationViewOnClickActionClosure6(private val bottomSheetDialog: BottomSheetDialog):() -> Unit {
    override fun invoke() {
        bottomSheetDialog.dismiss()
    }

}
