package app.security

import com.zoho.sdk.vault.db.FileInfo
import com.zoho.sdk.vault.db.SecretFieldHistoricValues
import com.zoho.sdk.vault.model.CustomData
import com.zoho.sdk.vault.model.NewFileInfo
import com.zoho.sdk.vault.model.SecureData

/**
 * The secure content of a secret as it is stored, sent or re-encrypted: its field values by field
 * name, note, custom fields, TOTP url, files, the encrypted name, description, urls and tags, the
 * passkey data and the history of its field values.
 */
interface SecretEntity : SecretRecord {
    val secretHash: HashMap<String, SecureData>
    val secretNote: SecureData?
    val customData: CustomData?
    val secureTotpUrl: SecureData?
    val newFilesInfo: ArrayList<NewFileInfo>?
    val encryptedSecretName: SecureData?
    val encryptedDescription: SecureData?
    val encryptedUrls: ArrayList<SecureData>?
    val encryptedTags: SecureData?

    /**
     * The passkey as stored (EncryptedPasskeyData) or as sent (NewPasskeyData).
     */
    val encryptedPasskeyData: EmptyMarker?
    val secretHistory: ArrayList<SecretFieldHistoricValues>?

    fun getFilesInfo(): HashSet<FileInfo>?
}
