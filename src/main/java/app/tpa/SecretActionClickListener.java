/*
 * Handles the two actions in a secret's bottom sheet, picked by mode: edit, or a confirmation
 * dialog whose outcome is handled by SecretDialogAction. Both branches end by dismissing the
 * host's mBottomSheetDialog. The position and index given at construction are forwarded unchanged
 * to openEditSecret or to SecretDialogAction.
 */
package app.tpa;

import android.view.View;

import java.util.Arrays;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import actions.SecretDialogAction;
import app.core.DialogController;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class SecretActionClickListener implements View.OnClickListener {

    public final int mode;
    public final TpaFragment host;
    public final TPASecrets secret;
    public final int position;
    /**
     * Forwarded after position. TpaResultHandler calls openEditSecret with the secret's place in
     * its group followed by the group's place in the adapter, in this same order.
     */
    public final int index;

    public SecretActionClickListener(TpaFragment tpaFragment, TPASecrets tPASecrets, int i2, int i3, int i5) {
        this.mode = i5;
        this.host = tpaFragment;
        this.secret = tPASecrets;
        this.position = i2;
        this.index = i3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TpaFragment tpaFragment = this.host;
        switch (this.mode) {
            case 0:
                // This path passes false as the last argument, where TpaResultHandler's search
                // path passes true.
                tpaFragment.openEditSecret(this.secret, this.position, this.index, false);
                BottomSheetDialog bottomSheetDialogHolder = tpaFragment.mBottomSheetDialog;
                if (bottomSheetDialogHolder != null) {
                    bottomSheetDialogHolder.dismiss();
                    return;
                } else {
                    // mBottomSheetDialog is lateinit; if it was never assigned, this throws after
                    // the edit screen has already been requested.
                    Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetDialog");
                    throw null;
                }
            default:
                DialogController dialogController = new DialogController('\0', 26);
                androidx.fragment.app.FragmentActivity activity = tpaFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                String string = tpaFragment.getString(2131951749);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Inserts the secret's app name into the message template; Arrays.copyOf only
                // yields a one-element argument array.
                String format = String.format(string, Arrays.copyOf(new Object[]{this.secret.getAppName()}, 1));
                String string2 = tpaFragment.getString(2131952661);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String string3 = tpaFragment.getString(2131952668);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String string4 = tpaFragment.getString(2131952098);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                String string5 = tpaFragment.getString(2131951873);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                // The four other strings go to showTwoChoiceDialog in order. The sheet is
                // dismissed right after the dialog is shown, without waiting for a choice.
                dialogController.showTwoChoiceDialog(activity, format, string2, string3, string4, string5, new SecretDialogAction(tpaFragment, this.secret, this.position, this.index));
                BottomSheetDialog bottomSheetDialogHolder2 = tpaFragment.mBottomSheetDialog;
                if (bottomSheetDialogHolder2 != null) {
                    bottomSheetDialogHolder2.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetDialog");
                    throw null;
                }
        }
    }
}
