/*
 * Handles three kinds of activity results for the barcode reader, picked by the int given at
 * construction. Kind 0 gets a map from permission name to grant flag and shows a message if any
 * entry is false, otherwise it calls getViewModel. Kind 1 gets one picked image Uri, and any other
 * kind gets a list of them. Each Uri is wrapped in a SecretSaveSource when the activity's
 * mlKitAvailable flag is set, or in a FallbackImageScanTask otherwise, and passed to E_2.z with
 * the activity's lifecycle scope. With several Uris the third constructor argument is true and the
 * view model's pendingCount tracks them.
 */
package app.scanner.ui;

import Ee.E_2;

import android.net.Uri;


import com.zoho.accounts.lannovo.v2.utils.qr.BarcodeReaderActivity;

import java.util.List;
import java.util.Map;

import app.notification.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.LifecycleOwnerKt;

public final class PermissionResultHandler implements androidx.activity.result.ActivityResultCallback {
    public final int kind;
    public final BarcodeReaderActivity activity;

    public PermissionResultHandler(BarcodeReaderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        BarcodeReaderActivity activity = this.activity;
        switch (kind) {
            case 0: {
                Map<String, Boolean> permissions = (Map)result;
                int granted = BarcodeReaderActivity.DEFAULT_SCAN_TYPE;
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                if (!permissions.isEmpty()) {
                    for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
                        if (!((Boolean)entry.getValue())) {
                            ViewUtilsKt.showMessage(activity, 2131951709);
                            // Returns on the first false entry, so at most one message shows and
                            // getViewModel is not reached.
                            return;
                        }
                    }
                }
                activity.getViewModel();
                break;
            }

            case 1: {
                Uri uri = (Uri)result;
                int picker = BarcodeReaderActivity.DEFAULT_SCAN_TYPE;
                // A null Uri does nothing.
                if (uri != null) {
                    BarcodeReaderActivity localActivity = activity;
                    if (localActivity.mlKitAvailable) {
                        E_2.z(LifecycleOwnerKt.getLifecycleScope(localActivity), null, null, new SecretSaveSource(localActivity, uri, false, null), 3);
                    } else {
                        E_2.z(LifecycleOwnerKt.getLifecycleScope(localActivity), null, null, new FallbackImageScanTask(localActivity, uri, false, null), 3);
                    }
                }

                break;
            }

            default: {
                List groupName = (List)result;
                int batchResult = BarcodeReaderActivity.DEFAULT_SCAN_TYPE;
                Intrinsics.checkNotNullParameter((List)groupName, "uris");
                if (!(groupName).isEmpty()) {
                    // A single Uri takes the same path as kind 1, with the flag false and
                    // pendingCount untouched.
                    if (groupName.size() == 1) {
                        Uri uris = (Uri)CollectionsKt.first(groupName);
                        if(activity.mlKitAvailable){
                            E_2.z(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new SecretSaveSource(activity, uris,false, null), 3);
                        }else{
                            E_2.z(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new FallbackImageScanTask(activity, uris,false, null), 3);
                        }

                    } else {
                        // Set to the full list size before any Uri is passed on; three Uris start
                        // it at 3.
                        activity.getViewModel().pendingCount = (groupName).size();
                        if(activity.mlKitAvailable){
                            for (Uri uri : (List<Uri>) groupName) {
                                E_2.z(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new SecretSaveSource(activity, uri, true,null), 3);
                            }
                        }else{
                            for (Uri uri : (List<Uri>) groupName) {
                                E_2.z(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new FallbackImageScanTask(activity, uri, true,null), 3);

                                // In this branch the count drops right after each Uri is handed
                                // over; with three Uris it goes 2, 1, 0 and finishImportIfComplete
                                // runs after the third.
                                int pending = activity.getViewModel().pendingCount;
                                activity.getViewModel().pendingCount = pending - 1;
                                if (activity.getViewModel().pendingCount == 0) {
                                    activity.finishImportIfComplete();
                                }
                            }
                        }

                    }
                }
                break;
            }
        }
    }
}
