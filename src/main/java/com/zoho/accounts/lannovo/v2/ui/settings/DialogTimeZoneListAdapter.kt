/*
 * Presents time zones in a dialog list with the chosen zone checked and a search over display
 * names. filterList keeps the full list passed in, while timeZoneList is what the rows show.
 * filter() rebuilds timeZoneList from the full list, then calls notifyDataSetChanged so the rows
 * rebind. A tap saves that zone as selected and gives the listener the row position.
 * getSelectedItem maps the position to a zone ID, so it must use the same filtered state as the
 * tap.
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
import com.zoho.accounts.lannovo.v2.model.TimeZone
import java.util.Locale

class DialogTimeZoneListAdapter(val mContext: Context, timeZoneList: List<TimeZone>, selectedTimeZone: TimeZone, private val clickListener: ListClickListener) : RecyclerView.Adapter<DialogTimeZoneListAdapter.TimeZoneItemHolder>() {

    private var timeZoneList: List<TimeZone> = timeZoneList
    private var selectedTimeZone: TimeZone? = selectedTimeZone
    /**
     * Keeps the full list, so a shorter or cleared query widens the results again.
     */
    private var filterList: List<TimeZone> = timeZoneList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeZoneItemHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_spinner, parent, false)
        return TimeZoneItemHolder(itemView)
    }

    override fun getItemCount(): Int {
        return timeZoneList.size
    }

    override fun onBindViewHolder(timeZoneItemHolder: TimeZoneItemHolder, position: Int) {
        val timeZone = timeZoneList[position]
        timeZoneItemHolder.timeZoneName.text = timeZone.DISPLAY_NAME
        if (isItemSelected(position)) {
            timeZoneItemHolder.timeZoneSelectedImage.visibility = View.VISIBLE
        } else {
            timeZoneItemHolder.timeZoneSelectedImage.visibility = View.GONE
        }
        timeZoneItemHolder.item.setOnClickListener { view ->
            selectedTimeZone = timeZoneList[position]
            clickListener.onClicked(view, position)
        }
    }

    private fun isItemSelected(position: Int): Boolean {
        return if (selectedTimeZone == null) {
            false
        } else {
            // Equality check, so the check mark stays with the selected zone rather than its old
            // row.
            selectedTimeZone == timeZoneList[position]
        }
    }

    fun filter(text: String) {
        val list: MutableList<TimeZone> = mutableListOf()
        filterList.forEach {
            // Case-insensitive substring test using default-locale upper-casing. For example,
            // "kol" matches "Kolkata". A null display name throws here.
            if (it.DISPLAY_NAME!!.uppercase(Locale.getDefault()).contains(text.uppercase(Locale.getDefault()))) {
                list.add(it)
            }
        }
        setLanguage(list)
        notifyDataSetChanged()
    }

    /**
     * Despite its name, it replaces the shown time zone list.
     */
    private fun setLanguage(list: List<TimeZone>) {
        this.timeZoneList = list
    }

    inner class TimeZoneItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var timeZoneName: AppCompatTextView = itemView.findViewById(R.id.item_name)
        var timeZoneSelectedImage: AppCompatImageView = itemView.findViewById(R.id.item_image)
        var item: View = itemView
    }

    fun getSelectedItem(position: Int): String {
        // Returns the ID of the time zone at this position in the filtered list.
        return timeZoneList[position].ID
    }

}
