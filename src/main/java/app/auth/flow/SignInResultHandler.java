/*
 * Reacts to the outcome of a sign-in request by logging analytics, updating the UI and forwarding
 * to an optional downstream ResponseCallback. On failure, a loading dialog tagged
 * push_loading_dialog is dismissed, and the result is routed according to whether this is a smart
 * sign-in. On success, push sign-ins read the notification JSON from the activity's intent. A
 * labelled notification yields a trust-device toast. Otherwise the loading dialog is handed the
 * callback and animates to its success view. Other notification types show a generic success
 * toast.
 */
package app.auth.flow;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import app.R;
import app.analytics.AnalyticsEventLogger;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import app.callbacks2.ResponseCallback;
import app.databinding.EmptyStateBinding;
import app.dialogs.AutoDismissDialogFragment;
import app.dialogs.DialogRunnable;
import host.ActivityHost;
import app.model2.IamNotification;
import app.notification.ViewUtilsKt;
import app.oauth.ActivityCallback;
import kotlin.text.StringsKt;

public final class SignInResultHandler implements ResponseCallback {
    /**
     * May be null; every use below is checked first.
     */
    public final ResponseCallback callback;
    public final ActivityHost activity;
    public final boolean smartSignIn;
    /**
     * Compared case-insensitively with SIGNIN_PUSH in onSuccess to choose between the push path
     * and the generic success toast.
     */
    public final String notificationType;
    public final AccountSessionHelper helper;
    public final String sessionValue;

    public SignInResultHandler(boolean smartSignIn, String notificationType, ActivityHost activity, AccountSessionHelper helper, ResponseCallback callback, String sessionValue) {
        this.smartSignIn = smartSignIn;
        this.notificationType = notificationType;
        this.activity = activity;
        this.helper = helper;
        this.callback = callback;
        this.sessionValue = sessionValue;
    }

    @Override
    public final void onFailure(String message) {
        AutoDismissDialogFragment autoDismissDialogFragment;
        ActivityHost activityHost = this.activity;
        FragmentManager supportFragmentManager = activityHost.getSupportFragmentManager();
        // Throws NullPointerException if the helper is null, before the dialog lookup.
        this.helper.getClass();
        // Only a fragment under this tag that is an AutoDismissDialogFragment is dismissed;
        // anything else is ignored.
        Fragment fragment = supportFragmentManager.findFragmentByTag("push_loading_dialog");
        if (fragment instanceof AutoDismissDialogFragment) {
            autoDismissDialogFragment = (AutoDismissDialogFragment) fragment;
        } else {
            autoDismissDialogFragment = null;
        }
        if (autoDismissDialogFragment != null) {
            // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss can throw
            // after the activity has saved its state.
            autoDismissDialogFragment.dismissAllowingStateLoss();
        }
        ResponseCallback responseCallback = this.callback;
        if (this.smartSignIn) {
            // Analytics errors are caught and logged so they never stop the callback below from
            // running.
            try {
                AnalyticsEventLogger.addEvent("SMART_SIGN_IN_FAILURE-SMART_SIGN_IN", null);
                EventTracker.INSTANCE.trackEvent("SMART_SIGN_IN_FAILURE-SMART_SIGN_IN");
            } catch (Exception e) {
                ZennonixNonFatals.a(e, null);
                e.printStackTrace();
                EventTracker.log(EventTracker.INSTANCE, null, null, "kotlin.Unit", e.getMessage(), 3);
            }
            if (responseCallback != null) {
                responseCallback.onFailure(message);
            }
        } else {
            // For a sign-in that is not a smart sign-in, the failure message is shown here, and
            // the downstream callback then receives onSuccess, not onFailure.
            ViewUtilsKt.showToastIfNotBlank(activityHost, message);
            if (responseCallback != null) {
                responseCallback.onSuccess();
            }
        }
    }

