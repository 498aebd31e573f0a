/*
 * Cancelable that finishes revealing a secure value in a TextView. It turns the view's password
 * styling off, then either restores the selection of an editable field or restarts the timer that
 * hides the value again, and finally runs the next action.
 */
package app.secretview;

import android.widget.EditText;
import android.widget.TextView;

import app.sessions.SwitchRunnable;
import app.vault.Cancelable;
import vault.access.FieldProps;
import vault.access.SecretMode;

import com.zoho.sdk.vault.model.FieldType;
import com.zoho.sdk.vault.model.SecureData;
import kotlin.jvm.internal.Intrinsics;


public final class SecureFieldRevealAction implements Cancelable {
    public final Cancelable next;
    public final int selectionEnd;
    public final int selectionStart;
    public final SwitchRunnable hideRunnable;
    public final TextView textView;
    public final SecureData secureData;
    public final SecretMode mode;

    /**
     * selStart and selEnd are the selection to restore in editable mode; hideRunnable is used only
     * in read-only mode.
     */
    public SecureFieldRevealAction(TextView textView, SecureData secureData, SecretMode secretMode, int selStart, int selEnd, SwitchRunnable hideRunnable, Cancelable actionToNext) {
        this.textView = textView;
        this.secureData = secureData;
        this.mode = secretMode;
        this.selectionStart = selStart;
        this.selectionEnd = selEnd;
        this.hideRunnable = hideRunnable;
        this.next = actionToNext;
    }

    @Override
    public final void cancel() {
        TextView target = this.textView;
        int selEnd = this.selectionEnd;
        int selStart = this.selectionStart;
        SwitchRunnable hideCallback = this.hideRunnable;
        SecureData enclosingData = this.secureData;
        Intrinsics.checkNotNullParameter(this.mode, "$mode");

        // A missing SecureData or missing field props counts as not a text area.
        FieldType ft = null;
        if (enclosingData != null) {
            FieldProps props = enclosingData.getFieldProps$library_release();
            if (props != null) {
                ft = props.fieldType;
            }
        }
        boolean isTextArea = ft == FieldType.TEXTAREA;

        // The third argument is true for every field type except TEXTAREA.
        SecretViewKt.applyPasswordStyle(target, false, !isTextArea);

        // Sets the selection now and again through post, so it is applied once more after the
        // messages already queued for the view. A plain TextView gets neither.
        if (this.mode.isEditable()) {
            TextView editText;
            if (target instanceof EditText) {
                editText = target;
            } else {
                editText = null;
            }
            if (editText != null) {
                ((EditText) editText).setSelection(selStart, selEnd);
            }
            SelectionRunnable selSetter = new SelectionRunnable(target, selStart, selEnd, 0);
            target.post(selSetter);
        } else {
            // Removing before posting keeps a single pending hide, so each reveal restarts the 30
            // 000 ms (30 s) countdown instead of adding another.
            SwitchRunnable target2 = hideCallback;
            target.removeCallbacks((Runnable) target2);
            target.postDelayed((Runnable) target2, 30000L);
        }

        // The chained action runs last, after the styling and the selection or timer are in place.
        this.next.cancel();
    }
}
