/*
 * A bottom sheet entry: an id that defaults to -1 when none is given, plus its display text.
 */
package com.zoho.desk.ticket.utils

data class ZDBottomSheetItem(var id: Int = -1, var displayValue: String)
