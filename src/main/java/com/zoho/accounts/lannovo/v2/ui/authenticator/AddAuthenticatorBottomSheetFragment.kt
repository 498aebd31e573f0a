/*
 * Bottom sheet that edits the display name and email of one AuthenticatorExternal entry, which a
 * newInstance factory hands over along with an optional refresh listener. When its view is created
 * it fills both fields from the entry, focuses the name field and shows the keyboard. Clear icons
 * empty a field. The done button, or the keyboard's done action on the email field, calls
 * insertAuthenticator. That method validates both fields, copies their text into the entry,
 * changes its sync value, writes it through LannoVoDBHandler, notifies the listener and closes the
 * sheet. The keyboard is hidden on every dismiss.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.AuthenticatorExternal
import com.zoho.accounts.lannovo.v2.utils.Constants
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

class AddAuthenticatorBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private var listener: ThirdPatyAuthenticatorListener? = null
    private lateinit var authenticatorExternal: AuthenticatorExternal
    private var fragmentView: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for the sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Recreated by the system, the sheet has neither the entry nor the listener its factory
        // set, so it closes.
        if (!this::authenticatorExternal.isInitialized) dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        hideKeyboard()
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView =
            inflater.inflate(R.layout.bottom_sheet_fragment_add_authenticator, container, false)
        // ADJUST_RESIZE lets the dialog window shrink when the keyboard opens, so the fields and
        // done button stay above it.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        dialog!!.setOnShowListener {
            // The zero delay posts the expand to the next pass of the main looper, after the show
            // callback finishes. The sheet then opens fully expanded instead of at its peek
            // height.
            Handler().postDelayed({
                val d = it as BottomSheetDialog
                val bottomSheetInternal: FrameLayout? =
                    d.findViewById(R.id.design_bottom_sheet)
                BottomSheetBehavior.from(bottomSheetInternal!!).state =
                    BottomSheetBehavior.STATE_EXPANDED
            }, 0)
        }
    }

    /**
     * authenticatorExternal is lateinit and set only by newInstance; a recreated sheet closes in
     * onCreate before its view is created.
     */
    private fun initView() {
        requireView().findViewById<AppCompatEditText>(R.id.auth_name)
            .setText(authenticatorExternal.displayName)
        requireView().findViewById<AppCompatEditText>(R.id.title_add_email)
            .setText(authenticatorExternal.email)

        // Focus and keyboard go to the name field first. The cursor is then put at the end of the
        // prefilled text, so a name "Work" (length 4) places it at 4.
        showKeyboard(requireView().findViewById<AppCompatEditText>(R.id.auth_name))
        requireView().findViewById<AppCompatEditText>(R.id.auth_name)
            .setSelection(requireView().findViewById<AppCompatEditText>(R.id.auth_name).text.toString().length)

        requireView().findViewById<ImageView>(R.id.clear_txt_auth).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.clear_txt_email).setOnClickListener(this)
        requireView().findViewById<MaterialButton>(R.id.manual_enter_done).setOnClickListener(this)
        requireView().findViewById<AppCompatEditText>(R.id.title_add_email).setOnEditorActionListener(
            TextView.OnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    insertAuthenticator()
                    return@OnEditorActionListener true
                }
                false
            })
    }

    override fun onClick(v: View?) {
        // Each branch compares the clicked view with a fresh lookup of one of the three views that
        // onClick was registered on.
        when (v) {
            requireView().findViewById<ImageView>(R.id.clear_txt_auth) -> {
                requireView().findViewById<AppCompatEditText>(R.id.auth_name).setText("")
            }
            requireView().findViewById<ImageView>(R.id.clear_txt_email) -> {
                requireView().findViewById<AppCompatEditText>(R.id.title_add_email).setText("")
            }
            requireView().findViewById<MaterialButton>(R.id.manual_enter_done) -> {
                insertAuthenticator()
            }
        }
    }

    /**
     * Uses fragmentView's window token, so it relies on onCreateView having stored the view.
     */
    private fun hideKeyboard() {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            fragmentView!!.windowToken,
            0
        )
    }

    private fun showKeyboard(view: View) {
        // Focus is requested first so the implicit show targets this field. toggleSoftInput shows
        // the keyboard only when it is hidden.
        view.requestFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
            InputMethodManager.SHOW_IMPLICIT,
            0
        )
    }

    private fun insertAuthenticator() {
        // The four checks short-circuit left to right. If the name is empty, only the name field
        // gets an error, and the email and pattern checks never run. The two pattern strings go to
        // MyZohoUtil isValidString with the matching field.
        if (!showEmptyFieldError(
                requireView().findViewById(R.id.auth_name),
                String.format(
                    getString(R.string.text_field_empty_msg),
                    getString(R.string.account_name)
                )
            ) && !showEmptyFieldError(
                requireView().findViewById(R.id.title_add_email),
                String.format(
                    getString(R.string.text_field_empty_msg),
                    getString(R.string.email)
                )
            ) && MyZohoUtil().isValidString(
                requireView().findViewById(R.id.auth_name),
                "_+-., ]*"
            ) && MyZohoUtil().isValidString(
                requireView().findViewById(R.id.title_add_email),
                "_+-.\$@?,:'/!|& ]*"
            )
        ) {
            hideKeyboard()
            // Both displayName and issuer take the name field's text.
            authenticatorExternal.displayName =
                requireView().findViewById<AppCompatEditText>(R.id.auth_name).text.toString()
            authenticatorExternal.issuer =
                requireView().findViewById<AppCompatEditText>(R.id.auth_name).text.toString()
            authenticatorExternal.email =
                requireView().findViewById<AppCompatEditText>(R.id.title_add_email).text.toString()
            // A sync value of 1 becomes 3, and any other value (for example 0 or 2) becomes 2.
            if (authenticatorExternal.sync == 1) {
                authenticatorExternal.sync = 3
            } else {
                authenticatorExternal.sync = 2
            }
            // Written to the database before listener.refresh runs (when the factory was given a
            // listener), then the sheet closes.
            LannoVoDBHandler.updateAuthExternal(authenticatorExternal)
            listener?.refresh(Constants.FragmentName.authenticator)
            dismiss()
        }
    }

    /**
     * Returns true when an error was shown, so callers negate it. An empty or null text sets the
     * message. A single space is not empty and passes.
     */
    private fun showEmptyFieldError(
        view: AppCompatEditText,
        errorMsg: String
    ): Boolean {
        if (view.text == null || view.text!!.isEmpty()) {
            view.error = errorMsg
            return true
        }
        return false
    }

    companion object {
        /**
         * The listener and entry are set directly on the instance rather than through an arguments
         * Bundle, which is why onCreate checks authenticatorExternal.
         */
        fun newInstance(
            refreshListener: ThirdPatyAuthenticatorListener,
            authenticator: AuthenticatorExternal
        ): AddAuthenticatorBottomSheetFragment {
            val addAuthenticatorBottomSheetFragment =
                AddAuthenticatorBottomSheetFragment()
            addAuthenticatorBottomSheetFragment.listener = refreshListener
            addAuthenticatorBottomSheetFragment.authenticatorExternal = authenticator
            return addAuthenticatorBottomSheetFragment
        }

        /**
         * This overload leaves listener unset, so saving refreshes no caller.
         */
        fun newInstance(authenticator: AuthenticatorExternal): AddAuthenticatorBottomSheetFragment {
            val addAuthenticatorBottomSheetFragment =
                AddAuthenticatorBottomSheetFragment()
            addAuthenticatorBottomSheetFragment.authenticatorExternal = authenticator
            return addAuthenticatorBottomSheetFragment
        }
    }
}
