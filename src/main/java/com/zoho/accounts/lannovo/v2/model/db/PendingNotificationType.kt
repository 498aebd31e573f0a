package com.zoho.accounts.lannovo.v2.model.db

/**
 * Kind of a stored pending notification; its name is what PendingNotification.type holds.
 */
enum class PendingNotificationType {
    PUSH
}
