package encryption

import app.focus.FocusCallbackLambda
import app.jsbridge.CipherOperator
import app.secretview.EncryptedValueCallback
import com.zoho.sdk.vault.model.SecureData
import vault.access.KeyType

/**
 * Handed to visitSecureData by encryptSecretFields: each SecureData that holds a new value not yet
 * encrypted has it encrypted with the given key; the result is stored as its new encrypted value
 * (EncryptedValueCallback kind 0) and the data then takes the key type it was encrypted for
 * (FocusCallbackLambda kind 19). kind only tells apart the places that build one.
 */
class EncryptTask(
    val evaluator: CipherOperator,
    val keyValuePair: String,
    val keyType: KeyType,
    val kind: Int
) : (SecureData) -> Unit {
    override fun invoke(secureData: SecureData) {
        // An empty new value is taken as encrypted when it is set, so only real text is sent.
        if (secureData.isNewValueSet && !secureData.isNewValueEncrypted) {
            evaluator.encrypt(
                secureData.newValue!!,
                keyValuePair,
                false,
                EncryptedValueCallback(secureData, FocusCallbackLambda(19, secureData, keyType), 0)
            )
        }
    }
}
