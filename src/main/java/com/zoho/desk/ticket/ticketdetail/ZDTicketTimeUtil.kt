/*
 * Sets a TextView's caption to the closed-time or on-hold-time label and returns that timestamp
 * formatted with getServerFormatDate, so the caller gets caption and value together. A missing
 * timestamp still sets the caption but returns an empty string. Any other status leaves the text
 * unchanged and returns empty.
 */
package com.zoho.desk.ticket.ticketdetail

import android.widget.TextView
import com.zoho.desk.provider.tickets.ZDTicket
import com.zoho.desk.provider.utils.STATUS_TYPE
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.utils.getServerFormatDate

fun TextView.getFormattedTime(ticket:ZDTicket):String{

    // Status is matched by exact equality with the STATUS_TYPE type strings, and closed is checked
    // before on hold.
    when(ticket.statusType==STATUS_TYPE.CLOSED.type){
        true -> {
            if(ticket.closedTime==null) {
                this.text = context.getString(R.string.zd_closed_time);return ""
            }
            else {
                var date = ticket.closedTime
                this.text = context.getString(R.string.zd_closed_time)
                return date?.let { getServerFormatDate(it) }?:kotlin.run {this.text = context.getString(R.string.zd_closed_time);""}
            }
        }

        false ->{
            when(ticket.statusType == STATUS_TYPE.ONHOLD.type){
                true -> {
                    if(ticket.onholdTime==null) {
                        this.text = context.getString(R.string.zd_on_hold_time);return ""
                    }
                    else {
                        var date = ticket.onholdTime
                        this.text = context.getString(R.string.zd_on_hold_time)
                        return date?.let { getServerFormatDate(it) }?:kotlin.run {this.text = context.getString(R.string.zd_on_hold_time);""}
                    }
                }
                false -> {}
            }
        }
    }

    // Only reached for tickets that are neither closed nor on hold.
    return ""

}
