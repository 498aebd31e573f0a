/*
 * Feeds a RecyclerView with ticket conversations: one row per comment or thread, plus a loader row
 * at the end. loadConversation replaces the whole list and updateConversationList appends a page.
 * addConversation, updateConversation and deleteConversation apply single changes. Each single
 * change also reports its type, its action and, for threads, the thread status through the
 * callback's onListItemModified. firstThreadPosition is handed to every thread holder at bind
 * time, and the shared data source is passed to every comment and thread holder.
 */
package com.zoho.desk.ticket.conversation

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zoho.desk.provider.threads.ZDConversation
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.ticketlist.ZDTicketListNetworkHolder

class ZDConversationListAdapter(
      private var dataSource: ZDConversationDataSource,
      private var callback: ZDConversationView.Companion.ZDActionInterface,
      private val isNightModeEnabled: Boolean,
      private val layoutInflater: LayoutInflater
    ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var isLoading: Boolean = false
    /**
     * Read only when the loader row is bound, so a change shows up after that row is rebound.
     */
    var showLoader: Boolean = false
    /**
     * Index of the first item whose type is "thread", or -1 when there is none; loadConversation
     * and thread updates recompute it.
     */
    var firstThreadPosition: Int = 0
    val conversationList: ArrayList<ZDConversation> = arrayListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun loadConversation(conversationList: ArrayList<ZDConversation>) {
        this.conversationList.clear()
        this.conversationList.addAll(conversationList)
        findFirstThreadPosition()
        // Refreshes the whole list, because any position may now hold a different item.
        notifyDataSetChanged()
    }

    fun addConversation(conversation: ZDConversation) {
        // Inserts at position 0. The loader row stays last, since its position is always the list
        // size.
        conversationList.add(0, conversation)
        notifyItemInserted(0)
        notifyChanges(conversation, "ADDED")
    }

    private fun findFirstThreadPosition() {
        // Stops at the first "thread" item. For example, types [comment, thread, thread] give 1,
        // and a list with no thread gives -1.
        for ((i, conv) in conversationList.withIndex()) {
            when(conv.type) {
                "thread" -> {
                    firstThreadPosition = i
                    return
                }
            }
        }
        firstThreadPosition = -1
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateConversation(conversation: ZDConversation) {
        // Matches by id, handles only the first match, then returns; an unknown id changes nothing
        // and reports nothing.
        for ((i, con) in conversationList.withIndex()) {
            if (con.id == conversation.id) {
                conversationList[i] = conversation
                when(conversation.type) {
                    "thread" -> {
                        // The cast requires every "thread" item to be a ZDThreadDetail; otherwise
                        // it throws ClassCastException.
                        dataSource.mThreadContentMap.put(conversation.id, conversation as ZDThreadDetail)
                        // Moves the updated thread to the top, with separate remove and insert
                        // notifications. For example, a thread at index 3 is removed, items 0–2
                        // shift to 1–3, and it lands at 0.
                        conversationList.removeAt(i)
                        notifyItemRemoved(i)
                        conversationList.add(0, conversation)
                        // Position 0 now holds a thread, so this always sets firstThreadPosition
                        // to 0.
                        findFirstThreadPosition()
                        notifyItemInserted(0)
                    }
                    else -> notifyItemChanged(i)
                }
                notifyChanges(conversation, "UPDATED")
                return
            }
        }
    }

    private fun notifyChanges(conversation: ZDConversation, actionType: String) {
        when(conversation.type) {
            "thread" -> {
                // Only threads send a status; other types send an empty string, and a null type is
                // sent as an empty string.
                callback.onListItemModified(conversation.type?:"", actionType, (conversation as ZDThreadDetail).status)
            }
            else -> callback.onListItemModified(conversation.type?:"", actionType, "")
        }
    }

    fun countUpdate(conversation: ZDConversation) {
        // Reports a change without touching the list: UPDATED when an item with the same id is
        // present, otherwise ADDED.
        val isUpdate = conversationList.any {
            it.id == conversation.id
        }
        notifyChanges(conversation, if (isUpdate) "UPDATED" else "ADDED")
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deleteConversation(conversation: ZDConversation) {
        for ((i, con) in conversationList.withIndex()) {
            if (con.id == conversation.id) {
                // Removes before reporting and notifying, so the callback already sees the
                // shortened list.
                conversationList.removeAt(i)
                when (conversation.type) {
                    "thread" -> {
                        callback.onListItemModified(conversation.type ?: "", "DELETED", (conversation as ZDThreadDetail).status)
                    }
                    else ->callback.onListItemModified(conversation.type?:"", "DELETED", "")
                }
                notifyItemRemoved(i)
                return
            }
        }
    }

    fun updateConversationList(convList: ArrayList<ZDConversation>) {
        // Appends a page at the end. For example, 10 items plus 5 new ones give a range insert of
        // 5 at 10, then a change at 15, which is the loader row after the new items, so its loader
        // state is rebound.
        val itemCount = convList.size
        conversationList.addAll(convList)
        notifyItemRangeInserted(conversationList.size-itemCount, itemCount)
        notifyItemChanged(conversationList.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types are the layout ids themselves, so each branch inflates the layout it matched.
        return when(viewType) {
            R.layout.conversation_thread_item -> {
                val itemViewThread = layoutInflater.inflate(R.layout.conversation_thread_item, parent, false)
                ZDThreadHolder(itemViewThread, dataSource, callback, isNightModeEnabled)
            }
            R.layout.conversation_comment_item -> {
                val itemViewComment = layoutInflater.inflate(R.layout.conversation_comment_item, parent, false)
                ZDCommentHolder(itemViewComment, dataSource, callback, isNightModeEnabled)
            }
            R.layout.ticket_list_item_loader -> {
                val itemViewLoader = layoutInflater.inflate(R.layout.ticket_list_item_loader, parent, false)
                ZDTicketListNetworkHolder(itemViewLoader)
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's view type; any type other than thread or comment is bound as
        // the loader row.
        if (holder.itemViewType == R.layout.conversation_thread_item) {
            (holder as ZDThreadHolder).loadData(conversationList[position], firstThreadPosition)
        }
        else if (holder.itemViewType == R.layout.conversation_comment_item) {
            (holder as ZDCommentHolder).loadData(conversationList[position])
        }
        else {
            (holder as ZDTicketListNetworkHolder).setLoader(showLoader)
        }
    }

    override fun getItemCount(): Int {
        // one extra slot at the end for the loader row
        return conversationList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // A position equal to the list size is the loader row; for example, with 3 items, position
        // 3 is the loader. Items typed "comment" get the comment layout, and every other type,
        // null included, gets the thread layout.
        return when {
            position == conversationList.size -> {
                R.layout.ticket_list_item_loader
            }
            conversationList[position].type == "comment" -> {
                R.layout.conversation_comment_item
            }
            else -> {
                R.layout.conversation_thread_item
            }
        }
    }
}
