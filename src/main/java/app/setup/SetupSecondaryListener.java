/*
 * Dialog and choice callbacks that restart secondary setup on the activity. Hiding restarts it
 * with the user's stored biometric type, cancel restarts it with type 0, and showing does nothing.
 * Both restarts pass true as the second argument.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks2.PairListener;
import app.callbacks2.VoidListener;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import com.zoho.accounts.lannovo.v2.ui.setupmode.SetupSecondaryActivity;

public final class SetupSecondaryListener implements VoidListener, PairListener {
    public final SetupSecondaryActivity activity;

    public SetupSecondaryListener(SetupSecondaryActivity setupSecondaryActivity) {
        this.activity = setupSecondaryActivity;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
        SetupSecondaryActivity setupSecondaryActivity = this.activity;
        ZohoUser zohoUser = setupSecondaryActivity.zohoUser;
        // Throws if the activity's user field was never set.
        if (zohoUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("zohoUser");
            throw null;
        }
        setupSecondaryActivity.startSecondarySetup(zohoUser.bioType, true);
    }

    @Override
    public void cancel() {
        int defaultMode = SetupSecondaryActivity.DEFAULT_MODE;
        // Passes type 0 instead of the user's biometric type.
        this.activity.startSecondarySetup(0, true);
    }
}
