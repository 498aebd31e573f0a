package com.zoho.sdk.vault.providers

import android.widget.TextView
import app.secretview.setDisplayText
import app.vault.Cancelable
import com.zoho.sdk.vault.model.SecureData

/**
 * Handed to decryptSecureData when a secret value must be decrypted before it is used: once the
 * decrypted text is stored on the SecureData (the decrypt callback then cancels this), kind 1
 * copies it to the clipboard the way copyToClipboardAndClear copies an already-decrypted value
 * (target is the SecretRepository), and kind 2 sets it on the view (target is the TextView) the
 * way an already-decrypted value is shown.
 */
class DecryptedValueCallback(
    val target: Any,
    val secureData: SecureData,
    val cancelable: Cancelable?,
    val kind: Int
) : Cancelable {
    constructor(secureData: SecureData, view: TextView, cancelable: Cancelable?, kind: Int) :
        this(view as Any, secureData, cancelable, kind)

    override fun cancel() {
        if (kind == 1) {
            if ((target as SecretRepository).cacheDao.copyToClipboard(secureData.decryptedData)) {
                cancelable?.cancel()
            }
        } else {
            setDisplayText(target as TextView, secureData, cancelable, secureData.decryptedData!!)
        }
    }
}
