/*
 * Holds ticket permission flags as mutable booleans. Each starts false, so a flag that is never
 * set denies that action; callers fill them in one field at a time.
 */
package com.zoho.desk.provider.utils

class ZDTicketPermission {
    var view: Boolean = false
    var create: Boolean = false
    var edit: Boolean = false
    var addFollowers: Boolean = false
    var closeTicket: Boolean = false
    var export: Boolean = false
    var delete: Boolean = false
    var mergeTickets: Boolean = false
    var changeOwner: Boolean = false
    var moveRecords: Boolean = false
    var import: Boolean = false
    var handleUnassigned: Boolean = false
    var shareTickets: Boolean = false
    var automation: Boolean = false
    var mailReview: Boolean = false
    var mailSend: Boolean = false
    var unassignedChangeOwner: Boolean = false
}
