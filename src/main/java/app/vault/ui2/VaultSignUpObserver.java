/*
 * Handles a sign-up ApiResponse for a VaultSignUpActivity when the action code is 3; other codes
 * return Unit at once. On success it logs the event, dismisses the loader and unlocks the vault
 * with the view model's master password. A successful unlock finishes the activity with RESULT_OK
 * through VaultCallbackDispatcher. On error it dismisses the loader, pushes a fresh value to
 * secretVisibility and shows the error message.
 */
package app.vault.ui2;


import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.core.ActionCallback;
import app.notification.ViewUtilsKt;
import app.vault2.SecretEditorViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import com.zoho.accounts.lannovo.v2.ui.vault.ui.login.VaultSignUpActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.providers.UnlockMode;
import com.zoho.sdk.vault.rest.ApiErrorResponse;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;



public final class VaultSignUpObserver implements Function1 {
    public final int action;
    public final VaultSignUpActivity activity;

    public VaultSignUpObserver(VaultSignUpActivity vaultSignUpActivity, int i) {
        this.action = i;
        this.activity = vaultSignUpActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 3:
                // For action 3 the argument must be an ApiResponse, or this cast throws.
                ApiResponse apiResponse2 = (ApiResponse) obj;
                if (apiResponse2 instanceof ApiSuccessResponse) {
                    try {
                        AnalyticsEventLogger.trackEventAndGroup("SIGNUP_SUCCESS-VAULT_LANNOVO", null);
                        AnalyticsLogger.INSTANCE.logEventProtocol("SIGNUP_SUCCESS-VAULT_LANNOVO");
                    } catch (Exception e) {
                        ZennonixNonFatals.a(e, null);
                        AnalyticsLogger shared = AnalyticsLogger.INSTANCE;
                        e.printStackTrace();
                        AnalyticsLogger.sendEvent$default(shared, null, null, "kotlin.Unit", e.getMessage(), 3);
                    }
                    this.activity.loaderDialog.dismiss();
                    // The fallback toast shows only when the success response carries no message.
                    if (((ApiSuccessResponse) apiResponse2).getMessage() == null) {
                        VaultSignUpActivity vaultSignUpActivity = this.activity;
                        String string = vaultSignUpActivity.getString(2131953327);
                        ViewUtilsKt.showToast(vaultSignUpActivity, string);
                    }
                    SecretEditorViewModel viewModel = this.activity.getViewModel();
                    // With action 0 the dispatcher casts this activity back to
                    // VaultSignUpActivity, sets result -1 (RESULT_OK) and finishes it.
                    VaultCallbackDispatcher onSuccess = new VaultCallbackDispatcher(this.activity, 0);
                    ActionCallback onFailure = new ActionCallback(this.activity, 22);
                    String masterPassword = viewModel.masterPassword;
                    UnlockMode mode = UnlockMode.ManualUnlock;
                    // Unlock runs in ManualUnlock mode with the password the view model holds, and
                    // the activity is finished from that unlock's success callback.
                    viewModel.vaultManager.unlock(masterPassword, mode, false, true, onSuccess, onFailure);
                } else if (apiResponse2 instanceof ApiErrorResponse) {
                    this.activity.loaderDialog.dismiss();
                    // A new Object each time, so the value always differs from any earlier one.
                    this.activity.getViewModel().secretVisibility.setValue(new Object());
                    ViewUtilsKt.showErrorToast(this.activity, ((ApiErrorResponse) apiResponse2).getVaultResponseException().getMessage());
                } else {
                    // Any ApiResponse that is neither a success nor an error throws here.
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            // Kinds 0 to 2 and the sign-up button's state, which no screen attaches, stay out of the build
            // (VaultSignUpObserverUnbuiltKinds, README).
            default:
                return unit;
        }
    }
}
