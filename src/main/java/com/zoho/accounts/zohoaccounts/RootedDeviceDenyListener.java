/*
 * Passes a rooted-device dialog denial on to the listener.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.DialogInterface;

import com.zoho.accounts.zohoaccounts.listener.RootedDeviceDialogListener;

public final class RootedDeviceDenyListener implements DialogInterface.OnClickListener {
    public final RootedDeviceDialogListener listener;

    public RootedDeviceDenyListener(RootedDeviceDialogListener rootedDeviceDialogListener) {
        this.listener = rootedDeviceDialogListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Unlike approval, a denial stores nothing, so no preference records it.
        this.listener.onDenied();
    }
}
