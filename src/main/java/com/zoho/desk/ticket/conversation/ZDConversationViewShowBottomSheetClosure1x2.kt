/*
 * Once the dialog shows, finds its design_bottom_sheet frame and sets the sheet behavior to half
 * expanded. The dialog must be a BottomSheetDialog holding that frame, or the cast or the !!
 * throws.
 */
package com.zoho.desk.ticket.conversation

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.desk.ticket.R

internal object ZDConversationViewShowBottomSheetClosure1x2 : DialogInterface.OnShowListener{
    override fun onShow(di: DialogInterface?) {
        (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.also {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }
}
