/*
 * Forwards a click on a device row to the adapter's target, cast to ViewClickListener, passing the
 * row's device and the clicked view. Case 0 and the default case run identical code, so every
 * variant value behaves the same.
 */
package app.devicelist;


import app.settings.SettingsListAdapter;

import android.view.View;

import app.callbacks2.ViewClickListener;

import com.zoho.accounts.lannovo.v2.model.Device;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceMenuClickListener implements View.OnClickListener {
    public final int variant;
    public final SettingsListAdapter adapter;
    public final Device device;

    public DeviceMenuClickListener(SettingsListAdapter adapter2, Device device2, int variant) {
        this.variant = variant;
        this.adapter = adapter2;
        this.device = device2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                ViewClickListener viewClickListener = (ViewClickListener) this.adapter.getTarget();
                Intrinsics.checkNotNull(view);
                viewClickListener.onClick(this.device, view);
                return;
            }
            default: {
                ViewClickListener viewClickListener = (ViewClickListener) this.adapter.getTarget();
                Intrinsics.checkNotNull(view);
                viewClickListener.onClick(this.device, view);
                return;
            }
        }
    }
}
