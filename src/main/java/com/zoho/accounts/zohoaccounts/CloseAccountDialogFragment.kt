/*
 * Asks the user to confirm closing userData's account. The view is inflated from a layout
 * resource, the confirm button gets a CloseAccountClickListener that reports to callback, and the
 * decline button dismisses. The dialog also dismisses itself whenever it pauses.
 */
package com.zoho.accounts.zohoaccounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import ui.CloseAccountBinding
import android.graphics.drawable.ColorDrawable

class CloseAccountDialogFragment : DialogFragment() {

    private var binding: CloseAccountBinding? = null
    @JvmField
    var userData: UserData? = null

    /** Gets the outcome of the account closing the confirm button starts. */
    @JvmField
    var callback: IAMTokenCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.f2a_dialog, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause closes the dialog whenever the host leaves the foreground, for
        // example on rotation or when switching apps, so it is not restored afterwards.
        super.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // A ColorDrawable with color 0 is fully transparent, so only the layout's own background
        // shows. dialog and its window are expected to exist once the fragment has resumed.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val positiveButton: Button = view.findViewById(R.id.btn_tfa_positive)
        val negativeButton: Button = view.findViewById(R.id.btn_tfa_negative)

        // Confirming closes userData's account; the outcome goes to callback.
        positiveButton.setOnClickListener(CloseAccountClickListener(this, 0))

        // Inside the lambda, super refers to DialogFragment, so this calls the base dismiss
        // directly.
        negativeButton.setOnClickListener { super.dismiss() }
    }

    companion object {
        /** Closes the dialog (the decline button's action in CloseAccountClickListener). */
        @JvmStatic
        fun dismissDialog(fragment: CloseAccountDialogFragment) {
            fragment.dismiss()
        }
    }
}
