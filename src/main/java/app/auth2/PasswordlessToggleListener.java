/*
 * Handles changes to a switch on EditModeActivity. Each change is first logged to analytics, then
 * checked against the activity's current user. For a user whose isMfaEnabled is true, the
 * activity's lockSwitch is set off when no lock is configured and set on when the user has a
 * passcode lock; otherwise the new state is taken. For other users the new state is always taken.
 * The saved flag and save button change only when compoundButton.isPressed() is true.
 */
package app.auth2;

import app.auth.flow.AccountSessionHelper;

import app.auth.flow.AnalyticsLogger;

import app.analytics.AnalyticsEventLogger;

import android.widget.CompoundButton;

import com.zoho.accounts.lannovo.v2.ui.zohoauth.EditModeActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import app.databinding.EditModeBinding;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;


public final class PasswordlessToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final EditModeActivity activity;
    public final AccountSessionHelper helper;

    public PasswordlessToggleListener(EditModeActivity editModeActivity, AccountSessionHelper accountSessionHelper) {
        this.activity = editModeActivity;
        this.helper = accountSessionHelper;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int mode = EditModeActivity.DEFAULT_MODE;

        // Analytics errors are caught and reported so that they never block the switch handling
        // below.
        try {
            CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
            AnalyticsEventLogger.trackEventAndGroup("PASSWORDLESS_TOGGLE_CLICKED-UPDATE_AUTHENTICATION", null);//No I18n
            AnalyticsLogger.shared.logEventProtocol("PASSWORDLESS_TOGGLE_CLICKED-UPDATE_AUTHENTICATION");//No I18n
        } catch (Exception e) {
            ZennonixNonFatals.INSTANCE.getClass();
            ZennonixNonFatals.a(e, null);
            AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
            e.printStackTrace();
            AnalyticsLogger.sendEvent(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);//No I18n
        }
        // currentUser must be set before the switch can change; a null user throws an
        // uninitialized-property error.
        ZohoUser zohoUser = this.activity.currentUser;
        if (zohoUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentZohoUser");//No I18n
            throw null;
        } else if (zohoUser.isMfaEnabled()) {
            // Example: MFA enabled and no lock configured. lockSwitch is forced off, and on a
            // press the saved flag becomes false and the save button is refreshed.
            if (!AccountSessionHelper.isLockConfigured(this.helper)) {
                EditModeBinding editModeBinding = this.activity.binding;
                if (editModeBinding != null) {
                    editModeBinding.lockSwitch.setChecked(false);
                    // Without a press, the switch is still corrected, but the saved flag and
                    // button are left alone.
                    if (compoundButton.isPressed()) {
                        this.activity.setSavedFlag(false);
                        this.activity.updateSaveButton();
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                throw null;
            }
            ZohoUser zohoUser2 = this.activity.currentUser;
            if (zohoUser2 != null) {
                // With a passcode lock the switch is held on, so a press that unchecks it is
                // reverted and the saved flag becomes true.
                if (zohoUser2.isPassCodeLock()) {
                    EditModeBinding editModeBinding2 = this.activity.binding;
                    if (editModeBinding2 != null) {
                        editModeBinding2.lockSwitch.setChecked(true);
                        if (compoundButton.isPressed()) {
                            this.activity.setSavedFlag(true);
                            this.activity.updateSaveButton();
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");//No I18n
                    throw null;
                } else if (compoundButton.isPressed()) {
                    EditModeActivity editModeActivity3 = this.activity;
                    editModeActivity3.setSavedFlag(isChecked);
                    editModeActivity3.updateSaveButton();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("currentZohoUser");//No I18n
                throw null;
            }
        } else if (compoundButton.isPressed()) {
            EditModeActivity editModeActivity4 = this.activity;
            editModeActivity4.setSavedFlag(isChecked);
            editModeActivity4.updateSaveButton();
        }
    }
}
