/*
 * Lists countries as rows of the form (name) +code, shows a mark on the selected one, and narrows
 * the rows by search text. countryList is what is displayed and may be a filtered subset, while
 * filterList keeps the full list given at construction, so each filter call starts again from all
 * countries. A row tap records that country as selected and reports its position in the displayed
 * list to the click listener.
 */
package com.zoho.accounts.lannovo.v2.ui.backupcode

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

class DialogDialCountryCodeListAdapter(
    val mContext: Context,
    private var countryList: List<Country>,
    private var selectedCountry: Country,
    private val clickListener: ListClickListener
) :
    RecyclerView.Adapter<DialogDialCountryCodeListAdapter.CountryItemHolder>() {
    private var filterList: List<Country> = countryList!!

    inner class CountryItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var countryName : AppCompatTextView = itemView.findViewById(R.id.item_name)
        var countrySelectedImage : AppCompatImageView = itemView.findViewById(R.id.item_image)
        var item : View = itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryItemHolder {
        val inflater : LayoutInflater = LayoutInflater.from(mContext)
        val view : View =  inflater.inflate(R.layout.item_spinner, parent, false)
        return CountryItemHolder(view)
    }

    override fun getItemCount(): Int {
        return countryList.size
    }

    override fun onBindViewHolder(countryItemHolder: CountryItemHolder, position: Int) {
        val country = countryList!![position]

        countryItemHolder.countryName.text = "(" + country.DISPLAY_NAME + ") +" + country.DIALING_CODE

        if (isItemSelected(position)) {
            countryItemHolder.countrySelectedImage.visibility = View.VISIBLE
        } else {
            countryItemHolder.countrySelectedImage.visibility = View.GONE
        }

        countryItemHolder.item.setOnClickListener {
            // The position was captured when the row was bound; filter calls notifyDataSetChanged,
            // which rebinds rows so the index matches the current list.
            selectedCountry = countryList!![position]
            clickListener.onClicked(it, position)
        }
    }

    private fun isItemSelected(position: Int): Boolean {
        return selectedCountry == countryList[position]
    }

    /**
     * Name and ISO2 code are compared ignoring case, the dialing code as its digit text, so the
     * text 4 keeps every country whose dialing code contains a 4, and an empty text keeps all
     * countries.
     */
    fun filter(text: String) {
        val filterdNames: MutableList<Country> = ArrayList<Country>()
        for (s in filterList!!) {
            if (s.ISO2_CODE
                    .uppercase().contains(text.uppercase()) || s.DIALING_CODE.toString()
                    .contains(text) || s.DISPLAY_NAME!!
                    .uppercase().contains(text.uppercase())
            ) {
                filterdNames.add(s)
            }
        }
        setCountry(filterdNames)
        notifyDataSetChanged()
    }

    private fun setCountry(filterdNames: MutableList<Country>) {
        this.countryList = filterdNames
    }

    /**
     * Returns only the ISO2 code of the row at this position in the displayed list, not the
     * Country itself.
     */
    fun getSelectedItem(position: Int): String {
        return countryList[position].ISO2_CODE
    }

}
