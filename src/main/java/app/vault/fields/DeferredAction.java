/*
 * Runs one deferred step, chosen by kind, with an untyped target and argument that each branch
 * casts to what it needs. Kind 0 finishes revealing a secret in the edit text of a
 * SecretViewHolder, and kind 4 hands a list to a ResumeWithFunction. Any other kind throws, so a
 * wrong kind given to the constructor only fails when cancel runs.
 */
package app.vault.fields;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.zoho.accounts.lannovo.v2.ui.vault.base.TextInputLayoutWithMultipleDrawables;
import com.zoho.sdk.vault.providers.ResumeWithFunction;

import app.databinding.EmptyStateBinding;
import app.notification.ViewUtilsKt;
import app.vault.Cancelable;
import vault.access.SecretMode;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback whose work is chosen by its kind; target and argument carry the captured values.
 */
public final class DeferredAction implements Cancelable {

    public final Object target;
    public final Object argument;
    public final int kind;

    public DeferredAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void cancel() {
        switch (kind) {
            case 0:
                {
                    // Kind 0 expects target to be a SecretViewHolder and argument to be a
                    // TextInputEditText; any other types fail here with ClassCastException.
                    SecretViewHolder holder = (SecretViewHolder) target;
                    SecretMode editMode = holder.editMode;
                    TextInputEditText textView = (TextInputEditText) argument;
                    // In a mode that is not editable, a null or empty text is replaced by a single
                    // space before the digits are colorized; editable fields keep their empty
                    // text.
                    if (!editMode.isEditable()) {
                        CharSequence text = textView.getText();
                        if (text == null || text.length() == 0) {
                            textView.setText(" ");
                        }
                    }
                    EmptyStateBinding binding = holder.binding;
                    ((TextInputLayoutWithMultipleDrawables) binding.rootView).setEndIconDrawable(2131231288);
                    Intrinsics.checkNotNull(textView);
                    // String.valueOf turns a null text into the string "null" rather than
                    // throwing.
                    ViewUtilsKt.colorizeDigits(textView, String.valueOf(textView.getText()));
                    Typeface fontFamily = ResourcesCompat.getFont(binding.container.getContext(), 2131296266);
                    textView.setTypeface(fontFamily);
                    return;
                }
            // Kind 4 casts target to ResumeWithFunction and argument to a raw ArrayList, then
            // invokes the function with that list.
            case 4:
                {
                    ((ResumeWithFunction) target).invoke((ArrayList) argument);
                    return;
                }
            default:
                // Kinds 1 to 3 and every other value end here; the message carries the rejected
                // kind.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
