/*
 * Reacts to keyboard action keys in form fields. When built with a folder name dialog, Done is
 * forwarded to a new FolderEditClickListener with the same kind, as if its click had happened.
 * When built with the secret entry form, kind 0 moves focus to the email field on the Next action
 * with the cursor at the end, and other kinds hide the keyboard on Done. Returning true tells the
 * text view the action was consumed; false leaves the default handling in place.
 */
package app.tpa;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.databinding.AbstractFormBinding;
import kotlin.jvm.internal.Intrinsics;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    /**
     * Null when the listener serves the folder name dialog, which uses folderDialog instead.
     */
    public final SecretEntryFragment fragment;

    public EditorActionListener(SecretEntryFragment secretEntryFragment, int kind) {
        this.kind = kind;
        this.fragment = secretEntryFragment;
    }

    /** Set only for the folder name field of the account-added dialog. */
    public FolderNameDialogFragment folderDialog;

    /**
     * The folder name field of the account-added dialog: Done confirms the name, as the dialog's
     * tick icon (its FolderEditClickListener action 1) does.
     */
    public EditorActionListener(FolderNameDialogFragment folderNameDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = null;
        this.folderDialog = folderNameDialogFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // The dialog role is detected by folderDialog being set, so it is checked before kind. In
        // that role kind only passes through to FolderEditClickListener.
        if (this.folderDialog != null) {
            // Action 6 is IME_ACTION_DONE.
            if (actionId == 6) {
                new FolderEditClickListener(this.folderDialog, this.kind).onClick(v);
                return true;
            }
            return false;
        }
        SecretEntryFragment secretEntryFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                // Action id 5 is IME_ACTION_NEXT; any other action returns false.
                if (actionId == 5) {
                    AbstractFormBinding abstractFormBinding = secretEntryFragment.parentView;
                    if (abstractFormBinding != null) {
                        if (abstractFormBinding != null) {
                            AppCompatEditText appCompatEditText = abstractFormBinding.email;
                            CharSequence text = appCompatEditText.getText();
                            appCompatEditText.requestFocus();
                            // Setting the selection to the text length puts the cursor after
                            // existing text, for example at 12 for a 12-character email. An empty
                            // or null text gives 0.
                            appCompatEditText.setSelection(text != null ? text.length() : 0);
                            return true;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("parentView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                    throw null;
                }
                return false;
            default:
                Intrinsics.checkNotNullParameter(v, "v");
                // Only Done hides the keyboard here; other actions return false so the text view
                // handles them as usual.
                if (actionId == 6) {
                    secretEntryFragment.hideKeyboard();
                    return true;
                }
                return false;
        }
    }
}
