package app.tpa

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.lannovo.ui.ImportDialogs
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class UriUploadCoroutine(val uri: Uri, val fragment: TpaImportFragment) :
    suspend (CoroutineScope) -> Unit {
    /** As CallbackDispatcher's Java code builds it, with the completion slot of a suspend lambda left empty. */
    constructor(uri: Uri, fragment: TpaImportFragment, completion: Continuation<*>?) : this(uri, fragment)


    override suspend fun invoke(scope: CoroutineScope) {

        // Mode 0 of ImportResultCallback marks this as the fallback file-import path. The import
        // runs in the fragment's lifecycle scope, so it stops when the fragment is destroyed.
        ImportDialogs(16).importFileWithFallback(uri, fragment.requireActivity(), fragment.lifecycleScope, ReorderCallback(fragment, 0))
    }
}
