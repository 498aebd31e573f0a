/*
 * Lists accounts in a RecyclerView and picks one of three row layouts from each model's
 * locallyAvailable value. The email and issuer are filled the same way for every row. The raw
 * locallyAvailable int is the view type, so onCreateViewHolder receives it unchanged. Neither
 * holder subclass adds anything to CommonItemViewHolder, so the inflated layout is the only
 * difference between rows.
 */
package com.zoho.accounts.lannovo.v2.ui.migration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.model.ResetPassphraseSummaryModel

class AccountListAdapter(val accountList: List<ResetPassphraseSummaryModel>) :
    RecyclerView.Adapter<AccountListAdapter.CommonItemViewHolder>() {

    /**
     * A value of 0 picks the negative layout and 1 the positive one. Any other value, for example
     * 2, picks the neutral layout.
     */
    override fun getItemViewType(position: Int): Int {
        return accountList[position].locallyAvailable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonItemViewHolder {
        return when (viewType) {
            0 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.reset_passphrase_negative_account_item, parent, false)
                NegativeViewHolder(view)
            }
            1 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.reset_passphrase_positive_account_item, parent, false)
                PositiveViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.reset_passphrase_neutral_account_list, parent, false)
                // The neutral layout reuses NegativeViewHolder; binding does not depend on the
                // holder class.
                NegativeViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: CommonItemViewHolder, position: Int) {
        val accountItem = accountList[position]
        holder.email.text = accountItem.email
        holder.issuer.text = accountItem.issuer
    }

    /**
     * Each of the three layouts must contain TextViews with ids email and issuer. They are looked
     * up once, when the holder is created, and stored in non-null fields.
     */
    open class CommonItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val email: TextView = itemView.findViewById(R.id.email)
        val issuer: TextView = itemView.findViewById(R.id.issuer)
    }

    inner class PositiveViewHolder(itemView: View) : CommonItemViewHolder(itemView)

    inner class NegativeViewHolder(itemView: View) : CommonItemViewHolder(itemView)

    /**
     * The count follows the list given at construction; the adapter never changes that list.
     */
    override fun getItemCount() = accountList.size
}
