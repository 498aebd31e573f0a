/*
 * Writes one fetch of secrets into the vault database from lists the caller has already built, all
 * in one invoke. Most statements go straight to the Room open helper's writable database as SQL
 * with bound arguments. The exceptions are the row lists handed to removeUnsetEntities and the
 * custom columns sent through their insert adapter. Secure values pass through the CacheDao type
 * converter. The steps run in a fixed order: optional clearing of listing tables, deleting the
 * secrets' old child rows by chunk, inserting new rows, then finding the locally listed secrets
 * this fetch left out.
 */
package com.zoho.sdk.vault.providers

import androidx.room.EntityInsertionAdapter
import app.secretview.processInChunks
import app.secretview.removeUnsetEntities
import app.security.CacheDao
import app.vault.dispatch.DispatchLambda
import com.zoho.sdk.vault.db.ChamberFreshSecretsEntry
import com.zoho.sdk.vault.db.ChamberSecretMapping
import com.zoho.sdk.vault.db.CurrentFilterFreshSecretsEntry
import com.zoho.sdk.vault.db.FileInfo
import com.zoho.sdk.vault.db.FreshSecretsEntry
import com.zoho.sdk.vault.db.HistoricSecretDatum
import com.zoho.sdk.vault.db.MostUsedSecretsEntry
import com.zoho.sdk.vault.db.RecentlyUsedSecretsEntry
import com.zoho.sdk.vault.db.SearchFreshSecretsEntry
import com.zoho.sdk.vault.db.Secret
import com.zoho.sdk.vault.db.SecretDatum
import com.zoho.sdk.vault.db.SecretTag
import com.zoho.sdk.vault.db.VaultDatabase
import com.zoho.sdk.vault.model.SecretAttributes
import kotlin.jvm.internal.Ref

/**
 * The one transaction of SecretRepository.saveSecrets (the secrets' counterpart of
 * ChamberSyncTask): the listing's fresh table is cleared first when clearStale, the secrets are
 * inserted or updated, their child rows (urls, tags, field values, history, custom fields, files)
 * replaced, the name/description caches and the fresh, chamber, most-used and recently-used
 * entries written, and, unless skipAttributes, the secrets the listing no longer holds are handed
 * to DispatchLambda kind 23. Every value is a bound parameter.
 *
 * enterpriseChamber is what saveSecrets found about the chamber's secrets; it stays with the
 * caller.
 */
