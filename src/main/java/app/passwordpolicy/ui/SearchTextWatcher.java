/*
 * Dispatches each TextWatcher callback on kind, casting target to the type that kind needs. Three
 * paths have an effect: onTextChanged for kind 1 calls the target's onChange, afterTextChanged for
 * kind 2 reports user activity to the target, and onTextChanged for any kind other than 0, 1 and 2
 * clears an error on the target's footer layout. Every other pair of callback and kind ends in an
 * empty private method.
 */
package app.passwordpolicy.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.autolock.AutoLockManager;
import app.databinding.ListRowBinding;

import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.InverseBindingListener;

/**
 * A single TextWatcher shared by several targets through kind: 0 is website search, 1 a two-way
 * binding text listener, 2 an AutoLockManager, and any other value a form field.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;

    public final Object target;

    public SearchTextWatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Casts target, so it is reached only for kind 2; the Editable is not read.
     */
    private void notifyUserActivity(final Editable editable) {
        final AutoLockManager autoLockManager = (AutoLockManager) target;
        autoLockManager.notifyUserActiveIfInForeground("afterTextChanged", false);
    }

    private void afterTextChangedIgnored(final Editable editable) {
    }

    private void beforeTextChangedIgnored(final int start, final int count, final int after, final CharSequence s) {
    }

    private void beforeSearchTextChanged(final int start, final int count, final int after, final CharSequence s) {
    }

    private void onActivityTextChanged(final int start, final int count, final int after, final CharSequence s) {
    }

    private void onFormTextChanged(final int start, final int count, final int after, final CharSequence s) {
    }

    private void onSearchTextChanged(final int start, final int count, final int after, final CharSequence s) {
    }

    private void beforeFormTextChanged(final int start, final int count, final int after, final CharSequence s) {
    }

    private void beforeActivityTextChanged(final int start, final int count, final int after, final CharSequence s) {
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        switch (kind) {
            case 1: {
                // Kind 1 does its work in onTextChanged, so nothing is left to do after the
                // change.
                return;
            }
            case 2: {
                notifyUserActivity(editable);
                return;
            }
            default: {
                // Kind 0 and every kind except 1 and 2 end here with no effect.
                afterTextChangedIgnored(editable);
            }
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        switch (kind) {
            case 0: {
                beforeSearchTextChanged(start, count, after, s);
                break;
            }
            case 1:
            // Kinds 1 and 2 fall through into default, which does nothing.
            case 2:
            default: {
                beforeTextChangedIgnored(start, count, after, s);
                return;
            }
        }
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        switch (kind) {
            case 0: {
                // before and count go into the parameters named count and after; the helper reads
                // none of them.
                onSearchTextChanged(start, before, count, s);
                break;
            }
            case 1: {
                final InverseBindingListener searchController = (InverseBindingListener) target;
                // A null target skips the call and leaves the switch.
                if (searchController != null) {
                    // No break follows, so a non-null kind 1 falls through into case 2, whose
                    // handler is empty.
                    searchController.onChange();
                } else {
                    break;
                }
            }
            case 2: {
                onActivityTextChanged(start, before, count, s);
                break;
            }
            default: {
                // The export dialog's second input (ExportDialogClickListener, kind 4): a new text
                // clears the error FocusValidationListener set on its layout (footerView).
                ((TextInputLayout) ((ListRowBinding) target).footerView).setError(null);
                break;
            }
        }
    }
}
