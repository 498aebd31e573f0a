/*
 * Reports a brand list click with its view, its position and the brand string.
 */
package com.zoho.accounts.lannovo.v2.listener

import android.view.View

interface BrandListItemClickListener {
    fun onClicked(v: View, position: Int, brand: String)
}
