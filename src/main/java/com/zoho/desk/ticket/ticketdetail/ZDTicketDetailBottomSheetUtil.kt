/*
 * Builds and shows the bottom sheets for the ticket detail screen: a list picker whose rows come
 * from ZDBottomSheetAdapter, and delete and spam confirmation sheets whose texts and button
 * actions come from callback objects. A caller gets a dialog from getBottomSheet, then fills it
 * either with loadBottomSheetAdapter followed by showBottomSheet, or with one of the confirmation
 * functions. Each of these sets the content view and a show listener before calling show, so every
 * sheet opens half expanded. None of these functions dismisses the dialog; that is left to the
 * callbacks or the caller.
 */
package com.zoho.desk.ticket.ticketdetail

import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.bottomsheet.ZDBottomSheetAdapter
import com.zoho.desk.ticket.utils.ZDActionInterface
import com.zoho.desk.ticket.utils.ZDBottomSheetItem
import com.zoho.desksdkui.BaseFragment

fun BottomSheetDialog.showBottomSheet(parent: LinearLayout) {
    setContentView(parent)
    // The behavior is looked up inside the show listener, once the dialog's design_bottom_sheet
    // container exists; the !! throws if that view is not found.
    setOnShowListener { dialog ->
        val d = dialog as BottomSheetDialog
        val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }
    show()
}

/**
 * currentItem defaults to an empty string and is handed to the adapter along with list and
 * callback; the returned layout has no parent, ready to pass to showBottomSheet.
 */
fun BaseFragment.loadBottomSheetAdapter(currentItem: String = "", list: ArrayList<ZDBottomSheetItem>, callback: ZDActionInterface): LinearLayout {
    // Inflated with a null root, so the layout is not attached to anything until setContentView
    // takes it.
    val parent = layoutInflaterWithTheme.inflate(R.layout.bottomsheet, null) as LinearLayout
    val rcview = parent.findViewById<RecyclerView>(R.id.scroll_view)
    val bottomSheetAdapter = ZDBottomSheetAdapter(list, currentItem, callback)
    rcview.adapter = bottomSheetAdapter
    rcview.layoutManager = LinearLayoutManager(context)
    bottomSheetAdapter.notifyDataSetChanged()
    return parent

}

/**
 * The delete sheet reads its three texts from callback once, while it is built, so later changes
 * in callback do not reach the shown labels.
 */
fun BaseFragment.confirmationDialog(bottomSheetDialog: BottomSheetDialog, callback: ZDDeleteConfirmation , showLoader: () -> Unit) {
    val layout = layoutInflaterWithTheme.inflate(R.layout.delete_bottomsheet, null) as ConstraintLayout
    bottomSheetDialog.setContentView(layout)
    bottomSheetDialog.setOnShowListener {
        val d = it as BottomSheetDialog
        val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }
    val info = layout.findViewById<TextView>(R.id.info);
    val deleteTxt = layout.findViewById<TextView>(R.id.confirm);
    val cancelTxt = layout.findViewById<TextView>(R.id.cancel);
    info.text = callback.getTitleName();
    deleteTxt.text = callback.getConfirmButtonName();
    cancelTxt.text = callback.getCancelButtonName();
    // showLoader runs before onConfirm, so the loader is already up when the delete work starts;
    // the sheet itself stays open.
    deleteTxt.setOnClickListener {
        showLoader.invoke()
        callback.onConfirm();
    }
    cancelTxt.setOnClickListener {
        callback.onCancel();
    }

    bottomSheetDialog.show()
}

/**
 * Follows the same steps as confirmationDialog but inflates spam_bottomsheet, which also holds the
 * select_contact checkbox.
 */
fun BaseFragment.spamConfirmationDialog(bottomSheetDialog: BottomSheetDialog, callback: ZDSpamConfirmation, showLoader: () -> Unit) {
    val layout = layoutInflaterWithTheme.inflate(R.layout.spam_bottomsheet, null) as ConstraintLayout
    bottomSheetDialog.setContentView(layout)
    bottomSheetDialog.setOnShowListener {
        val d = it as BottomSheetDialog
        val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }
    val info = layout.findViewById<TextView>(R.id.info)
    val markAsSpamTxt = layout.findViewById<TextView>(R.id.confirm)
    val cancelTxt = layout.findViewById<TextView>(R.id.cancel)
    val selectCheckBox = layout.findViewById<CheckBox>(R.id.select_contact)
    info.text = callback.getTitleName()
    markAsSpamTxt.text = callback.getConfirmButtonName()
    cancelTxt.text = callback.getCancelButtonName()
    markAsSpamTxt.setOnClickListener {
        showLoader.invoke()
        // The checkbox is read at click time, so onConfirm gets the state the user left it in.
        callback.onConfirm(selectCheckBox.isChecked)
    }
    cancelTxt.setOnClickListener {
        callback.onCancel()
    }
    bottomSheetDialog.show()
}

/**
 * A new bottom sheet dialog in the fragment's theme (its style, when one is set); every call gives
 * a fresh dialog, so a dismissed sheet is never reused.
 */
fun BaseFragment.getBottomSheet(): BottomSheetDialog {
    // When style is null, the dialog uses the fragment's context unchanged.
    return BottomSheetDialog(style?.let { ContextThemeWrapper(requireContext(), it) } ?: requireContext())
}
