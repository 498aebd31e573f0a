package handlers

import androidx.activity.OnBackPressedCallback

/**
 * A back callback that holds no screen: [kind] picks what a press does.
 *
 * Kind 2 is the lock screen before the app-lock banner has been shown: the press is consumed and
 * nothing happens, so back cannot close the lock.
 */
class LockBackPressHandler(val kind: Int, enabled: Boolean) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        when (kind) {
            // The lock screen stays; the press only stops here.
            2 -> Unit
        }
    }
}
