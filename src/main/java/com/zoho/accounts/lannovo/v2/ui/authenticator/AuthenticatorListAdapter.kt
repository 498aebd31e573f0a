/*
 * Lists authenticator secrets as a DiffUtil-backed ListAdapter. Taps pass the item and the TOTP
 * text shown in the row to AuthClickListener. Long presses also pass the enclosing group's
 * position when a ParentAdapterPosition is given. A search query stored in toHighlight colours the
 * first match in each row's name and email after binding.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.databinding.ItemAuthenticatorExternalBinding
import com.zoho.accounts.lannovo.v2.listener.AuthClickListener
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets

class AuthenticatorListAdapter(
    var listener: AuthClickListener,
    var groupPositionListener: ParentAdapterPosition? = null,
    val context: Context
) : ListAdapter<TPASecrets, AuthenticatorListAdapter.AuthenticatorViewHolder>(TpaDiffCallBack()) {

    /**
     * Blank means no highlighting.
     */
    var toHighlight = ""

    override fun getItemCount() = currentList.size

    /**
     * The click lambdas receive the holder's adapter position and resolve the item from
     * currentList at that moment. A long press reports -1 as the group position when
     * groupPositionListener is null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AuthenticatorViewHolder(
        binding = ItemAuthenticatorExternalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
    onItemClicked = { itemPos, totpCode ->
        val item = currentList[itemPos]
        listener.onAuthClick(item, totpCode)
    },
    onItemLongPressed = {
        val item = currentList[it]
        listener.onAuthLongPressed(item, it, groupPositionListener?.getPosition() ?: -1)
    })

    override fun onBindViewHolder(holder: AuthenticatorViewHolder, position: Int) {
        holder.bind(currentList[position])

        // Highlighting runs after bind so that it acts on the freshly bound text.
        if (!toHighlight.isBlank()) {
            setHighLightedText(holder.binding.authName, toHighlight)
            setHighLightedText(holder.binding.authEmail, toHighlight)
        }

        // setMargins takes pixels. Other rows reset the top margin to 0, so a recycled view that
        // was once row 0 does not keep its extra top gap.
        if (position == 0) {
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.setMargins(62, 62, 0, 0)
        } else {
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.setMargins(62, 0, 0, 0)        }
    }

    override fun getItemId(position: Int): Long {
        // An out-of-range position or a null appId yields 0.
        return currentList.getOrNull(position)?.appId?.toLong() ?: 0
    }

    fun searchedAuthenticatorExternalList(authenticatorExternalList: List<TPASecrets>, searchQuery: String) {
        // The query is stored before submitting, so the binds triggered by the list see it.
        // notifyDataSetChanged also rebinds rows that DiffUtil treats as unchanged, so their
        // highlight follows the new query.
        this.toHighlight = searchQuery
        submitList(authenticatorExternalList)
        notifyDataSetChanged()
    }

    // Colours the first case-insensitive match of textToHighlight in the view's text
    private fun setHighLightedText(tv: TextView, textToHighlight: String) {
        // Converting to a String drops any span from an earlier query before the new match is
        // applied.
        val tvt: CharSequence = tv.text.toString()
        tv.text = tvt

        // The match ignores case. Example: text "GitHub" and query "hub" give ofe 3, so the span
        // covers indices 3 to 6.
        val ofe = tvt.indexOf(textToHighlight, 0, true)
        if (ofe != -1) {
            val wordToSpan: Spannable = SpannableString(tv.text)
            wordToSpan.setSpan(ForegroundColorSpan(Color.parseColor("#1A73E8")), ofe, ofe + textToHighlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv.setText(wordToSpan, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Items are matched by appId and counted as unchanged when their hashCode values are equal.
     */
    private class TpaDiffCallBack : DiffUtil.ItemCallback<TPASecrets>() {
        override fun areItemsTheSame(oldItem: TPASecrets, newItem: TPASecrets): Boolean {
            return oldItem.appId == newItem.appId
        }

        override fun areContentsTheSame(oldItem: TPASecrets, newItem: TPASecrets): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }
    }

    class AuthenticatorViewHolder(
        val binding: ItemAuthenticatorExternalBinding,
        onItemClicked: (Int, String) -> Unit,
        onItemLongPressed: (Int) -> Unit
    ):
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The listeners are attached once per holder and read bindingAdapterPosition at click
         * time, so they follow the row after moves. Returning true from the long click consumes
         * the event.
         */
        init {
            itemView.setOnClickListener { onItemClicked.invoke(bindingAdapterPosition, binding.totpText.text.toString()) }
            itemView.setOnLongClickListener { onItemLongPressed.invoke(bindingAdapterPosition);true; }
        }

        fun bind(tpaSecrets: TPASecrets) {
            binding.tpaSecret = tpaSecrets
            // The binding is applied immediately rather than on the next frame, so the
            // highlighting in onBindViewHolder reads the new name and email.
            binding.executePendingBindings()
        }
    }
}
