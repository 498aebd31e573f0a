/*
 * Refreshes the name, URL, description and tag caches concurrently while an access check runs
 * alongside them. Each refresh runs one database query and keeps only secrets whose encrypted
 * field is present before mapping them to cache items. All four results are awaited and passed
 * together to updateCaches on the IO dispatcher. Only after that is the access check awaited.
 */
package com.zoho.sdk.vault.providers

import com.zoho.sdk.vault.db.VaultDatabase
import com.zoho.sdk.vault.util.VaultUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

class RefreshAllCaches(private val repository: SecretRepository) {

    /**
     * As a CoroutineScope extension declared inside the class, this needs both receivers in scope
     * to call. Every async child belongs to the caller's scope, so a failure in one follows that
     * scope's cancellation rules.
     */
    suspend fun CoroutineScope.invoke() {
        // Its count is never read. Awaiting it last keeps invoke from returning before the check
        // ends, while the check still overlaps the refreshes and the update.
        val accessCheck =
            async {
                // The callback must fire exactly once, since resuming a continuation twice throws.
                // A closed vault resumes with null without running the query.
                val count =
                    suspendCoroutine<Int?> { continuation ->
                        val callback: (Int?) -> Unit = { result -> continuation.resume(result) }
                        if (!repository.getSyncStore().isVaultOpenForAccess("isVaultOpenForAccess")) {
                            callback(null)
                        } else {
                            // The query runs on the cached pool and resumes this coroutine from
                            // that pool's thread.
                            VaultUtils.runOnCachedPool { repository.executeQuery(callback) }
                        }
                    }
                count
            }

        val nameRefresh =
            async {
                // A secret without an encrypted name yields null here, so the extractor is reached
                // only when that field exists.
                repository.refreshCache(
                    { (repository.databaseHolder.database as VaultDatabase).secretVaultRepository.executePasswordNameQuery() },
                    getSecretField = { secret ->
                        secret.encryptedSecretName?.let {
                            FieldExtractor.encryptedSecretName(
                                secret,
                            )
                        }
                    },
                    toCacheItem = SecretCacheMapper.nameMapper,
                )
            }

        val urlRefresh =
            async {
                repository.refreshCache(
                    { (repository.databaseHolder.database as VaultDatabase).secretVaultRepository.executePasswordUrlQuery() },
                    getSecretField = { secret -> secret.encryptedUrls?.let { FieldExtractor.encryptedUrls(secret) } },
                    toCacheItem = SecretCacheMapper.urlMapper,
                )
            }

        val descriptionRefresh =
            async {
                repository.refreshCache(
                    { (repository.databaseHolder.database as VaultDatabase).secretVaultRepository.executePasswordDescriptionQuery() },
                    getSecretField = { secret ->
                        secret.encryptedDescription?.let {
                            FieldExtractor.encryptedDescription(
                                secret,
                            )
                        }
                    },
                    toCacheItem = SecretCacheMapper.descriptionMapper,
                )
            }

        val tagRefresh =
            async {
                repository.refreshCache(
                    { (repository.databaseHolder.database as VaultDatabase).secretVaultRepository.executePasswordTagsQuery() },
                    getSecretField = { secret -> secret.encryptedTags?.let { FieldExtractor.encryptedTags(secret) } },
                    toCacheItem = SecretCacheMapper.tagsMapper,
                )
            }


        // All four refreshes are already running in parallel, so the await order only decides
        // which failure surfaces first.
        val names = nameRefresh.await()
        val urls = urlRefresh.await()
        val descriptions = descriptionRefresh.await()
        val tags = tagRefresh.await()

        // The mutable holder lets updateCaches write back a message. Its element is null until it
        // is set, even though the type is non-null String.
        val errorMessage = Ref.ObjectRef<String>()
        errorMessage.element = ""


        // The cache update starts only once all four lists are ready, and it runs off the caller's
        // dispatcher.
        withContext(Dispatchers.IO) {
            repository.updateCaches(
                names, errorMessage, urls, descriptions, tags
            )
        }

        // Wait for access check
        accessCheck.await()
    }
}
