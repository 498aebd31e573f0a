/*
 * Reports the passphrase add or edit outcome; onDismissed does nothing by default.
 */
package com.zoho.accounts.lannovo.v2.listener

interface AddOrEditPassphraseListener {
    fun onPassphraseSuccess()
    fun onPassphraseFailure()
    fun onDismissed() {

    }
}
