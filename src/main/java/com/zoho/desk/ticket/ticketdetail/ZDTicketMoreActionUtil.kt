/*
 * Builds the bottom-sheet entries for a ticket's extra actions. It copies MORE_ACTION and drops
 * close, mark-spam and delete wherever the ticket's abilities rule them out. Each remaining string
 * resource id then becomes an item labelled with that string.
 */
package com.zoho.desk.ticket.ticketdetail

import android.content.Context
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.utils.ZDBottomSheetItem

fun getMoreActionList(dataSource: ZDTicketDataSource,context : Context): ArrayList<ZDBottomSheetItem> {
    val ticketAbility = dataSource.ticketAbility
    val bottomSheetList : ArrayList<ZDBottomSheetItem> = ArrayList()
    val tempActionList = ArrayList<Int>()
    // Working on a copy keeps MORE_ACTION itself untouched by the removals below.
    tempActionList.addAll(MORE_ACTION)
    if(ticketAbility.closeTicket){
        // An already closed ticket can't be closed again
        if(dataSource.ticketDetail?.statusType?.lowercase() == "closed"){
            tempActionList.remove(R.string.zd_close)
        }
    }
    else{
        tempActionList.remove(R.string.zd_close)
    }
    if(!ticketAbility.markSpam){
        tempActionList.remove(R.string.zd_mark_spam)
    }
    // Spam tickets lose close even when closeTicket allows it.
    if(ticketAbility.isSpam){
        tempActionList.remove(R.string.zd_close)
    }

    if(!ticketAbility.delete){
        tempActionList.remove(R.string.zd_delete)
    }

    tempActionList.forEach {
        bottomSheetList.add(ZDBottomSheetItem(it,context.getString(it)))
    }
    return bottomSheetList
}
