/*
 * Shows countries in a dialog list with a check mark beside the current choice and a text filter
 * over display names. The full list given at construction stays in filterList, and the rows shown
 * come from countryList. Each filter call rebuilds countryList from the full list and redraws. A
 * row click stores the new selection and passes the row position to the listener. That position
 * indexes the filtered list, so getSelectedItem must be called with it before the next filter call
 * changes that list.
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
import app.model2.Country
import java.util.Locale

class DialogCountryListAdapter(val mContext: Context, countryList: List<Country>, selectedCountry: Country, private val clickListener: ListClickListener) : RecyclerView.Adapter<DialogCountryListAdapter.CountryItemHolder>() {

    private var countryList: List<Country> = countryList
    private var selectedCountry: Country? = selectedCountry
    /**
     * Never reassigned, so every search starts from the full list rather than narrowing the
     * previous result.
     */
    private var filterList: List<Country> = countryList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryItemHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_spinner, parent, false)
        return CountryItemHolder(itemView)
    }

    override fun getItemCount(): Int {
        return countryList.size
    }

    override fun onBindViewHolder(countryItemHolder: CountryItemHolder, position: Int) {
        val country = countryList[position]
        countryItemHolder.countryName.text = country.DISPLAY_NAME
        if (isItemSelected(position)) {
            countryItemHolder.countrySelectedImage.visibility = View.VISIBLE
        } else {
            countryItemHolder.countrySelectedImage.visibility = View.GONE
        }
        countryItemHolder.item.setOnClickListener { view ->
            selectedCountry = countryList[position]
            clickListener.onClicked(view, position)
        }
    }

    private fun isItemSelected(position: Int): Boolean {
        return if (selectedCountry == null) {
            false
        } else {
            // Compares by equality, not position, so the check mark follows the chosen country
            // when filtering moves it to another row.
            selectedCountry == countryList[position]
        }
    }

    fun filter(text: String) {
        val list: MutableList<Country> = mutableListOf()
        filterList.forEach {
            // Both sides are upper-cased in the default locale, so "ind" matches "India". An empty
            // query matches every entry and restores the full list. A null display name throws
            // here.
            if (it.DISPLAY_NAME!!.uppercase(Locale.getDefault()).contains(text.uppercase(Locale.getDefault()))) {
                list.add(it)
            }
        }
        setCountry(list)
        notifyDataSetChanged()
    }

    private fun setCountry(list: List<Country>) {
        this.countryList = list
    }

    inner class CountryItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var countryName: AppCompatTextView = itemView.findViewById(R.id.item_name)
        var countrySelectedImage: AppCompatImageView = itemView.findViewById(R.id.item_image)
        var item: View = itemView
    }

    fun getSelectedItem(position: Int): String {
        // Returns the ISO2_CODE of the row at this position in the current filtered list.
        return countryList[position].ISO2_CODE
    }

}
