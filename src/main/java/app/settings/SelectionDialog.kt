/*
 * Presents a list of strings in a RecyclerView so the user can pick one, with the current choice
 * passed to PickerAdapter. The caller must set list and selectedItem before onViewCreated runs. A
 * list with more than eight items gets a focused search view with a query listener, and the dialog
 * is pinned to the top. A shorter list hides the empty view, and the dialog is centered. Once the
 * adapter is attached, the list scrolls to the selected item.
 */
package app.settings

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.ProgressListener
import app.core.DialogController
import app.databinding.ListSearchBinding
import com.zoho.accounts.lannovo.R

class SelectionDialog : DialogFragment() {

    lateinit var list: ArrayList<String>
    lateinit var selectedItem: String
    /**
     * This is null until onViewCreated builds the adapter, and it is replaced on every view
     * creation.
     */
    @JvmField var adapter: PickerAdapter? = null
    @JvmField var listener: ProgressListener? = null

    private lateinit var binding: ListSearchBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListSearchBinding.inflate(inflater, container)
        return binding.rootView
    }

    override fun onResume() {
        // The dialog gets the full screen width and a height that wraps the list. This runs on
        // every resume, before super.onResume.
        val params = dialog!!.window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = params
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For example, nine items get the search view and top gravity, while eight items get no
        // search and a centered dialog.
        if (list.isNotEmpty() && list.size > 8) {
            val searchHint = getString(R.string.msg_search_hint)
            (binding.searchView as SearchView).setQueryHint(searchHint)
            // The search field takes focus first, so typing goes into it rather than the list.
            binding.searchView.requestFocus()
            (binding.searchView as SearchView).setOnQueryTextListener(DialogController(this, 9))

            dialog!!.window!!.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        } else {
            (binding.emptyView as View).visibility = View.GONE
            dialog!!.window!!.setGravity(Gravity.CENTER)
        }

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        (binding.listView as RecyclerView).layoutManager = linearLayoutManager

        // The adapter receives the host activity, the list, the current choice and this dialog.
        adapter = PickerAdapter(requireActivity(), list, selectedItem, this)
        (binding.listView as RecyclerView).adapter = adapter

        // indexOf returns -1 when selectedItem is not in the list, and position 0 is already at
        // the top. So the list scrolls only for a positive index; for example, a selection at
        // position 12 scrolls there.
        val index = list.indexOf(selectedItem)
        if (index > 0) {
            (binding.listView as RecyclerView).scrollToPosition(index)
        }
    }
}
