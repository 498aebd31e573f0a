/*
 * Callback that tells its owner a fragment was dismissed.
 */
package com.zoho.accounts.lannovo.v2.ui.settings

interface FragmentListener {
    fun onDismissed()
}
