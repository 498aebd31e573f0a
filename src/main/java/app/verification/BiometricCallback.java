/*
 * Bridges biometric prompt events to the push-verification screen held in activity, using the
 * request code and notification fixed at construction. Success and skip both send these to the
 * activity's pushApprovalHandler, and failure closes the activity. onShow passes them to
 * verifyAndApprove, and onHide sends the user to the system's biometric enrollment or settings
 * screens.
 */
package app.verification;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.auth.flow.AccountSessionHelper;
import app.callbacks2.PairListener;
import app.model2.IamNotification;

import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricCallback implements PairListener, com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback {
    /**
     * Shared by every callback: it supplies the approval handler, serves as both context and
     * listener, and is finished on failure.
     */
    public final PushVerifyActivity activity;
    public final int requestCode;
    public final IamNotification promptInfo;

    public BiometricCallback(PushVerifyActivity pushVerifyActivity, int requestCode, IamNotification biometricPromptInfo) {
        activity = pushVerifyActivity;
        this.requestCode = requestCode;
        promptInfo = biometricPromptInfo;
    }

    @Override
    public void onAuthenticationSuccess() {
        // onAuthenticationSuccess and onAuthenticationSkipped do the same thing: hand the request code and notification to
        // handleIamPush, with the activity passed both as context and as listener.
        AccountSessionHelper accountSessionHelper = activity.pushApprovalHandler;
        accountSessionHelper.handleIamPush(requestCode, activity, promptInfo,activity);
    }

    @Override
    public void onAuthenticationSkipped() {
        AccountSessionHelper accountSessionHelper = activity.pushApprovalHandler;
        accountSessionHelper.handleIamPush(requestCode, activity, promptInfo, activity);
    }

    @Override
    public void onAuthenticationFailed() {
        // Failure ends the screen without passing the request to the approval handler.
        activity.finish();
    }

    @Override
    public void onShow() {
        activity.verifyAndApprove(requestCode,promptInfo);
    }

    // Opens the biometric enrollment screen for this OS version, or the general settings if none resolves.
    @Override
    public void onHide() {
        Intent intent;
        int i = Build.VERSION.SDK_INT;
        // API 30 and up use the biometric enroll action with the extra value 15, while 28 and 29
        // use fingerprint enrollment; anything older opens security settings.
        if (i >= 30) {
            intent = new Intent("android.settings.BIOMETRIC_ENROLL").putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 15);
            Intrinsics.checkNotNull(intent);
        } else if (i >= 28) {
            intent = new Intent("android.settings.FINGERPRINT_ENROLL");
        } else {
            intent = new Intent("android.settings.SECURITY_SETTINGS");
        }
        Context context = this.activity;
        // resolveActivity returns null when no installed activity handles the intent, and starting
        // such an intent would throw ActivityNotFoundException, so top-level settings are opened
        // instead.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            context.startActivity(new Intent("android.settings.SETTINGS"));
        }
    }
}
