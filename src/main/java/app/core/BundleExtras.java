package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;

/**
 * A task posted for a screen; kind tells the screen and what one run does.
 * Kind 5 is the walkthrough's first-run task, posted once the walkthrough is laid out on a new
 * install: it records that the first run has been seen, so later starts no longer count as a new
 * install.
 */
public final class BundleExtras implements Runnable {
    public final Object target;
    public final int kind;

    public BundleExtras(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5: {
                WalkthroughActivity activity = (WalkthroughActivity) this.target;
                // The same preferences and key that WalkthroughActivity.onPostCreate reads.
                SharedPreferences prefs = activity.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE);
                prefs.edit().putBoolean("is_new_install", false).apply();
                return;
            }
            default:
                return;
        }
    }
}
