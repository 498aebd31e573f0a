package files

import app.vault.ValueConsumer
import com.zoho.sdk.vault.model.NewFileInfo

/**
 * Receives the encrypted content of a newly attached file (encryptSecretFields encrypts its data
 * URL) and keeps it as the file's upload data. kind only tells apart the places that build one.
 */
class FileInfoCallback(val fileInfo: NewFileInfo, val kind: Int) : ValueConsumer {
    override fun accept(obj: Any?) {
        fileInfo.encryptedFile = obj as String
    }
}
