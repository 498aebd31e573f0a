/*
 * A country picker dialog: the opener must set countryList and selectedCountry before it is shown,
 * because onViewCreated reads both to build a PickerAdapter and to scroll to the current choice.
 * The opener also sets listener, which PhoneVerifyDialog fills with itself so it can receive the
 * picked country.
 */
package app.phone

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SearchView
import app.R
import app.auth.flow.HideKeyboardOnScroll
import app.callbacks2.ProgressListener
import app.databinding.ListSearchBinding
import app.model2.Country
import app.settings.PickerAdapter
import app.ui3.TaskHandler

class CountryListDialog : DialogFragment() {

    /**
     * Both lateinit fields throw UninitializedPropertyAccessException in onViewCreated if the
     * opener has not assigned them.
     */
    lateinit var countryList: List<Country>
    lateinit var selectedCountry: Country
    @JvmField var adapter: PickerAdapter? = null
    private lateinit var binding: ListSearchBinding
    @JvmField var listener: ProgressListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ListSearchBinding.inflate(inflater, container)
        return binding.rootView
    }

    override fun onResume() {
        // This runs in onResume because the dialog window exists by then. It widens the dialog to
        // the full screen width and keeps its height to its content.
        val params = dialog!!.window!!.getAttributes()
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.setAttributes(params)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Search is only set up for lists of more than 8 countries, so shorter lists show no
        // search hint or query listener.
        if (countryList.isNotEmpty() && countryList.size > 8) {
            (binding.searchView as SearchView).queryHint = getString(R.string.title_search_for_a_country)
            (binding.searchView as SearchView).requestFocus()
            (binding.searchView as SearchView).setOnQueryTextListener(TaskHandler(this, 1))
        } else {
            (binding.emptyView as View).visibility = View.GONE
        }

        dialog!!.window!!.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)

        (binding.listView as RecyclerView).layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        adapter = PickerAdapter(requireActivity(), countryList, selectedCountry, this)
        (binding.listView as RecyclerView).adapter = adapter

        val index = countryList.indexOf(selectedCountry)
        // A selection at index 0 is already in view, and -1 means it is missing from the list, so
        // only a positive index scrolls.
        if (index > 0) {
            (binding.listView as RecyclerView).scrollToPosition(index)
        }

        (binding.listView as RecyclerView).addOnScrollListener(
            HideKeyboardOnScroll(requireActivity(), view)
        )
    }

}
