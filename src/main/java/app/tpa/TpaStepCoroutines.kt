/*
 * Runs each transfer, export and search step in the caller's scope: every wrapper builds a
 * coroutine object from its arguments, casts it to a suspend function with a CoroutineScope
 * receiver and invokes it with this, so the caller suspends until that step returns.
 */
package app.tpa

import android.content.ContentResolver
import android.net.Uri
import android.util.Pair
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets
import kotlinx.coroutines.CoroutineScope
import java.io.OutputStream
import kotlin.jvm.internal.Ref

/**
 * The steps of the transfer, export and search flows, each run in the caller's scope by its
 * coroutine class.
 */
internal suspend fun CoroutineScope.readUriCoroutine(
    contentResolver: ContentResolver,
    uri: Uri,
    fragment: GroupMemberPickerFragment
) = (ReadUriCoroutine(contentResolver, uri, fragment, null) as suspend CoroutineScope.() -> Unit)(this)

internal suspend fun CoroutineScope.finishTransferCoroutine(
    fragment: GroupMemberPickerFragment,
    accountName: String
) = (FinishTransferCoroutine(fragment, accountName, null) as suspend CoroutineScope.() -> Unit)(this)

/**
 * Ref.ObjectRef is a mutable holder, so anything the step stores in its element is visible to the
 * caller once this returns.
 */
internal suspend fun CoroutineScope.loadPairCoroutine(
    pairHolder: Ref.ObjectRef<Pair<List<String>, String>>,
    fragment: GroupMemberPickerFragment
) = (LoadPairCoroutine(pairHolder, fragment, null) as suspend CoroutineScope.() -> Unit)(this)

internal suspend fun CoroutineScope.writePlainFile(
    fragment: GroupMemberPickerFragment,
    outputStream: OutputStream?
) = (ExportAccountsToFile(fragment, outputStream, null) as suspend CoroutineScope.() -> Unit)(this)

/**
 * Takes the same arguments as writePlainFile, and only the step class differs; the nullable stream
 * is passed through unchecked.
 */
internal suspend fun CoroutineScope.writeEncryptedFile(
    fragment: GroupMemberPickerFragment,
    outputStream: OutputStream?
) = (ExportAccountsEncrypted(fragment, outputStream, null) as suspend CoroutineScope.() -> Unit)(this)

/**
 * accounts must be an ArrayList at runtime, because it is cast before the step is built.
 */
internal suspend fun CoroutineScope.updateAuthenticatorList(
    accounts: MutableList<TPASecrets>,
    fragment: VaultListFragment,
    query: String
) = (UpdateAccountList(accounts as ArrayList<TPASecrets>, fragment, query, null) as suspend CoroutineScope.() -> Unit)(this)
