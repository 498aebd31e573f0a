/*
 * Shows a dialog holding a four-column grid of brand names, with a search box above it only when
 * the list is not empty. brandList and brandListItemClickListener are lateinit and must be set
 * before the view is created, or reading them throws. onResume widens the dialog window to full
 * width with wrapped height, and onViewCreated anchors it at the top of the screen.
 */
package app.tpa

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import app.account.AccountActionHandler
import app.auth.flow.HideKeyboardOnScroll
import brandui.BrandClickListener

class BrandDialogFragment : DialogFragment() {

    lateinit var brandList: List<String>
    var brandSearch: AccountActionHandler? = null
    var brandGridAdapter: BrandListAdapter? = null
    var loaded: Boolean = false
    /** Set by the opening screen; the brand grid hands the chosen brand to it. */
    lateinit var brandListItemClickListener: BrandClickListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_brand_list, container)
    }

    override fun onResume() {
        val window = dialog!!.window
        val layoutParams = window!!.attributes
        // Width fills the screen while height follows the content; the attributes are assigned
        // back to the window so the change takes effect.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = layoutParams
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no brands there is nothing to search, so the whole search layout is hidden.
        if (brandList.isNotEmpty()) {
            view.findViewById<SearchView>(R.id.brand_search_view).setQueryHint(
                getString(R.string.search_tpa_brands)
            )
            view.findViewById<SearchView>(R.id.brand_search_view).setOnQueryTextListener(
                AccountActionHandler(this)
            )
        } else {
            view.findViewById<LinearLayout>(R.id.brand_search_layout).visibility =
                View.GONE
        }
        // Top plus horizontal-center gravity pins the dialog to the top edge, centred across the
        // screen.
        dialog!!.window!!.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)

        // Four brands per row.
        val layoutManager = GridLayoutManager(context, 4)
        val rv: RecyclerView = view.findViewById(R.id.brand_grid_view)
        rv.layoutManager = layoutManager
        brandGridAdapter = BrandListAdapter(requireActivity(), brandList, this)
        rv.adapter = brandGridAdapter
        rv.addOnScrollListener(HideKeyboardOnScroll(requireActivity(), view))
    }
}
