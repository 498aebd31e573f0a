package app.tpa

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * Row of BrandListAdapter's brand mode; the adapter sets both views right after creating it.
 */
class BrandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var view: View
    lateinit var iconView: AppCompatImageView
}
