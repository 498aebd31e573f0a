/*
 * Shows one checkable row per authenticator group. Each row has an expandable nested list of that
 * group's secrets, and all selection state lives in the owning fragment. The fragment's
 * authenticatorExternalSelectedList is indexed by the same position as tpaGroupSecrets, so it must
 * hold one entry per group before binding. Toggling a group checkbox rewrites that group's entry
 * and adjusts fragment.selectedCount. Changes made in the nested list come back through
 * AddAuthenticatorCallListener to resync the group checkbox.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.AddAuthenticatorCallListener
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets

class AuthenticatorGroupSelectionAdapter(val fragment: NewFolderMoveTpasFragment) : RecyclerView.Adapter<AuthenticatorGroupSelectionAdapter.ViewHolder>() {

    var tpaGroupSecrets: ArrayList<TPAGroupWithSecrets> = arrayListOf()

    fun update(authenticatorList: List<TPAGroupWithSecrets>?) {
        tpaGroupSecrets.clear()
        authenticatorList?.let {
            // The adapter now holds the caller's list object itself, not a copy.
            tpaGroupSecrets = authenticatorList as ArrayList<TPAGroupWithSecrets>
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.selection_group_item, parent, false)
        return ViewHolder(fragment, itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tpaGroupSecret = tpaGroupSecrets[position]
        val group = tpaGroupSecret.group
        // This local is captured by both listeners below and shared between them. It is true only
        // when every secret in the group is selected.
        var checked = fragment.authenticatorExternalSelectedList[position].size == tpaGroupSecret.secrets.size
        holder.titleView.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                if (checked) return@setOnCheckedChangeListener
                // The count drops by what is already selected before adding the full group.
                // Example: 2 of 5 selected gives -2 then +5, a net +3.
                fragment.selectedCount -= fragment.authenticatorExternalSelectedList[position].size
                fragment.authenticatorExternalSelectedList[position].clear()
                fragment.authenticatorExternalSelectedList[position].addAll(tpaGroupSecret.secrets)
                fragment.selectedCount += tpaGroupSecret.secrets.size
                fragment.selectedCountChanged()
                checked = true
            } else {
                if (!checked) return@setOnCheckedChangeListener
                // The count is adjusted before the listeners are notified, so selectedCountChanged
                // sees the reduced total.
                fragment.selectedCount -= fragment.authenticatorExternalSelectedList[position].size
                fragment.selectedCountChanged()
                fragment.authenticatorExternalSelectedList[position].clear()
                checked = false
            }
            // The nested rows are redrawn to match the new whole-group state.
            holder.authListAdapter.changeGroupSelectedState()
        }
        holder.titleView.isChecked = checked
        holder.arrow.setOnClickListener {
            // This toggles the nested list between collapsed and expanded and swaps the arrow icon
            // to match.
            if (holder.recyclerView.visibility == View.VISIBLE) {
                holder.recyclerView.animate().translationY(0f).start()
                holder.recyclerView.visibility = View.GONE
                holder.arrow.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.arrow_icon))
            } else {
                holder.recyclerView.visibility = View.VISIBLE
                holder.arrow.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.uparrow_icon))
            }
        }

        // For example, "Work (3)" for a group with three secrets.
        holder.titleView.text = group.groupName + " (${tpaGroupSecret.secrets.size})"

        holder.authListAdapter.updateAuthenticatorExternalList(tpaGroupSecret.secrets, position, object : AddAuthenticatorCallListener {
            // This runs when the nested list changes a selection. checked is updated first, so
            // setting isChecked falls into the early return. A partial deselection then only
            // unticks the header and does not clear the group.
            override fun onClick() { checked = fragment.authenticatorExternalSelectedList[position].size == tpaGroupSecret.secrets.size
                holder.titleView.isChecked = checked
            }
        })
    }

    override fun getItemCount(): Int = tpaGroupSecrets.size

    /**
     * Each holder builds its nested RecyclerView and child adapter once. Later binds only feed new
     * data into the same adapter.
     */
    class ViewHolder(fragment: NewFolderMoveTpasFragment, view: View) : RecyclerView.ViewHolder(view) {
        var titleView: CheckBox = view.findViewById(R.id.tv_group_title)
        var recyclerView: RecyclerView = view.findViewById(R.id.rv_authenticator)
        var arrow: ImageView = view.findViewById(R.id.arrow)
        var layoutManager: LinearLayoutManager
        var authListAdapter: AuthenticatorSelectionAdapterWithGroup

        init {
            layoutManager = LinearLayoutManager(fragment.requireContext())
            recyclerView.layoutManager = layoutManager
            authListAdapter = AuthenticatorSelectionAdapterWithGroup(fragment)
            recyclerView.adapter = authListAdapter
        }
    }
}
