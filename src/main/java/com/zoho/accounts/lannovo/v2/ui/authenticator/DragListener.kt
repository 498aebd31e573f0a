/*
 * Handles drag events used to reorder secrets inside a list and to move them between folders.
 * While the drag hovers over the up or down arrow views, it scrolls the list that holds the
 * dragged view. On a drop onto a row of another list, the item is removed from the source
 * AuthenticatorReorderAdapter and its group. It is then inserted into the target adapter: at a row
 * position, or at the front of a folder tab's group. The isDropped flag lasts across the events of
 * one drag, and it decides whether the dragged view is made visible again.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.content.res.Resources
import android.view.DragEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets

open class DragListener : View.OnDragListener {
    /**
     * Cleared at ACTION_DRAG_STARTED and set only on an accepted drop.
     */
    private var isDropped = false
    override fun onDrag(v: View?, event: DragEvent?): Boolean {
        when (event!!.action) {
            DragEvent.ACTION_DRAG_STARTED -> isDropped = false
            DragEvent.ACTION_DRAG_ENTERED -> {}
            DragEvent.ACTION_DRAG_LOCATION ->
                if (v != null&& v.id==R.id.up_image) {
                    val view = event.localState as View
                    // Uses the dragged view's third ancestor as the list to scroll; when that is
                    // null, nothing scrolls.
                    val recyclerView1 = view.parent.parent.parent as RecyclerView?
                    Resources.getSystem().assets
                    if(recyclerView1!=null)
                        // Scrolls up 105 pixels over 850 ms on each location event over the up
                        // arrow, so a longer hover keeps scrolling.
                        recyclerView1.smoothScrollBy(0,-105,null,850)
                }
                else if (v != null&& v.id==R.id.down_image){
                    val view = event.localState as View
                    val recyclerView1 = view.parent.parent.parent as RecyclerView?
                    if(recyclerView1!=null)
                        recyclerView1.smoothScrollBy(0,105,null,850)
                }
            DragEvent.ACTION_DRAG_EXITED -> {
            }
            DragEvent.ACTION_DROP -> {
                val view = event.localState as View
                // The dragged row's parent is the source list, while the parent of v is the drop
                // target's list.
                val recyclerView = view.parent as RecyclerView
                if (v!!.parent !is RecyclerView)
                    // A drop target whose parent is not a list rejects the drop before anything is
                    // changed.
                    return false
                isDropped = true
                val recyclerView1 = v.parent as RecyclerView
                val adapterFrom = recyclerView.adapter as AuthenticatorReorderAdapter?
                val fromPos = view.tag as Int
                val list = adapterFrom!!.authenticatorExternalList
                val group = adapterFrom.getGroup()!!
                val tempSecret = list[fromPos]

                // The item is removed from the source and its group before it is inserted
                // anywhere, and notifyItemRemoved tells the source list about it.
                list.removeAt(fromPos)
                adapterFrom.updateAuthenticatorExternalList(list,fromPos)
                group.secrets = list
                adapterFrom.notifyItemRemoved(fromPos)
                when(recyclerView1.adapter) {
                    is AuthenticatorReorderAdapter->{
                        val adapterTo = recyclerView1.adapter as AuthenticatorReorderAdapter?
                        if(adapterTo!=null){
                            val groupId = adapterTo.getGroup()!!.group.groupId
                            val list = ArrayList<TPASecrets>()
                            if (adapterTo.authenticatorExternalList.isNotEmpty())
                                list.addAll(adapterTo.authenticatorExternalList)
                            // The target row's tag gives the insertion index.
                            var newIndex :Int = (v.tag as Int)
                            // moving into another folder places the item after the drop target
                            if (tempSecret.groupId != groupId) {
                                newIndex+=1
                                tempSecret.groupId = groupId
                                tempSecret.cloudSync = 2
                            }
                            list.add(newIndex, tempSecret)
                            // A move within the same folder sets cloudSync to 5, and a move to
                            // another folder keeps the 2 set above.
                            if(tempSecret.cloudSync!=2) tempSecret.cloudSync = 5
                            adapterTo.updateAuthenticatorExternalList(list,newIndex)
                        }
                    }
                    is AuthenticatorReorderTabAdapter-> {
                        // For a tab drop, the tag is the index of the folder tab, not of a row.
                        val newIndex :Int = v.tag as Int
                        val adapterTo = recyclerView1.adapter as AuthenticatorReorderTabAdapter?

                        val groupWithSecrets = adapterTo!!.getGroup(newIndex)
                        val list = ArrayList<TPASecrets>()
                        list.addAll(adapterTo.getGroup(newIndex).secrets)
                        tempSecret.groupId = groupWithSecrets.group.groupId
                        tempSecret.cloudSync = 2
                        // The moved secret goes to index 0 of the target folder, gets that
                        // folder's groupId, and gets cloudSync 2.
                        list.add(0, tempSecret)
                        groupWithSecrets.secrets = list
                        adapterTo.update(groupWithSecrets)
                    }
                }
                // Returning false here skips the visibility reset below; isDropped stays true until
                // the next drag starts.
                return false
            }
            DragEvent.ACTION_DRAG_ENDED -> {}
        }
        // This runs after every event except a drop. When no drop was accepted, the dragged view
        // is shown again, including at ACTION_DRAG_ENDED.
        if (!isDropped && event.localState != null) {
            (event.localState as View).visibility = View.VISIBLE
        }
        return true
    }
}
