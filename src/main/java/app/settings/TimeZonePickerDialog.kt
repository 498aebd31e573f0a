/*
 * Presents time zones in a full-width dialog pinned to the top of the screen, ticking
 * selectedTimeZone and offering a search box for long lists. timeZoneList and selectedTimeZone
 * must be set before the view is created, since onViewCreated reads both to build a time-zone
 * PickerAdapter (viewType 3). Typing replaces the adapter's items with matching zones and
 * refreshes the whole list.
 */
package app.settings

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.auth.flow.HideKeyboardOnScroll
import app.callbacks2.ProgressListener
import app.databinding.ListSearchBinding
import com.zoho.accounts.lannovo.v2.model.TimeZone

class TimeZonePickerDialog : DialogFragment() {
    lateinit var binding: ListSearchBinding
    lateinit var timeZoneList: List<TimeZone>
    /**
     * Compared with equals against list entries, both for the tick and for the initial scroll.
     */
    lateinit var selectedTimeZone: TimeZone
    lateinit var adapter: PickerAdapter
    @JvmField var viewModel: ProgressListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        binding = ListSearchBinding.inflate(inflater, container)
        return binding.root
    }

    /**
     * Width and height only take effect once the modified attributes are written back to the
     * window.
     */
    override fun onResume() { //Set width to Match parent
        val params: WindowManager.LayoutParams = this.dialog!!.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.dialog!!.window!!.attributes = params as WindowManager.LayoutParams
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ten zones show the search box; eight or fewer hide emptyView and skip the listener.
        if (timeZoneList.isNotEmpty() && timeZoneList.size > 8) { //Show search view if time zone list size is more than 8
            (binding.searchView as SearchView).queryHint = getString(R.string.searchbox_txt)
            binding.searchView.requestFocus()
            (binding.searchView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {return false}
                override fun onQueryTextChange(newText: String?): Boolean {
                    // Matches DISPLAY_NAME anywhere in the name, ignoring case, with null names
                    // and queries read as empty; clearing the query returns every zone.
                    adapter.items = timeZoneList.filter {
                        it.DISPLAY_NAME.orEmpty().contains(newText.orEmpty(), ignoreCase = true)
                    }
                    adapter.notifyDataSetChanged()
                    return false
                }
            })
        } else (binding.emptyView as View).visibility = View.GONE

        // Places the dialog at the top centre of the screen.
        this.dialog!!.window!!.setGravity(Gravity.TOP.or(Gravity.CENTER_HORIZONTAL))
        val countryManager = LinearLayoutManager(context)
        countryManager.orientation = RecyclerView.VERTICAL
        (binding.listView as RecyclerView).layoutManager = countryManager
        // Created after the query listener is registered; the listener touches adapter only on
        // later keystrokes, by which time this assignment has run.
        adapter = PickerAdapter(requireActivity(), timeZoneList, selectedTimeZone, this)
        (binding.listView as RecyclerView).adapter = adapter
        val position = timeZoneList.indexOf(selectedTimeZone)
        // Skips -1 (zone not in the list) and 0 (already visible at the top).
        if (position > 0) (binding.listView as RecyclerView).scrollToPosition(position)
        (binding.listView as RecyclerView).addOnScrollListener(HideKeyboardOnScroll(requireActivity(), view))
    }
}
