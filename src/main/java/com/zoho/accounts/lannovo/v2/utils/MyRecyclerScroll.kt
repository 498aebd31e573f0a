package com.zoho.accounts.lannovo.v2.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * A list's scroll turned into two calls: scrolling down the content calls hide() once, scrolling
 * back up calls show() once, each again only after the other.
 */
abstract class MyRecyclerScroll : RecyclerView.OnScrollListener() {
    private var shown = true

    abstract fun show()

    abstract fun hide()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && shown) {
            shown = false
            hide()
        } else if (dy < 0 && !shown) {
            shown = true
            show()
        }
    }
}
