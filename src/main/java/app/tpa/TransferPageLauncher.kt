/*
 * Opens a QrListFragment carrying the encoded QR strings and the key from pairHolder. It replaces
 * the container_body content and adds the change to the back stack. If the activity is already
 * resumed the swap happens at once; otherwise it waits until the fragment resumes.
 */
package app.tpa

import android.os.Bundle
import android.util.Pair
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import kotlin.jvm.internal.Ref

internal suspend fun transferPageLauncher(
    pairHolder: Ref.ObjectRef<Pair<List<String>, String>>,
    fragment: GroupMemberPickerFragment
) {
    val encodedList = pairHolder.element.first
    val b64 = pairHolder.element.second

    val qrListFragment = QrListFragment().apply {
        arguments = Bundle().apply {
            putStringArrayList("qrData", ArrayList(encodedList))
            putString("key", b64)
        }
    }

    if (fragment.requireActivity().lifecycle.currentState
            .isAtLeast(Lifecycle.State.RESUMED)
    ) {
        // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the "transferPage" entry and every entry above it
        // are popped before the new page is pushed.
        fragment.parentFragmentManager.popBackStack("transferPage", 1)
        fragment.parentFragmentManager.commit {
            replace(R.id.container_body, qrListFragment, null)
            addToBackStack(null)
        }
    } else {
        // withResumed suspends until the fragment reaches RESUMED, so the transaction is committed
        // only while its state can still change.
        fragment.lifecycle.withResumed {
            fragment.parentFragmentManager.beginTransaction().apply {
                replace(R.id.container_body, qrListFragment, null)
                addToBackStack(null)
            }.commit()
        }
    }
}
