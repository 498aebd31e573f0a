package app.tpa

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.lannovo.ui.ImportDialogs
import kotlinx.coroutines.CoroutineScope

class UriPickCoroutine(val uri: Uri, val fragment: TpaImportFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // Mode 1 of ImportResultCallback marks this as the direct file-content import.
        ImportDialogs(16).importFileContent(uri, fragment.requireActivity(), fragment.lifecycleScope, ReorderCallback(fragment, 1))
    }
}
