package app.paywall

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import app.vault.ui.VaultBaseActivity
import com.zoho.sdk.vault.util.VaultRegistry

/**
 * Compose content shown inside the vault's auto-lock: a touch anywhere in it counts as user
 * activity for the signed-in user's vault, as typing and layout changes do in the view screens
 * (the auto-lock timer starts again instead of locking the vault under an open dialog).
 */
@Composable
fun AutoLockBoundary(content: @Composable () -> Unit) {
    val sessionManager = remember {
        VaultRegistry.getOrCreateVault(VaultBaseActivity.currentUserZuid()).syncService
    }
    Box(
        Modifier.pointerInput(sessionManager) {
            awaitPointerEventScope {
                while (true) {
                    // The initial pass sees the event before the content consumes it.
                    awaitPointerEvent(PointerEventPass.Initial)
                    sessionManager.notifyUserActiveIfInForeground("pointer event in AutoLockBoundary", false)
                }
            }
        }
    ) {
        content()
    }
}
