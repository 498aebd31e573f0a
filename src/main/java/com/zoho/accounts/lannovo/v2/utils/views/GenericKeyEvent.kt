package com.zoho.accounts.lannovo.v2.utils.views

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

import com.zoho.accounts.lannovo.R

/**
 * Backspace handler that moves focus from an empty field back to the one before it.
 */
class GenericKeyEvent  //taking two parameters one is current edittext and other is previous edittext
    (//current edittextview
    private val currentView: EditText, //previous edittextview
    private val previousView: EditText?
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {

        //keycode for deleteting or backspace
        if (event!!.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {

            //when current view is editText1 then do not switch to the previous since there is no more previous edittext
            if (currentView.id == R.id.editText1) {
                // Returning false leaves the delete key to the default handling of the first
                // field.
                return false

                //if current feild is not editText1 and it is empty
                //then move to previous view  clearing it
            } else if (currentView.text.isEmpty()) {
                // A non-null previous view is required here for every field but the first; the
                // delete is consumed so only the previous field is cleared.
                previousView!!.setText(null)
                previousView.requestFocus()
                return true
            }
        }
        return false
    }

}
