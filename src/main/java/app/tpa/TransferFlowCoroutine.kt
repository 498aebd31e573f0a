package app.tpa

import android.util.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * The pair is loaded on the IO dispatcher first and the page is launched on Main only after it is
 * filled, so the launcher never reads an unset holder.
 */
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
