/*
 * Shows a list of groups and their entries that can be expanded and reordered by dragging.
 * onCreateView inflates the data-binding layout. onViewCreated then builds the expandable and
 * drag-drop managers, restores the expanded groups from the saved Bundle, wraps the adapter over
 * the view model's data provider in both managers and attaches them to the RecyclerView.
 * onSaveInstanceState and onDestroy use the managers and the adapter chain built there, so they
 * rely on onViewCreated having run; otherwise the lateinit fields throw
 * UninitializedPropertyAccessException.
 */
package app.tpa

import app.databinding.BaseListBinding
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.ui.authenticator.GroupAndTotpReorderAdapter
import com.zoho.accounts.lannovo.v2.ui.authenticator.TpaReorderViewModel

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AuthenticatorFragment : Fragment() {

    /**
     * If this key differed between saving and restoring, the restore would find nothing and the
     * list would fall back to its default expanded state.
     */
    val stateKey = "RecyclerViewExpandableItemManager"
    lateinit var binding: BaseListBinding
    lateinit var viewModel: TpaReorderViewModel
    /**
     * Outermost adapter of the chain, kept so onDestroy can release every wrapper layer through
     * it.
     */
    lateinit var wrapperAdapter: RecyclerView.Adapter<*>

    lateinit var recyclerViewExpandableItemManager: RecyclerViewExpandableItemManager
    lateinit var recyclerViewDragDropManager: RecyclerViewDragDropManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the Fragment framework adds the returned root to
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_and_totp_reorder, container, false)
        return binding.root
    }

    /**
     * Tears down the drag-drop manager before the expandable manager, then releases the adapter
     * chain once the list no longer holds it.
     */
    override fun onDestroy() {
        recyclerViewDragDropManager.release()
        recyclerViewExpandableItemManager.release()

        binding.recyclerView.apply {
            clearAnimation()
            adapter = null
        }

        WrapperAdapterUtils.releaseAll(wrapperAdapter)

        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The expanded folders are saved under stateKey, and onViewCreated reads them back.
        outState.putParcelable(stateKey, recyclerViewExpandableItemManager.savedState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        @Suppress("DEPRECATION")
        val state = savedInstanceState?.getParcelable<Parcelable>(stateKey)

        val expandableManager = RecyclerViewExpandableItemManager(state)
        // A folder the user opens is scrolled into view.
        expandableManager.setOnGroupExpandListener { groupPosition, fromUser, _ ->
            if (fromUser) {
                // The pixel size of the dimension is passed to scrollToGroup along with the group
                // position.
                expandableManager.scrollToGroup(groupPosition, resources.getDimensionPixelSize(R.dimen.layout_top_title))
            }
        }
        recyclerViewExpandableItemManager = expandableManager
        binding.apply {
            // The close and action buttons share AuthenticatorClickListener, told apart by its
            // second argument: 0 here and 1 for actionButton.
            closeButton.setOnClickListener(
                AuthenticatorClickListener(this@AuthenticatorFragment, 0)
            )
        }

        // ViewModelProvider(this) scopes the view model to this fragment, so it and its
        // dataProvider outlive configuration changes that recreate the view.
        viewModel = ViewModelProvider(this)[TpaReorderViewModel::class.java]

        val dragDropManager = RecyclerViewDragDropManager()
        recyclerViewDragDropManager = dragDropManager
        // Folders open expanded, so their accounts can be dragged at once; a drag starts on a
        // long press, not on a move.
        expandableManager.defaultGroupsExpandedState = true
        dragDropManager.setInitiateOnLongPress(true)
        dragDropManager.setInitiateOnMove(false)
        dragDropManager.setDragEdgeScrollSpeed(0.7f)

        // The drag-drop wrapper goes outside the expandable one.
        wrapperAdapter = dragDropManager.createWrappedAdapter(
            expandableManager.createWrappedAdapter(
                GroupAndTotpReorderAdapter(expandableManager, viewModel.dataProvider, requireContext())
            )
        )

        val recyclerView = binding.recyclerView
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a
            // full relayout on item updates.
            setHasFixedSize(true)
            adapter = wrapperAdapter
        }
        // Both managers attach to the list only after its adapter has been set to the wrapped
        // chain built above.
        dragDropManager.attachRecyclerView(recyclerView)
        expandableManager.attachRecyclerView(recyclerView)

        binding.actionButton.setOnClickListener(
            AuthenticatorClickListener(this, 1)
        )
    }

}
