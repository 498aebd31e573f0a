/*
 * Runs one of several cancel reactions, chosen by the integer type given at construction, against
 * a target object of the matching class. cancel() casts the target to the class its branch
 * expects. Depending on the branch, it shows a toast, shows or hides a text or card view,
 * dismisses a dialog, or forwards the call to another Cancelable. The caller must pair each type
 * with the right target class, because a mismatch only surfaces as a ClassCastException when
 * cancel() runs.
 */
package app.vault.fields;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.zoho.accounts.lannovo.v2.ui.vault.base.TextInputLayoutWithMultipleDrawables;

import app.db.query.Strings;
import app.dialogs.AutoDismissDialogFragment;
import app.notification.ViewUtilsKt;
import app.secretview.SecretViewKt;
import app.vault.Cancelable;

import vault.ui.PasswordDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CancelAction implements Cancelable {

    /**
     * Selects the branch in cancel(): 0, 1, 2 and 3 have their own handling, and every other value
     * forwards to the target.
     */
    public final int type;

    /**
     * Held as Object and cast per branch, so its runtime class must fit the branch that type
     * selects.
     */
    public final Object target;

    public CancelAction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void cancel() {
        switch (this.type) {
            case 0:
                PasswordFieldViewHolder passwordFieldViewHolder = (PasswordFieldViewHolder) this.target;
                // The string resource is resolved through the context of the action button's
                // layout, and the same context is then used to show the toast.
                String string = ((TextInputLayoutWithMultipleDrawables) passwordFieldViewHolder.binding.actionButton).getContext().getString(2131953211);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Context context = ((TextInputLayoutWithMultipleDrawables) passwordFieldViewHolder.binding.actionButton).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ViewUtilsKt.showToast(context, string);
                return;
            case 1:
                EmailPasswordViewHolder emailPasswordViewHolder = (EmailPasswordViewHolder) this.target;
                AppCompatTextView appCompatTextView = emailPasswordViewHolder.binding.subtitleText;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "passwordEmail");
                CharSequence text = emailPasswordViewHolder.binding.subtitleText.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                // The subtitle stays visible only while it holds non-blank text; whitespace-only
                // text counts as blank and hides it.
                SecretViewKt.applyVisibility(appCompatTextView, !Strings.isBlank(text));
                return;
            case 2:
                ((AutoDismissDialogFragment) this.target).dismissAllowingStateLoss();
                return;
            case 3:
                PasswordDetailsFragment passwordDetailsFragment = (PasswordDetailsFragment) this.target;
                CharSequence text2 = passwordDetailsFragment.getBinding().notesText.getText();
                // A null notes text leaves the card as it is, and whitespace-only text is not
                // length zero, so only a truly empty notes field hides the card.
                if (text2 != null && text2.length() == 0) {
                    MaterialCardView materialCardView = passwordDetailsFragment.getBinding().notesCard;
                    Intrinsics.checkNotNullExpressionValue(materialCardView, "noteCard");
                    SecretViewKt.applyVisibility(materialCardView, Boolean.FALSE);
                }
                return;
            default:
                ((Cancelable) this.target).cancel();
                return;
        }
    }
}
