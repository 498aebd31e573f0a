/*
 * Shows one collapsible row per authenticator group, each with a nested list for the group's
 * secrets. The owner pushes a new list through update, which rebinds every row; binding sets the
 * arrow and the nested list from the group's own isExpanded flag. A tap on the group bar flips
 * both, writes the new state back into that flag, logs an analytics event and reports the change
 * to the AuthClickListener. The ViewHolder passes the group data, listener and position to the
 * data-binding layout.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.databinding.ItemAuthenticatorGroupBinding
import com.zoho.accounts.lannovo.v2.listener.AuthClickListener
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.zennonix.analytics.ZAEvents

class AuthenticatorGroupAdapter (
    var context: Context,
    private var authClickListener: AuthClickListener,
) : RecyclerView.Adapter<AuthenticatorGroupAdapter.ViewHolder>() {
    /**
     * Replaced whole by update and never edited in place here; the TPAGroup objects inside it hold
     * the expanded flags that taps set, so those flags last until a new list arrives.
     */
    var TPAGroupSecrets: List<TPAGroupWithSecrets> = ArrayList()
    fun update(authenticatorList: List<TPAGroupWithSecrets>) {
        TPAGroupSecrets = authenticatorList
        notifyDataSetChanged()
    }

    /**
     * Returns null instead of throwing for any position outside the list, such as -1.
     */
    fun getGroup(position: Int): TPAGroup? {
        return TPAGroupSecrets.getOrNull(position)?.group
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding: ItemAuthenticatorGroupBinding?
        binding = ItemAuthenticatorGroupBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(context, binding, authClickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val secrets = TPAGroupSecrets[position]
        holder.bind(secrets)
        // INVISIBLE rather than GONE, so the arrow's space stays reserved in the bar even when the
        // group is empty.
        if ( secrets.secrets.isEmpty()) {
            // Group has no authenticator
            holder.binding.arrow.visibility = android.view.View.INVISIBLE
        } else {
            holder.binding.arrow.visibility = android.view.View.VISIBLE
        }
        // Both states are set here, so a recycled holder never keeps the visibility and arrow of
        // the group it last showed; a tap below updates the flag, so a rebind keeps what it shows.
        if (! secrets.group.additionalGroupInfo.isExpanded ) {
            // Group is in collapsed state

            holder.binding.rvAuthenticator.visibility = View.GONE
            holder.binding.arrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_icon))
        } else {
            holder.binding.rvAuthenticator.visibility = View.VISIBLE
            holder.binding.arrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.uparrow_icon))
        }
        // Picks the branch by what the nested list shows right now, not by the flag. The second
        // argument to onGroupCollapsed is the new expanded state, e.g. false after a tap that
        // hides the list. Each bind sets a new listener, so it acts on the group this row shows
        // now.
        holder.binding.groupBar.setOnClickListener {
            if (holder.binding.rvAuthenticator.visibility == View.VISIBLE) {
                holder.binding.rvAuthenticator.visibility = View.GONE
                secrets.group.additionalGroupInfo.isExpanded = false
                Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.COLLAPSE_FOLDER_CLICKED)
                holder.binding.arrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_icon))
                authClickListener.onGroupCollapsed(secrets.group.groupId, false)
            } else {
                holder.binding.rvAuthenticator.visibility = View.VISIBLE
                secrets.group.additionalGroupInfo.isExpanded = true
                Analytics.addJAnalyticsEvent(ZAEvents.V3_TPA_PAGE.EXPAND_FOLDER_CLICKED)
                holder.binding.arrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.uparrow_icon))
                authClickListener.onGroupCollapsed(secrets.group.groupId, true)
            }
        }
    }

    override fun getItemCount(): Int {
        return TPAGroupSecrets.size
    }

    class ViewHolder(
        context: Context,
        val binding: ItemAuthenticatorGroupBinding,
        private val authClickListener: AuthClickListener,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One manager per holder, since a LinearLayoutManager can serve only one RecyclerView.
         */
        var layoutManager: LinearLayoutManager = LinearLayoutManager(context)

        fun bind(
            tpaGroupWithSecrets: TPAGroupWithSecrets,
        ) {
            binding.tpaGroup = tpaGroupWithSecrets
            binding.clickListener = authClickListener
            // Read once per bind, so the layout keeps this value until the row is bound again.
            binding.position = bindingAdapterPosition
            // Applies the bindings at once rather than on the next frame, so the row is measured
            // with this group's data.
            binding.executePendingBindings()
        }
    }
}
