package app.vault2

import com.zoho.sdk.vault.model.SecureData

/**
 * The names SecretUpdateTask uses for the edit screen's save steps: ExpandFlag is SecretSaveAction
 * (kind 0 stores the secret the server sent back, kind 1 posts the reply to errorLiveData).
 */
typealias ExpandFlag = SecretSaveAction

/** A field's old ciphertext once a new value replaces it, else null (SecureData.getHistoricDataEncrypted). */
val SecureData.historicDataEncrypted: String?
    get() = getHistoricDataEncrypted()
