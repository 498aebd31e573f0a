/*
 * Shows a plain list of strings in a dialog, marks the selected string and filters by substring.
 * The full list from construction is kept in filterList and the shown rows in list. filter()
 * refills list from the full copy and redraws. A click records the tapped string and reports its
 * position. getSelectedItem turns that position back into the string, indexed against the
 * currently shown rows.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.ListClickListener
import java.util.Locale

class DialogListAdapter(val mContext: Context, list: List<String>, selectedItem: String, private val clickListener: ListClickListener) : RecyclerView.Adapter<DialogListAdapter.LanguageItemHolder>() {

    private var list: List<String> = list
    private var selectedItem: String? = selectedItem
    /**
     * Stays the unfiltered list, so each query is checked against all strings.
     */
    private var filterList: List<String> = list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageItemHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_spinner, parent, false)
        return LanguageItemHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(languageItemHolder: LanguageItemHolder, position: Int) {
        val item: String = list[position]
        languageItemHolder.languageName.text = item
        if (isItemSelected(position)) {
            languageItemHolder.languageSelectedImage.visibility = View.VISIBLE
        } else {
            languageItemHolder.languageSelectedImage.visibility = View.GONE
        }
        languageItemHolder.item.setOnClickListener { view ->
            selectedItem = list[position]
            clickListener.onClicked(view, position)
        }
    }


    private fun isItemSelected(position: Int): Boolean {
        return if (selectedItem == null) {
            false
        } else {
            // Compares string values, so duplicate entries in the list would all show the check
            // mark.
            selectedItem == list[position]
        }
    }

    fun filter(text: String) {
        // This local list hides the field of the same name, and setItem then stores it into that
        // field.
        val list: MutableList<String> = mutableListOf()
        filterList.forEach {
            // Matches ignore case through default-locale upper-casing, so "ab" keeps "Cab". An
            // empty query keeps every string.
            if (it.uppercase(Locale.getDefault()).contains(text.uppercase(Locale.getDefault()))) {
                list.add(it)
            }
        }
        setItem(list)
        notifyDataSetChanged()
    }

    private fun setItem(mList: List<String>) {
        this.list = mList
    }

    inner class LanguageItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var languageName: AppCompatTextView = itemView.findViewById(R.id.item_name)
        var languageSelectedImage: AppCompatImageView = itemView.findViewById(R.id.item_image)
        var item: View = itemView

    }

    fun getSelectedItem(position: Int): String {
        // Returns the string itself at that position of the filtered rows.
        return list[position]
    }

}
