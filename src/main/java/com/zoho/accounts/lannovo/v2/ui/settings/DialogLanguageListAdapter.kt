/*
 * Lists languages in a dialog with a check mark on the selected one and a filter on display names.
 * languageList holds the rows shown and filterList keeps the full list from construction. filter()
 * replaces the shown rows with the matches from the full list and calls notifyDataSetChanged. A
 * click stores the tapped language and sends its position to the listener. The caller turns that
 * position into a language code through getSelectedItem while the same filtered list is still
 * shown.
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
import com.zoho.accounts.lannovo.v2.model.Language
import java.util.Locale

class DialogLanguageListAdapter(val mContext: Context, languageList: List<Language>, selectedLanguage: Language, private val clickListener: ListClickListener) : RecyclerView.Adapter<DialogLanguageListAdapter.LanguageItemHolder>() {

    private var languageList: List<Language> = languageList
    private var selectedLanguage: Language? = selectedLanguage
    /**
     * Fixed source for every filter pass. Clearing the query brings back all languages.
     */
    private var filterList: List<Language> = languageList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageItemHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_spinner, parent, false)
        return LanguageItemHolder(itemView)
    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    override fun onBindViewHolder(languageItemHolder: LanguageItemHolder, position: Int) {
        val language: Language = languageList.get(position)
        languageItemHolder.languageName.setText(language.DISPLAY_NAME)
        if (isItemSelected(position)) {
            languageItemHolder.languageSelectedImage.visibility = View.VISIBLE
        } else {
            languageItemHolder.languageSelectedImage.visibility = View.GONE
        }
        // The lambda keeps the position from bind time but reads languageList when clicked. The
        // rebind after each filter keeps the two pointing at the same entry.
        languageItemHolder.item.setOnClickListener { view ->
            selectedLanguage = languageList.get(position)
            clickListener.onClicked(view, position)
        }
    }


    private fun isItemSelected(position: Int): Boolean {
        return if (selectedLanguage == null) {
            false
        } else {
            // Equality check, so the selected language stays marked in whatever row filtering puts
            // it.
            selectedLanguage == languageList[position]
        }
    }

    fun filter(text: String) {
        val list: MutableList<Language> = mutableListOf()
        filterList.forEach {
            // Upper-casing both strings in the default locale makes the match ignore case. For
            // example, "eng" matches "English". A null display name throws here.
            if (it.DISPLAY_NAME!!.uppercase(Locale.getDefault()).contains(text.uppercase(Locale.getDefault()))) {
                list.add(it)
            }
        }
        setLanguage(list)
        notifyDataSetChanged()
    }

    private fun setLanguage(list: List<Language>) {
        this.languageList = list
    }

    inner class LanguageItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var languageName: AppCompatTextView = itemView.findViewById(R.id.item_name)
        var languageSelectedImage: AppCompatImageView = itemView.findViewById(R.id.item_image)
        var item: View = itemView

    }

    fun getSelectedItem(position: Int): String {
        // Gives the CODE of the language at that position in the current filtered list, not in the
        // full list.
        return languageList[position].CODE
    }

}
