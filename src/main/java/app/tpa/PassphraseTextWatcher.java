/*
 * Validates the guest passphrase form as the user types, and only afterTextChanged does any work.
 * In mode 0 it checks the confirm field. In create mode it compares that field with the create
 * field and colours the confirm layout as empty, matching or mismatching; otherwise it only
 * requires a non-blank confirm field and then resets the sync button. In any other mode it scores
 * the create field's strength from 0 to 5 and sets the create layout's message and colour to
 * match.
 */
package app.tpa;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;

import app.auth.flow.AppShortcuts;
import app.db.query.Strings;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class PassphraseTextWatcher implements TextWatcher {
    // 0 watches the confirm field, any other value the create field
    public final int mode;
    /**
     * Owning fragment whose views are read on each edit. Each view access below throws
     * UninitializedPropertyAccessException if that view has not been assigned yet.
     */
    public final GuestPassphraseFragment fragment;

    public PassphraseTextWatcher(GuestPassphraseFragment guestPassphraseFragment, int mode) {
        this.mode = mode;
        this.fragment = guestPassphraseFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (this.mode == 0) {
            String strValueOf = String.valueOf(editable);
            // The confirm text is checked against whatever the create field holds right now.
            // Editing only the create field does not re-run this check, because the other mode
            // touches only the create layout.
            if (this.fragment.isCreateMode) {
                GuestPassphraseFragment guestPassphraseFragment = this.fragment;
                AppCompatEditText createPassphrase = guestPassphraseFragment.createPassphrase;
                if (createPassphrase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("createPassphrase");
                    throw null;
                }
                String createdText = String.valueOf(createPassphrase.getText());
                String message;
                int colorRes;
                // Empty confirm text clears the message. For example, with "abcd" in the create
                // field, typing "abc" takes the mismatch branch and finishing "abcd" takes the
                // match branch.
                if (strValueOf.length() == 0) {
                    message = "";
                    colorRes = 2131099675;
                } else if (strValueOf.equals(createdText)) {
                    message = guestPassphraseFragment.getString(2131952835);
                    colorRes = 2131100067;
                } else {
                    message = guestPassphraseFragment.getString(2131952803);
                    colorRes = 2131101042;
                }
                int color = ContextCompat.getColor(guestPassphraseFragment.requireContext(), colorRes);
                TextInputLayout confirmLayout = guestPassphraseFragment.confirmPassphraseLayout;
                if (confirmLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("confirmPassphraseLayout");
                    throw null;
                }
                // setError also carries the success text; the colour applied next is what tells
                // the three outcomes apart.
                confirmLayout.setError(message);
                confirmLayout.setErrorTextColor(ColorStateList.valueOf(color));
                confirmLayout.setBoxStrokeColor(color);
                return;
            }
            // Outside create mode, a missing user stops validation after one feedback log entry
            // and leaves the layout unchanged.
            if (this.fragment.currentUser == null) {
                AppShortcuts.appendFeedbackLog("GU Set Passphrase => validatePassphrase => user return null");
                return;
            }
            AppCompatEditText appCompatEditText = this.fragment.confirmPassphrase;
            if (appCompatEditText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("confirmPassphrase");
                throw null;
            }
            // The text is trimmed before the check, so input made only of whitespace counts as
            // blank.
            if (Strings.isBlank(Strings.trim(String.valueOf(appCompatEditText.getText())).toString())) {
                TextInputLayout textInputLayout = this.fragment.confirmPassphraseLayout;
                if (textInputLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("confirmPassphraseLayout");
                    throw null;
                }
                textInputLayout.setErrorEnabled(true);
                GuestPassphraseFragment guestPassphraseFragment = this.fragment;
                TextInputLayout textInputLayout2 = guestPassphraseFragment.confirmPassphraseLayout;
                if (textInputLayout2 != null) {
                    guestPassphraseFragment.showFieldError(textInputLayout2, 2131952726);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("confirmPassphraseLayout");
                    throw null;
                }
            }
            TextInputLayout textInputLayout3 = this.fragment.confirmPassphraseLayout;
            if (textInputLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("confirmPassphraseLayout");
                throw null;
            }
            textInputLayout3.setErrorEnabled(false);
            TextInputLayout textInputLayout4 = this.fragment.confirmPassphraseLayout;
            if (textInputLayout4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("confirmPassphraseLayout");
                throw null;
            }
            textInputLayout4.setError(null);
            // Only a non-blank confirm field reaches resetSyncCta, because the blank path returns
            // earlier.
            this.fragment.resetSyncCta();
            return;
        }

        String str = String.valueOf(editable);
        GuestPassphraseFragment guestPassphraseFragment = this.fragment;
        int strength = 0;
        String message = "";
        // Empty input keeps strength 0 and an empty message. Non-empty input shorter than 8
        // characters also keeps strength 0 but gets its own message.
        if (str.length() == 0) {
            message = "";
        } else if (str.length() >= 8) {
            // one point for the length, one more for each kind of character present
            strength = 1;
            // Each loop stops at its first hit, so each kind of character adds at most one point.
            // "Abcdefg1" scores 1 + upper + lower + digit = 4, and "Abcdefg1!" scores 5.
            for (int i = 0; i < str.length(); i++) {
                if (Character.isUpperCase(str.charAt(i))) {
                    strength++;
                    break;
                }
            }
            for (int i = 0; i < str.length(); i++) {
                if (Character.isLowerCase(str.charAt(i))) {
                    strength++;
                    break;
                }
            }
            for (int i = 0; i < str.length(); i++) {
                if (Character.isDigit(str.charAt(i))) {
                    strength++;
                    break;
                }
            }
            for (int i = 0; i < str.length(); i++) {
                // Any character that is not a letter or digit counts here, spaces included.
                if (!Character.isLetterOrDigit(str.charAt(i))) {
                    strength++;
                    break;
                }
            }
            // Once the length test passes the score is at least 1 and at most 5, so exactly one of
            // these bands picks the message.
            if (1 <= strength && strength < 3) {
                message = guestPassphraseFragment.getString(2131952732);
            } else if (3 <= strength && strength < 5) {
                message = guestPassphraseFragment.getString(2131952729);
            } else if (strength == 5) {
                message = guestPassphraseFragment.getString(2131952731);
            }
        } else {
            message = guestPassphraseFragment.getString(2131952802);
        }
        // The colour uses the same bands as the message. Strength 0, from empty input or input
        // under 8 characters, falls through to the last colour.
        int colorRes = 1 <= strength && strength < 3 ? 2131101042
                : 3 <= strength && strength < 5 ? 2131100976 : strength == 5 ? 2131100067 : 2131099675;
        int color = ContextCompat.getColor(guestPassphraseFragment.requireContext(), colorRes);
        TextInputLayout textInputLayout5 = guestPassphraseFragment.createPassphraseLayout;
        if (textInputLayout5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("createPassphraseLayout");
            throw null;
        }
        textInputLayout5.setError(message);
        textInputLayout5.setErrorTextColor(ColorStateList.valueOf(color));
        textInputLayout5.setBoxStrokeColor(color);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
