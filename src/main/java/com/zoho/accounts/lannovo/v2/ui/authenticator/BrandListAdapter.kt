/*
 * Shows brand icon files from the app assets in a list and lets the user narrow them by name.
 * brandList is the full source and is never changed. filter picks the matching names and submits a
 * fresh copy to the ListAdapter, which diffs it against the shown list. A tap reports the row
 * position in the shown list and the asset path "SVG/<name>" to the listener.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.caverock.androidsvg.SVG
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.BrandListItemClickListener

class BrandListAdapter( val mContext: Context,
                        private val brandList: List<String>,
                        private val clickListener: BrandListItemClickListener):
    ListAdapter<String,BrandListAdapter.ItemHolder>(BrandDiffCallBack()) {
    
    private var filterList = mutableListOf<String>()

    init {
        // A copy is submitted so that later changes to filterList never alter the list the differ
        // holds.
        submitList(brandList.toMutableList())
        filterList.addAll(brandList)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val itemView = LayoutInflater.from(mContext)
            .inflate(R.layout.item_brand_list, parent, false)
        return ItemHolder(itemView)
    }

    override fun onBindViewHolder(holder: BrandListAdapter.ItemHolder, position: Int) {
        // Binding reads getItem, so it stays in step with the list the adapter currently shows.
        val currentBrand = getItem(position)
        // use closes the asset stream once the SVG is parsed; a missing or broken file throws
        // here.
        val svg: SVG = mContext.assets.open("SVG/${currentBrand}").use { SVG.getFromInputStream(it) }
        val drawable = PictureDrawable(svg.renderToPicture())
        Glide.with(holder.imageView)
            .load(drawable)
            .into(holder.imageView)
        // The position is the one in the current, possibly filtered, list. With names Alpha.svg,
        // Beta.svg and Gamma.svg, filter("ta") leaves Beta.svg at position 0, which is reported
        // with "SVG/Beta.svg".
        holder.item.setOnClickListener { view ->
            clickListener.onClicked(view, position, "SVG/${currentBrand}")
        }

    }

    fun filter(text: String) {
        filterList.clear()
        // Blank text, such as only spaces, restores the full list.
        if (text.isBlank()){
            setSearchResult(brandList)
            return
        }
        val filteredList = mutableListOf<String>()
        for(item in brandList){
            // This is a case-insensitive substring match, so "ALP" matches Alpha.svg.
            if (item.contains(text, ignoreCase = true)) {
                filteredList.add(item)
            }
        }
        setSearchResult(filteredList)
    }

    private fun setSearchResult(setSearchResult: List<String>) {
        filterList.clear()
        filterList.addAll(setSearchResult)
        // A new list is submitted each time, because ListAdapter ignores a submit of the same list
        // instance and would not update.
        submitList(filterList.toMutableList())
    }

    override fun submitList(list: List<String>?) {
        super.submitList(list)
    }

    inner class ItemHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var item: View = itemView
        var imageView: AppCompatImageView = itemView.findViewById(R.id.image_view)
    }
}
