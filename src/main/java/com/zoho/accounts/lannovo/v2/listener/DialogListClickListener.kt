/*
 * Dialog list callback: the selected string with its type, or a dismissal.
 */
package com.zoho.accounts.lannovo.v2.listener

interface DialogListClickListener {
    fun itemSelected(selectedItem: String, type: Int)
    fun itemDismissed()
}
