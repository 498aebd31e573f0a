/*
 * Supplies a delete prompt's title and button labels and receives the confirm or cancel outcome.
 */
package com.zoho.desk.ticket.ticketdetail

interface ZDDeleteConfirmation {

    fun getTitleName(): String

    fun getConfirmButtonName(): String

    fun getCancelButtonName(): String

    fun onConfirm()

    fun onCancel()
}
