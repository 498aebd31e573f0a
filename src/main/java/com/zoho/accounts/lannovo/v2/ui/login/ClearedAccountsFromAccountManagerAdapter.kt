/*
 * Shows a list of users in a RecyclerView, one inflated row per user, and passes each row's
 * continue and remove taps to the listener given to the adapter. onCreateViewHolder builds the
 * nested ViewHolder carrying that listener. onBindViewHolder casts the holder and binds the user
 * at that position. The row for the last user hides its divider. The list is read at bind time, so
 * changes to it show only after the adapter is notified.
 */
package com.zoho.accounts.lannovo.v2.ui.login

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.ClearedAccountListener
import com.zoho.accounts.lannovo.v2.model.ZohoUser

class ClearedAccountsFromAccountManagerAdapter(
    var activity: Activity,
    private val zohoUsers: MutableList<ZohoUser>,
    var clearedAccountListener: ClearedAccountListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cleared_accounts_from_account_manager, parent, false)
        // Every view type gets the same row layout, because viewType is never read.
        return  ViewHolder(activity,view,clearedAccountListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder.
        val viewHolder: ViewHolder = holder as ViewHolder
        // isLast is true only at index size-1; with 3 users, only position 2.
        viewHolder.bindItems(zohoUsers[position],zohoUsers.size-1 == position)
    }

    override fun getItemCount(): Int {
        return zohoUsers.size
    }

    open class ViewHolder(var activity: Activity, itemView:View,var clearedAccountListener: ClearedAccountListener):RecyclerView.ViewHolder(itemView){

        fun bindItems(user : ZohoUser, isLast : Boolean) {

            itemView.findViewById<AppCompatTextView>(R.id.user_email).text = user.emailId
            itemView.findViewById<AppCompatTextView>(R.id.user_name).text = user.displayName
            // Listeners are set again on every bind, so a recycled row reports the user it
            // currently shows.
            itemView.findViewById<AppCompatTextView>(R.id.continue_account).setOnClickListener {
                clearedAccountListener.onContinueClicked(user)
            }

            itemView.findViewById<AppCompatTextView>(R.id.remove_account).setOnClickListener {
                clearedAccountListener.onRemoveClicked(user)
            }

            // Both branches set visibility because a recycled row keeps its old state; without the
            // else, a row that was once last would stay without a divider.
            if (isLast)
                itemView.findViewById<View>(R.id.item_divider).visibility = View.GONE
            else
                itemView.findViewById<View>(R.id.item_divider).visibility = View.VISIBLE
        }

    }
}
