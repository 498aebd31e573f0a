/*
 * A Function1 called with a chosen string. Mode 0 writes the string into the form's second label
 * and any other mode into the first, then the popup is closed. The parent fragment's parentView
 * must be set before this is called.
 */
package app.tpa;

import android.widget.PopupWindow;

import kotlin.jvm.functions.Function1;
import app.databinding.AbstractFormBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PopupTextSetter implements Function1 {
    public final int mode;
    public final SecretEntryFragment parent;
    public final PopupWindow popup;

    public PopupTextSetter(SecretEntryFragment secretEntryFragment, PopupWindow popupWindow, int i) {
        this.mode = i;
        this.parent = secretEntryFragment;
        this.popup = popupWindow;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        String str = (String) obj;
        switch (mode) {
            case 0: {
                // A null argument fails this check before any view is touched.
                Intrinsics.checkNotNullParameter(str, "it");
                AbstractFormBinding parentView = this.parent.parentView;
                if (parentView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                    throw null;
                }
                parentView.labelTwo.setText(str);
                // The popup is dismissed after the text is set, so an unset parentView throws
                // first and the popup stays open.
                this.popup.dismiss();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(str, "it");
                AbstractFormBinding parentView = this.parent.parentView;
                if (parentView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                    throw null;
                }
                parentView.labelOne.setText(str);
                this.popup.dismiss();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