    @Override
    public final void onSuccess() {
        String label;
        if (this.smartSignIn) {
            try {
                AnalyticsEventLogger.addEvent("SMART_SIGN_IN_SUCCESS-SMART_SIGN_IN", null);
                EventTracker.INSTANCE.trackEvent("SMART_SIGN_IN_SUCCESS-SMART_SIGN_IN");
            } catch (Exception e) {
                ZennonixNonFatals.a(e, null);
                e.printStackTrace();
                EventTracker.log(EventTracker.INSTANCE, null, null, "kotlin.Unit", e.getMessage(), 3);
            }
        } else {
            try {
                AnalyticsEventLogger.addEvent("AUTHENTICATION_SUCCESS-AUTHENTICATION", null);
                EventTracker.INSTANCE.trackEvent("AUTHENTICATION_SUCCESS-AUTHENTICATION");
            } catch (Exception e) {
                ZennonixNonFatals.a(e, null);
                e.printStackTrace();
                EventTracker.log(EventTracker.INSTANCE, null, null, "kotlin.Unit", e.getMessage(), 3);
            }
        }
        // Kotlin's ignoreCase equals accepts null, so a null notificationType is just unequal and
        // falls through to the generic success toast.
        if (StringsKt.equals(this.notificationType, "SIGNIN_PUSH", true)) {
            ActivityHost activityHost = this.activity;
            AccountSessionHelper accountSessionHelper = this.helper;
            String str = activityHost.getIntent().getStringExtra("notification");
            // Gson returns null for a null extra, which leads to the loading-dialog path below;
            // malformed JSON throws instead.
            IamNotification iamNotification = (IamNotification) new Gson().fromJson(str, TypeToken.get(IamNotification.class));
            if (iamNotification != null) {
                label = iamNotification.getLabel();
            } else {
                label = null;
            }
            // A non-empty label means the trust-device message is shown and the callback completes
            // at once, leaving the loading dialog untouched.
            if (label != null && label.length() != 0) {
                String string = activityHost.getString(R.string.trust_device_message);
                accountSessionHelper.getClass();
                ViewUtilsKt.showToastIfNotBlank(activityHost, string);
                ResponseCallback responseCallback = this.callback;
                if (responseCallback != null) {
                    responseCallback.onSuccess();
                    return;
                }
                return;
            }
            FragmentManager supportFragmentManager = activityHost.getSupportFragmentManager();
            accountSessionHelper.getClass();
            Fragment fragment = supportFragmentManager.findFragmentByTag("push_loading_dialog");
            AutoDismissDialogFragment autoDismissDialogFragment = null;
            if (fragment instanceof AutoDismissDialogFragment) {
                autoDismissDialogFragment = (AutoDismissDialogFragment) fragment;
            }
            if (autoDismissDialogFragment != null) {
                // The callback is not called directly on this path. The dialog keeps it, wrapped
                // in ActivityCallback, together with the session value, for the DialogRunnable
                // that runs when the animation ends.
                autoDismissDialogFragment.resultAction = new ActivityCallback(this.callback, 4);
                autoDismissDialogFragment.sessionValue = this.sessionValue;
                // Replace the loading animation with the success view
                EmptyStateBinding binding = autoDismissDialogFragment.binding;
                ViewFlipper loadingFlipper = (ViewFlipper) binding.loadingFlipper;
                loadingFlipper.stopFlipping();
                loadingFlipper.setVisibility(View.GONE);
                View successView = (RelativeLayout) autoDismissDialogFragment.binding.successLayout;
                successView.setVisibility(View.VISIBLE);
                // The success view grows from zero to full size over 800 ms on a fast-out-slow-in
                // curve, and the end action runs only once the animation finishes.
                successView.setScaleX(0.0f);
                successView.setScaleY(0.0f);
                successView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(800L).setInterpolator(new FastOutSlowInInterpolator())
                        .withEndAction(new DialogRunnable(autoDismissDialogFragment, 1)).start();
                return;
            }
            // Without the loading dialog, this path shows no toast and calls no callback.
            return;
        }
        // Every other notification type gets the generic success toast, followed by the callback's
        // onSuccess.
        ActivityHost activityHost2 = this.activity;
        String string2 = activityHost2.getString(R.string.success_message3);
        this.helper.getClass();
        ViewUtilsKt.showToastIfNotBlank(activityHost2, string2);
        ResponseCallback responseCallback2 = this.callback;
        if (responseCallback2 != null) {
            responseCallback2.onSuccess();
        }
    }
}
