/*
 * Shows the current user's groups in a list where they can be dragged into a new order, renamed or
 * deleted, and saves these changes only when Done is pressed. The list is loaded from the database
 * and handed to GroupReorderAdapter. Drags reorder it through the ItemTouchHelper callback, and
 * deletes take a group out of it and queue the group. Done writes indexes and rename records for
 * the final list, deletes the queued groups, calls the listener and leaves; the close button
 * leaves without doing any of that.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler
import com.zoho.accounts.lannovo.v2.listener.AlertPositiveNegativeListener
import com.zoho.accounts.lannovo.v2.model.db.GroupModified
import com.zoho.accounts.lannovo.v2.model.response.TPAGroupWithSecrets
import com.zoho.accounts.lannovo.v2.utils.AlertDialogHelper
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil
import com.zoho.accounts.lannovo.v2.utils.tpa.TpaUtils
import kotlin.ranges.IntProgression

class RearrangeGroupFragment : Fragment() {
    /**
     * Read once, when the fragment object is built; each onViewCreated passes this same list to a
     * new adapter.
     */
    private var groupWithSecrets: MutableList<TPAGroupWithSecrets> = LannoVoDBHandler.getTPAGroupWithSecretsForZuid2(MyZohoUtil().getCurrentUserZuid()).toMutableList()
    /**
     * Groups the user confirmed for deletion; they leave the on-screen list at once but are
     * removed from storage only in the Done handler.
     */
    private val deleteGroupList: MutableList<TPAGroupWithSecrets> = arrayListOf()
    lateinit var groupReorderAdapter: GroupReorderAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var doneButton: AppCompatButton
    lateinit var listener: AuthenticatorReorderFragment.OnDoneCallBack

    companion object {
        /**
         * The only shown place that sets listener, so a fragment built any other way makes Done
         * throw. retainInstance keeps this object, with its listener and queued deletes, across
         * configuration changes.
         */
        fun newInstance(authListener: AuthenticatorReorderFragment.OnDoneCallBack): RearrangeGroupFragment {
            val fragment = RearrangeGroupFragment()
            fragment.listener = authListener
            fragment.retainInstance = true
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.rearrang_group_fragment, container, false)
    }

    /**
     * The last argument tells the dialog whether the group still holds secrets; cancelling leaves
     * the list and the queue as they were.
     */
    private fun deleteGroupAlert(tpaGroupWithSecrets: TPAGroupWithSecrets, position: Int) {
        val alertDialogHelper = AlertDialogHelper()
        alertDialogHelper.deleteFolderConfirmation(
            requireActivity(), getString(R.string.delete_folder_title),
            tpaGroupWithSecrets.group.groupName,
            getString(R.string.delete),
            getString(R.string.cancel_btn_text),
            object : AlertPositiveNegativeListener {
                override fun onPositiveClicked() {
                    doneButton.visibility = View.VISIBLE
                    deleteGroup(tpaGroupWithSecrets, position)
                }

                override fun onNegativeClicked() {

                }

            },
            tpaGroupWithSecrets.secrets.isNotEmpty()
        )
    }

    /**
     * position must be the group's current index in the adapter list; nothing is written until
     * Done.
     */
    private fun deleteGroup(tpaGroupWithSecrets: TPAGroupWithSecrets, position: Int) {

        deleteGroupList.add(tpaGroupWithSecrets)
        groupReorderAdapter.tpaGroups.removeAt(position)
        groupReorderAdapter.notifyItemRemoved(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        recyclerView = view.findViewById(R.id.rearrange_recycler)
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Both callbacks read doneButton, which is assigned further down; they work because they
        // only run on user input, after setup.
        val manageGroups: ManageGroups = object : ManageGroups {
            override fun onDeleteSelected(group: TPAGroupWithSecrets, index: Int) {
                deleteGroupAlert(group, index)
            }

            override fun onNameChanged() {
                doneButton.visibility = View.VISIBLE
            }

        }
        groupReorderAdapter = GroupReorderAdapter(groupWithSecrets, manageGroups, requireContext())
        val backButton = view.findViewById<ImageButton>(R.id.close_button)
        // Pops without running the Done logic, so reorders, renames and queued deletes are not
        // written; the keyboard is hidden first so it does not stay open.
        backButton.setOnClickListener {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(requireView().windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
            parentFragmentManager.popBackStack()
        }
        recyclerView.adapter = groupReorderAdapter
        itemTouchHelper.attachToRecyclerView(recyclerView)
        doneButton = view.findViewById(R.id.done_button)
        doneButton.setOnClickListener {

            // Walking from the last group to the first while counting down gives later groups
            // higher indexes: for groups A, B, C, C gets 110, B 109 and A 108.
            var index = 110
            val iterator = (recyclerView.adapter as GroupReorderAdapter).tpaGroups.listIterator((recyclerView.adapter as GroupReorderAdapter).tpaGroups.size)
            while (iterator.hasPrevious()) {
                val value = iterator.previous()
                val prevGroupModified: GroupModified? = LannoVoDBHandler.getGroupModified(value.group.groupId)
                val groupModified: GroupModified
                groupModified = if (prevGroupModified == null) {
                    GroupModified(value.group.groupId, "")
                } else {
                    prevGroupModified
                }
                // Only a group whose cloudSync is not 1 and whose modified flag is set gets a
                // rename time and an edit record; every group gets its new index.
                if (value.group.cloudSync != 1) {
                    if (value.modified)
                        groupModified.group_name_time = System.currentTimeMillis()
                    if (value.modified) {
                        groupModified.setCloudSync("edit")
                        LannoVoDBHandler.insertTPAGroupModified(groupModified)
                    }
                }
                value.group.index = index
                value.group.serverGroupId
                index--
                LannoVoDBHandler.insertTPAGroup(value.group)

            }

            // Queued groups were already taken out of the adapter list, so they got no index above
            // and are only deleted here.
            for (tpaGroup in deleteGroupList) {
                val tpaUtils = TpaUtils()
                tpaUtils.deleteTPAGroup(tpaGroup)
            }
            listener.onDone()
            parentFragmentManager.popBackStack()
        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Swipe flags are 0, so only dragging is enabled; the helper is built lazily the first time
     * onViewCreated attaches it.
     */
    private val itemTouchHelper by lazy {
        // 1. Note that I am specifying all 4 directions.
        //    Specifying START and END also allows
        //    more organic dragging than just specifying UP and DOWN.
        val simpleItemTouchCallback =
            object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    or ItemTouchHelper.START or ItemTouchHelper.END, 0) {
                // oldPos is where the current drag began; newPos is the latest drop target, and -1
                // means the item has not moved.
                var oldPos = 0
                var newPos = -1

                override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                    super.onSelectedChanged(viewHolder, actionState)
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                        oldPos = viewHolder?.bindingAdapterPosition ?: 0
                        viewHolder?.itemView?.alpha = 0.5f
                    }
                }

                override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                    super.clearView(recyclerView, viewHolder)
                    viewHolder.itemView.alpha = 1.0f
                    // The backing list changes once per drag, here and not in onMove. Dragging the
                    // item at 0 over 1 and then 2 calls onMove for 0→1 and 1→2 and leaves newPos
                    // at 2, so the item is removed from 0 and inserted at 2.
                    if (newPos != -1 && newPos != oldPos) {

                        val value = groupReorderAdapter.tpaGroups.removeAt(oldPos)
                        value.group.cloudSync = 2
                        groupReorderAdapter.tpaGroups.add(newPos, value)
                        doneButton.visibility = View.VISIBLE
                    }
                    // Reset so that a later selection without a move cannot reuse this target.
                    newPos = -1
                }


                override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {

                    val fromPos = viewHolder.bindingAdapterPosition
                    val toPos = target.bindingAdapterPosition
                    // Only the view moves here; the list keeps its old order until clearView.
                    newPos = target.bindingAdapterPosition
                    //  do this if you want to swap the items
                    (recyclerView.adapter as GroupReorderAdapter).notifyItemMoved(fromPos, toPos)
                    return true
                }

                // 3. For simplicity sake, I just want the
                //    drag and drop operation. So the implementation
                //    for this function is left blank.
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // no-op
                }
            }

        ItemTouchHelper(simpleItemTouchCallback)
    }
}

// Progression from this value to [to], stepping down when [to] is smaller.
private infix fun Int.toward(to: Int): IntProgression {
    // Step follows direction: 5 toward 2 gives 5, 4, 3, 2; 2 toward 5 gives 2 to 5; equal ends
    // give a single value.
    val step = if (this > to) -1 else 1
    return IntProgression.fromClosedRange(this, to, step)
}
