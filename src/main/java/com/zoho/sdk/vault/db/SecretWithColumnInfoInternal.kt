/*
 * Builds one Secret from its database row plus the related row sets loaded with it, using only
 * cached rows whose lastModifiedTime equals the secret's. The first getSecret call assembles and
 * stores the result. Later calls only reset the read-only flag on its secure data. Assembly lets
 * matching cached name, description, urls, tags and files override the row's values. It then
 * attaches fields, custom data, passkey and history, and ends with the companion's permission
 * check. Every lateinit set must be assigned before getSecret or hasPasskey runs.
 */
package com.zoho.sdk.vault.db

import android.text.TextUtils

import androidx.annotation.Keep

import com.zoho.sdk.vault.model.CSVString
import com.zoho.sdk.vault.model.CustomData
import com.zoho.sdk.vault.model.FieldType
import com.zoho.sdk.vault.model.SecureData

import app.security.CompanionHelper

import app.secretview.keyType
import app.secretview.toSecretProps
import app.secretview.visitSecureData

import vault.access.FieldProps

@Keep
data class SecretWithColumnInfoInternal(var _secretFromDb: Secret) {

    companion object : CompanionHelper()

    /**
     * Reading any of these sets before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var _customColumnFields: Set<CustomColumnField>
    lateinit var _fileInfos: Set<FileInfo>
    lateinit var _passkey: Set<Passkey>
    lateinit var _passwordDescriptionCache: Set<PasswordDescriptionCache>
    lateinit var _passwordNameCache: Set<PasswordNameCache>
    lateinit var _secretData: Set<SecretDatum>
    lateinit var _secretFields: Set<SecretField>
    lateinit var _secretTags: Set<SecretTag>
    lateinit var _secretUrls: Set<SecretUrl>
    lateinit var historicSecretData: Set<HistoricSecretDatum>

    /**
     * Filled by the first getPasskey call that finds a row; while it is null, the lookup is
     * repeated.
     */
    private var passkey: Passkey? = null

    /**
     * Holds the assembled result so that getSecret does not rebuild it.
     */
    private var secret: Secret? = null
    // Cached rows are only used when they belong to the secret's current modification time.
    private fun getCachedPasswordDescription(): String? {
        return _passwordDescriptionCache.find { _secretFromDb.lastModifiedTime == it.lastModifiedTime }
            ?.description
    }

    private fun getCachedPasswordName(): String? {
        return _passwordNameCache.find { _secretFromDb.lastModifiedTime == it.lastModifiedTime }
            ?.name
    }

    /**
     * Sorting by index orders the urls by stored position, e.g. rows with index 2 and 0 give [url
     * of 0, url of 2]; an empty result becomes null so the row's urls stay.
     */
    private fun getCachedSecretUrls(): List<String>? {
        val secretUrls = _secretUrls.filter {
            _secretFromDb.lastModifiedTime == it.lastModifiedTime
        }.sortedBy { it.index }.map { it.url }
        return if (secretUrls.isNotEmpty()) secretUrls else null
    }

    private fun getCachedTags(): CSVString? {
        val tagsName = _secretTags.filter {
            _secretFromDb.lastModifiedTime == it.lastModifiedTime
        }.map { it.tagName }
        // HashSet drops duplicate tag names; no matching rows gives null so the row's own tags are
        // kept.
        return if (tagsName.isEmpty()) null else CSVString(HashSet(tagsName))
    }

    private fun getCustomData(): CustomData? {
        // Mutates the set's own elements, giving each the secret's props and non-PII field props,
        // then returns them sorted by columnIndex; an empty set yields null.
        if(_customColumnFields.isNotEmpty())
            _customColumnFields.forEach {
                it.secureData.secretProps = _secretFromDb.toSecretProps()
                it.secureData.fieldProps = FieldProps(false, it.fieldType, it.label)
            }
        else return null
        return CustomData(ArrayList(_customColumnFields.sortedBy { it.columnIndex }))
    }