class CacheSyncTask(
    val clearStale: Boolean,
    val searchMode: Boolean,
    val chamberId: Long?,
    val owner: SecretRepository,
    val secrets: List<*>,
    val freshEntries: ArrayList<Any?>,
    val searchFreshEntries: ArrayList<Any?>,
    val chamberFreshEntries: ArrayList<Any?>,
    val chamberMappings: ArrayList<Any?>,
    val currentFilterFreshEntries: ArrayList<Any?>,
    val mostUsedEntries: ArrayList<Any?>,
    val recentlyUsedEntries: ArrayList<Any?>,
    val nameCaches: ArrayList<Any?>,
    val descriptionCaches: ArrayList<Any?>,
    val urls: ArrayList<Any?>,
    val tags: ArrayList<Any?>,
    val secretData: ArrayList<Any?>,
    val historyEntries: ArrayList<Any?>,
    val customColumns: ArrayList<Any?>,
    val files: ArrayList<Any?>,
    val skipAttributes: Boolean,
    val attributes: SecretAttributes?,
    val enterpriseChamber: Ref.ObjectRef<*>,
) : () -> Unit {

    override fun invoke() {
        val database = owner.databaseHolder.database as VaultDatabase
        val db = database.openHelper.writableDatabase
        // The !! throws before any write if the database has no CacheDao converter registered.
        val converter = database.getTypeConverter(CacheDao::class.java)!!

        if (clearStale) {
            // Only one listing table is cleared, and search wins: with searchMode true and
            // chamberId 5, only search_fresh_secrets_entry is emptied and chamber 5's mappings
            // stay.
            when {
                searchMode -> db.execSQL("DELETE FROM `search_fresh_secrets_entry`")
                chamberId != null -> {
                    db.execSQL("DELETE FROM `chamber_fresh_secrets_entry`")
                    // The chamber fresh table is emptied whole, but mappings go only for this
                    // chamber, so other chambers keep theirs.
                    db.execSQL("DELETE FROM `chamber_secret_mapping` WHERE `chamberId` = ?", arrayOf<Any?>(chamberId))
                }
                else -> db.execSQL("DELETE FROM `current_filter_fresh_secrets_entry`")
            }
            // An empty most-used list keeps the old ranking instead of leaving the table blank.
            if (mostUsedEntries.isNotEmpty()) {
                db.execSQL("DELETE FROM `most_used_secrets_entry`")
            }
        }

        removeUnsetEntities(database.secretVaultRepository, secrets)

        // The secrets' child rows are replaced by the ones of this fetch.
        val ids = secrets.map { (it as Secret).secretId }
        // These deletes must come before the inserts below; run afterwards, they would remove the
        // tag, data, history and file rows this fetch just wrote.
        processInChunks(ids) { chunk ->
            val marks = chunk.joinToString(",") { "?" }
            val args = chunk.toTypedArray<Any?>()
            for (table in listOf("secret_url_table", "secret_tags_table", "secret_data_table",
                    "historic_secret_data_table", "custom_column_field_table", "file_info_table")) {
                db.execSQL("DELETE FROM `$table` WHERE `secretId` IN ($marks)", args)
            }
            chunk.size
        }

        removeUnsetEntities(database.sessionHolder, nameCaches)
        removeUnsetEntities(database.vaultTask, urls)
        removeUnsetEntities(database.streamDecryptor, descriptionCaches)
        // Each loop casts its elements; an element of another type throws ClassCastException
        // partway through the writes.
        for (tag in tags) {
            tag as SecretTag
            db.execSQL("INSERT OR REPLACE INTO `secret_tags_table` (`secretId`,`tagName`,`lastModifiedTime`) VALUES (?,?,?)",
                arrayOf<Any?>(tag.secretId, tag.tagName, tag.lastModifiedTime))
        }
        for (datum in secretData) {
            datum as SecretDatum
            // The secure value is stored as the converter's string, the same form the history rows
            // use below.
            db.execSQL("INSERT OR REPLACE INTO `secret_data_table` (`secretId`,`fieldName`,`secureValue`,`lastModifiedTime`) VALUES (?,?,?,?)",
                arrayOf<Any?>(datum.secretId, datum.fieldName, converter.secureDataToString(datum.secureData), datum.lastModifiedTime))
        }
        for (entry in historyEntries) {
            entry as HistoricSecretDatum
            db.execSQL("INSERT OR REPLACE INTO `historic_secret_data_table` (`fieldHistoryId`,`fieldName`,`secretId`,`timestamp`,`secureValue`,`lastModifiedTime`) VALUES (?,?,?,?,?,?)",
                arrayOf<Any?>(entry.fieldHistoryId, entry.fieldName, entry.secretId, entry.timeStamp, converter.secureDataToString(entry.secureData), entry.lastModifiedTime))
        }
        // Custom columns are the one child row kind written through a Room adapter, so their
        // conflict handling is the adapter's, not an INSERT OR REPLACE here.
        @Suppress("UNCHECKED_CAST")
        (database.customColumnFieldDao.columnAdapter as EntityInsertionAdapter<Any?>).insert(customColumns)
        for (file in files) {
            file as FileInfo
            db.execSQL("INSERT OR REPLACE INTO `file_info_table` (`secretId`,`fileId`,`fileName`,`fileSize`,`expiryDate`,`fieldName`,`lastModifiedTime`) VALUES (?,?,?,?,?,?,?)",
                arrayOf<Any?>(file.secretId, file.fileId, file.fileName, file.fileSize, file.expiryDate, file.fieldName, file.lastModifiedTime))
        }

        // INSERT OR REPLACE lets a repeated entry overwrite the conflicting row rather than fail
        // the statement.
        for (entry in freshEntries) {
            db.execSQL("INSERT OR REPLACE INTO `fresh_secrets_entry` (`secretId`) VALUES (?)", arrayOf<Any?>((entry as FreshSecretsEntry).secretId))
        }
        for (entry in searchFreshEntries) {
            db.execSQL("INSERT OR REPLACE INTO `search_fresh_secrets_entry` (`secretId`) VALUES (?)", arrayOf<Any?>((entry as SearchFreshSecretsEntry).secretId))
        }
        for (entry in chamberFreshEntries) {
            db.execSQL("INSERT OR REPLACE INTO `chamber_fresh_secrets_entry` (`secretId`) VALUES (?)", arrayOf<Any?>((entry as ChamberFreshSecretsEntry).secretId))
        }
        for (entry in chamberMappings) {
            entry as ChamberSecretMapping
            db.execSQL("INSERT OR REPLACE INTO `chamber_secret_mapping` (`chamberId`,`secretId`) VALUES (?,?)", arrayOf<Any?>(entry.chamberId, entry.secretId))
        }
        for (entry in currentFilterFreshEntries) {
            db.execSQL("INSERT OR REPLACE INTO `current_filter_fresh_secrets_entry` (`secretId`) VALUES (?)", arrayOf<Any?>((entry as CurrentFilterFreshSecretsEntry).secretId))
        }
        for (entry in mostUsedEntries) {
            entry as MostUsedSecretsEntry
            db.execSQL("INSERT OR REPLACE INTO `most_used_secrets_entry` (`secretId`,`usageRank`) VALUES (?,?)", arrayOf<Any?>(entry.secretId, entry.usageRank))
        }
        for (entry in recentlyUsedEntries) {
            entry as RecentlyUsedSecretsEntry
            db.execSQL("INSERT OR REPLACE INTO `recently_used_secrets_entry` (`secretId`,`lastUsedTimeStamp`) VALUES (?,?)", arrayOf<Any?>(entry.secretId, entry.lastUsedTimeStamp))
        }

        // The secrets listed locally under these attributes that this fetch did not bring: out of
        // the listing (kind 23 takes them out as the filter requires).
        if (!skipAttributes) {
            val attrs = attributes
            // With null attributes nothing is handed on, even when skipAttributes is false.
            if (attrs != null) {
                val fetched = HashSet(owner.queryLocalSecretIds(attrs.copy(isOnline = true), true, null))
                val stale = HashSet(owner.queryLocalSecretIds(attrs.copy(isOnline = false), false, null))
                // A set difference: local ids {1,2,3} and fetched ids {2,3} leave {1}, the one
                // handed to DispatchLambda kind 23 in chunks.
                stale.removeAll(fetched)
                @Suppress("UNCHECKED_CAST")
                processInChunks(stale, DispatchLambda(23, attrs, owner) as (List<Any?>) -> Int)
            }
        }
    }
}
