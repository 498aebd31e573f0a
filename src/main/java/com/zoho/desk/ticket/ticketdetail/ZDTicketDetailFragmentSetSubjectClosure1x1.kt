/*
 * Toggles a subject TextView between unlimited lines and two lines on each tap.
 */
package com.zoho.desk.ticket.ticketdetail

import android.view.View
import android.widget.TextView

class ZDTicketDetailFragmentSetSubjectClosure1x1(private val textView: TextView) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any finite limit counts as collapsed, so the first tap expands.
        if(textView.maxLines < Int.MAX_VALUE) {
            textView.maxLines = Int.MAX_VALUE
        } else {
            textView.maxLines = 2
        }
    }
}
