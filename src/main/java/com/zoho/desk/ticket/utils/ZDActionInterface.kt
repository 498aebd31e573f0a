/*
 * Callback that receives the ZDBottomSheetItem the user clicked.
 */
package com.zoho.desk.ticket.utils

interface ZDActionInterface {
    fun onItemClick(bottomSheetItem: ZDBottomSheetItem)
}
