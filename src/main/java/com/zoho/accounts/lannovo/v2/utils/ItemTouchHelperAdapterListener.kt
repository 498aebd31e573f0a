package com.zoho.accounts.lannovo.v2.utils

/**
 * An adapter whose rows can be dragged to a new place: told the row's old and new position.
 */
interface ItemTouchHelperAdapterListener {
    fun onItemMove(fromPosition: Int, toPosition: Int)
}
