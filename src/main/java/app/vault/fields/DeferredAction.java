package app.vault.fields;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.zoho.accounts.lannovo.v2.ui.vault.base.TextInputLayoutWithMultipleDrawables;
import com.zoho.sdk.vault.db.EncryptedPasskeyData;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.db.SecretField;
import com.zoho.sdk.vault.model.SecureData;
import com.zoho.sdk.vault.providers.ResumeWithFunction;
import com.zoho.sdk.vault.providers.VaultKeyStore;

import app.util.SyntheticMarker;
import app.databinding.EmptyStateBinding;
import app.notification.ViewUtilsKt;
import app.passkey.PasskeyCallback;
import app.vault.Cancelable;
import vault.access.SecretMode;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback whose work is chosen by its kind; target and argument carry the captured values.
 */
public final class DeferredAction implements Cancelable {

    public final Object target;
    public final Object argument;
    public final int kind;

    /**
     * The runtime types of target and argument must match kind, because cancel casts them without
     * checks. Each case below names the pair it expects.
     */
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
                    // Kind 0 expects a SecretViewHolder as target and the field's
                    // TextInputEditText as argument.
                    SecretViewHolder holder = (SecretViewHolder) target;
                    SecretMode editMode = holder.editMode;
                    TextInputEditText textView = (TextInputEditText) argument;
                    // Only a non-editable mode replaces empty or null text with a single space.
                    // Editable fields keep their empty text.
                    if (!editMode.isEditable()) {
                        CharSequence text = textView.getText();
                        if (text == null || text.length() == 0) {
                            textView.setText(" ");
                        }
                    }
                    EmptyStateBinding binding = holder.binding;
                    ((TextInputLayoutWithMultipleDrawables) binding.rootView).setEndIconDrawable(2131231288);
                    Intrinsics.checkNotNull(textView);
                    // Digits are colorized from the text after any substitution, so an empty
                    // read-only field is styled as " ".
                    ViewUtilsKt.colorizeDigits(textView, String.valueOf(textView.getText()));
                    Typeface fontFamily = ResourcesCompat.getFont(binding.container.getContext(), 2131296266);
                    textView.setTypeface(fontFamily);
                    return;
                }
            case 1:
                {
                    // Kind 1 expects a VaultKeyStore as target and the Cancelable to run as
                    // argument. That Cancelable is wrapped in a ViewActionTask of kind 4 before it
                    // runs or is queued.
                    VaultKeyStore this$0 = (VaultKeyStore) target;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    Cancelable inner = (Cancelable) argument;
                    Cancelable decorated = new ViewActionTask(inner, 4);
                    app.jsbridge.StackJsEvaluator sdUiThreadEvaluator = this$0.sessionManager;
                    // Run right away when nothing is stacked, otherwise queue it.
                    if (sdUiThreadEvaluator.getStack().entries.isEmpty()) {
                        decorated.cancel();
                    } else {
                        sdUiThreadEvaluator.pendingCallbacks.add(decorated);
                    }
                    return;
                }
            case 2:
                {
                    ((PasskeyCallback) target).invoke((EncryptedPasskeyData) argument);
                    return;
                }
            case 3:
                {
                    // Hands the decrypted value of the "username" field to the callback.
                    Intent intent = (Intent) argument;
                    Iterable<SecretField> iterable = ((Secret) target).getSecretFields();
                    Intrinsics.checkNotNull(iterable);
                    // Only the first field named exactly "username" is used, and any later field
                    // with the same name is ignored.
                    for (SecretField field : iterable) {
                        if (Intrinsics.areEqual(field.getFieldName(), "username")) {
                            SecureData secureData = field.getSecureData();
                            // That field must carry secure data, otherwise the null check throws
                            // before the callback runs.
                            Intrinsics.checkNotNull(secureData);
                            String un = secureData.getDecryptedData$library_release();
                            intent.onResult(un);
                            return;
                        }
                    }
                    // Reached when no field is named "username"; the callback is then never
                    // called.
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
            case 4:
                {
                    ((ResumeWithFunction) target).invoke((ArrayList) argument);
                    return;
                }
            default:
                {
                    // Any kind other than 0 to 4 treats target as a SyntheticMarker and argument
                    // as a Secret that must not be null.
                    SyntheticMarker responseListener = (SyntheticMarker) target;
                    Secret secret = (Secret) argument;
                    Intrinsics.checkNotNullParameter(secret, "$secret");
                    responseListener.invoke(secret);
                    return;
                }
        }
    }
}
