/*
 * Reads and writes the fragment's conversationView through get and set, keeping no copy of its
 * own.
 */
package com.zoho.desk.ticket.ticketdetail

import com.zoho.desk.ticket.conversation.ZDConversationView

internal class ZDTicketDetailFragmentSetObserverClosure6x1x1(private val fragment: ZDTicketDetailFragment) {
    fun get() = fragment.conversationView
    fun set(view: ZDConversationView) { fragment.conversationView = view }
}
