/*
 * Click handler for the phone verification dialog's buttons, where the type code chooses send
 * number, verify code, resend code, cancel, back or the country picker. Each action reads or
 * updates state kept on the PhoneVerifyDialog itself, such as pendingNumber, isBusy, resendCount,
 * lastResendTime and the handler with its timeoutTask. That state is shared between these
 * listeners and the dialog.
 */
package app.phone;


import app.auth.flow.TpaManager;

import app.databinding.PhoneVerifyBinding;

import app.model2.Country;

import app.work.WorkRequestBuilder;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class VerificationClickListener implements View.OnClickListener {
    public final int type;
    public final PhoneVerifyDialog fragment;

    public VerificationClickListener(PhoneVerifyDialog phoneVerifyDialog, int i) {
        this.type = i;
        this.fragment = phoneVerifyDialog;
    }

    @Override
    public final void onClick(View view) {
        PhoneVerifyDialog phoneVerifyDialog = this.fragment;
        switch (this.type) {
            case 0:
                PhoneVerifyBinding phoneVerifyBinding = phoneVerifyDialog.binding;
                if (phoneVerifyBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The typed number is stored on the dialog even when it is empty. Only a non-empty
                // value goes on to requestOtp, and isBusy is cleared first.
                phoneVerifyDialog.pendingNumber = String.valueOf(phoneVerifyBinding.phoneInput.getText());
                if (phoneVerifyDialog.pendingNumber.length() > 0) {
                    phoneVerifyDialog.hideKeyboard();
                    phoneVerifyDialog.isBusy = false;
                    phoneVerifyDialog.requestOtp();
                    return;
                }
                String string = phoneVerifyDialog.getString(2131951953);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                phoneVerifyDialog.showToast(string);
                return;
            case 1:
                PhoneVerifyBinding phoneVerifyBinding2 = phoneVerifyDialog.binding;
                if (phoneVerifyBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String text2 = phoneVerifyBinding2.otpInput.getText();
                // The code must be exactly 7 characters; for example, 6 or 8 characters show the
                // error toast and no verification is attempted.
                if (text2.length() > 0 && text2.length() == 7) {
                    phoneVerifyDialog.hideKeyboard();
                    phoneVerifyDialog.verifyOtp();
                    return;
                }
                String string2 = phoneVerifyDialog.getString(2131951952);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                phoneVerifyDialog.showToast(string2);
                return;
            case 2:
                // The count goes up before the check, so the resend view is hidden on the third
                // click.
                phoneVerifyDialog.resendCount++;
                int i = phoneVerifyDialog.resendCount;
                if (i == 3) {
                    PhoneVerifyBinding phoneVerifyBinding3 = phoneVerifyDialog.binding;
                    if (phoneVerifyBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    phoneVerifyBinding3.resendView.setVisibility(8);
                }
                // Here isBusy is set to true and passed to WorkRequestBuilder, while the send path
                // sets it to false. The resend result goes to a type 0 ResultCallback, which only
                // shows toasts.
                phoneVerifyDialog.isBusy = true;
                TpaManager tpaManager = new TpaManager();
                FragmentActivity requireActivity = phoneVerifyDialog.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                String str = phoneVerifyDialog.verificationId;
                // verificationId has to be set already, since a null here makes Intrinsics.checkNotNull
                // throw.
                Intrinsics.checkNotNull(str);
                tpaManager.resendOtp(requireActivity, new WorkRequestBuilder(phoneVerifyDialog.isBusy, str, requireActivity, new ResultCallback(phoneVerifyDialog, 0)));
                // The resend time is recorded, and the timeout task is posted on the dialog's
                // handler to run 500 ms later.
                phoneVerifyDialog.lastResendTime = System.currentTimeMillis();
                phoneVerifyDialog.handler.postDelayed(phoneVerifyDialog.timeoutTask, 500L);
                return;
            case 3:
                phoneVerifyDialog.hideKeyboard();
                // The pending timeout task is removed before dismissing so it does not run against
                // a closed dialog.
                phoneVerifyDialog.handler.removeCallbacks(phoneVerifyDialog.timeoutTask);
                phoneVerifyDialog.dismiss();
                return;
            case 4:
                phoneVerifyDialog.handleBack();
                return;
            default:
                // The country list must be loaded and a country selected before this button works;
                // otherwise the checks throw.
                List list = phoneVerifyDialog.countries;
                Intrinsics.checkNotNull(list);
                Country country = phoneVerifyDialog.selectedCountry;
                if (country == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentlySelectedCountry");
                    throw null;
                }
                // The current choice is looked up again by its ISO 2 code. It is passed, with the
                // list, to a new CountryListDialog that reports back to this dialog as its
                // listener.
                Country selectCountry = phoneVerifyDialog.selectCountry(country.getIso2Code());
                CountryListDialog countryListDialog = new CountryListDialog();
                countryListDialog.countries = list;
                countryListDialog.selectedCountry = selectCountry;
                countryListDialog.listener = phoneVerifyDialog;
                countryListDialog.show(phoneVerifyDialog.requireActivity().getSupportFragmentManager(), "country");
                return;
        }
    }
}
