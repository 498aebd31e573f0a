package com.zoho.sdk.vault.providers

import androidx.room.RoomSQLiteQuery
import app.secretview.removeUnsetEntities
import app.security.SecretQueryCallable
import app.security.SecretRecord
import app.security.SecretVaultRepository
import app.vault.ValueConsumer
import com.zoho.sdk.vault.db.EncryptedPasswordDescription
import com.zoho.sdk.vault.db.EncryptedPasswordName
import com.zoho.sdk.vault.db.EncryptedPasswordTags
import com.zoho.sdk.vault.db.EncryptedPasswordUrl
import com.zoho.sdk.vault.db.SecretTag
import com.zoho.sdk.vault.db.VaultDatabase
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import vault.access.UserKeyHolder

// The cache refresh of RefreshAllCaches: the secrets whose plain name, url, description or tag
// rows are missing or older than the secret are read with their encrypted column, each value is
// decrypted through the vault's script bridge and mapped to cache rows, and the rows are written.

/**
 * Reads the rows of one encrypted column (query), decrypts each value getSecretField gives for a
 * row (null: the row has none and adds nothing) with the key of the row's secret, and maps each
 * decrypted value to cache rows with toCacheItem (rows list, row, decrypted text, value index).
 */
suspend fun <T : SecretRecord> SecretRepository.refreshCache(
    query: () -> List<T>,
    getSecretField: (T) -> Any?,
    toCacheItem: (ArrayList<Any?>, T, String, Int) -> Any?,
): ArrayList<Any?> {
    val rows = ArrayList<Any?>()
    val keyStore = localState
    for (secret in query()) {
        val values = getSecretField(secret) as List<*>? ?: continue
        // Shareable secrets are encrypted with the organisation key, the others with the user's.
        val key = UserKeyHolder.resolveKey(keyStore.lockState, secret.isShareable)
        values.forEachIndexed { index, value ->
            val decrypted = suspendCoroutine<String?> { cont ->
                keyStore.vaultRepository.decrypt(value as String, key, false, ValueConsumer { cont.resume(it as String?) })
            }
            // A value the bridge could not decrypt gives no cache row.
            if (decrypted != null) {
                toCacheItem(rows, secret, decrypted, index)
            }
        }
    }
    return rows
}

/**
 * Writes the refreshed cache rows in one transaction: names, urls and descriptions through their
 * DAOs (inserted, or updated where the row exists), tags as rows of secret_tags_table. A failure
 * rolls all of them back and leaves its message in errorMessage.
 */
fun SecretRepository.updateCaches(
    names: ArrayList<Any?>,
    errorMessage: Ref.ObjectRef<String>,
    urls: ArrayList<Any?>,
    descriptions: ArrayList<Any?>,
    tags: ArrayList<Any?>,
) {
    val database = databaseHolder.database as VaultDatabase
    try {
        database.runInTransaction {
            removeUnsetEntities(database.sessionHolder, names)
            removeUnsetEntities(database.vaultTask, urls)
            removeUnsetEntities(database.streamDecryptor, descriptions)
            val db = database.openHelper.writableDatabase
            for (tag in tags) {
                tag as SecretTag
                db.execSQL(
                    "INSERT OR REPLACE INTO `secret_tags_table` (`secretId`,`tagName`,`lastModifiedTime`) VALUES (?,?,?)",
                    arrayOf<Any?>(tag.secretId, tag.tagName, tag.lastModifiedTime)
                )
            }
        }
    } catch (e: RuntimeException) {
        errorMessage.element = e.message ?: e.toString()
    }
}

/**
 * Counts the secrets stored for the vault and hands the count to callback (null when the table
 * can't be read).
 */
fun SecretRepository.executeQuery(callback: (Int?) -> Unit) {
    val database = databaseHolder.database as VaultDatabase
    val count = try {
        database.query("SELECT COUNT(*) FROM `secrets_table`", null).use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else null
        }
    } catch (e: RuntimeException) {
        null
    }
    callback(count)
}

// The rows of each encrypted column whose cache rows are missing or older than the secret; the
// columns are the ones SecretQueryCallable reads for its kinds 2 to 5.

fun SecretVaultRepository.executePasswordNameQuery(): List<EncryptedPasswordName> =
    cacheQuery("encryptedSecretName", "password_name_cache", 2).filterIsInstance<EncryptedPasswordName>()

fun SecretVaultRepository.executePasswordUrlQuery(): List<EncryptedPasswordUrl> =
    cacheQuery("encryptedUrls", "secret_url_table", 3).filterIsInstance<EncryptedPasswordUrl>()

fun SecretVaultRepository.executePasswordDescriptionQuery(): List<EncryptedPasswordDescription> =
    cacheQuery("encryptedSecretDescription", "password_description_cache", 4).filterIsInstance<EncryptedPasswordDescription>()

fun SecretVaultRepository.executePasswordTagsQuery(): List<EncryptedPasswordTags> =
    cacheQuery("encryptedTags", "secret_tags_table", 5).filterIsInstance<EncryptedPasswordTags>()

private fun SecretVaultRepository.cacheQuery(column: String, cacheTable: String, kind: Int): List<*> {
    val sql = "SELECT st.`secretId`, st.`$column`, st.`isShared`, st.`lastModifiedTime` FROM `secrets_table` st " +
        "WHERE st.`$column` IS NOT NULL AND NOT EXISTS (SELECT 1 FROM `$cacheTable` c " +
        "WHERE c.`secretId` = st.`secretId` AND c.`lastModifiedTime` = st.`lastModifiedTime`)"
    return SecretQueryCallable(this, RoomSQLiteQuery.acquire(sql, 0), kind).call() as List<*>
}
