/*
 * Error callback for the password details fragment: variant 0 shows the error message as a toast,
 * and any other variant hides the notes card.
 */
package vault.ui;

import app.notification.ViewUtilsKt;
import app.secretview.SecretViewKt;
import app.vault.ErrorHandler;
import errors.VaultError;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

public final class NoteErrorHandler implements ErrorHandler {
    public final int variant;
    public final PasswordDetailsFragment fragment;

    public NoteErrorHandler(PasswordDetailsFragment passwordDetailsFragment, int i) {
        this.variant = i;
        this.fragment = passwordDetailsFragment;
    }

    @Override // app.vault.ErrorHandler
    public final void onError(VaultError vaultError) {
        switch (this.variant) {
            case 0:
                // Throws on a null error before the message is read.
                Intrinsics.checkNotNullParameter(vaultError, "exception");
                ViewUtilsKt.showToastIfNotBlank(this.fragment, vaultError.getMessage());
                return;
            default:
                Intrinsics.checkNotNullParameter(vaultError, "it");
                // This branch ignores the error's content and only hides the card by passing false
                // to applyVisibility.
                MaterialCardView noteCard = this.fragment.getBinding().notesCard;
                Intrinsics.checkNotNullExpressionValue(noteCard, "noteCard");
                SecretViewKt.applyVisibility(noteCard, (Boolean) false);
                return;
        }
    }
}
