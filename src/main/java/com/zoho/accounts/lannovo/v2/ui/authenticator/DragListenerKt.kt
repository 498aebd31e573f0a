@file:JvmName("DragListenerKt")

package com.zoho.accounts.lannovo.v2.ui.authenticator

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls toScroll when the hovered view is the first or last fully visible row of vList; vList
 * must use a LinearLayoutManager.
 */
fun handleScroll(vList: RecyclerView, viewHoveredOver: View, toScroll: RecyclerView) {
    val linearLayoutManager = vList.layoutManager as LinearLayoutManager
    val iFirst = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
    val iLast = linearLayoutManager.findLastCompletelyVisibleItemPosition()
    Log.d("ilastNum", iLast.toString())
    Log.d("ilast", linearLayoutManager.findViewByPosition(iLast).toString())
    Log.d("vieww", viewHoveredOver.toString())

    // Identity comparison: findViewByPosition returns null when no row is fully visible (position
    // -1), so no scroll happens then.
    if (linearLayoutManager.findViewByPosition(iFirst) === viewHoveredOver) {
        // user has dragged the item to top/or the top most view is dragged
        toScroll.scrollBy(0, -35)
    } else if (linearLayoutManager.findViewByPosition(iLast) === viewHoveredOver) {
        // when user has dragged the item to the bottom/ or the last item has been dragged
        toScroll.scrollBy(0, 35)
    }

}