    private fun getPasskey(): Passkey? {
        if (passkey == null)
            passkey = _passkey.firstOrNull()?.apply {
                // Falls back to the cached name when the row's name is null or empty, and to an
                // empty string when neither exists.
                displayName = _secretFromDb.name.takeUnless { TextUtils.isEmpty(it) } ?: getCachedPasswordName().orEmpty()
            }
        return passkey
    }

    private fun getSecretData(): List<SecretDatum> {
        return _secretData.filter { _secretFromDb.lastModifiedTime == it.lastModifiedTime }
    }

    private fun getSecretFields(
        fileInfos: Collection<FileInfo>?
    ): ArrayList<SecretField> {
        val secretData = getSecretData()
        // Fields are copied and ordered by fieldIndex before their secureData and fileName are
        // set.
        return _secretFields.map { it.copy() }.sortedBy { it.fieldIndex }
            .toCollection(arrayListOf()).apply {
                // A field without a matching datum by fieldName gets an empty SecureData of the
                // secret's key type, so secureData is never null after this loop.
                forEach { field ->
                    field.secureData = secretData.find { it.fieldName == field.fieldName }?.secureData
                        ?: SecureData("", _secretFromDb.keyType)
                    field.secureData?.secretProps = _secretFromDb.toSecretProps()
                    field.secureData?.fieldProps = FieldProps(field.isPii, field.fieldType, field.label)
                    // Only FILE fields take a fileName, matched by fieldName; without a match the
                    // copied fileName stays.
                    if (field.fieldType == FieldType.FILE) {
                        fileInfos?.find { it.fieldName == field.fieldName }
                            ?.apply {
                                field.fileName = fileName
                            }
                    }
                }
            }
    }

    private fun getSecretHistoryData(): Set<HistoricSecretDatum> {
        return historicSecretData.filter { _secretFromDb.lastModifiedTime == it.lastModifiedTime }.toSet()
    }

    private fun assembleSecret(zuid: Long, isReadOnly: Boolean): Secret {
        // The label lets this@secret name the Secret while calls without it still reach this
        // class's helpers.
        _secretFromDb.run secret@{
            this@secret.zuid = zuid
            getCachedPasswordName()?.let {
                this@secret.name = it
            }
            getCachedPasswordDescription()?.let {
                this@secret.secretDescription = it
            }
            getCachedSecretUrls()?.let {
                urls = ArrayList(it)
            }
            getCachedTags()?.let {
                this@secret.tags = it
            }
            // The rows' files (this item's getFilesInfo; inside run, Secret's own getFilesInfo would answer).
            this@SecretWithColumnInfoInternal.getFilesInfo()?.let {
                this@secret.filesInfo = HashSet(it)
            }
            // Must follow the filesInfo step above, since the fields read their file names from
            // it.
            secretFields = getSecretFields(_secretFromDb.filesInfo)
            customData = getCustomData()
            passkey = getPasskey()
            historicSecretData = getSecretHistoryData()
            secretNote?.fieldProps = FieldProps(false, FieldType.TEXTAREA, "N/A")

            // Runs last, after every part of the secret is attached.
            Companion.checkAndUpdatePermission(this@secret, zuid, isReadOnly)
        }
        return _secretFromDb
    }

    /**
     * Checks the raw set, without the lastModifiedTime filter used elsewhere.
     */
    fun hasPasskey(): Boolean {
        return _passkey.isNotEmpty()
    }

    /**
     * Returns null rather than an empty list so assembleSecret keeps the row's existing filesInfo.
     */
    fun getFilesInfo(): List<FileInfo>? {
        val cachedFiles = _fileInfos.filter { _secretFromDb.lastModifiedTime == it.lastModifiedTime }
        return if (cachedFiles.isNotEmpty()) cachedFiles else null
    }

    val secretId
        get() = _secretFromDb.secretId

    // An already assembled secret only gets its read-only state refreshed.
    fun getSecret(zuid: Long, isReadOnly: Boolean): Secret {
        return secret?.apply {
            visitSecureData(this, null) {
                it.isReadOnly = isReadOnly
            }
        } ?: assembleSecret(zuid, isReadOnly).also { secret = it }
    }
}
