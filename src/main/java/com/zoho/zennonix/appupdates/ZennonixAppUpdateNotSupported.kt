package com.zoho.zennonix.appupdates

/**
 * The update server's notice that this version is no longer supported (its popupinfo): the
 * dialog's title, description and continue-button text, the alert type (1 offers the continue
 * button) and the update id its stats are sent under.
 */
data class ZennonixAppUpdateNotSupported(
    val title: String,
    val description: String,
    val continueBtTxt: String,
    val alertType: Int,
    val updateId: String
)
