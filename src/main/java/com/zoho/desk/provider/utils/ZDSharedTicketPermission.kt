/*
 * Mutable set of per-feature flags for a shared ticket. Every flag starts false and stays false
 * until a caller sets it, so an unset flag reads as false. The class holds only these flags and
 * has no logic.
 */
package com.zoho.desk.provider.utils

class ZDSharedTicketPermission {
    var ticketPropertyEdit: Boolean = false
    var ticketPropertyQuickEdit: Boolean = false
    var commentVisibilityOnEditor: Boolean = false
    var threadVisibilityOnEditor: Boolean = false
    var ticketReply: Boolean = false
    var ticketResend: Boolean = false
    var ticketDraft: Boolean = false
    var ticketAssign: Boolean = false
    var ticketForward: Boolean = false
    var ticketTimeTracking: Boolean = false
    var resolutionAdd: Boolean = false
    var resolutionMore: Boolean = false
    var ticketMoreAction: Boolean = false
    var ticketThreadMoreAction: Boolean = false
    var ticketCommentMoreAction: Boolean = false
    var suggestedArticle: Boolean = false
    var shareTickets: Boolean = false
    var timeEntryAdd: Boolean = false
    var timeLine: Boolean = false
}
