/*
 * Shows a full-screen dialog with a progress indicator and a message, then switches it to a check
 * mark when the caller invokes disableLoadingAndEnableTick. The message is read from the
 * "login_loading_title" argument, falling back to the signing-in string. The root layout's click
 * listener swallows taps behind the content. The view is built in onCreateView and kept in
 * fragmentView, so both internal methods work only after that.
 */
package com.zoho.accounts.lannovo.v2.ui.setupmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.utils.views.CheckView
import com.zoho.accounts.lannovo.v2.utils.views.ProgressView

class SetupLoadingDialog : DialogFragment(), View.OnClickListener {
    private lateinit var fragmentView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // The window is resized in onStart so that the dialog covers the whole screen rather
            // than wrapping its content.
            dialog!!.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        fragmentView = inflater.inflate(R.layout.dialog_setup_loading, container, false)
        fragmentView.findViewById<RelativeLayout>(R.id.parent_layout).setOnClickListener(this)
        // If there are no arguments, or the key is missing, the elvis operator falls back to the
        // resource string.
        val title = arguments?.getString("login_loading_title")
            ?: getString(R.string.signing_in)
        enableSuccessMessage(title)
        return fragmentView
    }

    // Consumes taps on the dialog background so they do nothing.
    override fun onClick(v: View?) {

    }

    /**
     * fragmentView is lateinit, so calling this or enableSuccessMessage before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    internal fun disableLoadingAndEnableTick() {
        fragmentView.findViewById<ProgressView>(R.id.progress).visibility = View.INVISIBLE
        fragmentView.findViewById<CheckView>(R.id.check).visibility = View.VISIBLE
        fragmentView.findViewById<CheckView>(R.id.check).check()
    }

    /**
     * The caller can call this again later to replace the title, for example after the tick is
     * shown.
     */
    internal fun enableSuccessMessage(message: String) {
        fragmentView.findViewById<AppCompatTextView>(R.id.success_message).text = message
    }
}
