/*
 * Watches broadcasts for changes to the device location setting and runs one of two TaskRunner
 * tasks only when the enabled state actually flips. It also answers LocationServiceHost queries by
 * delegating to AppUtil.
 */
package app.dispatch4;


import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zoho.sdk.vault.util.AppUtil;
import com.zoho.sdk.vault.util.LocationServiceHost;
import kotlin.jvm.internal.Intrinsics;

public final class VaultStateReceiver extends BroadcastReceiver implements LocationServiceHost {

    public final TaskRunner onInactive;
    public final TaskRunner onActive;

    /**
     * Last seen location-enabled state, seeded in the constructor so that the first broadcast
     * triggers a task only if the setting changed since construction.
     */
    public boolean lastConnected;

    public VaultStateReceiver() {
        super();
        TaskRunner startupTask = TaskRunner.startupTask;
        TaskRunner locationTask = TaskRunner.locationTask;
        this.onInactive = startupTask;
        this.onActive = locationTask;
        this.lastConnected = AppUtil.isLocationEnabled();
    }

    @Override
    public final boolean hasPermission() {
        return AppUtil.hasFineLocationPermission();
    }

    @Override
    public final boolean isLocationEnabled() {
        return AppUtil.isLocationEnabled();
    }

    @Override
    public final boolean isServiceEnabled() {
        // Counts as enabled only when the stored value is exactly 0; any other value means
        // disabled.
        return AppUtil.readStoredValue() == 0;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        boolean isEnabled = AppUtil.isLocationEnabled();
        // Repeated broadcasts with an unchanged state do nothing.
        if (this.lastConnected != isEnabled) {
            this.lastConnected = isEnabled;
            if (isEnabled) {
                this.onActive.invoke();
            } else {
                this.onInactive.invoke();
            }
        }
    }
}
