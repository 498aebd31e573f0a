package com.zoho.sdk.vault.providers

import android.widget.TextView
import app.secretview.setDisplayText
import app.vault.Cancelable
import com.zoho.sdk.vault.model.SecureData

/**
 * Handed to decryptSecureData when a secret value must be decrypted before it is shown: once the
 * decrypted text is stored on the SecureData (the decrypt callback then cancels this), it is set
 * on the view the way an already-decrypted value is (kind 2). kind only tells apart the places
 * that build one.
 */
class DecryptedValueCallback(
    val secureData: SecureData,
    val view: TextView,
    val cancelable: Cancelable?,
    val kind: Int
) : Cancelable {
    override fun cancel() {
        setDisplayText(view, secureData, cancelable, secureData.decryptedData!!)
    }
}
