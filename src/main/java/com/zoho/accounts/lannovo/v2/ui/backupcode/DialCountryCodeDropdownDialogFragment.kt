/*
 * Shows a country dialing-code picker as a dialog. The list and current selection come from
 * newInstance or, after the system rebuilds the fragment, from the Gson JSON in its arguments,
 * with the listener then taken from the parent fragment. onResume stretches the window to full
 * width, onViewCreated shows a search box only for longer lists and wires its text to the
 * adapter's filter, and setRecyclerView builds the list and scrolls to the selection. A tap on a
 * row reaches onClicked, which passes that country's ISO2 code to the listener and dismisses the
 * dialog.
 */
package com.zoho.accounts.lannovo.v2.ui.backupcode

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.DialogListClickListener
import com.zoho.accounts.lannovo.v2.listener.ListClickListener
import app.model2.Country
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

class DialCountryCodeDropdownDialogFragment : DialogFragment(), ListClickListener {

    private lateinit var countryList: List<Country>
    private lateinit var listAdapter: DialogDialCountryCodeListAdapter
    private lateinit var selectedCountry: Country
    private lateinit var dialogListClickListener: DialogListClickListener

    /**
     * Stays -1 until onClicked stores the index of the tapped row.
     */
    private var position = -1

    companion object {
        /**
         * The list and the selection are set here and also put in arguments, and the listener is
         * the fragment that shows the dialog in its child fragment manager, so a fragment that the
         * system rebuilds takes them back in onAttach and onCreate.
         */
        fun newInstance(
            list: List<Country>,
            selectedItem: Country,
            dialogListItemClickListener: DialogListClickListener
        ): DialCountryCodeDropdownDialogFragment {
            val fragment = DialCountryCodeDropdownDialogFragment()
            fragment.countryList = list
            fragment.selectedCountry = selectedItem
            fragment.dialogListClickListener = dialogListItemClickListener
            fragment.arguments = Bundle().apply {
                putString("countryList", Gson().toJson(list))
                putString("selectedCountry", Gson().toJson(selectedItem))
            }
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment made by newInstance already holds its listener; one rebuilt by the system
        // does not, so the parent fragment is cast to the listener type, and that cast throws if
        // there is no parent or it does not implement the interface.
        if (!this::dialogListClickListener.isInitialized) {
            dialogListClickListener = parentFragment as DialogListClickListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An initialised countryList marks a fragment built by newInstance; otherwise both values
        // are parsed back from the arguments, and the parsed selection is a separate object, so
        // indexOf and the adapter's selected check match it only through Country's equals.
        if (!this::countryList.isInitialized) {
            countryList = Gson().fromJson(requireArguments().getString("countryList"), Array<Country>::class.java).toList()
            selectedCountry = Gson().fromJson(requireArguments().getString("selectedCountry"), Country::class.java)
        }
    }

    override fun onResume() {
        // Sets the window to the full screen width and only the height its content needs, each
        // time the fragment resumes.
        val params: WindowManager.LayoutParams = dialog!!.window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = params as android.view.WindowManager.LayoutParams
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_layout, container)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For a list of 8 countries the search layout is hidden; at 9 the search view is shown,
        // takes focus, and each text change calls the adapter's filter.
        if (countryList.isNotEmpty()) {
            // Search is only offered for longer lists
            if (countryList!!.size > 8) {
                view!!.findViewById<SearchView>(R.id.search_text)
                    .setQueryHint(getString(R.string.search))
                view!!.findViewById<SearchView>(R.id.search_text).requestFocus()
                view!!.findViewById<SearchView>(R.id.search_text).setOnQueryTextListener(object :
                    SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(newText: String): Boolean {
                        // Returning false leaves the default handling of the changed query to the
                        // SearchView.
                        listAdapter?.filter(newText)
                        return false
                    }

                    override fun onQueryTextSubmit(query: String): Boolean {
                        return false
                    }

                })
            } else {
                view!!.findViewById<LinearLayout>(R.id.search_layout).visibility = View.GONE
            }
        } else {
            view!!.findViewById<LinearLayout>(R.id.search_layout).visibility = View.GONE

        }

        dialog!!.window!!.setGravity(android.view.Gravity.CENTER or android.view.Gravity.TOP)
        setRecyclerView(view)
    }

    private fun setRecyclerView(view: View) {
        val layoutManager: LinearLayoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        view!!.findViewById<RecyclerView>(R.id.dialog_list).layoutManager = layoutManager
        listAdapter = DialogDialCountryCodeListAdapter(activity!!, countryList,selectedCountry , this)
        view!!.findViewById<RecyclerView>(R.id.dialog_list).adapter = listAdapter
        // indexOf gives -1 when the selection is not in the list, and row 0 is already in view, so
        // scrolling happens only for a match past the first row.
        val scrollPosition = countryList!!.indexOf(selectedCountry!!)
        if (scrollPosition > 0)
            view!!.findViewById<RecyclerView>(R.id.dialog_list).scrollToPosition(scrollPosition)
        MyZohoUtil().hideKeyboard(activity!!, view!!.findViewById<RecyclerView>(R.id.dialog_list), view!!)
    }

    override fun onClicked(v: View, position: Int) {
        this.position = position
        // getSelectedItem reads from the adapter's current, possibly filtered list, so position is
        // an index into that list; the second argument is always 0 here.
        dialogListClickListener.itemSelected(listAdapter!!.getSelectedItem(position), 0)
        dismiss()
    }

    override fun onLongClicked(v: View, position: Int): Boolean {
        return false
    }
}
