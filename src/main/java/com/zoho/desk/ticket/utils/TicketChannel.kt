/*
 * Maps ticket channels to their string values. FORUM maps to "FORUMS" and FEEDBACK_WIDGET to the
 * lowercase, spaced "feedback widget", so names and values cannot be used interchangeably.
 */
package com.zoho.desk.ticket.utils

enum class TicketChannel(val channel: String) {
    FORUM("FORUMS"),
    TWITTER("TWITTER"),
    TWITTER_DM("TWITTER_DM"),
    FACEBOOK("FACEBOOK"),
    EMAIL("EMAIL"),
    WEB("WEB"),
    CHAT("CHAT"),
    PHONE("PHONE"),
    OFFLINE_CHAT("OFFLINE_CHAT"),
    FEEDBACK_WIDGET("feedback widget")
}
