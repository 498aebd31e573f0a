/*
 * Holds one conversation together with an action string, both mutable.
 */
package com.zoho.desk.ticket.conversation

import com.zoho.desk.provider.threads.ZDConversation

data class ZDConversationAction(var conversation: ZDConversation, var action:String)
