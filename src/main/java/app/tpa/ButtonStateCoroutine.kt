/*
 * Reads the QR image at uri on the IO dispatcher, then finishes the transfer with b64 on the main
 * thread. The primary button first shows a reading message and loses its click listener, so it
 * cannot be pressed again during the read.
 */
package app.tpa

import android.content.ContentResolver
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun buttonStateCoroutine(
    fragment: GroupMemberPickerFragment,
    contentResolver: ContentResolver,
    uri: Uri,
    b64: String
) {
    val binding = fragment.binding
    val button = binding.primaryButton
    button.text = fragment.getString(R.string.reading_qr_codes)
    button.setOnClickListener(null)

    withContext(Dispatchers.IO) {
        readUriCoroutine(contentResolver, uri, fragment)
    }

    withContext(Dispatchers.Main) {
        finishTransferCoroutine(fragment, b64)
    }
}
