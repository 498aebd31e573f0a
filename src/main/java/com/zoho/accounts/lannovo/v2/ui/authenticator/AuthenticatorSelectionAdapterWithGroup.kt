/*
 * Renders authenticator rows for one group, reading and writing the group's own selected list at
 * fragment.authenticatorExternalSelectedList[groupIndex]. updateAuthenticatorExternalList sets the
 * rows, the group index and the click listener together. It has to run before any row is clicked,
 * because selectClickListener is lateinit. Each toggle changes the fragment's running
 * selectedCount by one, calls selectedCountChanged, then notifies the listener.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.graphics.drawable.PictureDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.caverock.androidsvg.SVG
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.AddAuthenticatorCallListener
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets

class AuthenticatorSelectionAdapterWithGroup(private val fragment: NewFolderMoveTpasFragment) :
    RecyclerView.Adapter<AuthenticatorSelectionAdapterWithGroup.AuthenticatorViewHolder>() {

    /**
     * Starts empty, so no rows show until updateAuthenticatorExternalList is called.
     */
    private var authenticatorExternalList = mutableListOf<TPASecrets>()

    /**
     * Reading this before updateAuthenticatorExternalList sets it throws
     * UninitializedPropertyAccessException, which a row click would do.
     */
    lateinit var selectClickListener: AddAuthenticatorCallListener
    /**
     * Picks the inner list of the fragment's selected lists that this adapter uses; groupIndex 2
     * reads and writes authenticatorExternalSelectedList[2].
     */
    var groupIndex=0

    class AuthenticatorViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val authAccountIcon: AppCompatImageView = view.findViewById(R.id.auth_account_icon)
        val authName: AppCompatTextView = view.findViewById(R.id.auth_name)
        val authEmail: AppCompatTextView = view.findViewById(R.id.auth_email)
        val handle: AppCompatImageView = view.findViewById(R.id.drag_handle)
        val selectedIcon: AppCompatImageView = view.findViewById(R.id.selected_icon)

        var selected: Boolean = false
    }

    override fun getItemCount(): Int {
        return authenticatorExternalList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthenticatorViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_reorder_authenticator, parent, false)
        val holder= AuthenticatorViewHolder(view)
        holder.handle.visibility=View.GONE
        holder.selectedIcon.visibility=View.VISIBLE
        return holder
    }

    override fun onBindViewHolder(holder: AuthenticatorViewHolder, position: Int) {
        val authenticator = authenticatorExternalList[position]
        /**
         * Changing the state of selected icon based on the selected state of the authenticator
         */
        if (fragment.authenticatorExternalSelectedList[groupIndex].contains(authenticator)) {
            holder.selectedIcon.setImageResource(R.drawable.account_select_icon)
        } else {
            holder.selectedIcon.setImageResource(R.drawable.account_deselect_icon_settings)
        }
        // Loads the SVG icon under the same rule as the ungrouped adapter: nonzero appLogo and
        // non-blank iconPath.
        if (authenticator.appLogo != 0 && authenticator.iconPath.isNotBlank()) {
            try {
                val inputStream = fragment.requireActivity().assets.open(authenticator.iconPath)
                val svg = SVG.getFromInputStream(inputStream)
                val drawable = PictureDrawable(svg.renderToPicture())
                Glide.with(fragment.requireContext())
                    .load(drawable)
                    .into(holder.authAccountIcon)
            } catch (e: Exception) {
                holder.authAccountIcon.setImageResource(R.drawable.tpa_socail_default)
                authenticator.iconPath = ""
                authenticator.appLogo = 0
            }
        } else {
            holder.authAccountIcon.setImageResource(R.drawable.tpa_socail_default)
        }
        holder.authName.text = authenticator.appName
        holder.authEmail.text = authenticator.label
        holder.itemView.setOnClickListener {
            selectItem(holder, authenticator)
        }
    }

    /**
     * Rebinds all rows so their icons are read again from the group's selected list after that
     * list changed elsewhere.
     */
    fun changeGroupSelectedState() {
        notifyDataSetChanged()
    }

    /**
     * Select or unselect the authenticator based on the current state
     */
    private fun selectItem(holder: AuthenticatorViewHolder, authenticator: TPASecrets) {
        // remove both checks and clears the selection in the current group's list only.
        val isSelected = fragment.authenticatorExternalSelectedList[groupIndex].remove(authenticator)
        if (isSelected) {
            /**
             * If the authenticator is currently selected, change the state to unselected
             * And removed the authenticator from the group's selected list
             */
            holder.selectedIcon.setImageResource(R.drawable.account_deselect_icon_settings)
            // selectedCount is a running total kept by the fragment. It moves by one per toggle
            // instead of being recounted from the lists.
            fragment.selectedCount--
            fragment.selectedCountChanged()
        } else {
            /**
             * If the authenticator is currently unselected, change the state to selected
             * And added the authenticator to the group's selected list
             */
            fragment.authenticatorExternalSelectedList[groupIndex].add(authenticator)
            holder.selectedIcon.setImageResource(R.drawable.account_select_icon)
            fragment.selectedCount++
            fragment.selectedCountChanged()
        }
        // The listener runs after both branches, so it hears about selections and deselections
        // alike.
        selectClickListener.onClick()
    }

    /**
     * Function to update the authenticatorExternalList and update the adapter
     */
    fun updateAuthenticatorExternalList(authenticatorExternalList: List<TPASecrets>,index:Int,clickListener: AddAuthenticatorCallListener) {
        // Listener and index are set before the rebind, so onBindViewHolder and any later click
        // use this group's list.
        selectClickListener=clickListener
        groupIndex=index
        this.authenticatorExternalList = authenticatorExternalList.toMutableList()
        notifyDataSetChanged()
    }
}
