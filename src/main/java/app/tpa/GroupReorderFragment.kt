/*
 * Shows the current user's groups in a reorderable list with a back button and a Done button. The
 * groups are read from the database when the fragment is constructed, using the user id kept in
 * shared preferences. They are reloaded in place whenever SyncEvents fires while a view exists.
 * onCreateView checks that each required child view is present before building the binding.
 * onViewCreated then wires the adapter and hands both buttons to GroupOrderClickListener. That
 * listener reads recyclerView and tpaGroups from this fragment when Done is tapped.
 */
package app.tpa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import common.SyncEvents
import app.databinding.MultiLayoutBinding
import app.model.TaggedWrapper
import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper
import androidx.viewbinding.ViewBindings

class GroupReorderFragment : Fragment() {
    lateinit var recyclerView: RecyclerView
    lateinit var groupReorderAdapter: GroupReorderAdapter
    lateinit var binding: MultiLayoutBinding
    /**
     * An unset user id becomes an empty string, which is what the lookup then receives.
     */
    private val groups = LannoVoDbHelper.getGroupsByZuid(
        LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0)
            .getString("current_user_zuid", "").orEmpty()).toMutableList()
    /**
     * GroupOrderClickListener treats each entry here as a group to delete and whose secrets it
     * moves.
     */
    val tpaGroups = arrayListOf<TPAGroupWithSecrets>()

    init {
        // The callback does nothing unless the fragment has a view, so events outside the view's
        // lifetime do not touch the list or adapter.
        SyncEvents.subscribe {
            view?.context?.let {
                groups.clear()
                groups.addAll(LannoVoDbHelper.getGroupsByZuid(
                    LannoVoApplication.appContext!!.getSharedPreferences("com.zoho.myzoho.prefs", 0)
                        .getString("current_user_zuid", "").orEmpty()))
                // The list is refilled in place and the adapter is set again, so the adapter
                // reloads from the same list object.
                groupReorderAdapter.reload(groups)
                recyclerView.adapter = groupReorderAdapter
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.group_reorder_fragment, container, false)

        // id always names the view being checked, so the exception names the first missing one;
        // for example, a missing done_button gives a message naming done_button.
        var id = R.id.back_button
        val backButton = ViewBindings.findChildViewById(view, R.id.back_button) as ImageButton?
        if (backButton != null) {
            id = R.id.done_button
            val doneButton = ViewBindings.findChildViewById(view, R.id.done_button) as AppCompatButton?
            if (doneButton != null) {
                id = R.id.groupRecyclerView
                if (ViewBindings.findChildViewById(view, R.id.groupRecyclerView) as RecyclerView? != null) {
                    val layout = view as ConstraintLayout
                    if (ViewBindings.findChildViewById(view, R.id.title) as TextView? != null) {
                        // The back button becomes firstView and the Done button becomes
                        // secondView, which is how onViewCreated reaches them.
                        binding = MultiLayoutBinding(layout, backButton, doneButton, 6)
                        return layout
                    }
                    id = R.id.title
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Reached only when one of the four required views is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.groupRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // Done is shown up front only when groups are already marked for removal or one is
        // selected; otherwise its visibility is left as the layout sets it.
        if (tpaGroups.isNotEmpty() || groups.firstOrNull { it.selected } != null) {
            (binding.secondView as AppCompatButton).visibility = View.VISIBLE
        }
        // The adapter's rows show Done themselves once a name changes, through the fragment they
        // reach as the host's target.
        groupReorderAdapter = GroupReorderAdapter(groups as ArrayList<TPAGroupWithSecrets>, TaggedWrapper(this, 29), requireContext())
        (binding.firstView as ImageButton).setOnClickListener(GroupOrderClickListener(0, this))
        // The back button gets click type 0 (close only) and Done gets type 1 (save, then close).
        recyclerView.adapter = groupReorderAdapter
        (binding.secondView as AppCompatButton).setOnClickListener(GroupOrderClickListener(1, this))
        super.onViewCreated(view, savedInstanceState)
    }
}
