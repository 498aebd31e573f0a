package com.zoho.apptics.analytics

/**
 * One trackable event: its event id and the id of the group it belongs to, as ZennonixEvents
 * registers them.
 */
interface EventProtocol {
    val value: Long

    val groupId: Long
}
