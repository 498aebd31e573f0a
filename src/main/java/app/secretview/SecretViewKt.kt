/*
 * Top-level helpers that show, copy, decrypt and encrypt secret values and prepare related data
 * for display. The reveal and copy paths each check that the vault is open and record audit and
 * recent-use data where needed. They then use a value that is already plain, or start an
 * asynchronous decrypt whose callback finishes the job. Bulk decrypt and encrypt use
 * visitSecureData to find every SecureData inside a Secret and hand each one to a cipher task.
 * Other helpers flatten chamber trees, reduce URLs to origins or registrable domains for site
 * matching, and set up text fields so the keyboard keeps no record of what is typed.
 */
@file:JvmMultifileClass
@file:JvmName("SecretViewKt")

package app.secretview

import vault.access.KeyType
import app.vault.ValueConsumer
import vault.access.SecretIdentity
import vault.access.SecretMode
import vault.access.UserKeyHolder
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.vault.Cancelable
import app.vault.ErrorHandler
import com.google.common.net.InternetDomainName
import com.zoho.sdk.vault.R
import com.zoho.sdk.vault.db.Chamber
import com.zoho.sdk.vault.db.Secret
import com.zoho.sdk.vault.db.SecretField
import com.zoho.sdk.vault.db.SecretWithColumnInfoInternal
import com.zoho.sdk.vault.model.AccessLevel
import com.zoho.sdk.vault.model.AuditType
import com.zoho.sdk.vault.model.FieldType
import com.zoho.sdk.vault.model.RequestStatus
import com.zoho.sdk.vault.model.SecureData
import com.zoho.sdk.vault.model.SharingDirection
import com.zoho.sdk.vault.providers.DecryptedValueCallback
import com.zoho.sdk.vault.providers.FileContentCallback
import com.zoho.sdk.vault.providers.InsertRecentlyUsedSecret
import com.zoho.sdk.vault.providers.SecretRepository
import com.zoho.sdk.vault.providers.SecureDataEncryptor
import com.zoho.sdk.vault.providers.VaultKeyStore
import com.zoho.sdk.vault.util.AppUtil
import com.zoho.sdk.vault.util.VaultUtils
import encryption.EncryptTask
import errors.VaultError
import files.FileInfoCallback
import app.focus.FocusCallbackLambda as VaultTaskLambda
import app.secretview.ListCallback as EntityBatchCall
import app.jsbridge.QueuedJsEvaluator
import app.jsbridge.CipherOperator
import app.security.SecretCreatedResponse
import app.security.SecretLoader
import app.sessions.SwitchRunnable
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import java.util.Objects
import java.util.regex.Pattern
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.javaField

/**
 * Created once when the file's facade class loads; Java callers reach it through
 * getSecretInputFilter rather than the default getter name.
 */
@get:JvmName("getSecretInputFilter")
internal val instance: SecretViewHelper = SecretViewHelper()

// Hands the collection to the callback whole, or in slices of at most 500 items.
internal fun <T> processInChunks(collection: Collection<T>, callback: (List<T>) -> Int): Int {
    // An empty collection never reaches the callback and counts as 0.
    if (collection.isNotEmpty()) {
        val last = collection.size - 1
        // last is size minus 1, so a collection of up to 501 items goes in a single call.
        if (last <= 500) {
            return callback.invoke(collection.toList())
        } else {
            val copy = ArrayList(collection)
            var fromIndex = 0
            var total = 0

            while (true) {
                // Example: for 1200 items the slices are 0..500, 500..1000 and 1000..1200, and the
                // three returned counts are summed.
                var toIndex = fromIndex + 500
                if (toIndex >= copy.size) {
                    toIndex = copy.size
                }

                // subList is a view over the ArrayList copy, so the callback must not keep it
                // beyond this call.
                total += callback.invoke(copy.subList(fromIndex, toIndex))
                if (toIndex == copy.size) {
                    return total
                }

                fromIndex = toIndex
            }
        }
    } else {
        return 0
    }
}

