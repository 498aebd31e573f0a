/*
 * Shows a full-screen list dialog whose content depends on an integer mode read from the fragment
 * arguments in onCreate. onCreateView binds the layout by hand, sets the title and gives the
 * RecyclerView a SettingsListAdapter. That adapter is built either around this dialog as a
 * DataListener (mode 0 and unmatched values) or around a string array plus itemSelectedListener
 * (modes 1 to 3). A group delivered through onData goes to folderChooserListener, and the dialog
 * then closes.
 */
package app.tpa

import com.zoho.accounts.lannovo.v2.model.response.TPAGroup
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.zoho.accounts.lannovo.v2.listener.FolderChooserListener
import app.callbacks2.DataListener
import app.databinding.MultiLayoutBinding
import app.settings.SettingsListAdapter
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R

class FolderChooserDialog : DialogFragment(), DataListener {
    lateinit var title: String
    /**
     * Must be assigned before onData runs, since reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var folderChooserListener: FolderChooserListener
    /**
     * Needed only by modes 1, 2 and 3, which read it while building the adapter in onCreateView.
     */
    lateinit var itemSelectedListener: (String) -> Unit
    lateinit var binding: MultiLayoutBinding
    /**
     * Assigned only from the arguments in onCreate, so the dialog needs arguments before
     * onCreateView reads this.
     */
    lateinit var currentlySelectedFolder: String
    /**
     * Filled only when pickerMode is 3, together with title.
     */
    lateinit var itemList: Array<String>
    /**
     * Starts as the current user id stored in shared preferences, read when the dialog object is
     * constructed. An su_zuid argument replaces it in onCreate.
     */
    var userZuid: String =
        LannoVoApplication.appContext!!
            .getSharedPreferences(
                "com.zoho.myzoho.prefs",
                0
            )
            .getString("current_user_zuid", "") ?: ""
    /**
     * Chooses the title and adapter in onCreateView. 0 and unknown values pass this dialog as the
     * DataListener, 1 and 2 use fixed string-array resources, and 3 uses itemList and title from
     * the arguments. A missing isFolder key gives 0.
     */
    var pickerMode = 0


    override fun onData(data: TPAGroup) {
        this.folderChooserListener.onClicked(data)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let{
            currentlySelectedFolder = it.getString("currentFolder", "") ?: ""
            userZuid = it.getString("su_zuid", userZuid)
            pickerMode = it.getInt("isFolder")

            if(pickerMode == 3) {
                it.getStringArray("itemList")?.let { itemList = it }
                title = it.getString("title", "")
            }
        }

        // Set in onCreate because DialogFragment applies its style when it creates the dialog,
        // which happens after this.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewTree: View = inflater.inflate(R.layout.multi_layout, container, false)

        // Tracks which lookup is in progress so the exception at the end names the absent view.
        // For example, if recycler_view is found but title is not, the message carries the title
        // resource name.
        var missingViewId = R.id.recycler_view
        val recyclerView = viewTree.let { ViewBindings.findChildViewById<RecyclerView>(viewTree, R.id.recycler_view) }
        if (recyclerView != null) {
            missingViewId = R.id.title
            val titleTextView = viewTree.let { ViewBindings.findChildViewById<AppCompatTextView>(viewTree, R.id.title) }
            if (titleTextView != null) {
                binding = MultiLayoutBinding(viewTree as RelativeLayout,recyclerView, titleTextView)
                // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
                recyclerView.layoutManager = LinearLayoutManager(getContext(), 1,false)

                val  settingsListAdapter =
                    SettingsListAdapter(this.currentlySelectedFolder,  this, this.userZuid)

                when(pickerMode){
                    0->{
                        (binding.firstView as AppCompatTextView).text = getString(R.string.OA_TPA_my_file)
                        (binding.secondView as RecyclerView).adapter  = SettingsListAdapter(this.currentlySelectedFolder,  this, this.userZuid)
                    }
                    1->{
                        (binding.secondView as RecyclerView).adapter  = SettingsListAdapter(this.currentlySelectedFolder, this.resources.getStringArray(R.array.select_json_file), itemSelectedListener)
                        (binding.firstView as AppCompatTextView).text = getString(R.string.OA_TPA_select_json_file)
                    }
                    2->{
                        (binding.secondView as RecyclerView).adapter  = SettingsListAdapter(this.currentlySelectedFolder, this.resources.getStringArray(R.array.select_text_file), itemSelectedListener)
                        (binding.firstView as AppCompatTextView).text = getString(R.string.OA_TPA_select_text_file)
                    }
                    3->{
                        (binding.secondView as RecyclerView).adapter  = SettingsListAdapter(this.currentlySelectedFolder, itemList, itemSelectedListener)
                        (binding.firstView as AppCompatTextView).text = title
                    }
                    else ->{
                        (binding.firstView as AppCompatTextView).text = getString(R.string.OA_TPA_my_file)
                        // Unlike mode 0, this reads the stored current user id afresh, so an
                        // su_zuid argument has no effect in this branch.
                        val currentUserZuid = LannoVoApplication.appContext!!
                            .getSharedPreferences("com.zoho.myzoho.prefs", 0)
                            .getString("current_user_zuid", "") ?: ""
                        (binding.secondView as RecyclerView).adapter = SettingsListAdapter(this.currentlySelectedFolder,  this, currentUserZuid)
                    }
                }

                return binding.root
            }
        }
        val missingId = viewTree.getResources().getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
