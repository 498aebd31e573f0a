package app.tpa

import android.content.ContentResolver
import android.net.Uri

/**
 * The coroutine block that runs [buttonStateCoroutine] for the picked URI (the picker's launch hands
 * it to the fragment's lifecycle scope); the last argument is the unused continuation slot.
 */
class ButtonStateCoroutine(
    private val fragment: GroupMemberPickerFragment,
    private val contentResolver: ContentResolver,
    private val uri: Uri,
    private val b64: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        buttonStateCoroutine(fragment, contentResolver, uri, b64)
    }
}
