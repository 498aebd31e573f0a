/*
 * Shows a full-width dialog, pinned to the top, that lists time zones so the user can pick one. It
 * must be built through newInstance, because that call fills the lateinit list, the selected zone
 * and the listener that the later callbacks read. onViewCreated sets up an optional search box
 * that filters the adapter, then builds the list, which scrolls to the current choice. A click
 * sends the chosen zone to the listener and closes the dialog.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.DialogListClickListener
import com.zoho.accounts.lannovo.v2.listener.ListClickListener
import com.zoho.accounts.lannovo.v2.model.TimeZone
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

class TimeZoneDropdownDialogFragment : DialogFragment(), ListClickListener {

    /**
     * A value of -1 means no row has been clicked yet; onClicked stores the clicked index here.
     */
    private var position = -1
    private lateinit var timeZoneList : List<TimeZone>
    private lateinit var selectedTimeZone : TimeZone
    private lateinit var listAdapter : DialogTimeZoneListAdapter
    private lateinit var dialogListClickListener: DialogListClickListener

    companion object {
        fun newInstance(list: List<TimeZone>, selectedItem: TimeZone, dialogListItemClickListener: DialogListClickListener):
                TimeZoneDropdownDialogFragment {
            val timeZoneDropdownDialogFragment = TimeZoneDropdownDialogFragment()
            timeZoneDropdownDialogFragment.timeZoneList = list
            timeZoneDropdownDialogFragment.selectedTimeZone = selectedItem
            timeZoneDropdownDialogFragment.dialogListClickListener = dialogListItemClickListener
            return timeZoneDropdownDialogFragment
        }
    }


    /**
     * The window size is set on every resume: full width, with height fitted to the content. This
     * happens before super.onResume.
     */
    override fun onResume() {
        val attributes = this.dialog!!.window!!.attributes
        attributes.width =
            WindowManager.LayoutParams.FILL_PARENT
        attributes.height =
            WindowManager.LayoutParams.WRAP_CONTENT
        this.dialog!!.window!!.attributes = attributes
        super.onResume()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        return inflater.inflate(R.layout.dialog_layout, container)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty list and a list of 8 or fewer zones both hide the search row. For example, 8
        // zones hide it, while 9 zones show it and give it focus.
        if(!timeZoneList.isEmpty()){
            // Search is offered only for longer lists
            if(timeZoneList.size > 8){
                requireView().findViewById<SearchView>(R.id.search_text).queryHint = getString(R.string.search)
                requireView().findViewById<SearchView>(R.id.search_text).requestFocus()
                requireView().findViewById<SearchView>(R.id.search_text).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        return false
                    }
                    override fun onQueryTextChange(newText: String): Boolean {
                        // Each change to the text filters the adapter again. Returning false
                        // leaves the SearchView's default handling in place.
                        listAdapter.filter(newText)
                        return false
                    }
                })
            }else{
                requireView().findViewById<LinearLayout>(R.id.search_layout).visibility = View.GONE
            }
        }else{
            requireView().findViewById<LinearLayout>(R.id.search_layout).visibility = View.GONE
        }

        this.dialog!!.window!!.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        setRecyclerView(view)
    }

    private fun setRecyclerView(view: View) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.dialog_list).layoutManager = layoutManager
        // listAdapter is assigned here, after the search listener was attached. The listener only
        // uses it once the text changes, which happens after this call has finished.
        listAdapter = DialogTimeZoneListAdapter(requireActivity(), timeZoneList, selectedTimeZone, this)
        requireView().findViewById<RecyclerView>(R.id.dialog_list).adapter = listAdapter
        // This local index shadows the position field. An index of 0, or -1 when the selected zone
        // is not in the list, leaves the list at its top. An index of 25 scrolls to row 25.
        val position = timeZoneList.indexOf(selectedTimeZone)
        if (position > 0) {
            requireView().findViewById<RecyclerView>(R.id.dialog_list).scrollToPosition(position)
        }
        MyZohoUtil().hideKeyboard(requireActivity(), requireView().findViewById<RecyclerView>(R.id.dialog_list), view)
    }

    override fun onClicked(v: View, position: Int) {
        this.position = position
        // The adapter turns the row index into a TimeZone, and the listener receives it with 2 as
        // the second argument. The dialog is dismissed only after itemSelected returns.
        dialogListClickListener.itemSelected(listAdapter.getSelectedItem(position), 2)
        this.dismiss()
    }

    override fun onLongClicked(v: View, position: Int): Boolean {
        // Long presses are not consumed.
        return false
    }
}
