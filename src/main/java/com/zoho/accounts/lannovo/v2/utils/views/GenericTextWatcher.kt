package com.zoho.accounts.lannovo.v2.utils.views

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.zoho.accounts.lannovo.R

/**
 * Moves focus forward after text is entered in fields one to five; other ids do nothing.
 */
class GenericTextWatcher  //taking two parameters one is current edittext and other is next edittext
    (//current view
    private val currentView: View, //next edittext
    private val nextView: View?
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable) {
        if (editable.isEmpty()) return
        when (currentView.id) {
            // A non-null next view is required for each of these ids.
            R.id.editText1 -> nextView!!.requestFocus()
            R.id.editText2 -> nextView!!.requestFocus()
            R.id.editText3 -> nextView!!.requestFocus()
            R.id.editText4 -> nextView!!.requestFocus()
            R.id.editText5 -> nextView!!.requestFocus()
        }
    }

}
