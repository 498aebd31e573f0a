/*
 * Returns an entered passphrase or a cancel; handling forgot-passphrase is optional.
 */
package com.zoho.accounts.lannovo.v2.listener

interface PassphraseAlertListener {
    fun passphraseReceived(passphrase: String)
    fun onClickCancel()
    fun onClickForgotPassphrase() {

    }
}
