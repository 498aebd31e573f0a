/*
 * Builds the transfer QR data off the main thread, then opens the page that shows it.
 * loadPairCoroutine fills pairHolder on the IO dispatcher, and transferPageLauncher reads it on
 * the main dispatcher. The pair must therefore be set by the first step, or reading its element
 * fails.
 */
package app.tpa

import android.util.Pair
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun transferFlowCoroutine(
    fragment: GroupMemberPickerFragment
) {
    val pairHolder = Ref.ObjectRef<Pair<List<String>, String>>()
        withContext(Dispatchers.IO) {
            loadPairCoroutine(pairHolder, fragment)
        }
        withContext(Dispatchers.Main) {
            transferPageLauncher(pairHolder, fragment)
        }
}

/**
 * [transferFlowCoroutine] as a launch block, as the Java callers (ViewAction) build it; the
 * continuation argument is not kept.
 */
internal class TransferFlowCoroutine(
    private val fragment: GroupMemberPickerFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the work runs inside the coroutine that launched this block.
     */
    override suspend fun invoke(scope: CoroutineScope) = transferFlowCoroutine(fragment)
}
