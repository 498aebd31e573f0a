/*
 * Posted as a Runnable to show an error on a text input layout and move focus to it, with messages
 * built from string resources of the picker fragment. Kinds 0 and 3 show the same message, kinds 1
 * and 4 another, and kind 2 and any other kind a third.
 */
package app.tpa;

import com.google.android.material.textfield.TextInputLayout;

public final class ErrorRunnable implements Runnable {
    public final int kind;
    public final GroupMemberPickerFragment fragment;
    public final TextInputLayout inputLayout;

    public ErrorRunnable(TextInputLayout textInputLayout, GroupMemberPickerFragment groupMemberPickerFragment, int kind) {
        this.kind = kind;
        this.inputLayout = textInputLayout;
        this.fragment = groupMemberPickerFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TextInputLayout layout = this.inputLayout;
        GroupMemberPickerFragment pickerFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // The message is a format resource filled with a second resource string as its
                // argument.
                layout.setError(pickerFragment.getString(2131951901, pickerFragment.getString(2131952290)));
                // Requesting focus after setting the error takes the user to the field that holds
                // it.
                layout.requestFocus();
                return;
            case 1:
                layout.setError(pickerFragment.getString(2131952690));
                layout.requestFocus();
                return;
            case 2:
                // Here the format resource takes the number 50 as its argument.
                layout.setError(pickerFragment.getString(2131952546, 50));
                layout.requestFocus();
                return;
            case 3:
                layout.setError(pickerFragment.getString(2131951901, pickerFragment.getString(2131952290)));
                layout.requestFocus();
                return;
            case 4:
                layout.setError(pickerFragment.getString(2131952690));
                layout.requestFocus();
                return;
            default:
                layout.setError(pickerFragment.getString(2131952546, 50));
                layout.requestFocus();
                return;
        }
    }
}
