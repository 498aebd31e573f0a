/*
 * Handles clicks on a secret field row of a SecretViewHolder, with the work chosen by kind. Kinds
 * 0 and 1 toggle between masked and revealed display, and they read the current state from whether
 * the edit text's transformation method is a PasswordTransformationMethod. Revealing goes through
 * SecretViewKt.bindSecretView with DeferredAction, EndIconAction and ClipboardCallback objects as
 * callbacks, while masking calls applyMode and resets the icon directly. Any other kind, which the
 * two-argument constructor picks, logs a copy event and copies the field's secure data through
 * copyToClipboardAndClear.
 */
package app.vault.fields;

import android.graphics.Typeface;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.zoho.accounts.lannovo.v2.ui.vault.base.TextInputLayoutWithMultipleDrawables;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.db.SecretField;
import com.zoho.sdk.vault.model.SecureData;

import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AnalyticsLogger;
import app.databinding.EmptyStateBinding;
import app.secretview.SecretViewKt;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Click listener toggling cleartext vs masked display of a field, or copying its value.
 */
public final class PasswordToggleListener implements View.OnClickListener {

    public final SecretViewHolder holder;
    public final SecretField secretField;
    public final int kind;

    /**
     * The two-argument constructor fixes kind at 2, which falls into the default copy branch.
     */
    public PasswordToggleListener(SecretField secretField, SecretViewHolder holder) {
        this.kind = 2;
        this.secretField = secretField;
        this.holder = holder;
    }

    public PasswordToggleListener(SecretViewHolder holder, SecretField secretField, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.secretField = secretField;
    }

    @Override
    public void onClick(View view) {
        SecretViewHolder holder = this.holder;
        SecretField secretField = this.secretField;
        switch (kind) {
            case 0:
                {
                    EmptyStateBinding binding = holder.binding;
                    TextInputEditText textView = (TextInputEditText) binding.inputView;
                    android.text.method.TransformationMethod transform = textView.getTransformationMethod();
                    // In the masked state, bindSecretView gets a DeferredAction of kind 0 bound to
                    // this text view, an EndIconAction of kind 0 and a ClipboardCallback of kind 1
                    // for errors.
                    if (transform instanceof PasswordTransformationMethod) {
                        SecureData secretValue = secretField.getSecureData();
                        DeferredAction showCallback = new DeferredAction(0, holder, textView);
                        EndIconAction endIconCallback = new EndIconAction(holder, 0);
                        ClipboardCallback callback = new ClipboardCallback(holder, 1);
                        SecretViewKt.bindSecretView(textView, secretValue, holder.secretProvider, holder.editMode, showCallback, endIconCallback, callback);
                    } else {
                        // In the revealed state, applyMode restores the display for the holder's
                        // edit mode and the end icon is set back; unlike kind 1, this branch does
                        // not reset the typeface.
                        SecretViewKt.applyMode(textView, holder.editMode);
                        ((TextInputLayoutWithMultipleDrawables) binding.rootView).setEndIconDrawable(2131231289);
                    }
                    return;
                }
            case 1:
                {
                    // Detail-mode field click toggles between the masked and the actual value.
                    // We use transformationMethod as the toggle signal: PasswordTransformationMethod
                    // means the field is currently masked.
                    EmptyStateBinding binding = holder.binding;
                    android.text.method.TransformationMethod transform = ((TextInputEditText) binding.inputView).getTransformationMethod();
                    if (transform instanceof PasswordTransformationMethod) {
                        // Currently masked → reveal value.
                        TextInputEditText editText = (TextInputEditText) binding.inputView;
                        SecureData secretValue = secretField.getSecureData();
                        // The callbacks are EndIconAction 2, which finishes the reveal,
                        // EndIconAction 3, which resets the look, and ClipboardCallback 0 for
                        // errors.
                        SecretViewKt.bindSecretView(editText, secretValue, holder.secretProvider, holder.editMode, new EndIconAction(holder, 2), new EndIconAction(holder, 3), new ClipboardCallback(holder, 0));
                    } else {
                        // Currently revealed → mask again.
                        SecretViewKt.applyMode((TextInputEditText) binding.inputView, holder.editMode);
                        ((ImageView) binding.extraView).setImageResource(2131231289);
                        Typeface normalFont = ResourcesCompat.getFont(binding.container.getContext(), 2131296266);
                        ((TextInputEditText) binding.inputView).setTypeface(normalFont);
                    }
                    return;
                }
            default:
                {
                    // Analytics runs first inside a try block, so an exception from either logger
                    // is recorded as a non-fatal and reported but does not stop the copy below.
                    try {
                        CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.trackEventAndGroup("COPIED_FROM_DETAILS_PAGE-VAULT_LANNOVO", null);
                        AnalyticsLogger instance = AnalyticsLogger.shared;
                        instance.logEventProtocol("COPIED_FROM_DETAILS_PAGE-VAULT_LANNOVO");
                    } catch (Exception e) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.recordNonFatal(e, null);
                        AnalyticsLogger instance2 = AnalyticsLogger.shared;
                        e.printStackTrace();
                        AnalyticsLogger.sendEvent(instance2, null, null, "kotlin.Unit", e.getMessage(), 3);
                    }
                    SecureData secretValue = secretField.getSecureData();
                    // A field without secure data does nothing on copy; otherwise the copy helper
                    // gets EndIconAction 1, which shows a toast from a string resource.
                    if (secretValue != null) {
                        SecretViewKt.copyToClipboardAndClear(secretValue, holder.secretProvider, new EndIconAction(holder, 1));
                    }
                    return;
                }
        }
    }
}
