/*
 * Invoked as a no-argument function, returns the conversation captured at construction, which may
 * be null.
 */
package com.zoho.desk.ticket.ticketdetail

import com.zoho.desk.provider.threads.ZDConversation

internal class ZDTicketDetailFragmentOnDiscardDraftClosure2(private val conversation: ZDConversation?) :
    Function0<ZDConversation?> {
    override fun invoke(): ZDConversation? {
        return conversation
    }
}
