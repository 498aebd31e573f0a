/*
 * Callback a list item uses to ask its host to begin dragging a view holder.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

import androidx.recyclerview.widget.RecyclerView

interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
