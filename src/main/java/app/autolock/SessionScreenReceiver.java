/*
 * Locks or checks the vault when the screen turns off or the user unlocks the device. If either
 * lock-on-screen-lock or lock-on-exit is enabled, both SCREEN_OFF and USER_PRESENT lock the vault.
 * Otherwise only USER_PRESENT is handled, by asking whether the vault is still open for access,
 * and every other action is ignored.
 */
package app.autolock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zoho.sdk.vault.preference.LockConfigPref;

public final class SessionScreenReceiver extends BroadcastReceiver {
    public final AutoLockManager sessionManager;
    public SessionScreenReceiver(AutoLockManager sessionManager) {
        this.sessionManager = sessionManager;
    }
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A broadcast without an action is ignored.
        if (action != null) {
            AutoLockManager sessionManager = this.sessionManager;
            LockConfigPref lockConfig = sessionManager.lockConfigPref;
            if (lockConfig.isLockOnScreenLock() || lockConfig.isLockOnExit()) {
                // The case values are the hashCode of each action string, and the equals check
                // stops another action with the same hash from matching.
                switch (action.hashCode()) {
                    case -2128145023:
                        if (!action.equals("android.intent.action.SCREEN_OFF")) {
                            break;
                        }
                        sessionManager.lockVault("SCREEN_OFF");
                        return;
                    case 823795052:
                        if (!action.equals("android.intent.action.USER_PRESENT")) {
                            break;
                        }
                        sessionManager.lockVault("USER_PRESENT");
                        return;
                }
            } else {
                if (action.equals("android.intent.action.USER_PRESENT")) {
                    sessionManager.isVaultOpenForAccess("ACTION_USER_PRESENT");
                }
            }
        }
    }
}
