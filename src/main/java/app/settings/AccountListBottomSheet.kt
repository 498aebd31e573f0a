/*
 * Shows a list of accounts in a bottom sheet dialog, with rows supplied by
 * SettingsAccountListAdapter through a view binding. Callers must set the public fields before the
 * view is created, because onCreateView reads showEmptyState once to set the empty view's
 * visibility and also passes it to the adapter. Clicks on the empty view and on the search view go
 * to AccountChooserClickListener with the values 0 and 1. onStart opens the dialog fully expanded,
 * and any failure there is caught instead of thrown.
 */
package app.settings

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.callbacks2.ResultListener
import app.callbacks2.TaskListener
import app.databinding.ListSearchBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.zennonix.crash.ZennonixNonFatals
import org.json.JSONException

class AccountListBottomSheet : BottomSheetDialogFragment() {

    lateinit var binding: ListSearchBinding
    lateinit var adapter: app.settings.SettingsAccountListAdapter
    /**
     * Read only in onCreateView, so changing it after the view exists has no effect until the view
     * is recreated.
     */
    @JvmField
    var showEmptyState: Boolean = false
    @JvmField
    var selectionCallback: TaskListener? = null
    @JvmField
    var sheetCallback: ResultListener? = null
    
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it is called here in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }
    
    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        binding = ListSearchBinding.inflate(inflater, container, false)
        if (showEmptyState) {
            (binding.emptyView as android.view.View).visibility = android.view.View.VISIBLE
        } else {
            (binding.emptyView as android.view.View).visibility = android.view.View.GONE
        }
        // The manage link enters manage mode and the up button leaves it.
        (binding.emptyView as android.view.View).setOnClickListener(AccountChooserClickListener(this, 0))
        binding.searchView.setOnClickListener(AccountChooserClickListener(this, 1))
        val listView = binding.listView as RecyclerView
        listView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter gets the same showEmptyState value as the empty view, so the two agree.
        adapter = app.settings.SettingsAccountListAdapter(requireActivity(), this, showEmptyState, this)
        listView.adapter = adapter
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        try {
            // Open the sheet fully expanded
            val sheetDialog = dialog as BottomSheetDialog
            sheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } catch (e: Exception) {
            try {
                ZennonixNonFatals.a(Throwable(e), null)
            } catch (jsonError: JSONException) {
                jsonError.printStackTrace()
            }
        }
    }

}
