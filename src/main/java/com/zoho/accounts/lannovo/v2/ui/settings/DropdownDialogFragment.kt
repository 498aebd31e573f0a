/*
 * Shows a list of strings as a full-width dialog and hands the tapped entry to the caller's
 * DialogListClickListener, then closes itself. newInstance stores the list, current selection and
 * listener in fields, not arguments, and onViewCreated and onClicked rely on them being set.
 * onViewCreated picks the layout by list length and builds the RecyclerView. The adapter also
 * serves as the search filter and as the source of the clicked item.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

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

class DropdownDialogFragment : DialogFragment(), ListClickListener {
    private var position: Int = -1
    private lateinit var dialogListClickListener: DialogListClickListener
    private lateinit var selectedItem: String
    private lateinit var listAdapter: DialogListAdapter
    private lateinit var list: List<String>

    companion object {
        fun newInstance(
            list: List<String>,
            selectedItem: String,
            dialogListItemClickListener: DialogListClickListener
        ): DropdownDialogFragment {
            val dropdownDialogFragment = DropdownDialogFragment()
            dropdownDialogFragment.list = list
            dropdownDialogFragment.selectedItem = selectedItem
            dropdownDialogFragment.dialogListClickListener = dialogListItemClickListener
            return dropdownDialogFragment
        }
    }

    override fun onResume() {
        // Each resume resets the window to full width and content height, before the superclass
        // resumes.
        val params: ViewGroup.LayoutParams = dialog!!.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = params as WindowManager.LayoutParams
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_layout, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Search is only offered for lists longer than 8 entries
        if (list.isEmpty() || list.size <= 8) {
            // With eight or fewer entries, including an empty list, the search row is hidden and
            // the dialog centered; 9 entries would show search instead.
            requireView().findViewById<LinearLayout>(R.id.search_layout).visibility = View.GONE
            dialog!!.window!!.setGravity(Gravity.CENTER)
        } else {
            requireView().findViewById<SearchView>(R.id.search_text).queryHint = getString(R.string.search)
            requireView().findViewById<SearchView>(R.id.search_text).requestFocus()

            requireView().findViewById<SearchView>(R.id.search_text).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Returning false leaves submit handling to the SearchView's default
                    // behaviour.
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Filtering changes which items the adapter shows, so later click positions
                    // refer to the filtered rows.
                    listAdapter.filter(newText)
                    return false
                }
            })

            // Lists with search open at the top, centered horizontally.
            dialog!!.window!!.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        }
        setRecyclerView(view)
    }

    private fun setRecyclerView(view: View) {
        val context = getContext()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.dialog_list).layoutManager = layoutManager
        listAdapter = DialogListAdapter(requireActivity(), list, selectedItem, this)
        requireView().findViewById<RecyclerView>(R.id.dialog_list).adapter = listAdapter

        // indexOf gives -1 when the selection is not in the list, and index 0 is already visible.
        // So only a later index, such as 5, scrolls to that row.
        val index: Int = list.indexOf(selectedItem)
        if (index > 0) {
            requireView().findViewById<RecyclerView>(R.id.dialog_list).scrollToPosition(index)
        }
    }

    override fun onClicked(v: View, position: Int) {
        this.position = position
        // The item comes from the adapter rather than list, so a click after filtering reports the
        // row the user saw.
        dialogListClickListener.itemSelected(listAdapter.getSelectedItem(position), 3)
        dismiss()
    }

    /**
     * Long presses are not consumed.
     */
    override fun onLongClicked(v: View, position: Int): Boolean {
        return false
    }
}
