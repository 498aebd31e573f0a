/*
 * Shows countries from countryList in a full-width dialog with selectedCountry ticked, and lets
 * the user narrow the list by typing. The caller sets countryList and selectedCountry before the
 * view is created, since onViewCreated reads both to build a PickerAdapter through its country
 * constructor (viewType 0) and attach it to the RecyclerView. With more than eight entries, each
 * keystroke replaces adapter.items with a filtered copy.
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
import app.model2.Country

class CountryPickerDialog : DialogFragment() {

    /**
     * Must be assigned before onViewCreated runs; reading it uninitialized throws.
     */
    lateinit var countryList: List<Country>
    lateinit var selectedCountry: Country
    lateinit var adapter: PickerAdapter
    @JvmField var viewModel: ProgressListener? = null
    lateinit var binding: ListSearchBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListSearchBinding.inflate(inflater, container)
        return binding.root
    }

    /**
     * Reassigning attributes is what applies the new width and height to the window; the !! calls
     * throw if the fragment has no dialog window.
     */
    override fun onResume() { //Set width to Match parent
        val params: WindowManager.LayoutParams = this.dialog!!.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.dialog!!.window!!.attributes = params as WindowManager.LayoutParams
        super.onResume() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Search is wired only above eight entries, e.g. nine countries get a search box and eight
        // do not; otherwise emptyView is hidden.
        if (countryList.isNotEmpty() && countryList.size > 8) {
            (binding.searchView as SearchView).queryHint = getString(R.string.searchbox_txt)
            binding.searchView.requestFocus()
            (binding.searchView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {return false }
                // Keeps countries whose DISPLAY_NAME contains the query, ignoring case; a null or
                // cleared query keeps every entry. The listener reads adapter only when the user
                // types, after it is assigned below.
                override fun onQueryTextChange(newText: String?): Boolean {
                    adapter.items = countryList.filter {
                        it.DISPLAY_NAME.orEmpty().contains(newText.orEmpty(), ignoreCase = true)
                    }
                    adapter.notifyDataSetChanged()
                    return false
                }
            })
        } else (binding.emptyView as View).visibility = View.GONE
        this.dialog!!.window!!.setGravity(Gravity.TOP.or(Gravity.CENTER_HORIZONTAL))
        val countryManager = LinearLayoutManager(context)
        countryManager.orientation = RecyclerView.VERTICAL
        (binding.listView as RecyclerView).layoutManager = countryManager
        adapter = PickerAdapter(requireActivity(), countryList, selectedCountry, this)
        (binding.listView as RecyclerView).adapter = adapter
        val position = countryList.indexOf(selectedCountry)
        // indexOf gives -1 when selectedCountry is absent, and index 0 is already at the top, so
        // only later positions scroll.
        if (position > 0) (binding.listView as RecyclerView).scrollToPosition(position)
        (binding.listView as RecyclerView).addOnScrollListener(HideKeyboardOnScroll(requireActivity(), view))
    }
}
