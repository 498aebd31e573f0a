/*
 * Maps each ticket action to a type string. Most values repeat the constant name, but EDIT_DRAFT
 * and DRAFT_REPLY use the camelCase "editDraft" and "draftReply", so any code comparing type
 * strings must use these exact values.
 */
package com.zoho.desk.ticket.utils

enum class TicketActions(val type: String) {
    FORUMS("FORUMS"),
    TWITTER("TWITTER"),
    TWITTER_DM("TWITTER_DM"),
    FACEBOOK("FACEBOOK"),
    EDIT_DRAFT("editDraft"),
    DRAFT_REPLY("draftReply"),
    TICKET_REPLY("TICKET_REPLY"),
    TICKET_REPLY_ALL("TICKET_REPLY_ALL"),
    TICKET_FORWARD("TICKET_FORWARD"),
    COMMENT("COMMENT"),
    EDIT_COMMENT("EDIT_COMMENT"),
    DELETE_COMMENT("DELETE_COMMENT"),
    DISCARD_DRAFT("DISCARD_DRAFT"),
    SEND_DRAFT("SEND_DRAFT"),
    TICKET_CLOSED("TICKET_CLOSED"),
    TICKET_SPAMMED("TICKET_SPAMMED"),
    TICKET_DELETED("TICKET_DELETED"),
    TICKET_PROPERTY("TICKET_PROPERTY")
}
