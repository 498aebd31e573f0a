/*
 * Pager callbacks for a page that succeeded, or for moving to the TPA page.
 */
package com.zoho.accounts.lannovo.v2.listener

interface ZohoAuthViewPagerListener {
    fun onPageSuccess()
    fun goToTPAPage()
}
