package app.autolock

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.dispatch5.MultiTypeHandler
import app.focus.FocusCallbackLambda
import app.vault.ui.VaultBaseActivity

/**
 * Follows one auto-lock vault screen's lifecycle once VaultBaseActivity binds it to the signed-in
 * user's vault (lockCallbacks is the vault's AutoLockManager.lockCallbacks): the screen is kept
 * among the vault's screens while it exists and among the current ones while started; a started
 * screen counts as user activity and typing in its fields does too; when the last current screen
 * stops, the lock-on-exit check runs (FocusCallbackLambda kind 23).
 */
class AutoLockScreenObserver(
    private val activity: VaultBaseActivity,
    private val lockCallbacks: MultiTypeHandler
) : DefaultLifecycleObserver {
    private val manager: AutoLockManager
        get() = lockCallbacks.first as AutoLockManager

    override fun onCreate(owner: LifecycleOwner) {
        manager.autoLockScreen.itemsSource.add(activity)
    }

    override fun onStart(owner: LifecycleOwner) {
        manager.autoLockScreen.currentItemSource.add(activity)
        manager.notifyUserActiveIfInForeground("onStart of an auto-lock vault screen", true)
    }

    override fun onResume(owner: LifecycleOwner) {
        lockCallbacks.attachTextWatchers(activity.window.decorView)
    }

    override fun onStop(owner: LifecycleOwner) {
        manager.autoLockScreen.currentItemSource.remove(activity)
        FocusCallbackLambda(manager, lockCallbacks, activity).invoke()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        manager.autoLockScreen.itemsSource.remove(activity)
    }
}
