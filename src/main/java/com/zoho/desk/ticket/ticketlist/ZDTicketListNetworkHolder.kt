/*
 * Holds the list row for the loading indicator. setLoader shows its progress bar when passed true
 * and otherwise removes it from the layout with GONE.
 */
package com.zoho.desk.ticket.ticketlist

import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.zoho.desk.ticket.R

class ZDTicketListNetworkHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val progressBar: ProgressBar = itemView.findViewById(R.id.loader)

    fun setLoader(networkState: Boolean) {
        progressBar.visibility = toVisibility(networkState)
    }

    private fun toVisibility(constraint: Boolean): Int = if (constraint) View.VISIBLE else View.GONE
}
