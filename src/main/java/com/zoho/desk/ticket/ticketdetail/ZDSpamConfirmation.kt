/*
 * Supplies a spam prompt's labels; confirming passes a contactSpam flag, cancelling passes
 * nothing.
 */
package com.zoho.desk.ticket.ticketdetail

interface ZDSpamConfirmation {

    fun getTitleName(): String

    fun getConfirmButtonName(): String

    fun getCancelButtonName(): String

    fun onConfirm(contactSpam: Boolean)

    fun onCancel()
}
