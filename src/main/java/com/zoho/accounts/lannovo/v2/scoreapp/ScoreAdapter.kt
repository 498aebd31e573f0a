/*
 * Shows ScoreItem rows in a RecyclerView. submitList sorts the incoming items by index, replaces
 * the held list and redraws every row. Each row is inflated from breach_policy_item and filled by
 * the holder's bind method. bind hides the suggestion and value views when they are empty. It also
 * picks the icon and the suggestion's text colour from the status string.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.R

class ScoreAdapter() : RecyclerView.Adapter<ScoreAdapter.ScorecardViewHolder>()  {

    private val items = mutableListOf<ScoreItem>()

    fun submitList(newItems: List<ScoreItem>) {
        // The sorted copy is built before clear, so passing the adapter's own list still works;
        // items with equal index keep their incoming order.
        val sortedItems = newItems.sortedBy { it.index }
        items.clear()
        items.addAll(sortedItems)
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScorecardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.breach_policy_item, parent, false)
        return ScorecardViewHolder(view)
    }

    override fun onBindViewHolder(holder: ScorecardViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    inner class ScorecardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        private val descriptionTextView: TextView = itemView.findViewById(R.id.descriptionTextView)
        private val statusIcon: ImageView = itemView.findViewById(R.id.statusIcon)
        private val tvProgress: TextView = itemView.findViewById(R.id.tvProgress)

        fun bind(item: ScoreItem) {
            titleTextView.text = item.key

            if (!item.suggestion.isNullOrEmpty()) {
                descriptionTextView.visibility = View.VISIBLE
                descriptionTextView.text = item.suggestion

                // Only the exact string "false" gives red; "true", "warning", null and any other
                // value give green.
                val colorRes = if (item.status == "false") R.color.red else R.color.green
                descriptionTextView.setTextColor(ContextCompat.getColor(itemView.context, colorRes))
            } else {
                // Holders are recycled, so each branch sets visibility explicitly to avoid showing
                // a previous row's text.
                descriptionTextView.visibility = View.GONE
            }
            if (!item.value.isNullOrEmpty()) {
                tvProgress.text = item.value
                tvProgress.visibility = View.VISIBLE
            } else {
                tvProgress.visibility = View.GONE
            }

            // A null or unrecognised status falls back to the same info icon as "true".
            val iconRes = when (item.status) {
                "false" -> R.drawable.crosslightmode
                "true" -> R.drawable.info_icon
                "warning" -> R.drawable.warning_light_mode
                else -> R.drawable.info_icon
            }
            statusIcon.setImageResource(iconRes)
        }
    }
}
