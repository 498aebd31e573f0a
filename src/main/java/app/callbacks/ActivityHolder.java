package app.callbacks;

import android.app.Activity;

/**
 * The screen a passphrase or sign-in step runs on, kept for the callbacks that reach back to it
 * once the step is done (VaultTask's passphrase entry, SignInCallback).
 */
public class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
