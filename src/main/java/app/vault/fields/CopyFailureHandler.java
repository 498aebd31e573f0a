/*
 * Handles a VaultError for an EmailPasswordViewHolder in one of two ways, picked by the integer
 * type given at construction. Type 0 records a password-copy failure with both analytics loggers
 * and then shows the error's message as a toast in the row's context. Every other type hides the
 * row's passwordEmail view instead.
 */
package app.vault.fields;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.zoho.zennonix.crash.ZennonixNonFatals;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.notification.ViewUtilsKt;
import app.secretview.SecretViewKt;
import app.vault.ErrorHandler;

import errors.VaultError;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CopyFailureHandler implements ErrorHandler {
    /**
     * 0 selects the analytics-and-toast path; any other value selects hiding the email view.
     */
    public final int type;
    public final EmailPasswordViewHolder holder;

    public CopyFailureHandler(EmailPasswordViewHolder emailPasswordViewHolder, int i) {
        this.type = i;
        this.holder = emailPasswordViewHolder;
    }

    @Override
    public final void onError(VaultError vaultError) {
        EmailPasswordViewHolder emailPasswordViewHolder = this.holder;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(vaultError, "it");
                // Analytics errors are caught and reported as a non-fatal and through sendEvent,
                // so a logging failure never stops the toast below.
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("PASSWORD_COPY_FAILED-VAULT_LANNOVO", null);
                    AnalyticsLogger.shared.logEventProtocol("PASSWORD_COPY_FAILED-VAULT_LANNOVO");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                Context context = emailPasswordViewHolder.binding.root.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The VaultError message is shown as-is, so the user sees exactly the text the
                // error carries.
                ViewUtilsKt.showToast(context, vaultError.message);
                return;
            default:
                Intrinsics.checkNotNullParameter(vaultError, "it");
                AppCompatTextView appCompatTextView = emailPasswordViewHolder.binding.passwordEmail;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "passwordEmail");
                // Hiding the view is the only reaction on this path; nothing is logged and no
                // toast is shown.
                SecretViewKt.applyVisibility(appCompatTextView, Boolean.FALSE);
                return;
        }
    }
}
