/*
 * Supplies the list adapter for a ZDConversationView as a function object. Invoking it builds a
 * ZDConversationListAdapter over the view model's data source, along with a callback object that
 * routes row events back to the view or its host. The view must be a Fragment, since every host
 * lookup casts it to one.
 */
package com.zoho.desk.ticket.conversation

import androidx.fragment.app.Fragment
import com.zoho.desk.provider.threads.ZDConversation
import com.zoho.desksdkui.util.isNightModeEnable

internal class ZDConversationViewMAdapterClosure2(private val conversationView: ZDConversationView): () -> ZDConversationListAdapter {
    override fun invoke(): ZDConversationListAdapter {
        return ZDConversationListAdapter(
            conversationView.viewModel.dataSource,
            object : ZDConversationView.Companion.ZDActionInterface {

                // The activity is checked before the parent fragment, so it wins when both
                // implement the interface. requireActivity throws if the fragment is detached, and
                // when no host is found the event is dropped.
                override fun onListItemModified(conversationType: String, action: String, status: String) {
                    val zdci = when {
                        (conversationView as Fragment).requireActivity() is ZDConversationView.Companion.ZDConversationInterface -> {
                            (conversationView as Fragment).activity as ZDConversationView.Companion.ZDConversationInterface
                        }
                        (conversationView as Fragment).parentFragment is ZDConversationView.Companion.ZDConversationInterface -> {
                            (conversationView as Fragment).parentFragment as ZDConversationView.Companion.ZDConversationInterface
                        }
                        else -> {
                            null
                        }
                    }
                    zdci?.onListItemModified(conversationType, action, status)
                }

                override fun onAction(conversation: ZDConversation, position: Int) {
                    conversationView.showBottomSheet(conversation, position)
                }

                // Resets firstThreadPosition to -1 and rebinds the row at position, reading
                // mAdapter from the view at call time.
                override fun scrollToPosition(position: Int) {
                    conversationView.mAdapter.run {
                        firstThreadPosition = -1
                        notifyItemChanged(position)
                    }
                }
            },
            conversationView.isNightModeEnable(),
            conversationView.layoutInflaterWithTheme
        )
    }

}
