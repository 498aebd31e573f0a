/*
 * Exposes one fragment's conversationView as a bound Kotlin mutable property reference
 * (KMutableProperty0), so generic code can read and write it through get and set.
 */
package com.zoho.desk.ticket.ticketdetail

import com.zoho.desk.ticket.conversation.ZDConversationView
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable reference to the fragment's conversationView property
internal class ZDTicketDetailFragmentUpdateConversationListClosure(fragment: ZDTicketDetailFragment) : MutablePropertyReference0(fragment) {

    override fun get(): Any? = (receiver as ZDTicketDetailFragment).conversationView

    override fun set(value: Any?) {
        (receiver as ZDTicketDetailFragment).conversationView = value as ZDConversationView
    }

    override val name: String
        get() = "conversationView"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(ZDTicketDetailFragment::class.java)

    /**
     * JVM descriptor of the getter, kept consistent with name and owner.
     */
    override fun getSignature(): String = "getConversationView()Lcom/zoho/desk/ticket/conversation/ZDConversationView;"
}
