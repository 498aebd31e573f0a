/*
 * Backs a two-level drag-to-reorder list, built on advrecyclerview, of groups and the
 * authenticator entries inside them. Counts and items are read from TpaReorderDataProvider on
 * every call, and each move the library reports is written straight back to it. Nothing limits a
 * drag: any group or child can be picked up, has no range limit and may be dropped anywhere, so
 * children can move between groups. Each drag start and finish rebinds every row, which refreshes
 * the drag tint, arrows and the child counts in group titles. Stable ids come from lookup maps so
 * the library can follow rows while they move.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.caverock.androidsvg.SVG
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.model.TpaReorderDataProvider
import com.zoho.accounts.lannovo.v2.utils.Analytics
import com.zoho.zennonix.analytics.ZAEvents

import java.io.IOException

/**
 * context is used for colours, drawables, asset files and Glide.
 */
class GroupAndTotpReorderAdapter(
    private val mExpandableItemManager: RecyclerViewExpandableItemManager,
    private val mProvider: TpaReorderDataProvider,
    val context: Context
) : AbstractExpandableItemAdapter<GroupAndTotpReorderAdapter.GroupViewHolder, GroupAndTotpReorderAdapter.AuthenticatorViewHolder>(),
    ExpandableDraggableItemAdapter<GroupAndTotpReorderAdapter.GroupViewHolder, GroupAndTotpReorderAdapter.AuthenticatorViewHolder> {

    init {
        // RecyclerView rejects a change to stable ids once the adapter has observers, so this must
        // be set before the adapter is attached.
        setHasStableIds(true)


    }
    /**
     * Stays null until setEventListener is called; until then clicks do nothing.
     */
    private var mEventListener: EventListener? = null
    private var mItemViewOnClickListener: View.OnClickListener? =
        View.OnClickListener { v ->
            onItemViewClick(
                v
            )
        }

    /**
     * Clicks routed through onItemViewClick always report pinned as true.
     */
    interface EventListener {
        fun onItemViewClicked(v: View?, pinned: Boolean)
    }

    /**
     * Keeps the expand flags on the holder, where the expandable manager reads and writes them
     * through the overrides below.
     */
    class GroupViewHolder(view: View) :
        AbstractDraggableSwipeableItemViewHolder(view), ExpandableItemViewHolder {

        private val mExpandState: ExpandableItemState = ExpandableItemState()
        val titleView: TextView = view.findViewById(R.id.group_name)
        val parentView: ConstraintLayout = view.findViewById(R.id.layout_body)
        /**
         * The view is looked up as an ImageButton but kept as an ImageView, since only the image
         * and visibility are changed.
         */
        val arrow: ImageView = view.findViewById<ImageButton>(R.id.arrow)
        val handle: ImageView = view.findViewById(R.id.handle)

        /**
         * The whole row is the swipeable container.
         */
        override fun getSwipeableContainerView(): View {
            return itemView
        }

        override fun getExpandStateFlags(): Int {
            return mExpandState.flags
        }

        override fun setExpandStateFlags(flags: Int) {
            mExpandState.flags = flags
        }

        override fun getExpandState(): ExpandableItemState {
            return mExpandState
        }

    }

    class AuthenticatorViewHolder(view: View) : AbstractDraggableSwipeableItemViewHolder(view) {
        val authAccountIcon: AppCompatImageView = view.findViewById(R.id.auth_account_icon)
        val authName: AppCompatTextView = view.findViewById(R.id.auth_name)
        val authEmail: AppCompatTextView = view.findViewById(R.id.auth_email)
        val parentView: LinearLayout = view.findViewById(R.id.layout)
        val handle: AppCompatImageView = view.findViewById(R.id.drag_handle)

        override fun getSwipeableContainerView(): View {
            return itemView
        }
    }

    /**
     * Read fresh on each call, so moves made in the provider show up after the next notify.
     */
    override fun getGroupCount(): Int {
        return mProvider.groupCount
    }

    override fun getChildCount(groupPosition: Int): Int {
        return mProvider.getChildCount(groupPosition)
    }

    // Ids are handed out in order of first use, so each key keeps one small id for the adapter's
    // lifetime.
    private val mGroupIds = HashMap<String, Long>()
    private val mChildIds = HashMap<String, Long>()

    /**
     * Returns the key's existing number, or gives it the current map size. For example, "42" gets
     * 0, then "7" gets 1, and "42" gets 0 again. Entries are never removed, so a key that
     * disappears keeps its number. Group and child keys are kept in separate maps, so the same
     * number can appear in both.
     */
    private fun stableId(ids: HashMap<String, Long>, key: String): Long =
        ids.getOrPut(key) { ids.size.toLong() }

    /**
     * Groups that share a serverGroupId get the same id.
     */
    override fun getGroupId(groupPosition: Int): Long {
        // Each server group id maps to its own small id.
        return stableId(mGroupIds, mProvider.getGroupItem(groupPosition).serverGroupId.toString())

    }


    /**
     * One appId appearing in two groups gets the same child id in both.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Each appId maps to its own small child id.
        // Stable ids are switched on, so these values are what the list uses to track rows while
        // they move.
        return stableId(mChildIds, mProvider.getChildItem(groupPosition, childPosition).appId.toString())

    }

    /**
     * Does nothing when no listener is set.
     */
    private fun onItemViewClick(v: View) {
        if (mEventListener != null) {
            mEventListener!!.onItemViewClicked(v, true) // true --- pinned
        }
    }

    /**
     * viewType is ignored: every group uses a single layout. The same holds for children below.
     */
    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v: View = inflater.inflate(R.layout.item_group_reorder_advanced_recycler, parent, false)
        return GroupViewHolder(v)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): AuthenticatorViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v: View = inflater.inflate(R.layout.item_reorder_authenticator, parent, false)
        return AuthenticatorViewHolder(v)

    }

    /**
     * The title shows the name with the live child count, for example "Work (3)".
     */
    override fun onBindGroupViewHolder(holder: GroupViewHolder, groupPosition: Int, viewType: Int) {
        val group = mProvider.getGroupItem(groupPosition)
        val childCount = mProvider.getChildCount(groupPosition)
        holder.titleView.text = group.groupName + " (" + childCount + ")"

        val dragState = holder.dragState
        val expandState = holder.expandState
        // INVISIBLE keeps the arrow's space in the layout, so titles stay aligned with groups that
        // have children.
        if(childCount == 0){
            holder.arrow.visibility = View.INVISIBLE
        }
        // A lone group has nothing to swap with, so its handle is removed and the title padding
        // set to 28 px to fill the gap. The else branch shows the arrow only for groups with
        // children.
        if (mProvider.groupCount == 1) {
            holder.handle.visibility = View.GONE
            holder.titleView.setPadding(28, holder.titleView.paddingTop,holder.titleView.paddingRight,holder.titleView.paddingBottom)
        } else {
            holder.arrow.visibility = if (childCount == 0) View.INVISIBLE else View.VISIBLE
        }

        // Tint and arrow are only updated when the drag or expand state changed. An expand or
        // collapse event is logged only when the expanded state itself changed.
        if (dragState.isUpdated || expandState.isUpdated) {

            // A dragged group gets the button background tint. Otherwise the tint is cleared and
            // the arrow shows the expanded or collapsed state.
            if (dragState.isActive) {

                holder.parentView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.button_background)
            } else {

                holder.parentView.backgroundTintList = null
                if (expandState.isExpanded) {
                    if (expandState.hasExpandedStateChanged()) Analytics.addJAnalyticsEvent((ZAEvents.V3_TPA_PAGE.EXPAND_FOLDER_CLICKED))
                    holder.arrow.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.uparrow_icon))
                }else{
                    if (expandState.hasExpandedStateChanged()) Analytics.addJAnalyticsEvent((ZAEvents.V3_TPA_PAGE.COLLAPSE_FOLDER_CLICKED))
                    holder.arrow.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.arrow_icon))
                }
            }
        }
    }

    override fun onBindChildViewHolder(
        holder: AuthenticatorViewHolder,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {

        // The margins are raw pixels. The first child of a group gets a 62 px top gap under the
        // group header, and every child gets a 62 px left indent.
        val params = holder.parentView.layoutParams as RecyclerView.LayoutParams


        if (childPosition == 0) {
            params.setMargins(62, 62, 0, 0)
        } else {
            params.setMargins(62, 0, 0,  0)
        }

        val childItem = mProvider.getChildItem(groupPosition, childPosition)

        // An icon is loaded only when the item has a non-zero appLogo and a non-blank iconPath,
        // which is opened as an asset file path.
        if (childItem.appLogo != 0
            && childItem.iconPath.isNotBlank()) {

            // Only IOException is handled. On that failure the default icon is shown and the
            // item's iconPath and appLogo are cleared, so later binds skip straight to the
            // default.
            try {
                val svg = childItem.iconPath.let {
                    context.assets?.open(it)
                        ?.let { it1 ->
                            SVG.getFromInputStream(
                                it1
                            )
                        }
                }
                // The SVG is rendered to a Picture, wrapped in a PictureDrawable and handed to
                // Glide as a drawable.
                val drawable =
                    svg?.renderToPicture()?.let { PictureDrawable(it) }
                Glide.with(context).load(drawable).into(holder.authAccountIcon)
            } catch (e: IOException) {
                holder.authAccountIcon.setImageResource(R.drawable.tpa_socail_default)
                childItem.iconPath = ""
                childItem.appLogo = 0
            }

        } else {
            holder.authAccountIcon.setImageResource(R.drawable.tpa_socail_default)
        }

        holder.authName.text = childItem.appName
        holder.authEmail.text = childItem.label

        // Unlike the group tint, this tint is set on every bind, so a recycled row never keeps the
        // highlight from an earlier drag.
        val dragState = holder.dragState

        if (dragState.isActive) {
            holder.parentView.backgroundTintList = ContextCompat.getColorStateList(
                context,
                R.color.button_background
            )
        } else {
            holder.parentView.backgroundTintList = null
        }

    }


    /**
     * Groups with no children refuse to expand or collapse, which matches their hidden arrow.
     */
    override fun onCheckCanExpandOrCollapseGroup(
        holder: GroupViewHolder,
        groupPosition: Int,
        x: Int,
        y: Int,
        expand: Boolean
    ): Boolean {
        return mProvider.getChildCount(groupPosition) != 0

    }

    /**
     * The library calls this when a drag completes a move. The provider does the reorder, so the
     * next reads reflect it.
     */
    override fun onMoveGroupItem(fromGroupPosition: Int, toGroupPosition: Int) {

        mProvider.moveGroupItem(fromGroupPosition, toGroupPosition)
    }

    /**
     * Source and target groups can differ, because onCheckChildCanDrop accepts every drop.
     */
    override fun onMoveChildItem(
        fromGroupPosition: Int,
        fromChildPosition: Int,
        toGroupPosition: Int,
        toChildPosition: Int
    ) {

        mProvider.moveChildItem(
            fromGroupPosition,
            fromChildPosition,
            toGroupPosition,
            toChildPosition
        )
    }

    /**
     * x and y are ignored, so a drag can start from anywhere on the row, not just the handle.
     */
    override fun onCheckGroupCanStartDrag(
        holder: GroupViewHolder,
        groupPosition: Int,
        x: Int,
        y: Int
    ): Boolean {
        return true
    }

    /**
     * Returning null leaves group drags without any range limit.
     */
    override fun onGetGroupItemDraggableRange(
        holder: GroupViewHolder,
        groupPosition: Int
    ): ItemDraggableRange? {
        return null
    }

    override fun onCheckChildCanStartDrag(
        holder: AuthenticatorViewHolder,
        groupPosition: Int,
        childPosition: Int,
        x: Int,
        y: Int
    ): Boolean {
        return true
    }

    override fun onGetChildItemDraggableRange(
        holder: AuthenticatorViewHolder,
        groupPosition: Int,
        childPosition: Int
    ): ItemDraggableRange? {
        return null
    }

    /**
     * Every drop position is accepted for groups, and likewise for children below.
     */
    override fun onCheckGroupCanDrop(draggingGroupPosition: Int, dropGroupPosition: Int): Boolean {
        return true
    }

    override fun onCheckChildCanDrop(
        draggingGroupPosition: Int,
        draggingChildPosition: Int,
        dropGroupPosition: Int,
        dropChildPosition: Int
    ): Boolean {
        return true
    }

    /**
     * Rebinding every row lets the group binder apply the drag tint for the new drag state.
     */
    override fun onGroupDragStarted(groupPosition: Int) {
        notifyDataSetChanged()
    }

    override fun onGroupDragFinished(
        fromGroupPosition: Int,
        toGroupPosition: Int,
        result: Boolean
    ) {


        // A full rebind refreshes the tint, the arrows and the counts in group titles after the
        // move.
        notifyDataSetChanged()
    }

    override fun onChildDragStarted(groupPosition: Int, childPosition: Int) {
        notifyDataSetChanged()
    }

    override fun onChildDragFinished(
        fromGroupPosition: Int,
        fromChildPosition: Int,
        toGroupPosition: Int,
        toChildPosition: Int,
        result: Boolean
    ) {

        // After a child moves between groups, both group titles need their counts refreshed, which
        // this full rebind does.
        notifyDataSetChanged()
    }

    fun getEventListener():EventListener?{
      return  mEventListener
    }
    fun setEventListener(eventListener: EventListener){

         mEventListener = eventListener
    }

}
