/*
 * Maps each shared-access level to its type string; FULL_ACCESS is stored as READ_WRITE.
 */
package com.zoho.desk.provider.utils

enum class ZDTicketSharedPermissions(val type: String) {
    FULL_ACCESS("READ_WRITE"),RESTRICTED_ACCESS("RESTRICTED_ACCESS"),READ_ONLY("READ_ONLY")
}
