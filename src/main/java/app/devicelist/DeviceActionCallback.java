/*
 * Reports the result of a device request back to the device list screen. An action code, fixed at
 * construction, picks the success message. On success it reloads the device list and shows a
 * string resource as a toast. On failure it dismisses the screen's loading dialog and shows the
 * failure message as a toast. The activity's loadingDialog must be set before any failure arrives,
 * or an uninitialized-property exception is thrown.
 */
package app.devicelist;

import kotlin.jvm.internal.Intrinsics;

import com.zoho.accounts.lannovo.v2.ui.device.DeviceListActivity;

import app.callbacks2.ResponseCallback;
import app.dialogs.AutoDismissDialogFragment;
import app.notification.ViewUtilsKt;

public final class DeviceActionCallback implements ResponseCallback {
    /**
     * Only three cases are told apart: 0, 1 and anything else. Codes 0 and 1 behave exactly alike
     * in both callbacks.
     */
    public final int action;
    public final DeviceListActivity activity;

    public DeviceActionCallback(DeviceListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        String string;
        int i = action;
        DeviceListActivity context = activity;
        switch (i) {
            case 0:
                // The list is reloaded on every success, whatever the code, before any toast is
                // shown.
                context.loadDevices(false);
                // Codes 0 and 1 share this string resource. Every other code uses a different
                // resource in the default branch.
                string = context.getString(2131951752);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ViewUtilsKt.showToastIfNotBlank(context, string);
                return;
            case 1:
                context.loadDevices(false);
                string = context.getString(2131951752);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ViewUtilsKt.showToastIfNotBlank(context, string);
                return;
            default:
                context.loadDevices(false);
                string = context.getString(2131951753);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ViewUtilsKt.showToastIfNotBlank(context, string);
                return;
        }
    }

    @Override
    public final void onFailure(String str) {
        int i = action;
        DeviceListActivity context = activity;
        switch (i) {
            case 0:
                // A null message throws here, before the dialog is touched or anything is shown.
                Intrinsics.checkNotNullParameter(str, "message");
                AutoDismissDialogFragment autoDismissDialogFragment = context.loadingDialog;
                // A null loadingDialog means it was never set. The else path then throws instead
                // of silently skipping the toast.
                if (autoDismissDialogFragment != null) {
                    autoDismissDialogFragment.dismiss();
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Failure shows the message it receives, while success shows a fixed resource.
                    ViewUtilsKt.showToastIfNotBlank(context, str);
                    return;
                }
                // This call always throws, so the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(str, "message");
                AutoDismissDialogFragment autoDismissDialogFragment2 = context.loadingDialog;
                if (autoDismissDialogFragment2 != null) {
                    autoDismissDialogFragment2.dismiss();
                    Intrinsics.checkNotNullParameter(context, "context");
                    ViewUtilsKt.showToastIfNotBlank(context, str);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            default:
                // The default branch repeats the failure handling of codes 0 and 1 step for step.
                Intrinsics.checkNotNullParameter(str, "message");
                AutoDismissDialogFragment autoDismissDialogFragment3 = context.loadingDialog;
                if (autoDismissDialogFragment3 != null) {
                    autoDismissDialogFragment3.dismiss();
                    Intrinsics.checkNotNullParameter(context, "context");
                    ViewUtilsKt.showToastIfNotBlank(context, str);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
        }
    }
}
