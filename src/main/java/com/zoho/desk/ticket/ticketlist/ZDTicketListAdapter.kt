/*
 * Feeds a RecyclerView with ticket rows followed by one footer row that shows or hides a loading
 * indicator. getItemViewType maps each position to a layout id, and onCreateViewHolder builds the
 * matching holder from that id. onBindViewHolder then binds a ticket or sets the footer from
 * showLoader. The list is held by reference, so updateTicketItem and deleteTicketItem change the
 * caller's list too.
 */
package com.zoho.desk.ticket.ticketlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.provider.tickets.ZDTicket
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.ticketlist.ZDTicketListFragment.Companion.ZDTicketListInterface

class ZDTicketListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private var ticketList : ArrayList<ZDTicket>
    private var callback : ZDTicketListInterface?
    var showLoader = false
    var isLoading = false
    private var orgId : String
    constructor(orgId: String,ticketList :ArrayList<ZDTicket>,callback : ZDTicketListInterface?){
        this.ticketList = ticketList
        this.callback=callback
        this.orgId = orgId
    }
    /**
     * Swaps in the ticket with the same id at the same index. The return exits the whole function
     * on the first match, so iteration never continues over the changed list. An unknown id
     * changes nothing.
     */
    fun updateTicketItem(ticket: ZDTicket) {
        ticketList.forEachIndexed { index, ticketItem ->
            if (ticketItem.id == ticket.id) {
                ticketList.removeAt(index)
                ticketList.add(index, ticket)
                notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * Same lookup as updateTicketItem, but removes the row instead.
     */
    fun deleteTicketItem(ticket: ZDTicket) {
        ticketList.forEachIndexed { index, ticketItem ->
            if (ticketItem.id == ticket.id) {
                ticketList.removeAt(index)
                notifyItemRemoved(index)
                return
            }
        }
    }
    /**
     * One extra slot holds the footer, so an empty list still shows one row.
     */
    override fun getItemCount(): Int {
        return ticketList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == ticketList.size) {
            return R.layout.ticket_list_item_loader
        }
        return R.layout.ticket_list_item_new
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder?
        when(viewType){
            R.layout.ticket_list_item_new -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.ticket_list_item_new,parent,false)
                holder = ZDTicketListHolder(view,orgId,callback)
            }
            R.layout.ticket_list_item_loader -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.ticket_list_item_loader,parent,false)
                holder = ZDTicketListNetworkHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.ticket_list_item_new,parent,false)
                holder = ZDTicketListHolder(view,orgId,callback)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType giving the last position the loader layout.
        if(position == ticketList.size){
            val newHolder = holder as ZDTicketListNetworkHolder
            newHolder.setLoader(showLoader)
        }
        else{
            val ticketHolder=holder as ZDTicketListHolder
            ticketHolder.loadData(ticketList[position])
        }
    }
}
