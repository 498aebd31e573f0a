/*
 * Checks the second export dialog's text field when it loses focus. An empty or blank value, one
 * shorter than 8 characters and one longer than 50 each get their own error, posted to the field's
 * layout through ErrorRunnable. A value of 8 to 50 characters clears the error.
 */
package app.tpa;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding.ListRowBinding;
import kotlin.text.StringsKt;

public final class FocusValidationListener implements View.OnFocusChangeListener {
    public final ListRowBinding binding;
    public final GroupMemberPickerFragment fragment;

    public FocusValidationListener(ListRowBinding listRowBinding, GroupMemberPickerFragment groupMemberPickerFragment) {
        this.binding = listRowBinding;
        this.fragment = groupMemberPickerFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only losing focus triggers a check, so no error appears while the field is being typed
        // in.
        if (hasFocus) {
            return;
        }
        ListRowBinding listRowBinding = this.binding;
        AppCompatEditText appCompatEditText = (TextInputEditText) listRowBinding.valueText;
        Editable text = appCompatEditText.getText();
        TextInputLayout textInputLayout = (TextInputLayout) listRowBinding.footerView;
        GroupMemberPickerFragment groupMemberPickerFragment = this.fragment;
        // Whitespace-only text counts as blank and gets error 0, even when it is 8 characters or
        // longer.
        if (text == null || StringsKt.isBlank(text)) {
            textInputLayout.post(new ErrorRunnable(textInputLayout, groupMemberPickerFragment, 0));
        } else if (String.valueOf(appCompatEditText.getText()).length() < 8) {
            textInputLayout.post(new ErrorRunnable(textInputLayout, groupMemberPickerFragment, 1));
        } else if (String.valueOf(appCompatEditText.getText()).length() > 50) {
            textInputLayout.post(new ErrorRunnable(textInputLayout, groupMemberPickerFragment, 2));
        } else {
            // The error is cleared at once, while errors are posted to run later on the layout's
            // message queue.
            textInputLayout.setError(null);
        }
    }
}
