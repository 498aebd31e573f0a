/*
 * Shows a dialog holding a searchable four-column grid of brand strings, and reports the tapped
 * brand to the caller before closing. Callers build it through newInstance, which supplies the
 * list and the listener. onViewCreated sets up the search box first and then calls
 * setRecyclerView, which creates the adapter. The search callbacks use that adapter, but they only
 * fire on typing, so they always run after the adapter exists. Taps come back through onClicked,
 * because the fragment passes itself to the adapter as its BrandListItemClickListener.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.BrandListItemClickListener
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

/**
 * Implements the item listener itself so that it can forward each tap to the caller and then
 * dismiss.
 */
class BrandListDropdownDialogFragment : DialogFragment(),BrandListItemClickListener {

    /**
     * Assigned in setRecyclerView; the query listener reads it only in response to later text
     * changes.
     */
    private lateinit var listAdapter: BrandListAdapter
    // Set only through newInstance; a fragment recreated by the system skips newInstance, so it
    // closes in onCreate, having no list and no caller's listener.
    private lateinit var brandList : List<String>
    /**
     * The caller's listener; it receives the tap before the dialog closes.
     */
    private lateinit var brandListItemClickListener: BrandListItemClickListener

    /**
     * True while a filter of three or more characters is applied, so shortening the query resets
     * the list only once and not on every keystroke.
     */
    var displayingQueriedIcons  = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!this::brandList.isInitialized) dismiss()
    }

    override fun onResume() {
        // Runs on every resume and stretches the dialog window to full width with wrapped height;
        // the code needs the fragment to have a dialog and a window.
        val params = dialog!!.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = params
        super.onResume()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_grid_layout,container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With an empty list the whole search layout is hidden and no query listener is attached.
        if(brandList.isNotEmpty()) {
            requireView().findViewById<SearchView>(R.id.search_text).queryHint = getString(R.string.search)
            requireView().findViewById<SearchView>(R.id.search_text).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Example: typing "abc" filters by "abc". Deleting back to "ab" then calls
                    // filter("") once and clears the flag. Further edits of two characters or
                    // fewer do nothing.
                    if (newText.length > 2) {
                        displayingQueriedIcons  = true
                        listAdapter.filter(newText)
                    }
                    else if (displayingQueriedIcons) {
                        displayingQueriedIcons  = false
                        listAdapter.filter("")
                    }
                    // Returning false leaves the SearchView's default handling in place.
                    return false
                }
            })
        }
        else {
            requireView().findViewById<LinearLayout>(R.id.search_layout).visibility = View.GONE
        }
        // Sets the window gravity to TOP combined with CENTER.
        dialog!!.window!!.setGravity(Gravity.TOP or Gravity.CENTER)
        setRecyclerView(view)
    }

    private fun setRecyclerView(view: View){
        val layoutManager = GridLayoutManager(context, 4)
        val dialog_list = view.findViewById<RecyclerView>(R.id.dialog_list)
        dialog_list.layoutManager = layoutManager
        // The adapter gets this fragment as its click listener, so grid taps arrive in onClicked.
        listAdapter = BrandListAdapter(requireActivity(),brandList,this)
        dialog_list.adapter = listAdapter
        // Hides the soft keyboard once the grid is in place.
        MyZohoUtil().hideKeyboard(requireActivity(),dialog_list,view)
    }

    override fun onClicked(v: View, position: Int, brand: String) {
        // The caller's handler runs before dismiss(), while the dialog is still attached.
        brandListItemClickListener.onClicked(v, position, brand)
        dismiss()
    }

    companion object
    {

        fun newInstance(list: List<String>, listener: BrandListItemClickListener): BrandListDropdownDialogFragment {
            val fragment =  BrandListDropdownDialogFragment()
            fragment.brandList = list
            fragment.brandListItemClickListener = listener
            return fragment
        }
    }
}
