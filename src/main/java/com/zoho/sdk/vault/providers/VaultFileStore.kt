package com.zoho.sdk.vault.providers

import account.ProvisionResolverVariant
import android.util.Base64
import androidx.security.crypto.EncryptedFile
import com.zoho.sdk.vault.db.Secret
import com.zoho.sdk.vault.model.Base64Encoded
import com.zoho.sdk.vault.model.FileContent
import java.io.File
import vault.access.PathProvider

/**
 * The files of one vault: where they lie on disk (storage) and the key store of the vault that
 * owns them.
 */
class VaultFileStore(
    @JvmField val storage: ProvisionResolverVariant,
    @JvmField val keyStore: VaultKeyStore
) {
    // The folders its files are written to.
    @JvmField val pathProvider = PathProvider(storage.context, storage)

    /**
     * A secret's file lies in a folder named by the secret id; with no secret id the name is a
     * website icon's, kept in the "png" folder that the icon views list.
     */
    fun getFile(secretId: Long?, name: String): File =
        File(File(storage.location(), secretId?.toString() ?: "png"), name)

    /** An attachment of a secret: the file named by its id in the secret's folder. */
    fun findSecretFile(secretId: Long, fileId: Long): File = getFile(secretId, fileId.toString())

    /**
     * A secret's folder: the one holding its attachments (attachments set) or the one holding its
     * files saved for opening in other apps.
     */
    fun getSecretDir(secretId: Long, attachments: Boolean): File =
        File(if (attachments) storage.location() else pathProvider.getDirectory(), secretId.toString())

    /** Writes the bytes to the file encrypted under the vault's master key, replacing an older copy. */
    fun writeEncrypted(file: File, bytes: ByteArray) {
        file.parentFile?.mkdirs()
        // An encrypted file is never overwritten in place.
        if (file.exists()) file.delete()
        encryptedFile(file).openFileOutput().use { it.write(bytes) }
    }

    /**
     * Saves a secret's own logo (the image's bytes in Base64) as the file named name in the
     * secret's folder, where the icon views read it; encrypted picks writeEncrypted over plain bytes.
     */
    fun saveImage(secretId: Long, name: String, logo: Base64Encoded<String>, encrypted: Boolean) {
        val file = getFile(secretId, name)
        val bytes = Base64.decode(logo.encodedValue, Base64.DEFAULT)
        if (encrypted) {
            writeEncrypted(file, bytes)
        } else {
            file.parentFile?.mkdirs()
            file.writeBytes(bytes)
        }
    }

    /**
     * Removes the copies of these secrets' files saved for opening in other apps (their folders in
     * the path provider's directory); SecretRepository clears them before it stores a newer state
     * of the secrets.
     */
    fun deleteUserFiles(secretIds: List<Long>) {
        secretIds.forEach { getSecretDir(it, false).deleteRecursively() }
    }

    /**
     * Removes from each secret's folder what the secret no longer holds: attachments that its
     * filesInfo does not list any more. Its own logo (logoIdentifier) stays.
     */
    fun deleteSecretFiles(secrets: List<Secret>) {
        for (secret in secrets) {
            val keep = HashSet<String>()
            secret.filesInfo?.forEach { keep.add(it.fileId.toString()) }
            secret.logoIdentifier?.let { keep.add(it) }
            getSecretDir(secret.secretId, true).listFiles()?.forEach {
                if (it.name !in keep) it.deleteRecursively()
            }
        }
    }

    /** The bytes of a file written by writeEncrypted. */
    @Throws(java.io.IOException::class)
    fun readDecrypted(file: File): ByteArray = encryptedFile(file).openFileInput().use { it.readBytes() }

    private fun encryptedFile(file: File): EncryptedFile {
        keyStore.ensureKey()
        return EncryptedFile.Builder(
            file, storage.context, keyStore.masterKeyAlias, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        ).build()
    }

    companion object {
        /** The content of a data URL ("data:<mime type>;base64,<payload>") under the file's name. */
        @JvmStatic
        fun parseDataUrl(dataUrl: String, fileName: String): FileContent =
            FileContent(
                dataUrl.substringAfter("data:").substringBefore(";"),
                Base64.decode(dataUrl.substringAfter("base64,"), Base64.DEFAULT),
                fileName
            )

        /** File name of a website's icon in the "png" folder. */
        @JvmStatic
        fun getWebsiteIconName(websiteId: Long): String = "$websiteId.png"
    }
}
