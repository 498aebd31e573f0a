/*
 * Click handler for the passphrase dialog's buttons, chosen by type code: 0 skips, 1 shows a
 * toast, and any other value submits. Submitting reads the passphrase and confirmation fields from
 * the dialog's binding and checks them in a fixed order. It stops at the first failure and shows
 * the error on the matching field. Only when both fields match and a user is set does it show the
 * loading dialog and pass the passphrase to TpaManager. The PassphraseCallback it creates holds
 * the fragment, the user and the analytics event names for success and failure.
 */
package app.phone;



import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.TpaManager;
import app.databinding.DualLayoutHolder;
import app.dialogs.AutoDismissDialogFragment;
import app.migration.PassphraseCallback;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.notification.ViewUtilsKt;

import android.text.Editable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PassphraseClickListener implements View.OnClickListener {
    public final int type;
    public final PassphraseDialogFragment fragment;

    public PassphraseClickListener(PassphraseDialogFragment passphraseDialogFragment, int i) {
        this.type = i;
        this.fragment = passphraseDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        PassphraseDialogFragment passphraseDialogFragment = this.fragment;
        switch (this.type) {
            case 0:
                // The skip event is logged only in the recover flow; the dialog closes either way.
                if (passphraseDialogFragment.recoverFlow) {
                    try {
                        CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.trackEventAndGroup("RECOVERY_SETUP_PASSPHRASE_SKIPPED-RECOVERY_SETUP_FLOW", null);
                        AnalyticsLogger.shared.logEventProtocol("RECOVERY_SETUP_PASSPHRASE_SKIPPED-RECOVERY_SETUP_FLOW");
                    } catch (Exception e) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e, null);
                        AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                        e.printStackTrace();
                        AnalyticsLogger.sendEvent(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                    }
                }
                passphraseDialogFragment.closeDialog(false);
                return;
            case 1:
                // Type 1 only shows a message toast and leaves the dialog state unchanged.
                String string = passphraseDialogFragment.getString(2131952789);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ViewUtilsKt.showToastIfNotBlank(passphraseDialogFragment, string);
                return;
            default:
                PassphraseDialogFragment passphraseDialogFragment2 = this.fragment;
                DualLayoutHolder dualLayoutHolder = passphraseDialogFragment2.binding;
                String str = null;
                if (dualLayoutHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // imageView holds the passphrase and subtitleText holds the confirmation. A null
                // Editable is read as an empty string.
                Editable text = ((TextInputEditText) dualLayoutHolder.imageView).getText();
                String obj = text != null ? text.toString() : null;
                String str2 = "";
                if (obj == null) {
                    obj = "";
                }
                DualLayoutHolder dualLayoutHolder2 = passphraseDialogFragment2.binding;
                if (dualLayoutHolder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text2 = ((TextInputEditText) dualLayoutHolder2.subtitleText).getText();
                String obj2 = text2 != null ? text2.toString() : null;
                if (obj2 != null) {
                    str2 = obj2;
                }
                // Validation runs in this order: blank passphrase, blank confirmation, short
                // passphrase, short confirmation, then mismatch. isBlank treats whitespace-only
                // input such as "   " as empty, so it fails the blank check before length is
                // considered.
                if (StringsKt.isBlank(obj)) {
                    DualLayoutHolder dualLayoutHolder3 = passphraseDialogFragment2.binding;
                    if (dualLayoutHolder3 != null) {
                        passphraseDialogFragment2.showError((TextInputLayout) dualLayoutHolder3.checkView, 2131952718);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (StringsKt.isBlank(str2)) {
                    DualLayoutHolder dualLayoutHolder4 = passphraseDialogFragment2.binding;
                    if (dualLayoutHolder4 != null) {
                        passphraseDialogFragment2.showError((TextInputLayout) dualLayoutHolder4.inputView, 2131952726);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (obj.length() < 8) {
                    DualLayoutHolder dualLayoutHolder5 = passphraseDialogFragment2.binding;
                    if (dualLayoutHolder5 != null) {
                        passphraseDialogFragment2.showError((TextInputLayout) dualLayoutHolder5.checkView, 2131952802);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (str2.length() < 8) {
                    DualLayoutHolder dualLayoutHolder6 = passphraseDialogFragment2.binding;
                    if (dualLayoutHolder6 != null) {
                        passphraseDialogFragment2.showError((TextInputLayout) dualLayoutHolder6.inputView, 2131952802);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    DualLayoutHolder dualLayoutHolder7 = passphraseDialogFragment2.binding;
                    if (dualLayoutHolder7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Both fields are read again here, so the comparison uses the current field
                    // contents. For example, "abcd1234" against "abcd1234" proceeds, and any other
                    // pair shows the mismatch toast.
                    String valueOf = String.valueOf(((TextInputEditText) dualLayoutHolder7.imageView).getText());
                    DualLayoutHolder dualLayoutHolder8 = passphraseDialogFragment2.binding;
                    if (dualLayoutHolder8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (valueOf.equals(String.valueOf(((TextInputEditText) dualLayoutHolder8.subtitleText).getText()))) {
                        ZohoUser zohoUser = passphraseDialogFragment2.user;
                        // If no user is set, nothing happens: no loader, no request and no
                        // message.
                        if (zohoUser != null) {
                            boolean z = passphraseDialogFragment2.forgotPassphrase;
                            // Event names check forgotPassphrase first and isEdit second, so a
                            // forgot flow reports the FORGOT_ names even when isEdit is also true.
                            // The failure name follows the same precedence.
                            String str3 = z ? "FORGOT_PASSPHRASE_SUCCESSFULLY-PASSPHRASE" : passphraseDialogFragment2.isEdit ? "PASSPHRASE_EDITED_SUCCESSFULLY-PASSPHRASE" : "PASSPHRASE_ADDED_SUCCESSFULLY-PASSPHRASE";
                            if (!z) {
                                if (passphraseDialogFragment2.isEdit) {
                                    str = "PASSPHRASE_EDITED_FAILURE-PASSPHRASE";
                                } else {
                                    str = "PASSPHRASE_ADDED_FAILURE-PASSPHRASE";
                                }
                            } else {
                                str = "FORGOT_PASSPHRASE_FAILURE-PASSPHRASE";
                            }
                            // loadingDialog must be assigned before a submit click, or reading it
                            // throws. It is shown on the child fragment manager under the tag
                            // "loader".
                            AutoDismissDialogFragment autoDismissDialogFragment = passphraseDialogFragment2.loadingDialog;
                            if (autoDismissDialogFragment == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                                throw null;
                            }
                            FragmentManager childFragmentManager = passphraseDialogFragment2.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                            autoDismissDialogFragment.show(childFragmentManager, "loader");
                            TpaManager tpaManager = new TpaManager();
                            String str4 = zohoUser.getZuid();
                            FragmentActivity requireActivity = passphraseDialogFragment2.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                            // The request passes the passphrase, the user's zuid and the
                            // forgotPassphrase flag, together with a PassphraseCallback that holds
                            // the fragment, the user and both event names.
                            tpaManager.fetchUserDataWithFlags(requireActivity, new PassphraseCallback(passphraseDialogFragment2, zohoUser, str3, str, 3), valueOf, str4, passphraseDialogFragment2.forgotPassphrase, false);
                        }
                    } else {
                        String string2 = passphraseDialogFragment2.getString(2131952803);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        ViewUtilsKt.showToastIfNotBlank(passphraseDialogFragment2, string2);
                    }
                    return;
                }
        }
    }
}
