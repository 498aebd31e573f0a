/*
 * Click and long-click callbacks for list items, each given the view and the position.
 */
package com.zoho.accounts.lannovo.v2.listener

import android.view.View

interface ListClickListener {
    fun onClicked(v: View, position: Int)
    fun onLongClicked(v: View, position: Int): Boolean
}
