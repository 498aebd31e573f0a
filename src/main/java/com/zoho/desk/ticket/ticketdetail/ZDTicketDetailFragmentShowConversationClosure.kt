/*
 * Opens a bottom sheet of conversation views when tapped and applies the chosen one. Each
 * selection shows the fragment's loader, stores a numeric filter on the view model's data source,
 * calls setDefaultConversation with the item's label and view mode, then closes the sheet.
 */
package com.zoho.desk.ticket.ticketdetail

import android.view.View
import android.widget.ProgressBar
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.conversation.ZDConversationView
import com.zoho.desk.ticket.utils.ZDActionInterface
import com.zoho.desk.ticket.utils.ZDBottomSheetItem

class ZDTicketDetailFragmentShowConversationClosure(val fragment : ZDTicketDetailFragment, private val list: ArrayList<ZDBottomSheetItem>) : View.OnClickListener {
    override fun onClick(view: View?) {
        val root = fragment.getBottomSheet()
        root.showBottomSheet(fragment.loadBottomSheetAdapter("", list, object : ZDActionInterface {
            override fun onItemClick(item: ZDBottomSheetItem) {
                // The !! assumes the fragment still has its view when an item is picked.
                fragment.view!!.findViewById<ProgressBar>(R.id.loader).visibility = View.VISIBLE
                // Items are matched by string resource id; an unmatched id leaves the loader
                // visible and only dismisses the sheet.
                when(item.id) {
                    R.string.zd_conversation -> {
                        // Filters 0, 1 and 2 pair with the conversation, thread and comment modes.
                        fragment.viewModel.dataSource.conversationCurrentFilter = 0
                        fragment.setDefaultConversation(item.displayValue, ZDConversationView.CONVERSATION.CONVERSATION)
                    }
                    R.string.zd_thread -> {
                        fragment.viewModel.dataSource.conversationCurrentFilter = 1
                        fragment.setDefaultConversation(item.displayValue, ZDConversationView.CONVERSATION.THREAD)
                    }
                    R.string.zd_comment -> {
                        fragment.viewModel.dataSource.conversationCurrentFilter = 2
                        fragment.setDefaultConversation(item.displayValue, ZDConversationView.CONVERSATION.COMMENT)
                    }
                }
                root.dismiss()
            }

        }))

    }

}
