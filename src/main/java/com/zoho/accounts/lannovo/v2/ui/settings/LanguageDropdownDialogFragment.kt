/*
 * Shows a list of languages in a dialog pinned to the top of the screen, lets the user filter it
 * by text when it has more than eight entries, and reports the tapped language to a
 * DialogListClickListener. The data arrives through newInstance, and onViewCreated then sets up
 * the search box and the RecyclerView. The RecyclerView's adapter does the filtering and maps a
 * tapped position back to a Language. A row tap returns through onClicked, which notifies the
 * listener and closes the dialog.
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
import com.zoho.accounts.lannovo.v2.model.Language
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil

class LanguageDropdownDialogFragment : DialogFragment(), ListClickListener {

    private var position = -1
    private lateinit var languageList: List<Language>
    private lateinit var selectedLanguage: Language
    private lateinit var listAdapter: DialogLanguageListAdapter
    private lateinit var dialogListClickListener: DialogListClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!this::languageList.isInitialized) dismiss()
    }

    override fun onResume() {
        // The window is widened to full screen width and sized to its content before
        // super.onResume, so the dialog spans the screen instead of keeping the theme's default
        // width.
        val params = dialog!!.window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = params
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_layout, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Search is only offered for longer lists
        if (languageList.isNotEmpty()) {
            // With nine or more languages the search box is set up; with one to eight, or none,
            // the search row is hidden. For example, 9 entries show search and 8 hide it.
            if (languageList.size > 8) {
                view.findViewById<SearchView>(R.id.search_text)
                    .queryHint = getString(R.string.search)
                view.findViewById<SearchView>(R.id.search_text).requestFocus()
                view.findViewById<SearchView>(R.id.search_text).setOnQueryTextListener(object :
                    SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        // Returning false leaves submit handling to SearchView, since filtering
                        // already happens as the text changes.
                        return false
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        // Each text change refilters the adapter. listAdapter is assigned only in
                        // setRecyclerView, which onViewCreated calls after installing this
                        // listener.
                        listAdapter.filter(newText)
                        return false
                    }
                })
            } else {
                view.findViewById<LinearLayout>(R.id.search_layout).visibility = View.GONE
            }
        } else {
            view.findViewById<LinearLayout>(R.id.search_layout).visibility = View.GONE
        }

        // Places the dialog at the top edge, centred horizontally, rather than in the middle of
        // the window.
        dialog!!.window!!.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
        setRecyclerView(view)
    }

    private fun setRecyclerView(view: View?
    ) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        view!!.findViewById<RecyclerView>(R.id.dialog_list).layoutManager = layoutManager
        // The adapter receives this fragment as its ListClickListener, so row taps come back to
        // onClicked below.
        listAdapter =
            DialogLanguageListAdapter(activity!!, languageList, selectedLanguage,this )
        view.findViewById<RecyclerView>(R.id.dialog_list).adapter = listAdapter
        val selectedItem = languageList.indexOf(selectedLanguage)
        // Scrolls only for an index above 0: index 0 is already at the top, and -1 means
        // selectedLanguage is not in the list. With the selection at index 12, the list opens
        // scrolled to that row.
        if (selectedItem > 0) {
            view.findViewById<RecyclerView>(R.id.dialog_list).scrollToPosition(selectedItem)
        }

        val util = MyZohoUtil()
        util.hideKeyboard(activity!!, view.findViewById(R.id.dialog_list), view)
    }


    /**
     * The list, the selected language and the listener are set only here, so the fragment must be
     * built through newInstance before it is shown; one the system recreates (rotation, process
     * restore) skips newInstance and closes in onCreate.
     */
    companion object {
        fun newInstance(
            list: List<Language>,selectedItem: Language,
            dialogListItemClickListener: DialogListClickListener
        ): LanguageDropdownDialogFragment {
            val fragment = LanguageDropdownDialogFragment()
            fragment.languageList = list
            fragment.selectedLanguage =selectedItem
            fragment.dialogListClickListener = dialogListItemClickListener
            return fragment
        }
    }

    override fun onClicked(v: View, position: Int) {
        this.position = position
        // The Language is read through the adapter, not languageList, because the position is the
        // adapter's row index. The dialog closes only after the listener has been told.
        dialogListClickListener.itemSelected(
            listAdapter.getSelectedItem(position),
            1
        )
        this.dismiss()
    }

    override fun onLongClicked(v: View, position: Int): Boolean {
        // Long presses are not consumed, so they fall through to default handling.
        return false
    }
}
