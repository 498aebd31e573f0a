/*
 * Handles clicks on the device list screen. One listener class serves several buttons, told apart
 * by the action code given at construction. Code 0 closes the screen. Codes 1 and 2 open a new
 * DeviceChooserDialog wired back to the activity. Any other code dismisses the activity's bottom
 * sheet.
 */
package app.devicelist;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

public final class DeviceListClickListener implements View.OnClickListener {
    public final int action;
    public final DeviceListActivity activity;

    public DeviceListClickListener(DeviceListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        DeviceListActivity activity = this.activity;
        switch (i) {
            case 0:
                activity.finish();
                return;
            case 1:
                // Code 1 opens the chooser only when a session user exists and its setup is
                // completed. Otherwise the click is ignored with no message.
                ZohoUser user = activity.sessionInfo;
                if (user != null && user.getSetupCompleted()) {
                    DeviceChooserDialog deviceChooserDialog = new DeviceChooserDialog();
                    // The activity becomes the dialog's session handler, so the dialog's confirm
                    // action can call back into it. The dialog is also stored in activity.dialog.
                    deviceChooserDialog.sessionHandler = activity;
                    activity.dialog = deviceChooserDialog;
                    deviceChooserDialog.show(activity.getSupportFragmentManager(), "");
                    return;
                }
                return;
            case 2:
                // Code 2 skips the session and setup check and always opens the chooser.
                Intrinsics.checkNotNullParameter(activity, "deletePrimaryDeviceClickListener");
                DeviceChooserDialog deviceChooserDialog2 = new DeviceChooserDialog();
                deviceChooserDialog2.sessionHandler = activity;
                activity.dialog = deviceChooserDialog2;
                deviceChooserDialog2.show(activity.getSupportFragmentManager(), "");
                return;
            default:
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialogHolder = activity.mBottomSheetDialog;
                // mBottomSheetDialog must have been created before this click, or an
                // uninitialized-property exception is thrown.
                if (bottomSheetDialogHolder != null) {
                    bottomSheetDialogHolder.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetDialog");
                    throw null;
                }
        }
    }
}
