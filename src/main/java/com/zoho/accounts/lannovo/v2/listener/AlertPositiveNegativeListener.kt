/*
 * Two-button alert callback, with one method for each of the positive and negative choices.
 */
package com.zoho.accounts.lannovo.v2.listener

interface AlertPositiveNegativeListener {
    fun onPositiveClicked()
    fun onNegativeClicked()
}
