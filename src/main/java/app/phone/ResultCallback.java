/*
 * ResponseCallback for the phone verification dialog, where the type code chooses the messages and
 * side effects. Type 0 only shows toasts. On success, any other type also marks the current user
 * as having a backup number, saves the sync data, dismisses the dialog and calls the listener's
 * onDone.
 */
package app.phone;


import app.auth.flow.AccountSessionHelper;

import app.callbacks2.ActionListener;
import app.callbacks2.ResponseCallback;

import com.zoho.accounts.lannovo.v2.model.LaunchSync;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback implements ResponseCallback {
    public final int type;
    public final PhoneVerifyDialog fragment;

    public ResultCallback(PhoneVerifyDialog phoneVerifyDialog, int i) {
        this.type = i;
        this.fragment = phoneVerifyDialog;
    }

    @Override
    public void onFailure(String message) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(message, "message");
                // Type 0 assumes the fragment is still attached; if getActivity returns null,
                // checkNotNull throws.
                Context activity = this.fragment.getActivity();
                Intrinsics.checkNotNull(activity);
                // Type 0 assumes the fragment is still attached, because a null activity makes
                // Intrinsics.checkNotNull throw.
                Toast.makeText(activity.getApplicationContext(), message, 0).show();
                return;
            default:
                Intrinsics.checkNotNullParameter(message, "message");
                Fragment owner = this.fragment;
                // Non-zero types skip the toast when the fragment is detached or its activity is
                // finishing, so a late failure does nothing.
                if (owner.getActivity() != null) {
                    Activity activity2 = owner.getActivity();
                    Intrinsics.checkNotNull(activity2);
                    if (!activity2.isFinishing()) {
                        Toast.makeText(owner.getActivity(), message, 0).show();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onSuccess() {
        PhoneVerifyDialog phoneVerifyDialog = this.fragment;
        switch (this.type) {
            case 0:
                Context activity = phoneVerifyDialog.getActivity();
                Intrinsics.checkNotNull(activity);
                // On success, type 0 only shows a toast and leaves the dialog open.
                Toast.makeText(activity.getApplicationContext(), phoneVerifyDialog.getString(2131951966), 0).show();
                return;
            default:
                Context activity2 = phoneVerifyDialog.getActivity();
                Intrinsics.checkNotNull(activity2);
                Toast.makeText(activity2.getApplicationContext(), phoneVerifyDialog.getString(2131951955), 0).show();
                // If there is no current user, only the toast appears: nothing is saved and the
                // dialog stays open.
                ZohoUser currentUser = AccountSessionHelper.getCurrentUser();
                if (currentUser != null) {
                    LaunchSync syncData = currentUser.getSyncData();
                    // syncData must be present on the current user; otherwise checkNotNull throws
                    // before anything is saved.
                    Intrinsics.checkNotNull(syncData);
                    syncData.getUserDetails().markHasBackupNumber();
                    // The flag is saved under the user's zuid before the dialog is dismissed and
                    // before the listener is called.
                    LannoVoDbHelper.INSTANCE.saveLaunchSync(syncData, currentUser.getZuid());
                    phoneVerifyDialog.dismiss();
                    // The listener is optional; if none is set, the dialog still closes.
                    ActionListener actionListener = phoneVerifyDialog.listener;
                    if (actionListener != null) {
                        actionListener.onDone();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
