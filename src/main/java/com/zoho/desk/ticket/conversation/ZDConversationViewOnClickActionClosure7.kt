/*
 * Returns the same captured conversation on every call, as a supplier function.
 */
package com.zoho.desk.ticket.conversation

import com.zoho.desk.provider.threads.ZDConversation

internal class ZDConversationViewOnClickActionClosure7(private val conversation: ZDConversation):() -> ZDConversation {
    override fun invoke(): ZDConversation {
       return conversation
    }

}
