/*
 * Shows every stored authenticator of the current user as a selectable row. Selection state lives
 * in the fragment's authenticatorExternalSelectedList, not in the view holders. Each bind reads
 * that list to pick the check icon. Each click toggles membership and updates the fragment's
 * bottom bar and selected_count button directly. selectAll switches between everything selected
 * and nothing selected. updateAuthenticatorExternalList replaces the rows and rebinds them all.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.graphics.drawable.PictureDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.caverock.androidsvg.SVG
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

import java.io.IOException

class AuthenticatorSelectionAdapter(val fragment: AuthenticatorSelectionFragment) :
    RecyclerView.Adapter<AuthenticatorSelectionAdapter.AuthenticatorViewHolder>() {

    /**
     * The first rows are read from the database for the current user's zuid when the adapter is
     * built. updateAuthenticatorExternalList later replaces them with a new mutable list.
     */
    private var authenticatorExternalList =
        LannoVoDBHandler.getAllTPASecrets(MyZohoUtil().getCurrentUserZuid())

    class AuthenticatorViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val authAccountIcon: AppCompatImageView = view.findViewById(R.id.auth_account_icon)
        val authName: AppCompatTextView = view.findViewById(R.id.auth_name)
        val authEmail: AppCompatTextView = view.findViewById(R.id.auth_email)
        val handle: AppCompatImageView = view.findViewById(R.id.drag_handle)
        val selectedIcon: AppCompatImageView = view.findViewById(R.id.selected_icon)

        var selected: Boolean = false
    }

    fun selectAll() {
        /**
         * If the number of selected authenticators is the same as the total number of authenticators,
         * clear all the selected authenticators
         * Else add all the authenticators to the selected list
         */
        if (fragment.authenticatorExternalSelectedList.size != this.itemCount) {
            // Clearing before addAll keeps already-selected entries from appearing twice in the
            // selected list.
            fragment.authenticatorExternalSelectedList.clear()
            fragment.authenticatorExternalSelectedList.addAll(this.authenticatorExternalList)
            fragment.rootView.findViewById<ConstraintLayout>(R.id.bottom_bar).visibility =
                View.VISIBLE
            fragment.rootView.findViewById<AppCompatButton>(R.id.selected_count).text =
                fragment.getString(
                    R.string.selected_count, fragment.authenticatorExternalSelectedList.size
                )
            // Rebinding every row makes onBindViewHolder redraw each check icon from the updated
            // selected list.
            notifyDataSetChanged()
        }
        else{
            clearAll()
        }
    }

    private fun clearAll() {
        fragment.authenticatorExternalSelectedList.clear()
        // The count text is left as it is, because the bar that shows it is hidden.
        fragment.rootView.findViewById<ConstraintLayout>(R.id.bottom_bar).visibility = View.GONE
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return authenticatorExternalList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthenticatorViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_reorder_authenticator, parent, false)
        val holder = AuthenticatorViewHolder(view)
        // Rows use the reorder layout. Hiding the drag handle and showing the selection icon once
        // per holder is enough, because every row here is selectable.
        holder.handle.visibility = View.GONE
        holder.selectedIcon.visibility = View.VISIBLE
        return holder
    }

    override fun onBindViewHolder(holder: AuthenticatorViewHolder, position: Int) {
        val authenticator = authenticatorExternalList[position]
        /**
         * Changing the state of selected icon based on the selected state of the authenticator
         */
        if (fragment.authenticatorExternalSelectedList.contains(authenticator)) {
            holder.selectedIcon.setImageResource(R.drawable.account_select_icon)
        } else {
            holder.selectedIcon.setImageResource(R.drawable.account_deselect_icon_settings)
        }
        // An SVG is loaded from the app assets only when appLogo is nonzero and iconPath is
        // non-blank. Every other entry gets the default icon.
        if (authenticator.appLogo != 0 && authenticator.iconPath.isNotBlank()) {
            try {
                val inputStream = fragment.requireActivity().assets.open(authenticator.iconPath)
                val svg = SVG.getFromInputStream(inputStream)
                val drawable = PictureDrawable(svg.renderToPicture())
                // The SVG is rendered to a Picture and wrapped in a PictureDrawable, and Glide
                // puts that drawable into the row's icon view.
                Glide.with(fragment.requireContext())
                    .load(drawable)
                    .into(holder.authAccountIcon)
            } catch (e: IOException) {
                // If the asset cannot be read, the default icon is shown. iconPath and appLogo are
                // cleared on this same object, so later binds of it take the default branch
                // without trying the asset again.
                holder.authAccountIcon.setImageResource(R.drawable.tpa_socail_default)
                authenticator.iconPath = ""
                authenticator.appLogo = 0
            }
        } else {
            holder.authAccountIcon.setImageResource(R.drawable.tpa_socail_default)
        }
        holder.authName.text = authenticator.appName
        holder.authEmail.text = authenticator.label
        // The listener is set again on each bind, so a recycled holder always acts on the entry it
        // currently shows.
        holder.itemView.setOnClickListener {
            selectItem(holder, authenticator)
        }
    }

    /**
     * Select or unselect the authenticator based on the current state
     */
    private fun selectItem(holder: AuthenticatorViewHolder, authenticator: TPASecrets) {
        // remove returns true only if the entry was present, so this one call both tests and
        // undoes the selection. Matching relies on TPASecrets equality.
        val isSelected = fragment.authenticatorExternalSelectedList.remove(authenticator)
        if (isSelected) {
            /**
             * If the authenticator is currently selected, change the state to unselected
             * And removed the authenticator from the selected list
             */
            holder.selectedIcon.setImageResource(R.drawable.account_deselect_icon_settings)
            // Removing the last selected entry hides the bar. Otherwise the count shows the new
            // size, e.g. 3 selected becomes "2".
            if (fragment.authenticatorExternalSelectedList.size==0){
                fragment.rootView.findViewById<ConstraintLayout>(R.id.bottom_bar).visibility =
                    View.GONE
            }
            else{
                fragment.rootView.findViewById<AppCompatButton>(R.id.selected_count).text =
                    fragment.getString(
                        R.string.selected_count, fragment.authenticatorExternalSelectedList.size
                    )
            }
        } else {
            /**
             * If the authenticator is currently unselected, change the state to selected
             * And added the authenticator to the selected list
             */
            fragment.authenticatorExternalSelectedList.add(authenticator)
            // Only this row's icon is changed; no notify call is needed, because no other row's
            // state changed.
            holder.selectedIcon.setImageResource(R.drawable.account_select_icon)
            fragment.rootView.findViewById<ConstraintLayout>(R.id.bottom_bar).visibility =
                View.VISIBLE
            fragment.rootView.findViewById<AppCompatButton>(R.id.selected_count).text =
                fragment.getString(
                    R.string.selected_count, fragment.authenticatorExternalSelectedList.size
                )
        }
    }

    /**
     * Function to update the authenticatorExternalList and update the adapter
     */
    fun updateAuthenticatorExternalList(authenticatorExternalList: List<TPASecrets>) {
        // A new mutable copy replaces the old rows, and every row is rebound against the current
        // selected list.
        this.authenticatorExternalList = authenticatorExternalList.toMutableList()
        notifyDataSetChanged()
    }

}
