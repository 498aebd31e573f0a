/*
 * Shows authenticator groups as rows in a RecyclerView, each row holding its own nested list of
 * secrets driven by an AuthenticatorReorderAdapter. updateAuthenticatorExternalList replaces the
 * group list. onBindViewHolder then pushes each group and its secrets into that row's inner
 * adapter. When the inner adapter reports a change, the outer row is refreshed by looking the
 * group up again. Rows can be collapsed or expanded, and onItemMove reorders them by swapping
 * entries in groups.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.UpdateListener
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import com.zoho.accounts.lannovo.v2.utils.ItemTouchHelperAdapterListener
import java.util.Collections

class AuthenticatorReorderTabAdapter(var context: Context, val fragment: AuthenticatorReorderFragment) : RecyclerView.Adapter<AuthenticatorReorderTabAdapter.AuthenticatorViewHolder>(), ItemTouchHelperAdapterListener {

    /**
     * Replaced by a fresh copy in updateAuthenticatorExternalList, so swaps made in onItemMove
     * never touch the list the caller passed in.
     */
    var groups = mutableListOf<TPAGroupWithSecrets>()

    /**
     * Each holder creates its inner adapter once and reuses it when the row is bound to other
     * groups. Long-pressing the title or tapping the arrow toggles the nested list.
     */
    class AuthenticatorViewHolder(var adapter: AuthenticatorReorderTabAdapter, var context: Context, view: View, var fragment: AuthenticatorReorderFragment) : RecyclerView.ViewHolder(view), View.OnClickListener, View.OnLongClickListener {
        lateinit var titleView: TextView
        lateinit var recyclerView: RecyclerView
        lateinit var layoutManager: LinearLayoutManager
        lateinit var arrowView: ImageView
        lateinit var parent: ConstraintLayout
        var authListAdapter : AuthenticatorReorderAdapter? = null

        init {
            titleView = view.findViewById(R.id.tv_group_title) as TextView
            recyclerView = view.findViewById(R.id.rv_authenticator) as RecyclerView
            layoutManager = LinearLayoutManager(context)
            arrowView = view.findViewById(R.id.arrow) as ImageView
            parent = view.findViewById(R.id.parent_layout) as ConstraintLayout
            recyclerView.layoutManager = layoutManager; titleView.setOnLongClickListener(this)
            authListAdapter = AuthenticatorReorderAdapter(fragment)
            authListAdapter?.updateListener = object : UpdateListener {
                override fun updateListener(group: TPAGroupWithSecrets) {
                    // The position is looked up with indexOf, using equals, each time the callback
                    // fires. This keeps it right after rows have been swapped by onItemMove.
                    adapter.notifyItemChanged(adapter.groups.indexOf(group))
                }
            }
            arrowView.setOnClickListener(this)
            itemView.setOnDragListener(object : DragListener() {})
            recyclerView.adapter = authListAdapter
        }

        override fun onLongClick(v: View): Boolean {
            collapseListView(recyclerView, this)
            return true
        }

        override fun onClick(v: View) {
            collapseListView(recyclerView, this)
        }

        // Toggles between hidden and shown, and swaps the arrow icon to match. All shown callers
        // pass the holder's own recyclerView and the holder itself.
        fun collapseListView(view: View, holder: AuthenticatorViewHolder) {
            if (view.visibility == View.VISIBLE) {
                view.animate().translationY(0F).start()
                view.visibility = View.GONE
                holder.arrowView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.arrow_icon))
            } else {
                view.visibility = View.VISIBLE
                holder.arrowView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.uparrow_icon))
            }
        }
    }

    override fun getItemCount(): Int {
        return if (groups.isNotEmpty()) {
            groups.size
        } else 0
    }

    fun getGroup(position: Int): TPAGroupWithSecrets {
        return groups[position]
    }

    /**
     * Finds the group by equals and ignores it if it is absent. The fragment's affectedGroups
     * entry is reset by position, not by group, so it follows the current order of rows.
     */
    fun update(group: TPAGroupWithSecrets) {
        val index = groups.indexOf(group)
        if (index > -1) {
            groups[index] = group
            fragment.affectedGroups[index] = 0
            notifyItemChanged(index)
        }
    }

    fun updateAuthenticatorExternalList(authenticatorExternalList: List<TPAGroupWithSecrets>) {
        this.groups = authenticatorExternalList.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AuthenticatorViewHolder, position: Int) {
        holder.parent.tag = position
        val group = groups[position]
        // Replaces the arrow listener set in init with one that toggles the same way.
        holder.arrowView.setOnClickListener { holder.collapseListView(holder.recyclerView, holder) }
        // INVISIBLE, unlike GONE, keeps the arrow's space in the layout even when the group has no
        // secrets.
        if (group.secrets.isEmpty())
            holder.arrowView.visibility = View.INVISIBLE
        else
            holder.arrowView.visibility = View.VISIBLE
        holder.parent.setOnDragListener(object : DragListener() {})
        // Only the last row gets the larger minimum height; with three groups, position 2 gets 111
        // and positions 0 and 1 get 18.
        holder.recyclerView.minimumHeight = if (position == groups.lastIndex) 111 else 18
        // For example, a group named Work with 3 secrets shows "Work (3)".
        holder.titleView.text = group.group.groupName + " (" + group.secrets.size + ")"

        // Because the inner adapter is reused, it must get the group, its position and its secrets
        // again on every bind, or it would show the row's previous group.
        holder.authListAdapter?.setgroup(groups[position], position)
        holder.authListAdapter?.updateAuthenticatorExternalList(group.secrets)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthenticatorViewHolder {
        return AuthenticatorViewHolder(this, context, LayoutInflater.from(parent.context).inflate(R.layout.item_authenticator_group, parent, false), fragment)
    }

    /**
     * Swaps the two entries; with [A, B, C], moving 1 to 2 gives [A, C, B].
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        Collections.swap(groups, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }
}