// Walks collections, maps and the Kotlin properties of app objects and hands every SecureData found to callback.
internal fun visitSecureData(
    obj: Any?,
    filter: ((Any) -> Boolean)?,
    callback: (SecureData) -> Unit
) {
    if (obj == null) return
    // The filter runs before the SecureData check, so it can reject SecureData values as well as
    // the containers around them.
    if (filter != null && !filter(obj)) return

    if (obj is SecureData) {
        callback(obj)
    } else {
        when (obj) {
            is Collection<*> -> {
                obj.forEach { if (it != null) visitSecureData(it, filter, callback) }
            }

            is Map<*, *> -> {
                obj.values.forEach { if (it != null) visitSecureData(it, filter, callback) }
            }

            else -> {
                val kClass = obj::class
                // Classes from the kotlin and java packages are not walked into, which keeps
                // strings, numbers and library types from being reflected over.
                if (kClass.qualifiedName?.startsWith("kotlin") == true || kClass.qualifiedName?.startsWith(
                        "java"
                    ) == true
                ) {
                    return
                }

                val memberProps = kClass.memberProperties

                // Only properties backed by a Java field are read, so computed getters are never
                // invoked; properties whose field lookup throws are dropped.
                val fields = memberProps.filter {
                    try {
                        it.javaField != null
                    } catch (e: Exception) {
                        false
                    }
                }
                fields.forEach { field ->
                    try {
                        val prop = field
                        // Any getter that throws is skipped quietly, and the walk continues with
                        // the next property.
                        val value = prop.getter.call(obj)
                        if (value != null) visitSecureData(value, filter, callback)
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }
}

internal fun bindSecretView(
    view: TextView,
    secureData: SecureData?,
    secretProvider: SecretRepository,
    mode: SecretMode,
    cancelable: Cancelable?,
    error: Cancelable?,
    callback: ErrorHandler
): VaultTaskLambda {
    // The selection is read right after this, before any text is replaced, so the reveal action
    // gets the caret range the user had.
    val switchRunnable = SwitchRunnable(view, mode, error, 14)
    val startPosition = view.getSelectionStart()
    val endPosition = view.getSelectionEnd()
    // The reveal action is passed as the cancelable, so it is cancelled once the text has been
    // set, either right away or from the decrypt callback.
    showSecretText(
        secureData,
        view,
        secretProvider,
        true,
        SecureFieldRevealAction(
            view,
            secureData,
            mode,
            startPosition,
            endPosition,
            switchRunnable,
            cancelable
        ),
        callback
    )
    return VaultTaskLambda(20, view, switchRunnable)
}

internal fun View.setVisible(visible: Boolean) {
    visibility = when (visible) {
        true -> View.VISIBLE
        false -> View.GONE
    }
}

/**
 * Shows the view when [shouldShow] is true and removes it from the layout (GONE) otherwise.
 */
internal fun View.applyVisibility(shouldShow: Boolean?) {
    visibility = if (shouldShow == true) View.VISIBLE else View.GONE
}

internal fun showSecretText(
    secureData: SecureData?,
    view: TextView,
    action: SecretRepository,
    isAuditRequired: Boolean,
    cancelable: Cancelable?,
    callback: ErrorHandler
) {
    // Both a null value and a closed vault clear the view to an empty string, so old plain text
    // never stays on screen.
    if (secureData == null) {
        setDisplayText(view, secureData, cancelable, "")
    } else if (!action.syncStore.isVaultOpenForAccess("SecureData.showIn()")) {
        setDisplayText(view, secureData, cancelable, "")
    } else if (secureData.requireSecretProps().accessLevel == AccessLevel.ONE_CLICK && secureData.requireFieldProps().fieldType == FieldType.PASSWORD) {
        val message = view.context.getString(R.string.error_otc_reveal_sdk)
        callback.onError(VaultError(message))
    } else if (!isAuditRequired) {
        var unwrappedValue: String? = null
        // A pending edit (newValue) takes precedence over the decrypted stored value, so the user
        // sees what they typed.
        if (secureData.newValue != null) {
            unwrappedValue = secureData.newValue
        } else if (secureData.decryptedData != null) {
            unwrappedValue = secureData.decryptedData
        }

        if (unwrappedValue != null) {
            setDisplayText(view, secureData, cancelable, unwrappedValue)
        } else {
            // With no plain text available, decryption runs asynchronously and
            // DecryptedValueCallback fills the view later.
            decryptSecureData(
                secureData,
                action.localState,
                DecryptedValueCallback(secureData, view, cancelable, 2)
            )
        }
    } else {
        // Only read-only values that isSensitive accepts are logged: the secret is recorded as
        // recently used on a pooled thread and a SECRET_VIEWED audit is sent before the text is
        // shown.
        if (secureData.isReadOnly && isSensitive(secureData)) {
            val secretId = secureData.requireSecretProps().secretId
            VaultUtils.runOnCachedPool(InsertRecentlyUsedSecret(action, secretId))

            action.apiHolder.recordSecretAudit(AuditType.SECRET_VIEWED, secureData)
        }

        if (secureData.newValue != null) {
            setDisplayText(view, secureData, cancelable, secureData.newValue!!)
        } else if (secureData.decryptedData != null) {
            setDisplayText(view, secureData, cancelable, secureData.decryptedData!!)
        } else {
            decryptSecureData(
                secureData,
                action.localState,
                DecryptedValueCallback(secureData, view, cancelable, 2)
            )
        }
    }
}

internal fun setDisplayText(
    view: TextView,
    secureData: SecureData?,
    cancelable: Cancelable?,
    text: String
) {
    // Only TEXTAREA fields keep their line breaks; everything else is flattened to one line.
    view.setText(if (secureData?.fieldProps?.fieldType == FieldType.TEXTAREA) text else text.collapseNewlines())
    // Cancelling afterwards tells the waiting caller that the text is in place.
    cancelable?.cancel()
}

internal fun showSecretTextNoAudit(
    view: TextView,
    secureData: SecureData?,
    secretProvider: SecretRepository,
    cancelable: Cancelable?,
    callback: ErrorHandler
) {
    // Same flow as showSecretText but with no audit or recent-use record.
    showSecretText(secureData, view, secretProvider, false, cancelable, callback)
}

fun Any.toJsonString(): String {
    // Serialises with the Gson instance that VaultUtils.buildGson returns.
    val gson = VaultUtils.buildGson()
    return gson.toJson(this)
}

internal fun String.collapseNewlines(): String {
    // Trims first, then replaces only "\n": "  a\nb \n" becomes "a b".
    return this.trim().replace("\n", " ")
}

internal fun removeUnsetEntities(action: SecretLoader, entities: List<*>) {
    val insertAll = EntityBatchCall(action, 0)
    val updateAll = EntityBatchCall(action, 1)
    // The returned list is expected to line up index by index with entities.
    val ids = insertAll.invoke(entities) as List<*>
    // Entities the first call answered with id -1 are handed to the second call.
    val unSavedItems = ArrayList<Any?>()
    ids.forEachIndexed { i, _ ->
        if ((ids[i] as Number).toLong() == -1L) {
            unSavedItems.add(entities[i])
        }
    }
    // The second call is skipped when every entity got a real id.
    if (!unSavedItems.isEmpty()) {
        updateAll.invoke(unSavedItems)
    }
}

internal fun flattenChambers(
    output: ArrayList<Chamber>,
    source: ArrayList<Chamber>,
    parentSortName: String,
    parentNestedName: String,
    parentChamberNestedChamberId: String,
    level: Int
) {
    // Depth-first, in pre-order: each chamber is added to output before its children, so a parent
    // always comes before its subtree.
    source.forEach { chamber ->
        if (chamber.sortName.isEmpty()) {
            chamber.sortName = if (parentSortName.isBlank()) chamber.name.lowercase(Locale.getDefault()) else "$parentSortName ${chamber.name.lowercase(Locale.getDefault())}"
        }

        if (chamber.nestedName.isEmpty()) {
            chamber.nestedName = if (parentNestedName.isBlank()) chamber.name else "$parentNestedName/${chamber.name}"
        }

        if (chamber.nestedChamberId.isEmpty()) {
            // Ids are padded to 19 digits so that text order matches numeric order, for example 42
            // becomes "0000000000000000042" and a child path reads "<parent>/<child>".
            chamber.nestedChamberId = if (parentChamberNestedChamberId.isBlank()) chamber.chamberId.toString().padStart(19, '0') else
                "$parentChamberNestedChamberId/${chamber.chamberId.toString().padStart(19, '0')}"
        }

        chamber.isHaveSubChamber = !chamber.children.isNullOrEmpty()
        if (chamber.accessLevel == null) {
            // An access level that is already set is kept; otherwise it comes from the sharing
            // level.
            chamber.accessLevel = chamber.sharingLevel?.getAccessLevel()
        }
        // The first call sets the level for the top-level chambers, and each step down adds 1.
        chamber.chamberLevel = level
        output.add(chamber)
        chamber.children?.let {
            flattenChambers(
                output,
                it,
                chamber.sortName,
                chamber.nestedName,
                chamber.nestedChamberId,
                level + 1
            )
        }
    }
}

internal fun copyToClipboardAndClear(
    secureData: SecureData,
    secretProvider: SecretRepository,
    cancelable: Cancelable
) {
    if (!secretProvider.syncStore.isVaultOpenForAccess("SecureData.copyToClipBoardAndClear()")) {
        // With the vault closed, nothing is copied and the caller is released at once.
        cancelable.cancel()
    } else {
        val secretId = secureData.requireSecretProps().secretId
        VaultUtils.runOnCachedPool(InsertRecentlyUsedSecret(secretProvider, secretId))

        // Recent use and the COPIED_TO_CLIPBOARD audit are both recorded before the copy itself,
        // so they are logged even if copying fails.
        secretProvider.apiHolder.recordSecretAudit(AuditType.COPIED_TO_CLIPBOARD, secureData)
        if (secureData.decryptedData != null) {
            // The caller is cancelled only when the clipboard write returns true.
            if (secretProvider.cacheDao.copyToClipboard(secureData.decryptedData!!)) {
                cancelable.cancel()
            }

        } else {
            // When the plain value is missing, the copy is left to DecryptedValueCallback once
            // decryption finishes.
            decryptSecureData(
                secureData,
                secretProvider.localState,
                DecryptedValueCallback(secretProvider, secureData, cancelable, 1)
            )
        }
    }
}

internal fun ignoreObject(any: Any, block: () -> Unit) {
}

internal fun decryptSecretFields(
    secretItem: SecretWithColumnInfoInternal,
    secretProvider: SecretRepository,
    call: Boolean,
    forceReveal: Boolean,
    visitedObjectCallback: (SecretWithColumnInfoInternal, Secret) -> Unit
) {
    val secret = secretItem.getSecret(secretProvider.accountSession.account.zuid, call)
    val hashCode = secret.hashCode()
    val keyStore: VaultKeyStore = secretProvider.localState
    val callback = SecretDecryptedCallback(secret, secretItem, visitedObjectCallback, hashCode, secretProvider)
    // Each metadata field is decrypted only when its plain form is missing, and each request is
    // made without a completion callback.
    if (secret.name.isEmpty() && secret.encryptedSecretName != null) {
        decryptSecureData(secret.encryptedSecretName!!, keyStore, null)
    }

    if (secret.secretDescription == null && secret.encryptedDescription != null) {
        decryptSecureData(secret.encryptedDescription!!, keyStore, null)
    }

    if (secret.urls == null && secret.encryptedUrls != null) {
        secret.encryptedUrls!!.forEach { decryptSecureData(it, keyStore, null) }
    }

    if (secret.tags == null && secret.encryptedTags != null) {
        decryptSecureData(secret.encryptedTags!!, keyStore, null)
    }

    // SecretRevealFilter decides which objects the walk enters; every SecureData it admits is
    // passed to SecureDataEncryptor with the same key store.
    visitSecureData(
        secret,
        SecretRevealFilter(secret, forceReveal, 2),
        SecureDataEncryptor(keyStore, 1) as (SecureData) -> Unit
    )
    // The completion callback is queued only after every decrypt request above has been issued.
    keyStore.vaultRepository.enqueue(callback)
}

internal fun decryptSecureData(
    secureData: SecureData,
    keyHandle: VaultKeyStore,
    cancelable: Cancelable?
) {
    val data = secureData.encryptedData
    // ENTERPRISE_ORG_KEY data uses the org key; any other key type uses the key resolveKey returns
    // for false.
    val isOrgKey = secureData.cipherKeyType == KeyType.ENTERPRISE_ORG_KEY
    val key = UserKeyHolder.resolveKey(keyHandle.lockState, isOrgKey)
    keyHandle.vaultRepository.decrypt(
        data,
        key,
        false,
        FileContentCallback(3, secureData, cancelable)
    )
}

/**
 * Decrypts one secure value with the repository's key store (the org key for ENTERPRISE_ORG_KEY
 * data, else the user's key) and hands the plain text to [callback].
 */
fun decrypt(secureData: SecureData, secretProvider: SecretRepository, callback: ValueConsumer) {
    val keyStore: VaultKeyStore = secretProvider.localState
    val isOrgKey = secureData.cipherKeyType == KeyType.ENTERPRISE_ORG_KEY
    val key = UserKeyHolder.resolveKey(keyStore.lockState, isOrgKey)
    keyStore.vaultRepository.decrypt(secureData.encryptedData, key, false, callback)
}

internal fun encryptSecret(
    secret: Secret,
    keyHandle: VaultKeyStore,
    cancelable: Cancelable?
) {
    // Shareable secrets use the org key and are tagged ENTERPRISE_ORG_KEY; all others use the
    // passphrase-based key.
    val isOrgKey = UserKeyHolder.resolveKey(keyHandle.lockState, secret.isShareable)
    val keyType = if (secret.isShareable) KeyType.ENTERPRISE_ORG_KEY else KeyType.PASSPHRASE_BASED_KEY
    encryptSecretFields(secret, keyHandle.vaultRepository, isOrgKey, keyType, cancelable)
}

internal fun encryptSecretFields(
    secret: Secret,
    queuedJsEvaluator: CipherOperator,
    keyValuePair: String,
    keyType: KeyType,
    result: Cancelable?
) {
    // Whitespace is trimmed before encryption, so the trimmed text is what gets stored.
    secret.name = secret.name.trim()
    secret.secretDescription = secret.secretDescription?.trim()
    secret.secretFields?.mapNotNull { secretField ->
        if (secretField.fieldType == FieldType.TEXT) {
            secretField
        } else {
            null
        }
    }
        ?.forEach { secretField ->
            if (secretField.secureData?.isNewValueSet == true) {
                val secureData = secretField.secureData
                secureData?.newValue = secretField.secureData?.newValue?.trim()
            }
        }
    secret.prepareEncryptedMetaData()
    secret.updateEncryptedPasskey()
    secret.customData?.fields?.forEach { customField ->
        if (customField.fieldType == FieldType.FILE) {
            // A FILE field's value is taken from its id with the prefix swapped, for example
            // "custColDiv_7" becomes "customattrivalue_7".
            customField.secureData.newValue =
                customField.id.replace("custColDiv_", "customattrivalue_")
        }
    }
    // No filter is used, so every SecureData in the secret is handed to EncryptTask.
    visitSecureData(secret, null, EncryptTask(queuedJsEvaluator, keyValuePair, keyType, 10))
    secret.newFilesInfo.forEach { fileInfo ->
        queuedJsEvaluator.encrypt(
            fileInfo.getFileAsBase64EncodedString()!!,
            keyValuePair,
            true,
            FileInfoCallback(fileInfo, 2)
        )
    }
    // This last request is the one whose callback receives result.
    queuedJsEvaluator.encrypt("dummy", keyValuePair, false, UnitCallbackAdapter(result, 0))
}


internal fun String.collectIllegalChars(illegalCharactersPattern: Pattern): HashSet<Char> {
    val matcher = illegalCharactersPattern.matcher(this)
    val chars = HashSet<Char>()
    // A HashSet drops repeats; the pattern [<>] on "a<b>c<" yields {'<', '>'}.
    while (matcher.find()) chars.addAll(matcher.group().toList())
    return chars
}

internal fun SecretCreatedResponse.avatarInitial(): String {
    // The URL takes precedence over the name; if the URL does not parse, its raw first character
    // is used.
    var source = this.primaryUrl ?: this.name
    this.primaryUrl?.let { urlString ->
        urlString.asUrl()?.also { parsed: URL ->
            val rootName = try {
                parsed.getRegistrableDomain()
            } catch (e: IllegalStateException) {
                null
            }
            source = rootName?.toString() ?: parsed.host
        }
    }
    // An empty source gives "!".
    return source.firstOrNull()?.toString() ?: "!"
}


internal val Context.layoutInflater: LayoutInflater
        get() = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

internal fun String.originOf(): String? {
    return this.asUrl()?.buildOrigin()
}

internal fun URL.buildOrigin(): String {
    return "${protocol}://${authority}/"
}


@JvmName("parseUrl")
internal fun String.asUrl(): URL? {
    // Any malformed or unknown-protocol string gives null instead of throwing.
    return try {
        URL(this)
    } catch (e: MalformedURLException) {
        null
    }
}

internal fun URL.getRegistrableDomain(): InternetDomainName? {
    return try {
        // Guava's InternetDomainName.from throws IllegalArgumentException for hosts it won't parse
        // as domain names, such as IP addresses; that case gives null.
        val internetDomain = try {
            InternetDomainName.from(Objects.requireNonNull(host))
        } catch (e: IllegalArgumentException) {
            null
        }
        // topPrivateDomain throws IllegalStateException when the host is not under a public
        // suffix; that case gives null too. Example: "mail.example.com" gives "example.com".
        internetDomain?.topPrivateDomain()
    } catch (e: IllegalStateException) {
        null
    }
}

// The host of a stored login url, or null when the url doesn't parse.
fun loginHost(loginUrl: String?): String? = loginUrl?.asUrl()?.host

// The host of the page being matched.
fun pageHost(pageUrl: URL): String? = pageUrl.host

// The registrable domain of a url as text, or null when it has none.
fun baseDomain(url: URL): String? = url.getRegistrableDomain()?.toString()

internal fun URL.getSiteOrigin(): String {
    getRegistrableDomain()?.also { domain ->
        return "$protocol://$domain/"
    }
    return buildOrigin()
}

internal fun List<String>?.matchesAnyUrl(other: URL?): Boolean {
    // A null URL, or a null or empty list, gives false.
    if (other != null && this != null && isNotEmpty()) {
        val tag = other.getSiteOrigin()
        for (candidate in this) {
            // Candidates that don't parse never match; the protocol must also be equal, so http
            // and https versions of a site differ.
            if (candidate.asUrl()?.run { getSiteOrigin() } == tag) {
                return true
            }
        }
    }
    return false
}

internal fun TextView.applyMode(mode: SecretMode) {
    // The selection is read before the style change so that it can be put back afterwards.
    val startSel = selectionStart
    val endSel = selectionEnd
    applyPasswordStyle(true)
    if (mode == SecretMode.READ_ONLY) {
        // Read-only fields show a fixed mask instead of the value.
        setText("*********")
    } else {
        (this as? EditText)?.setSelection(startSel, endSel)
        post(SelectionRunnable(this, startSel, endSel, 1))
    }
}

// Keeps the keyboard from learning, suggesting or correcting the entered text.
internal fun TextView.applyPasswordStyle(
    oneTime: Boolean = true,
    oneLine: Boolean = true
) {
    val typeFace = Typeface.DEFAULT
    setSingleLine(oneLine)
    setTypeface(typeFace)
    // The visible-password variation is added to the existing input type bits, not put in their
    // place.
    inputType = inputType or (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
    privateImeOptions = "incognito"
    if (Build.VERSION.SDK_INT >= 26) {
        // IME_FLAG_NO_PERSONALIZED_LEARNING exists only from API 26, so older versions rely on the
        // private "incognito" option alone.
        imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING
    }
    inputType = inputType and InputType.TYPE_TEXT_FLAG_AUTO_CORRECT.inv()
    inputType = inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    // oneTime masks the characters; passing false shows them as plain text.
    transformationMethod = if (oneTime) PasswordTransformationMethod() else null
}


internal fun String.matchesPattern(pattern: Pattern): Boolean {
    // find accepts a match anywhere in the string: "abc" with pattern "b" gives true.
    return pattern.matcher(this).find()
}

internal fun Secret.canManageSecret(userId: Long): Boolean {
    // The owner can always manage; otherwise the secret must be shared to this user with manage or
    // modify rights and pass isAccessibleToMe.
    return (this.ownerId == userId ||
            this.sharingDirection == SharingDirection.SHARED_TO_ME
            && (this.sharingLevel.isManagePermission() || this.sharingLevel.isModifyPermission())
            && isAccessibleToMe(this))
}

internal fun isSensitive(secureData: SecureData): Boolean {
    // Passwords always count as sensitive; TEXT fields count only when they are read-only and
    // marked PII.
    return secureData.requireFieldProps().fieldType == FieldType.PASSWORD ||
            (secureData.isReadOnly
                    && secureData.requireFieldProps().fieldType == FieldType.TEXT
                    && secureData.requireFieldProps().isPII)
}

internal fun SecretField.isNotFile(): Boolean {
    return this.fieldType != FieldType.FILE
}
