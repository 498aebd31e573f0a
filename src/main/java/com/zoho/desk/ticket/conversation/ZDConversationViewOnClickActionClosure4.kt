/*
 * Empty callback; invoking it has no effect at all.
 */
package com.zoho.desk.ticket.conversation

internal object ZDConversationViewOnClickActionClosure4 :() -> Unit {
    override fun invoke() {
    }

}
