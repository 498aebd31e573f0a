/*
 * Handles an IME editor action by kind, casting target to the type each kind expects. Kinds 0 and
 * 2 hide the keyboard for a fragment's activity and consume the action. Kind 1 forwards the Done
 * action to an OTPTextView's own listener and never consumes. Any other kind starts OTP
 * verification on a PhoneVerifyDialog when its phone input holds text, and shows a toast
 * otherwise. A target that does not match its kind fails with ClassCastException.
 */
package app.passwordpolicy.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.databinding.PhoneVerifyBinding;
import app.notification.ViewUtilsKt;
import app.phone.PhoneVerifyDialog;
import app.tpa.VaultListFragment;

import com.zoho.accounts.lannovo.v2.views.OTPTextView;

import kotlin.jvm.internal.Intrinsics;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;

    public final Object target;

    public EditorActionListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(
            final TextView v,
            final int actionId, final KeyEvent event
    ) {
        switch (kind) {
            case 0: {
                final FragmentActivity activity = ((androidx.fragment.app.Fragment) target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                ViewUtilsKt.hideKeyboard(activity);
                return true;
            }
            case 1: {
                // 6 is EditorInfo.IME_ACTION_DONE, so only the Done key is forwarded to the view's
                // own listener.
                if (actionId == 6) {
                    final TextView.OnEditorActionListener onEditorActionListener = ((OTPTextView) target).editorActionListener;
                    // A listener that was never assigned throws the uninitialized-property
                    // exception naming listener; the throw null after it is not reached.
                    if (onEditorActionListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }

                    onEditorActionListener.onEditorAction(v, actionId, event);
                } else {
                    int i = OTPTextView.DEFAULT_INDEX;
                }

                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs, even after forwarding.
                return false;
            }
            case 2: {
                final FragmentActivity activity = ((VaultListFragment) target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                ViewUtilsKt.hideKeyboard(activity);
                return true;
            }
            default: {
                final PhoneVerifyDialog phoneVerifyDialog = (PhoneVerifyDialog) target;
                final PhoneVerifyBinding binding = phoneVerifyDialog.binding;
                // A binding that was never set throws the uninitialized-property exception naming
                // binding before the input is read.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Any non-empty text passes, for example a single digit; an empty field gets the
                // toast from a string resource and no verification.
                if (binding.phoneInput.getText().toString().length() > 0) {
                    phoneVerifyDialog.hideKeyboard();
                    phoneVerifyDialog.verifyOtp();
                } else {
                    final String string = phoneVerifyDialog.getString(2131951952);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    phoneVerifyDialog.showToast(string);
                }

                return true;
            }
        }
    }
}
