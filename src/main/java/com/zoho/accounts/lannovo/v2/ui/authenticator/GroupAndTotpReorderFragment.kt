/*
 * Shows the authenticator groups in an expandable list that the user can reorder by long-press
 * drag, and on Done writes the new order back to the database. onViewCreated builds an adapter
 * chain: a GroupAndTotpReorderAdapter over the view model's data provider, wrapped first by the
 * expandable item manager and then by the drag-drop manager. Both managers attach to the same
 * RecyclerView. The expandable manager's state is saved to the Bundle and read back on recreation.
 * onDestroy releases everything and relies on onViewCreated having set every lateinit field.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.model.db.GroupModified

class GroupAndTotpReorderFragment : Fragment() {

    /**
     * Bundle key shared by onSaveInstanceState and onViewCreated, so the two must use the same
     * string.
     */
    private val SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager"

    private lateinit var viewModel: TpaReorderViewModel
    private lateinit var recyclerViewExpandableItemManager: RecyclerViewExpandableItemManager
    private lateinit var wrapperAdapter: RecyclerView.Adapter<*>
    private lateinit var recyclerViewDragDropManager: RecyclerViewDragDropManager
    private lateinit var binding: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_group_and_totp_reorder, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = view
        // Null on first creation, in which case the manager starts from its defaults.
        val eimSavedState = savedInstanceState?.getParcelable<Parcelable>(SAVED_STATE_EXPANDABLE_ITEM_MANAGER)
        // Init Expandable RecyclerView item manager
        recyclerViewExpandableItemManager = RecyclerViewExpandableItemManager(eimSavedState)
        // Only expansions made by the user scroll, and the group is placed below an offset the
        // size of the top title.
        recyclerViewExpandableItemManager.setOnGroupExpandListener { groupPosition: Int, fromUser: Boolean, payload: Any? ->

            if (fromUser) {
                recyclerViewExpandableItemManager.scrollToGroup(
                    groupPosition,
                    resources.getDimensionPixelSize(R.dimen.layout_top_title)
                )
            }
        }
        val groupListener = this.recyclerViewExpandableItemManager
        view.findViewById<ImageButton>(R.id.close_button).setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        viewModel = ViewModelProvider(this).get(TpaReorderViewModel::class.java)

        recyclerViewDragDropManager = RecyclerViewDragDropManager()
        // With the drop check off, any drop position is accepted without asking the adapter.
        recyclerViewDragDropManager.setCheckCanDropEnabled(false)

        // Set before the adapter is wrapped so that groups start out expanded.
        groupListener.defaultGroupsExpandedState = true
        recyclerViewDragDropManager.setInitiateOnLongPress(true)
        recyclerViewDragDropManager.setInitiateOnMove(false)
        recyclerViewDragDropManager.setDragEdgeScrollSpeed(.7f)

        // The drag-drop wrapper must sit outside the expandable wrapper, and both managers are
        // attached only after the adapter is set.
        wrapperAdapter = recyclerViewDragDropManager.createWrappedAdapter(
            recyclerViewExpandableItemManager.createWrappedAdapter(
                GroupAndTotpReorderAdapter(
                    groupListener, viewModel.dataProvider, requireContext()
                )
            )
        )

        val recyclerView = binding.findViewById<RecyclerView>(R.id.rearrange_recycler)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = wrapperAdapter
        recyclerViewDragDropManager.attachRecyclerView(recyclerView)
        recyclerViewExpandableItemManager.attachRecyclerView(recyclerView)
        binding.findViewById<AppCompatButton>(R.id.done_button).setOnClickListener {
            viewModel.run {
                // "-1" is the successor link of the last group, and 110 is the index of the bottom
                // group. With three groups, the bottom gets nextId "-1" and index 110, the middle
                // links to the bottom's serverGroupId with index 109, and the top links to the
                // middle with index 108.
                var linkAfter = "-1"
                var index = 110
                // Walk from the bottom up so each group links to the one placed after it
                dataProvider.getCurrentTpaList().reversed().forEach { data ->
                    var modifiedGroup = LannoVoDBHandler.getGroupModified(data.group.groupId)
                    // A group without a stored modification row gets a new one, so the timestamp
                    // and sync flag below always have a target.
                    if (modifiedGroup == null) {
                        modifiedGroup = GroupModified(data.group.groupId, "")
                    }
                    if (data.group.nextId != linkAfter) {
                        data.group.apply {
                            nextId = linkAfter
                            // A group whose cloudSync is 1 gets only its new nextId, with no
                            // change to cloudSync and no modification row. Any other value becomes
                            // 3 and is logged with the current time.
                            if (cloudSync != 1) {
                                cloudSync = 3
                                modifiedGroup.next_id_time = System.currentTimeMillis()
                                modifiedGroup.setCloudSync("edit")
                                LannoVoDBHandler.insertTPAGroupModified(modifiedGroup)
                            }
                        }
                    } else if (data.group.cloudSync == 5) {
                        data.group.apply {
                            cloudSync = 3
                            modifiedGroup.next_id_time = System.currentTimeMillis()
                            modifiedGroup.setCloudSync("edit")
                            LannoVoDBHandler.insertTPAGroupModified(modifiedGroup)
                        }
                    }
                    data.group.index = index
                    linkAfter = data.group.serverGroupId
                    // Every group is written back with its new index, whether or not its link
                    // changed.
                    LannoVoDBHandler.insertTPAGroup(data.group)
                    index--
                }
                // The list is read again after the loop so that the caller receives the groups
                // with their updated fields. This step needs an AuthenticatorFragment registered
                // under this tag in the same fragment manager.
                val rearrangedList = dataProvider.getCurrentTpaList()
                (parentFragmentManager.findFragmentByTag("AuthenticatorFragment") as AuthenticatorFragment).updateAuthListPostReorder(
                    rearrangedList,
                    dataProvider.getAffectedGroupList()
                )
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onDestroy() {
        // Both managers are released before the adapter is detached, and the wrapper chain is
        // freed last.
        recyclerViewDragDropManager.release()
        recyclerViewExpandableItemManager.release()

        binding.findViewById<RecyclerView>(R.id.rearrange_recycler).apply {
            clearAnimation()
            adapter = null
        }

        WrapperAdapterUtils.releaseAll(wrapperAdapter)
        super.onDestroy()
    }

    /**
     * Stores which groups are expanded, so that onViewCreated can restore them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(
            SAVED_STATE_EXPANDABLE_ITEM_MANAGER,
            recyclerViewExpandableItemManager.savedState
        )
        super.onSaveInstanceState(outState)
    }
}
