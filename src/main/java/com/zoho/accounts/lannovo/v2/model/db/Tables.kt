package com.zoho.accounts.lannovo.v2.model.db

/**
 * Names of the tables the entities here are stored in.
 */
object Tables {
    const val USER_NOTIFICATION = "UserNotification"
}
