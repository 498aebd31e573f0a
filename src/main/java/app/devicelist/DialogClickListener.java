/*
 * Drives the buttons of DeviceChooserDialog. It switches between the title view and a nested view,
 * and can ask the activity to remove a device. Code 0 clears the selection and dismisses the
 * dialog. Code 1 moves from the title to the nested view, but only once a device is selected. Code
 * 2 moves back. Any other code requests removal of the selected device. All the shared state lives
 * on the dialog: selectedDevice, currentDevice, binding and sessionHandler. Codes 1 and 2 need the
 * binding to be set.
 */
package app.devicelist;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity;

import app.callbacks2.DeviceRepository;
import app.databinding.HeaderBinding;
import com.zoho.accounts.lannovo.v2.model.Device;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final DeviceChooserDialog dialog;

    public DialogClickListener(DeviceChooserDialog deviceChooserDialog, int i) {
        this.action = i;
        this.dialog = deviceChooserDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        DeviceChooserDialog dialog2 = dialog;
        switch (i) {
            case 0:
                // The selection is cleared before dismissing, so nothing stays chosen on this
                // dialog instance.
                dialog2.selectedDevice = null;
                dialog2.dismiss();
                return;
            case 1:
                // With no selection the click does nothing, so the nested view can't be reached
                // empty.
                if (dialog2.selectedDevice != null) {
                    HeaderBinding headerBinding = dialog2.binding;
                    if (headerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The two static helpers cross-fade: the title fades out and the nested
                    // binding's root fades in.
                    DeviceChooserDialog.fadeOut((LinearLayout) headerBinding.titleView);
                    HeaderBinding headerBinding1 = dialog2.binding;
                    if (headerBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // actionB is held as a generic field and cast to HeaderBinding, whose rootView
                    // is cast to RelativeLayout.
                    RelativeLayout root = (RelativeLayout) ((HeaderBinding) headerBinding1.actionB).rootView;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    DeviceChooserDialog.fadeIn(root);
                    return;
                }
                return;
            case 2:
                HeaderBinding headerBinding2 = dialog2.binding;
                if (headerBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RelativeLayout root2 = (RelativeLayout) ((HeaderBinding) headerBinding2.actionB).rootView;
                Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
                // This reverses code 1. It has no selection check, so it also works after the
                // selection was cleared.
                DeviceChooserDialog.fadeOut(root2);
                HeaderBinding headerBinding3 = dialog2.binding;
                if (headerBinding3 != null) {
                    DeviceChooserDialog.fadeIn((LinearLayout) headerBinding3.titleView);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                if (dialog2.selectedDevice != null) {
                    Device device = dialog2.currentDevice;
                    // Removal needs a selection, a current device with a non-null token, and a
                    // session handler. If any of these is missing, the click returns with no
                    // effect and no message.
                    String deviceToken = device != null ? device.getDeviceToken() : null;
                    if (deviceToken != null) {
                        DeviceRepository deviceRepository = dialog2.sessionHandler;
                        if (deviceRepository != null) {
                            // The handler is cast to DeviceListActivity, so a DeviceRepository of
                            // any other type throws ClassCastException. The current device's token
                            // is passed along with the selected device.
                            Device device2 = dialog2.selectedDevice;
                            Intrinsics.checkNotNull(device2);
                            ((DeviceListActivity) deviceRepository).confirmSecondaryDeviceRemoval(deviceToken, device2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
