/*
 * Records that the user allowed use on a rooted device, then tells the dialog listener.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.content.DialogInterface;

import com.zoho.accounts.zohoaccounts.listener.RootedDeviceDialogListener;

public final class RootedDeviceApproveListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final RootedDeviceDialogListener listener;

    public RootedDeviceApproveListener(Context context, RootedDeviceDialogListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // apply() writes the flag in the background, so onApproved may run before it reaches disk;
        // reads in this process still see it at once.
        PreferenceHelper.getPreferences(this.context).edit().putBoolean("rooted_device_access_approved", true).apply();
        this.listener.onApproved();
    }
}
