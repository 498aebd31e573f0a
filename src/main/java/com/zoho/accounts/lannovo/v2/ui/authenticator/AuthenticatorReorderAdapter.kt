/*
 * Shows one authenticator group's secrets as rows that can be dragged to reorder them. A long
 * press on a row starts a platform drag. Each bound row also gets its position in its tag and a
 * DragListener. Callers pass the group and its index through setgroup before updating the list.
 * The two-argument update then writes the new order into the group, reports the group to
 * updateListener, and lowers the fragment's affectedGroups entry at that index.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.content.ClipData
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.caverock.androidsvg.SVG
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.UpdateListener
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import com.zoho.accounts.lannovo.v2.utils.ItemTouchHelperAdapterListener

import java.io.IOException

class AuthenticatorReorderAdapter(val fragment: AuthenticatorReorderFragment) :
    RecyclerView.Adapter<AuthenticatorReorderAdapter.AuthenticatorViewHolder>(),
    ItemTouchHelperAdapterListener {

    /**
     * Reads straight from the list, so it throws if called before either update method has set the
     * list, or with an out-of-range position.
     */
    fun getAuthenticatorItem(position: Int): TPASecrets {
        return authenticatorExternalList[position]
    }

    class AuthenticatorViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnLongClickListener {
        val authAccountIcon: AppCompatImageView = view.findViewById(R.id.auth_account_icon)
        val authName: AppCompatTextView = view.findViewById(R.id.auth_name)
        val authEmail: AppCompatTextView = view.findViewById(R.id.auth_email)
        val parentView: LinearLayout = view.findViewById(R.id.layout)

        init {
            view.setOnLongClickListener(this)
        }

        override fun onLongClick(view: View?): Boolean {
            // The drag carries empty clip data and sends the row view itself as local state;
            // returning true consumes the long press.
            val data = ClipData.newPlainText("", "")
            val shadow = View.DragShadowBuilder(view)
            // startDragAndDrop exists from API 24; earlier releases use startDrag with the same
            // arguments.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view?.startDragAndDrop(data, shadow, view, 0)
            } else {
                view?.startDrag(data, shadow, view, 0)
            }
            return true
        }
    }

    /**
     *  External authenticator items shown by this adapter
     *
     */
    lateinit var authenticatorExternalList: MutableList<TPASecrets>
    /**
     * Set through setgroup; the two-argument update writes into it and hands it on, so setgroup
     * must come first.
     */
    var authenticatorGroup: TPAGroupWithSecrets? = null
    var groupIndex: Int = 0
    override fun getItemCount(): Int {

        // Returns zero until a list has been given, instead of reading the uninitialized property.
        return if (this::authenticatorExternalList.isInitialized) authenticatorExternalList.size else 0
    }

    fun setgroup(tpaGroup: TPAGroupWithSecrets, position: Int) {
        groupIndex = position
        this.authenticatorGroup = tpaGroup

    }

    fun getGroup(): TPAGroupWithSecrets? {
        return authenticatorGroup
    }

    var updateListener: UpdateListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthenticatorViewHolder {
        return AuthenticatorViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_reorder_authenticator, parent, false)
        )
    }

    override fun onBindViewHolder(holder: AuthenticatorViewHolder, position: Int) {
        // Stores the bound position on the row view, so any code that receives the view can read
        // which row it is.
        holder.parentView.tag = position
        holder.parentView.setOnDragListener(object : DragListener() {})
        val param = holder.parentView.layoutParams as RecyclerView.LayoutParams
        // Only the first row gets a top margin; setMargins takes pixels.
        if (position == 0) {
            param.setMargins(62, 62, 0, 0)
        } else {
            param.setMargins(62, 0, 0, 0)
        }
        val tpaSecrets = authenticatorExternalList[position]

        // Assets are tried only when both fields are set; for example, appLogo 0 or a blank path
        // goes straight to the default icon.
        if (tpaSecrets.appLogo != 0 && !tpaSecrets.iconPath.isBlank()) {
            try {
                // Parses the SVG asset and renders it to a Picture, which Glide loads into the
                // icon view as a drawable.
                val svg = SVG.getFromInputStream(
                    fragment.requireActivity().assets.open(tpaSecrets.iconPath)
                )
                val drawable: Drawable = PictureDrawable(svg.renderToPicture())
                Glide.with(fragment.requireContext())
                    .load(drawable)
                    .into(holder.authAccountIcon)
            } catch (ignore: IOException) {
                holder.authAccountIcon.setImageResource(
                    R.drawable.tpa_socail_default
                )
                // Clearing both fields sends later binds of this secret to the else branch, so the
                // missing asset is not opened again.
                tpaSecrets.iconPath = ""
                tpaSecrets.appLogo = 0
            }
        } else {
            holder.authAccountIcon.setImageResource(
                R.drawable.tpa_socail_default
            )
        }
        holder.authName.text = tpaSecrets.appName

        holder.authEmail.text = tpaSecrets.label


    }


    /**
     * Stores separate mutable copies in the adapter and the group, then reports the group. It
     * keeps the smallest position in affectedGroups: an entry of 1000 with position 3 becomes 3,
     * and a later 5 leaves it at 3. It does not notify the RecyclerView.
     */
    fun updateAuthenticatorExternalList(tpaSecrets: List<TPASecrets>, position: Int) {
        this.authenticatorExternalList = tpaSecrets.toMutableList()
        authenticatorGroup?.secrets = tpaSecrets.toMutableList()
        updateListener?.updateListener(authenticatorGroup!!)
        if (fragment.affectedGroups[groupIndex] > position) {
            fragment.affectedGroups[groupIndex] = position
        }

    }

    /**
     * Replaces the list with a mutable copy and redraws every row; the group and affectedGroups
     * are left unchanged.
     */
    fun updateAuthenticatorExternalList(tpaSecrets: List<TPASecrets>) {
        this.authenticatorExternalList = tpaSecrets.toMutableList()
        notifyDataSetChanged()
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
    }
}
