/*
 * Reports the index of the newly selected pager page.
 */
package com.zoho.accounts.lannovo.v2.listener

interface ViewPagerListener {
    fun onPageSelected(position: Int)
}
