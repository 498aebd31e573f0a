package app.settings

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A recovery mobile row of SettingsListAdapter: the number, the primary tag and the action icon,
 * looked up by the adapter once the row is inflated.
 */
class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var mobileText: AppCompatTextView
    lateinit var tagText: AppCompatTextView
    lateinit var actionIcon: ImageView
}
