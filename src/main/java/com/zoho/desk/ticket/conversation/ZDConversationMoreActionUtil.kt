/*
 * Builds the list of more-action entries shown for a conversation item. composeOptions picks an
 * entry set by conversation kind, channel and status. The private helpers supply the thread sets:
 * each is a fresh copy of a shared id list from ZDConversationUtils, trimmed by the ticket's
 * abilities. Every entry pairs a string resource id with the text stringNames returns for it, and
 * those same ids are the keys of actionMap.
 */
package com.zoho.desk.ticket.conversation

import com.zoho.desk.provider.threads.ZDConversation
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.threads.ZDTicketConversationComment
import com.zoho.desk.provider.utils.ZDTicketAbilities
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.utils.TicketChannel
import com.zoho.desk.ticket.utils.ZDBottomSheetItem

/**
 * Returns an empty list when conversation is null or is neither a thread nor a comment. Entries
 * keep the order of their source list, so a web thread with every ability yields reply all, reply,
 * forward.
 */
fun composeOptions(conversation: ZDConversation?, ticketAbility: ZDTicketAbilities, stringNames : (Int) -> String): ArrayList<ZDBottomSheetItem> {
    val list = ArrayList<ZDBottomSheetItem>()
    when (conversation) {
        is ZDThreadDetail -> {
            when {
                 // Facebook and forum threads share one rule: a sent thread offers only post
                 // reply, a draft gets the draft set and a failed thread the failed set. Any other
                 // status adds nothing. Status matching is exact and case-sensitive against the
                 // literals "SUCCESS", "DRAFT" and "failed", so "Failed" matches none.
                 conversation.channel == TicketChannel.FACEBOOK.channel -> {
                    when {
                        conversation.status == "SUCCESS" -> {
                            list.add(ZDBottomSheetItem(R.string.zd_post_reply, stringNames(R.string.zd_post_reply)))
                        }
                        conversation.status == "DRAFT" -> {
                            getDraftList(ticketAbility).forEach {
                                list.add(
                                    ZDBottomSheetItem(
                                        it,
                                        stringNames(it)
                                    )
                                )
                            }
                        }
                        conversation.status == "failed" -> {
                            getFailedList().forEach {
                                list.add(
                                    ZDBottomSheetItem(
                                        it,
                                       stringNames(it)
                                    )
                                )
                            }
                        }
                    }
                }
                 // Twitter DM and Twitter threads offer post reply whatever their status.
                 conversation.channel == TicketChannel.TWITTER_DM.channel -> {
                    list.add(ZDBottomSheetItem(R.string.zd_post_reply, stringNames(R.string.zd_post_reply)))
                }
                 conversation.channel == TicketChannel.TWITTER.channel -> {
                    list.add(ZDBottomSheetItem(R.string.zd_post_reply, stringNames(R.string.zd_post_reply)))
                }
                 (conversation.channel == TicketChannel.FORUM.channel) -> {
                    when {
                        conversation.status == "SUCCESS" -> {
                            list.add(ZDBottomSheetItem(R.string.zd_post_reply, stringNames(R.string.zd_post_reply)))
                        }
                        conversation.status == "DRAFT" -> {
                            getDraftList(ticketAbility).forEach {
                                list.add(
                                    ZDBottomSheetItem(
                                        it,
                                        stringNames(it)
                                    )
                                )
                            }
                        }
                        conversation.status == "failed" -> {
                            getFailedList().forEach {
                                list.add(
                                    ZDBottomSheetItem(
                                        it,
                                       stringNames(it)
                                    )
                                )
                            }
                        }
                    }
                }
                 // Web, email and offline chat threads get the ability-filtered compose set only
                 // when the status is SUCCESS. Draft and failed follow the same rule as Facebook
                 // and forum, and other statuses add nothing.
                 conversation.channel == TicketChannel.WEB.channel
                        || conversation.channel == TicketChannel.EMAIL.channel
                        || conversation.channel == TicketChannel.OFFLINE_CHAT.channel ->  {

                    when {
                        conversation.status == "SUCCESS" -> {
                            getComposeList(ticketAbility).forEach {
                                list.add(ZDBottomSheetItem(it, stringNames(it)))
                            }
                        }
                        conversation.status == "DRAFT" -> {
                            getDraftList(ticketAbility).forEach {
                                list.add(
                                    ZDBottomSheetItem(
                                        it,
                                        stringNames(it)
                                    )
                                )
                            }
                        }
                        conversation.status == "failed" -> {
                            getFailedList().forEach {
                                list.add(
                                    ZDBottomSheetItem(
                                        it,
                                       stringNames(it)
                                    )
                                )
                            }
                        }
                    }
                }
                else -> {
                    // Any other channel gets the compose set without looking at status.
                    getComposeList(ticketAbility).forEach {
                        list.add(ZDBottomSheetItem(it, stringNames(it)))
                    }
                }
            }
        }

        is ZDTicketConversationComment -> {
            // Comments ignore channel and status. Edit and delete each appear only when their
            // ability flag is set, with edit first.
            if (ticketAbility.commentEdit) {
                list.add(ZDBottomSheetItem(R.string.zd_edit, stringNames(R.string.zd_edit)))
            }
            if (ticketAbility.commentDelete) {
                list.add(ZDBottomSheetItem(R.string.zd_delete, stringNames(R.string.zd_delete)))
            }
        }
    }
    return list
}

/**
 * Copies FAILED_LIST into a new list so callers can't alter the shared one. No ability check
 * applies here.
 */
private fun getFailedList() : ArrayList<Int>{
    val list = ArrayList<Int>()
    list.addAll(FAILED_LIST)
    return list
}

/**
 * Starts from a copy of DRAFT_LIST so removals never leak into the shared list. Example:
 * ticketReply true and mailSend false leave edit and discard. ticketReply false leaves only edit,
 * and the second removal of send draft does nothing, because remove drops an element by value and
 * ignores one that is absent.
 */
private fun getDraftList(ticketAbility: ZDTicketAbilities) : ArrayList<Int>{
    val list = ArrayList<Int>()
    list.addAll(DRAFT_LIST)
    if(!ticketAbility.ticketReply){
        list.remove(R.string.zd_send_draft)
        list.remove(R.string.zd_discard_draft)
    }
    if(!ticketAbility.mailSend){
        list.remove(R.string.zd_send_draft)
    }
    return list
}

/**
 * Uses the same copy-then-trim pattern on WEB_LIST. Lacking ticketReply drops reply all and reply,
 * and lacking ticketForward drops forward, so with neither ability an empty list is returned.
 */
private fun getComposeList(ticketAbility: ZDTicketAbilities) : ArrayList<Int>{
    val list = ArrayList<Int>()
    list.addAll(WEB_LIST)
    if(!ticketAbility.ticketReply){
        list.remove(R.string.zd_reply)
        list.remove(R.string.zd_reply_all)
    }
    if(!ticketAbility.ticketForward){
        list.remove(R.string.zd_forward)
    }
    return list
}
