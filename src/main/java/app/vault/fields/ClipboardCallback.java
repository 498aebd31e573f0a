/*
 * Turns a VaultError from a secret operation into user feedback by showing its message as a toast
 * in the context of the holder's container view. The holder is read only when an error arrives,
 * and the kind picks which toast helper is used.
 */
package app.vault.fields;

import android.content.Context;

import app.notification.ViewUtilsKt;
import app.vault.ErrorHandler;
import errors.VaultError;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the message of a vault error as a toast in the holder's context.
 */
public final class ClipboardCallback implements ErrorHandler {

    public final SecretViewHolder holder;
    public final int kind;

    public ClipboardCallback(SecretViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onError(VaultError error) {
        switch (kind) {
            case 0:
                // These checks throw if the error or the container's context is null, before any
                // toast is attempted.
                Intrinsics.checkNotNullParameter(error, "it");
                Context ctx = holder.binding.container.getContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
                // Kind 0 passes the message to showToastIfNotBlank; PasswordToggleListener kind 1
                // creates this kind for its reveal path.
                String toast = error.getMessage();
                ViewUtilsKt.showToastIfNotBlank(ctx, toast);
                return;
            // Every other kind, including the 1 that PasswordToggleListener kind 0 passes, goes
            // through showToast instead.
            default:
                Intrinsics.checkNotNullParameter(error, "it");
                Context ctx2 = holder.binding.container.getContext();
                Intrinsics.checkNotNullExpressionValue(ctx2, "getContext(...)");
                String toast2 = error.getMessage();
                ViewUtilsKt.showToast(ctx2, toast2);
                return;
        }
    }
}
