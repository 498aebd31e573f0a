/*
 * Reports the chosen mode preference as an integer item.
 */
package com.zoho.accounts.lannovo.v2.listener

interface ChooesModePrefListener {
    fun onClicked(item: Int)
}
