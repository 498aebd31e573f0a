/*
 * Performs one of several updates on a SecretViewHolder's binding, chosen by kind.
 * PasswordToggleListener passes these objects as callbacks to the reveal and copy helpers. Kind 0
 * sets the end icon of the root layout, and kind 1 shows a string resource as a toast. Kind 2
 * finishes a reveal in inputView. The default branch, which kind 3 reaches, resets the image of
 * extraView and the font of inputView. Kinds 0 and 1 cast rootView to the layout with end icons,
 * while kinds 2 and 3 cast inputView and extraView, so each kind only fits a binding that has
 * those views.
 */
package app.vault.fields;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.zoho.accounts.lannovo.v2.ui.vault.base.TextInputLayoutWithMultipleDrawables;

import app.databinding.EmptyStateBinding;
import app.notification.ViewUtilsKt;
import app.vault.Cancelable;
import vault.access.SecretMode;

import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the holder's field views (icon, text, font) or shows a toast, depending on its kind.
 */
public final class EndIconAction implements Cancelable {

    public final SecretViewHolder holder;
    public final int kind;

    public EndIconAction(SecretViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void cancel() {
        switch (kind) {
            case 0:
                {
                    SecretViewHolder holder = this.holder;
                    EmptyStateBinding binding = holder.binding;
                    ((TextInputLayoutWithMultipleDrawables) binding.rootView).setEndIconDrawable(2131231289);
                    return;
                }
            case 1:
                {
                    SecretViewHolder holder = this.holder;
                    EmptyStateBinding binding = holder.binding;
                    // Both the context and the message come from the root layout; the string is
                    // resolved each time cancel runs.
                    Context ctx = ((TextInputLayoutWithMultipleDrawables) binding.rootView).getContext();
                    Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
                    String msg = ((TextInputLayoutWithMultipleDrawables) binding.rootView).getContext().getString(2131953300);
                    Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                    ViewUtilsKt.showToast(ctx, msg);
                    return;
                }
            case 2:
                {
                    SecretViewHolder holder = this.holder;
                    SecretMode editMode = holder.editMode;
                    EmptyStateBinding binding = holder.binding;
                    // This is the same rule as DeferredAction kind 0: a field that is not editable
                    // and has no text gets a single space. Here the rule works on inputView and
                    // sets the icon on extraView instead of on the layout's end icon.
                    if (!editMode.isEditable()) {
                        CharSequence text = ((TextInputEditText) binding.inputView).getText();
                        if (text == null || text.length() == 0) {
                            ((TextInputEditText) binding.inputView).setText(" ");
                        }
                    }
                    ((ImageView) binding.extraView).setImageResource(2131231288);
                    TextInputEditText editText = (TextInputEditText) binding.inputView;
                    ViewUtilsKt.colorizeDigits(editText, String.valueOf(editText.getText()));
                    // This font resource is the one the masking branches apply, so revealing and
                    // masking leave the field in one typeface.
                    Typeface fontFamily = ResourcesCompat.getFont(binding.container.getContext(), 2131296266);
                    editText.setTypeface(fontFamily);
                    return;
                }
            // The default branch, which PasswordToggleListener kind 1 builds as kind 3, resets the
            // image and the font without touching the text.
            default:
                {
                    SecretViewHolder holder = this.holder;
                    ((ImageView) holder.binding.extraView).setImageResource(2131231289);
                    EmptyStateBinding binding = holder.binding;
                    Typeface normalFont = ResourcesCompat.getFont(binding.container.getContext(), 2131296266);
                    ((TextInputEditText) binding.inputView).setTypeface(normalFont);
                    return;
                }
        }
    }
}
