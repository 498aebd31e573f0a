/*
 * Holds the shared action id lists, the map from those ids to TicketActions values, and the icon
 * chooser for conversation rows. The compose helpers read these lists but copy them before
 * trimming.
 */
package com.zoho.desk.ticket.conversation

import android.widget.ImageView
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.utils.TicketActions
import java.util.Locale

val DRAFT_LIST = arrayListOf(R.string.zd_edit_draft, R.string.zd_discard_draft, R.string.zd_send_draft)
val WEB_LIST = arrayListOf(R.string.zd_reply_all, R.string.zd_reply, R.string.zd_forward)
val FAILED_LIST= arrayListOf(R.string.zd_resend_thread, R.string.zd_delete_thread)

/**
 * Readable anywhere, but the private setter means only code in this file can change it.
 */
var LIMIT = 200
    private set

/**
 * Lookups are keyed by string id, and any id not listed, such as zd_resend_thread, gives null.
 * zd_delete_thread maps to DISCARD_DRAFT, the same action as discarding a draft.
 */
val actionMap = hashMapOf(
    R.string.zd_edit_draft to TicketActions.EDIT_DRAFT,
    R.string.zd_discard_draft to TicketActions.DISCARD_DRAFT,
    R.string.zd_send_draft to TicketActions.SEND_DRAFT,

    R.string.zd_reply to TicketActions.TICKET_REPLY,
    R.string.zd_reply_all to TicketActions.TICKET_REPLY_ALL,
    R.string.zd_forward to TicketActions.TICKET_FORWARD,

    R.string.zd_edit to TicketActions.EDIT_COMMENT,
    R.string.zd_delete to TicketActions.DELETE_COMMENT,

    R.string.zd_delete_thread to TicketActions.DISCARD_DRAFT
)

/**
 * Picks the drawable in a fixed order: comment type first, then draft or failed status compared
 * case-insensitively, then direction. For example, a thread with direction out and isForward null
 * gets the plain out icon, since only true selects forward. An unknown type or direction falls
 * back to the in icon.
 */
fun ImageView.setConversationIcon(type: String, status: String, direction: String, channel: String?, isForward: Boolean? = false) {
    setImageResource(when (type) {
        "comment" -> R.drawable.zd_ch_comment
        "thread" -> {
            when {
                status.lowercase(Locale.getDefault()) ==  "DRAFT".lowercase() -> {
                    R.drawable.zd_ch_thread_draft
                }
                status.lowercase(Locale.ROOT) == "failed" -> {
                    R.drawable.zd_ch_thread_failed
                }
                else -> {
                    when(direction){
                        "in" -> {
                            // A null channel falls to the else branch and gets the in icon.
                            when(channel?.lowercase()){
                                "feedback" -> {
                                    R.drawable.z_ch_feedback
                                }
                                else -> {
                                    R.drawable.zd_ch_thread_in
                                }
                            }
                        }
                        "out" -> {
                            when(isForward){
                                true ->
                                    R.drawable.zd_ch_thread_forward

                                else -> R.drawable.zd_ch_thread_out}
                        }
                        else -> R.drawable.zd_ch_thread_in
                    }
                }
            }
        }
        else -> R.drawable.zd_ch_thread_in
    })
}
