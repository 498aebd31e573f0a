/*
 * Undoes an activity's auto-lock registration when closed. The observer is taken off the
 * activity's lifecycle, and the activity is removed from both collections of the session manager's
 * autoLockScreen holder.
 */
package app.autolock;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.sdk.vault.util.EntryListHolder;

import java.io.Closeable;

import app.vault.ui.VaultBaseActivity;

public final class LifecycleObserverHandle implements Closeable {
    public final VaultBaseActivity owner;
    public final LifecycleObserver observer;
    public final AutoLockManager sessionManager;

    public LifecycleObserverHandle(VaultBaseActivity owner, LifecycleObserver observer, AutoLockManager sessionManager) {
        this.owner = owner;
        this.observer = observer;
        this.sessionManager = sessionManager;
    }

    @Override
    public final void close() {
        // Removing the observer first stops further lifecycle events from reaching it while the
        // entries are cleared.
        this.owner.getLifecycle().removeObserver(this.observer);
        EntryListHolder entry = this.sessionManager.autoLockScreen;
        LifecycleOwner ownerKey = this.owner;
        entry.itemsSource.remove(ownerKey);
        entry.currentItemSource.remove(ownerKey);
    }
}
