/*
 * Backs the picker lists with one RecyclerView adapter whose constructor overload fixes a viewType
 * code: 0 for countries in CountryPickerDialog, 4 for countries in CountryListDialog, 1 for
 * languages, 2 for plain strings and 3 for time zones. That code, not the viewType argument
 * RecyclerView passes, picks both the holder class built in onCreateViewHolder and the cast and
 * text used in onBindViewHolder, so the two methods must stay in step. Each row inflates the same
 * layout, shows a title, ticks only the entry equal to the current selection and gets a click
 * listener built from the adapter, row position and a numeric code.
 */
package app.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.model2.Country
import app.model2.Language
import com.zoho.accounts.lannovo.v2.model.TimeZone
import app.phone.CountryListDialog
import app.phone.ItemViewHolder

class PickerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows shown; dialogs swap in filtered lists and call notifyDataSetChanged, and each bind
     * reads items[position], so positions refer to whatever list is current.
     */
    @JvmField var items: List<*>
    /**
     * Compared with == (equals) in onBindViewHolder for viewTypes 0, 1, 3 and 4.
     */
    @JvmField var selectedItem: Any? = null
    /**
     * Compared in onBindViewHolder for viewType 2, where the string constructor stores the chosen
     * string here.
     */
    @JvmField var selectedValue: Any? = null
    @JvmField val listener: Any?
    val activity: FragmentActivity?
    val viewType: Int

    constructor(
        activity: FragmentActivity?,
        countryList: List<*>,
        selectedCountry: Country,
        listener: CountryPickerDialog?
    ) {
        viewType = 0
        this.activity = activity
        this.items = countryList
        this.selectedItem = selectedCountry
        this.listener = listener
        this.selectedValue = countryList
    }

    constructor(
        activity: FragmentActivity?,
        countryList: List<*>,
        selectedCountry: Country,
        listener: CountryListDialog?
    ) {
        viewType = 4
        this.activity = activity
        this.items = countryList
        this.selectedItem = selectedCountry
        this.listener = listener
        this.selectedValue = countryList
    }


    constructor(
        activity: FragmentActivity?,
        languageList: List<*>,
        selectedLanguage: Language,
        listener: LanguagePickerDialog?
    ) {
        viewType = 1
        this.activity = activity
        this.items = languageList
        this.selectedItem = selectedLanguage
        this.listener = listener
        this.selectedValue = languageList
    }

    constructor(
        activity: FragmentActivity?,
        list: ArrayList<String>,
        selectedItem: String,
        listener: SelectionDialog?
    ) {
        viewType = 2
        this.activity = activity
        this.items = list
        this.selectedValue = selectedItem
        this.selectedItem = listener
        this.listener = list
    }

    constructor(
        activity: FragmentActivity?,
        timeZoneList: List<*>,
        selectedTimeZone: TimeZone,
        listener: TimeZonePickerDialog?
    ) {
        viewType = 3
        this.activity = activity
        this.items = timeZoneList
        this.selectedItem = selectedTimeZone
        this.listener = listener
        this.selectedValue = timeZoneList
    }

    /**
     * Every branch returns items.size, so the count follows the filtered list after a search.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            1 -> items.size
            2 -> items.size
            3 -> items.size
            else -> {
                items.size
            }
        }
    }

    /**
     * Switches on this.viewType and ignores the parameter, which stays 0 because getItemViewType
     * is not overridden here. Each branch inflates with attachToRoot false, since RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.row_single_entity, parent, false)
                val holder = CountryItemViewHolder(view)
                holder.titleView = view.findViewById(R.id.titleText_common)
                holder.iconView = view.findViewById(R.id.icon_common)
                holder.extraView = view
                holder
            }
            1 -> {
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.row_single_entity, parent, false)
                val holder = TextIconViewHolder(view)
                holder.titleText = view.findViewById(R.id.titleText_common)
                holder.icon = view.findViewById(R.id.icon_common)
                holder.container = view
                holder
            }
            2 -> {
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.row_single_entity, parent, false)
                val holder = TextIconRowViewHolder(view)
                holder.titleText = view.findViewById(R.id.titleText_common)
                holder.icon = view.findViewById(R.id.icon_common)
                holder.container = view
                holder
            }
            3 -> {
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.row_single_entity, parent, false)
                val holder = TextIconItemViewHolder(view)
                holder.titleText = view.findViewById(R.id.titleText_common)
                holder.icon = view.findViewById(R.id.icon_common)
                holder.container = view
                holder
            }
            else -> {
                val view: View = LayoutInflater.from(activity)
                    .inflate(R.layout.row_single_entity, parent, false)
                val holder = ItemViewHolder(view)
                holder.title = view.findViewById(R.id.titleText_common)
                holder.icon = view.findViewById(R.id.icon_common)
                holder.container = view
                holder
            }
        }
    }

    /**
     * The cast in each branch must match the holder class created for the same code in
     * onCreateViewHolder; a mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val countryHolder = holder as CountryItemViewHolder
                countryHolder.titleView.text = (items[position] as Country).DISPLAY_NAME
                val selectedCountry = selectedItem as Country?
                val icon = countryHolder.iconView
                // Rows are recycled, so the icon is set to GONE as well as VISIBLE on every bind,
                // clearing a tick left from an earlier row.
                if (selectedCountry != null && selectedCountry == items[position])
                    icon.visibility = View.VISIBLE
                else icon.visibility = View.GONE
                countryHolder.extraView.setOnClickListener(CountryViewHolder(this, position, 0))
            }
            1 -> {
                val languageHolder = holder as TextIconViewHolder
                languageHolder.titleText.text = (items[position] as Language).displayName
                val selectedLanguage = selectedItem as Language?
                val icon = languageHolder.icon
                if (selectedLanguage != null && selectedLanguage == items[position])
                    icon.visibility = View.VISIBLE
                else  icon.visibility = View.GONE
                languageHolder.container.setOnClickListener(CountryViewHolder(this, position, 1))
            }
            2 -> {
                val rowHolder = holder as TextIconRowViewHolder
                // String rows compare against selectedValue rather than selectedItem.
                rowHolder.titleText.text = items[position] as String
                val selectedText = selectedValue as String?
                val icon: AppCompatImageView = rowHolder.icon
                if (selectedText != null && selectedText == items[position])
                    icon.visibility = View.VISIBLE
                else icon.visibility = View.GONE
                rowHolder.container.setOnClickListener(CountryViewHolder(this, position, 2))
            }
            3 -> {
                val itemHolder = holder as TextIconItemViewHolder
                itemHolder.titleText.text = (items[position] as TimeZone).DISPLAY_NAME
                val selectedItem = selectedItem as TimeZone?
                val icon: AppCompatImageView = itemHolder.icon
                if (selectedItem != null && selectedItem == this.items[position])
                    icon.visibility = View.VISIBLE
                else icon.visibility =View.GONE
                itemHolder.container.setOnClickListener(CountryViewHolder(this, position, 3))
            }
            else -> {
                val countryHolder = holder as ItemViewHolder
                val country = items[position] as Country
                // Title puts the name in parentheses before the dialing code, e.g. name India and
                // code 91 give "(India) +91".
                countryHolder.title.text = "(" + country.DISPLAY_NAME + ") +" + country.DIALING_CODE
                val selectedCountry = selectedItem as Country?
                val icon = countryHolder.icon
                if (selectedCountry != null && selectedCountry == this.items[position])
                    icon.visibility = View.VISIBLE
                else icon.visibility = View.GONE
                // Passes code 5 here, although this branch handles viewType 4.
                countryHolder.container.setOnClickListener(CountryViewHolder(this, position, 5))
            }
        }
    }
}
