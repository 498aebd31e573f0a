/*
 * Response callback for the guest-user flow activity whose behaviour is chosen by actionId. A
 * failure only null-checks the message. On success, id 0 goes straight to the activity's success
 * handler, and any other id refreshes the toolbar first.
 */
package app.guestuser;


import app.callbacks2.ResponseCallback;

import com.zoho.accounts.lannovo.v2.ui.guestuserflow.GuestUserFlowActivity;
import kotlin.jvm.internal.Intrinsics;

public final class GuestFlowCallback implements ResponseCallback {
    public final GuestUserFlowActivity activity;
    public final int actionId;

    public GuestFlowCallback(GuestUserFlowActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onFailure(String str) {
        // Both branches are the same: the message must be non-null and is otherwise ignored.
        switch (this.actionId) {
            case 0: {
                Intrinsics.checkNotNullParameter(str, "message");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(str, "message");
                return;
            }
        }
    }

    @Override
    public final void onSuccess() {
        GuestUserFlowActivity activity = this.activity;
        switch (this.actionId) {
            case 0: {
                GuestUserFlowActivity.handleCallbackSuccess(activity);
                return;
            }
            // GuestFlowClickListener's account action creates this callback with id 1, so its
            // success lands here.
            default: {
                activity.refreshToolbar();
                GuestUserFlowActivity.handleCallbackSuccess(activity);
                return;
            }
        }
    }
}
