/*
 * Keeps the privacy dialog's accept button in step with its checkbox. The checked state enables
 * the button and sets one pair of colours; the unchecked state disables it and applies a second
 * pair.
 */
package com.zoho.accounts.zohoaccounts;

import androidx.core.content.ContextCompat;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Button button;
    public final View view;

    public PrivacyCheckChangeListener(Button button, View view) {
        this.button = button;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PrivacyPolicyDialogFragment.Companion companion = PrivacyPolicyDialogFragment.Companion;
        View view = this.view;
        // The view only supplies the Context for the four colour lookups.
        Intrinsics.checkNotNullParameter(view, "$view");
        Button button = this.button;
        // The accept button is only usable while the checkbox is ticked
        if (compoundButton.isChecked()) {
            button.setEnabled(true);
            button.setTextColor(ContextCompat.getColor(view.getContext(), 2131101160));
            // The background must be non-null, or setTint throws a NullPointerException.
            button.getBackground().setTint(ContextCompat.getColor(view.getContext(), 2131101162));
            return;
        }
        button.setEnabled(false);
        button.setTextColor(ContextCompat.getColor(view.getContext(), 2131101161));
        button.getBackground().setTint(ContextCompat.getColor(view.getContext(), 2131101152));
    }
}
