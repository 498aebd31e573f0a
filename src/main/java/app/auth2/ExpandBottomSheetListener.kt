/*
 * Forces the PasswordlessDialogFragment's bottom sheet into the expanded state each time its view
 * tree lays out.
 */
package app.auth2

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ExpandBottomSheetListener(val fragment: PasswordlessDialogFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val dialog = fragment.dialog
        val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // Throws if the dialog is null or has no design_bottom_sheet view.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
