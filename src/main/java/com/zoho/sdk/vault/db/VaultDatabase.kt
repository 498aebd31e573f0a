package com.zoho.sdk.vault.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import androidx.lifecycle.MutableLiveData as S_2

import app.security.AttributeHolder
import app.security.ActionHandler
import app.security.ClickListener
import app.security.KeysetWrapper
import app.security.CurrentFilterFreshChambersDao
import app.status.ExpandStatusDao
import app.security.OfflineAuditDao
import app.security.ClipboardCopier
import app.security.PasskeyDao
import app.security.StreamDecryptor
import app.security.SessionHolder
import app.security.PasswordPolicyStore
import app.security.WalletDao
import com.zoho.sdk.vault.db.ApiRetrofitHolder
import app.security.PassphraseComponent
import app.security.ChamberDao
import app.security.PassphraseChallenge
import app.security.SecretVaultRepository
import app.security.ChallengeDialogHandler
import app.security.SecretDataConverterProvider
import app.security.ActivityAction
import app.security.SecretFieldDao
import app.security.DataFetchCallback
import app.security.CacheSyncBlock
import app.security.VaultTask
import app.security.ChamberHierarchyDao
import app.security.ChamberSecretMappingDao
import app.security.Analytics
import app.security.FileInfoDao
import app.security.CustomColumnFieldDao
import app.security.AuditRecorder
import app.security.TaskAdapter
import app.security.VaultManager
import app.security.FieldNode
import app.security.HistoricDataConverterProvider
import app.security.SecretTypeDao
import app.security.SecretRowsDao

/**
 * Abstract root that exposes each component as an abstract property, so a subclass must supply
 * every one of them.
 */
abstract class VaultDatabase: RoomDatabase() {

    /**
     * S_2() runs once for each instance during construction, before any subclass initializer runs.
     */
    init {
        S_2<Any?>()
    }

    /**
     * The properties below have no default, so every concrete subclass has to override each of
     * them.
     */
    abstract val passphraseChallenge: PassphraseChallenge

    abstract val challengeDialogHandler: ChallengeDialogHandler

    abstract val activityAction: ActivityAction

    abstract val passphraseComponent: PassphraseComponent

    // The chamber_table DAO under the name its callers use (chamberDao() from Java).
    @get:JvmName("chamberDao")
    val chamberDao: ChamberDao
        get() = passphraseComponent

    abstract val chamberHierarchyDao: ChamberHierarchyDao

    abstract val fileInfoDao: FileInfoDao

    abstract val chamberSecretMappingDao: ChamberSecretMappingDao

    abstract val analytics: Analytics

    abstract val customColumnFieldDao: CustomColumnFieldDao

    abstract val auditRecorder: AuditRecorder

    abstract val taskAdapter: TaskAdapter

    abstract val vaultManager: VaultManager

    abstract val fieldNode: FieldNode

    abstract val historicDataConverterProvider: HistoricDataConverterProvider

    // The historic_secret_data_table DAO under the name SecretTrashLambda calls it.
    fun secretHistoryDao(): HistoricDataConverterProvider = historicDataConverterProvider

    abstract val attributeHolder: AttributeHolder

    abstract val offlineAuditDao: OfflineAuditDao

    // The offline_audits_table DAO under the name its Java callers use (OfflineAuditSync, AuditLogLambda).
    fun offlineAuditDao(): OfflineAuditDao = offlineAuditDao

    abstract val clipboardCopier: ClipboardCopier

    // The offline_favourites_table DAO under the name FavoritesUpdateTask calls it.
    fun favoritesDao(): ClipboardCopier = clipboardCopier

    abstract val passkeyDao: PasskeyDao

    // The passkey_table DAO under the name its callers use.
    fun passkeyDao(): PasskeyDao = passkeyDao

    abstract val streamDecryptor: StreamDecryptor

    abstract val sessionHolder: SessionHolder

    abstract val passwordPolicyStore: PasswordPolicyStore

    abstract val walletDao: WalletDao

    abstract val apiRetrofitHolder: ApiRetrofitHolder

    // The search_fresh_secrets_entry DAO under the name CacheRefreshTask calls it.
    fun metadataDao(): ApiRetrofitHolder = apiRetrofitHolder

    private val currentFilterFreshSecretsDao by lazy { CurrentFilterFreshSecretsDao(this) }

    private val chamberFreshSecretsDao by lazy { ChamberFreshSecretsDao(this) }

    // The current_filter_fresh_secrets_entry and chamber_fresh_secrets_entry DAOs, under the names
    // CacheRefreshTask calls them.
    fun staleEntryDao(): CurrentFilterFreshSecretsDao = currentFilterFreshSecretsDao

    fun passwordDao(): ChamberFreshSecretsDao = chamberFreshSecretsDao

    // The same two DAOs under the names CacheClearAction calls them.
    fun searchResultDao(): ApiRetrofitHolder = apiRetrofitHolder

    fun chamberSecretDao(): ChamberFreshSecretsDao = chamberFreshSecretsDao

    private val secretTypeDao by lazy { SecretTypeDao(this) }

    // The secret_type_table DAO under the name CreateSecretTask calls it.
    fun secretTypeDao(): SecretTypeDao = secretTypeDao

    private val secretDataRowsDao by lazy { SecretRowsDao(this, "secret_data_table") }

    private val customColumnRowsDao by lazy { SecretRowsDao(this, "custom_column_field_table") }

    private val fileInfoRowsDao by lazy { SecretRowsDao(this, "file_info_table") }

    // The deletes by secret id of the secure field values, custom column values and file rows, under
    // the names SecretTrashLambda calls them (in the order SecretValuesWriter clears the same tables).
    fun latestPermissionDao(): SecretRowsDao = secretDataRowsDao

    fun secretTombstoneDao(): SecretRowsDao = customColumnRowsDao

    fun publicTokenDao(): SecretRowsDao = fileInfoRowsDao

    /**
     * The secret types' DAO (secret_type_table): its clear statement and insert adapter, as the
     * secret types' save reads them.
     */
    val secretsDao: dao.SecretsDao by lazy { dao.SecretsDao(this) }

    abstract val secretDataConverterProvider: SecretDataConverterProvider

    // The secret_type_fields_table DAO.
    abstract val passphraseViewModel: SecretFieldDao

    abstract val dataFetchCallback: DataFetchCallback

    abstract val cacheSyncBlock: CacheSyncBlock

    abstract val vaultTask: VaultTask

    abstract val secretVaultRepository: SecretVaultRepository

    // The secrets_table DAO under the name its callers use.
    fun secretDao(): SecretVaultRepository = secretVaultRepository

    fun secretVaultRepository(): SecretVaultRepository = secretVaultRepository

    abstract val actionHandler: ActionHandler

    // The chambers_expand_status_entry, chambers_expand_status_for_search_entry and
    // current_filter_fresh_chambers_entry DAOs (ChamberSyncTask).
    abstract val expandStatusDao: ExpandStatusDao

    abstract val expandStatusForSearchDao: ClickListener

    abstract val currentFilterFreshChambersDao: CurrentFilterFreshChambersDao

    // The recently_used_secrets_entry DAO (KeysetWrapper builds its EntryDao kinds 9 and 10).
    abstract val recentlyUsedDao: KeysetWrapper

    /**
     * The open helper's delegate (app.schema.SchemaCallback) hands each opened connection here, so
     * the invalidation tracker watches it; Room itself runs the builder's callbacks.
     */
    fun onSchemaOpened(db: SupportSQLiteDatabase) {
        internalInitInvalidationTracker(db)
    }
}
