/*
 * Seven single-character fields that together hold a one-time code. Each field gets a text watcher
 * paired with the next field and a key listener paired with the previous one, and the end fields
 * get null. The last field's editor action is passed on to editorActionListener. getText joins the
 * fields, setText clears them, and the context menu pastes the clipboard's first item across them;
 * all three walk the children of the inflated layout's first child.
 */
package com.zoho.accounts.lannovo.v2.views

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.dialogs.DigitKeyListener
import app.dialogs.DigitWatcher

class OTPTextView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * With this view as the parent, View.inflate attaches the layout and returns this view itself,
     * so getChildAt(DEFAULT_INDEX) below is the layout's top element, and all of that element's
     * children must be EditTexts.
     */
    private val rootView: View = View.inflate(context, R.layout.otp_view, this)
    private val otpDigit1: EditText
    private val otpDigit2: EditText
    private val otpDigit3: EditText
    private val otpDigit4: EditText
    private val otpDigit5: EditText
    private val otpDigit6: EditText
    private val otpDigit7: EditText
    @JvmField
    var editorActionListener: TextView.OnEditorActionListener? = null

    init {
        val digitsLayout: LinearLayout = rootView.findViewById(R.id.otp_digits)
        otpDigit1 = digitsLayout.findViewById(R.id.digit1)
        otpDigit2 = digitsLayout.findViewById(R.id.digit2)
        otpDigit3 = digitsLayout.findViewById(R.id.digit3)
        otpDigit4 = digitsLayout.findViewById(R.id.digit4)
        otpDigit5 = digitsLayout.findViewById(R.id.digit5)
        otpDigit6 = digitsLayout.findViewById(R.id.digit6)
        otpDigit7 = digitsLayout.findViewById(R.id.digit7)
        otpDigit1.addTextChangedListener(DigitWatcher(otpDigit1, otpDigit2))
        otpDigit2.addTextChangedListener(DigitWatcher(otpDigit2, otpDigit3))
        otpDigit3.addTextChangedListener(DigitWatcher(otpDigit3, otpDigit4))
        otpDigit4.addTextChangedListener(DigitWatcher(otpDigit4, otpDigit5))
        otpDigit5.addTextChangedListener(DigitWatcher(otpDigit5, otpDigit6))
        otpDigit6.addTextChangedListener(DigitWatcher(otpDigit6, otpDigit7))
        otpDigit7.addTextChangedListener(DigitWatcher(otpDigit7, null))
        otpDigit1.setOnKeyListener(DigitKeyListener(otpDigit1, null))
        otpDigit2.setOnKeyListener(DigitKeyListener(otpDigit2, otpDigit1))
        otpDigit3.setOnKeyListener(DigitKeyListener(otpDigit3, otpDigit2))
        otpDigit4.setOnKeyListener(DigitKeyListener(otpDigit4, otpDigit3))
        otpDigit5.setOnKeyListener(DigitKeyListener(otpDigit5, otpDigit4))
        otpDigit6.setOnKeyListener(DigitKeyListener(otpDigit6, otpDigit5))
        otpDigit7.setOnKeyListener(DigitKeyListener(otpDigit7, otpDigit6))
        // forwards the last digit's editor action to the listener set later
        otpDigit7.setOnEditorActionListener { v, actionId, event ->
            editorActionListener?.onEditorAction(v, actionId, event) ?: false
        }
    }

    /**
     * Puts one character in each field in order: "123456789" fills the seven fields with 1 to 7
     * and drops the rest, while "12" sets two fields and leaves the others unchanged.
     */
    private fun setValuesInEditText(value: String) {
        val childAt1 = (rootView as ViewGroup).getChildAt(DEFAULT_INDEX) ?: return

        for (i in value.indices) {
            // ignore characters beyond the available digit fields
            if (i >= (childAt1 as ViewGroup).childCount) break
            (((childAt1 as ViewGroup).getChildAt(i)) as EditText).setText(value[i].toString())
        }
    }

    /**
     * Empty fields add nothing, so fields holding 1, nothing and 3 read as "13", and the result
     * can be shorter than seven characters.
     */
    fun getText(): String {
        var result = ""
        for (i in 0 until ((rootView as ViewGroup).getChildAt(DEFAULT_INDEX) as ViewGroup).childCount) {
            result += ((((rootView as ViewGroup).getChildAt(DEFAULT_INDEX) as ViewGroup).getChildAt(i)) as EditText).text
        }
        return result
    }

    /**
     * Empties every field, e.g. before a new code is asked for.
     */
    fun setText() {
        for (i in 0 until ((rootView as ViewGroup).getChildAt(DEFAULT_INDEX) as ViewGroup).childCount) {
            ((((rootView as ViewGroup).getChildAt(DEFAULT_INDEX) as ViewGroup).getChildAt(i)) as EditText).setText("")
        }
    }

    override fun onCreateContextMenu(menu: ContextMenu?) {
        super.onCreateContextMenu(menu)
        // The literal is the clipboard service name; the first clip item's text is pasted without
        // filtering each time the context menu is built.
        val clipboard = context.getSystemService("clipboard") as ClipboardManager
        if (clipboard.hasPrimaryClip()) {

            clipboard.primaryClip?.getItemAt(DEFAULT_INDEX)?.text?.let { it1 -> setValuesInEditText(it1.toString()) }
        }
    }

    /**
     * Ignores the direction and rect and always focuses the first field.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return otpDigit1.requestFocus()
    }

    fun setEditorActionListener(listener: TextView.OnEditorActionListener) {
        this.editorActionListener = listener
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
