/*
 * Handles a click by kind: kind 0 empties the owner's search input, and any other kind hides the
 * soft keyboard in the owner's activity, then asks the owner to close its search.
 */
package app.passwordpolicy.ui;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.notification.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final TrackingState owner;

    public ClickActionListener(final TrackingState owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            case 0: {
                ((EditText) owner.getBinding().searchInput).setText("");
                break;
            }
            default: {
                final FragmentActivity activity = owner.requireActivity();
                // The not-null check throws if the owner returns a null activity, so the keyboard
                // is never touched without one.
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                ViewUtilsKt.hideKeyboard(activity);
                owner.closeSearch();
                break;
            }
        }
    }
}
