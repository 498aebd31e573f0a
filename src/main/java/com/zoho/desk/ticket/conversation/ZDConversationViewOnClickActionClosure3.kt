/*
 * Callback that hands back the conversation captured when it was built.
 */
package com.zoho.desk.ticket.conversation

import com.zoho.desk.provider.threads.ZDConversation

internal class ZDConversationViewOnClickActionClosure3(private val conversation: ZDConversation):() -> ZDConversation {
    override fun invoke(): ZDConversation {
       return conversation
    }

}
