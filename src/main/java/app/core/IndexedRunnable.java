package app.core;

import app.model2.PasskeyInServer;
import app.model2.PasskeysInServer;

import com.zoho.accounts.lannovo.v2.ui.settings.PasskeyActivity;

import java.util.List;

/**
 * Work posted to the UI thread, picked by index. Index 17 shows the passkey screen for the list the
 * server returned (value) on the PasskeyActivity (target): when the account may use a passkey and
 * has none, the set-up button and its caption; when it has one, the remove button (the orange
 * cancel button, which deletes it); when the account may not use one, the greyed button and the
 * footer that explains it.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final Object value;
    public final Object target;

    public IndexedRunnable(int index, Object value, Object target) {
        this.index = index;
        this.value = value;
        this.target = target;
    }

    @Override
    public void run() {
        PasskeysInServer response = (PasskeysInServer) this.value;
        PasskeyActivity activity = (PasskeyActivity) this.target;
        List<PasskeyInServer> passkeys = response != null ? response.getPasskey() : null;
        // Only the first entry describes the account; an empty reply counts as not allowed.
        boolean allowed = passkeys != null && !passkeys.isEmpty() && passkeys.get(0).isPasskeyAllowed();
        boolean registered = allowed && passkeys.get(0).getRegisteredCredentials() != null
                && !passkeys.get(0).getRegisteredCredentials().isEmpty();
        activity.setContentVisible(allowed && !registered);
        activity.updateSetupButton(allowed);
    }
}
