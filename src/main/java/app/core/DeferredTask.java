package app.core;

import android.view.WindowManager;

import com.zoho.accounts.lannovo.v2.ui.setupmode.MfaRecoverySetupActivity;

/**
 * A task posted to a screen's window once it is attached; kind tells the screen and what one run
 * does. Kind 13 is the backup-codes screen: like the authenticator tab, which shows codes, its
 * window is kept out of screenshots and screen recordings (FLAG_SECURE).
 */
public final class DeferredTask implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 13: {
                MfaRecoverySetupActivity activity = (MfaRecoverySetupActivity) this.target;
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                return;
            }
            default:
                return;
        }
    }
}
