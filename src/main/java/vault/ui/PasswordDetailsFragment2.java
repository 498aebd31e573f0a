package vault.ui;

import android.content.Context;

import app.notification.ViewUtilsKt;
import app.vault.ErrorHandler;

import errors.VaultError;

import kotlin.jvm.internal.Intrinsics;

/**
 * The error side of the password details screen's requests, by kind. Kind 0 (the favourite
 * toggle's online update, ActionClickListener2 kind 3): the favourite was not changed on the
 * server, so the screen keeps its current state and the error is shown as a toast while the
 * fragment is still attached.
 */
public final class PasswordDetailsFragment2 implements ErrorHandler {
    public final int kind;
    public final PasswordDetailsFragment fragment;

    public PasswordDetailsFragment2(PasswordDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onError(VaultError vaultError) {
        Intrinsics.checkNotNullParameter(vaultError, "it");
        Context context = this.fragment.getContext();
        if (context != null) {
            ViewUtilsKt.showToast(context, vaultError.getMessage());
        }
    }
}
