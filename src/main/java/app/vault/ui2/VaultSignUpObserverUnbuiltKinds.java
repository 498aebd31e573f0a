/*
 * Routes one observed value to a handler chosen by an action code and applies the result to the
 * sign-up activity's views. Every branch returns Unit.INSTANCE. Each branch casts obj to the type
 * its code expects, so a value of the wrong type for a code throws ClassCastException. Codes 1 and
 * 2 follow one rule: an invalid value shows an error only when a related view-model value holds
 * text or an error is already on screen.
 */
package app.vault.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.oauth.ActivityCallback;
import app.databinding.LoginFormBaseBinding;
import app.notification.ViewUtilsKt;
import app.secretview.SecretViewKt;
import app.util.PasswordValidation;
import app.vault2.SecretEditorViewModel;
import vault.access.PasswordCheckResult;
import errors.UnknownEnumException;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.zoho.accounts.lannovo.v2.ui.vault.ui.login.VaultSignUpActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.providers.UnlockMode;
import com.zoho.sdk.vault.rest.ApiErrorResponse;
import com.zoho.sdk.vault.rest.ApiResponse;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;
import s5.u_2;
import java.net.URL;

/**
 * The kinds of VaultSignUpObserver that no screen attaches, moved verbatim out of it: the captcha (kind 0, its image
 * through the shrunk build's Glide names), the passphrase and email checks (1, 2) and the sign-up button's state (the
 * default). The sign-up screen in the commit has no captcha and observes none of them. It stays out of the build
 * (README).
 */
final class VaultSignUpObserverUnbuiltKinds {
    /**
     * Every branch reads this screen's binding, view model or methods, so it must be set before
     * invoke is called, or the call throws NullPointerException.
     */
    VaultSignUpActivity activity;

    Object invoke(int action, Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (action) {
            case 0:
                // A response that is neither a success nor an error throws UnknownEnumException.
                // Only a success dismisses the loader dialog; an error shows a toast and leaves
                // the dialog as it is.
                ApiResponse apiResponse = (ApiResponse) obj;
                if (apiResponse instanceof ApiSuccessResponse) {
                    this.activity.loaderDialog.dismiss();
                    // The success data is taken as a URL. Both requests below are built from the
                    // one model that wraps it, and both target clearIcon.
                    URL url = (URL) ((ApiSuccessResponse) apiResponse).getData();
                    p5.g_2 captchaModel = new p5.g_2(url);
                    com.bumptech.glide.l_2 preloadRequest = com.bumptech.glide.b_2.e(this.activity.getBinding().clearIcon).k(Drawable.class).B(captchaModel);
                    preloadRequest.z(new C5.d_2(preloadRequest.p0), preloadRequest);
                    B5.a_2 displayRequest = com.bumptech.glide.b_2.e(this.activity.getBinding().clearIcon).k(Drawable.class).B(captchaModel);
                    ((com.bumptech.glide.l_2) displayRequest.m(s5.m_2.b, new u_2(), true)).a(new B5.g_2().l(com.bumptech.glide.i.IMMEDIATE)).v(new CaptchaImageLoadListener()).A(this.activity.getBinding().clearIcon);
                    // On either outcome, the captcha input row is hidden while captchaReloading is
                    // set. The flag itself is not reset here.
                    if (this.activity.captchaReloading) {
                        LinearLayout linearLayout = this.activity.getBinding().captchaInputDisplayLayout;
                        SecretViewKt.applyVisibility(linearLayout, Boolean.FALSE);
                    }
                } else if (apiResponse instanceof ApiErrorResponse) {
                    ViewUtilsKt.showToast(this.activity, ((ApiErrorResponse) apiResponse).getVaultResponseException().message);
                    if (this.activity.captchaReloading) {
                        LinearLayout linearLayout2 = this.activity.getBinding().captchaInputDisplayLayout;
                        SecretViewKt.applyVisibility(linearLayout2, Boolean.FALSE);
                    }
                } else {
                    throw new UnknownEnumException();
                }
                return unit;
            case 1:
                PasswordCheckResult passwordCheckResult = (PasswordCheckResult) obj;
                // A valid result clears the passphrase error, even when no error is shown.
                if (passwordCheckResult.isValid()) {
                    this.activity.getBinding().passwordLayout.setError(null);
                } else {
                    String value = (String) this.activity.getViewModel().selectedSecretType.d();
                    // The handler returns without setting an error only when selectedSecretType's
                    // value is null or empty and no error is shown. So an error already on screen
                    // is replaced with this result's message even while that value is empty.
                    if (value == null || value.length() <= 0) {
                        CharSequence error = this.activity.getBinding().passwordLayout.getError();
                        if (error == null || error.length() == 0) {
                            return unit;
                        }
                    }
                    LoginFormBaseBinding binding = this.activity.getBinding();
                    Context baseContext = this.activity.getBaseContext();
                    binding.passwordLayout.setError(PasswordValidation.getErrorMessage(passwordCheckResult, baseContext));
                }
                return unit;
            case 2:
                Boolean bool = (Boolean) obj;
                if (bool.booleanValue()) {
                    this.activity.getBinding().emailLayout.setError(null);
                } else {
                    // The email check follows the same rule, keyed on classificationChoice's
                    // value. The message is a fixed string resource and does not depend on the
                    // observed value.
                    CharSequence sequence = (CharSequence) this.activity.getViewModel().classificationChoice.d();
                    if (sequence == null || sequence.length() == 0) {
                        CharSequence error = this.activity.getBinding().emailLayout.getError();
                        if (error == null || error.length() == 0) {
                            return unit;
                        }
                    }
                    LoginFormBaseBinding binding = this.activity.getBinding();
                    binding.emailLayout.setError(this.activity.getString(2131953326));
                }
                return unit;
            default:
                Boolean bool2 = (Boolean) obj;
                // The button is enabled only when the value is true and rememberCheckBox is
                // checked. For example, true with an unchecked box gives false. A null obj throws
                // NullPointerException when it is unboxed.
                boolean z = false;
                if (bool2.booleanValue() && this.activity.getBinding().rememberCheckBox.isChecked()) {
                    z = true;
                }
                this.activity.updateSignUpButton(z);
                return unit;
        }
    }
}
