package app.tpa

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.lannovo.ui.ImportDialogs
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class UriPickCoroutine(val uri: Uri, val fragment: TpaImportFragment) : suspend (CoroutineScope) -> Unit {
    /** As CallbackDispatcher's Java code builds it, with the completion slot of a suspend lambda left empty. */
    constructor(uri: Uri, fragment: TpaImportFragment, completion: Continuation<*>?) : this(uri, fragment)

    override suspend fun invoke(scope: CoroutineScope) {

        // Mode 1 of ImportResultCallback marks this as the direct file-content import.
        ImportDialogs(16).importFileContent(uri, fragment.requireActivity(), fragment.lifecycleScope, ReorderCallback(fragment, 1))
    }
}
