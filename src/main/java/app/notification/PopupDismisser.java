/*
 * A zero-argument callback that dismisses a popup window. Kind 0 first checks that the popup is
 * showing; any other kind dismisses it unconditionally.
 */
package app.notification;

import kotlin.jvm.functions.Function0;

import android.widget.PopupWindow;

import kotlin.Unit;

public final class PopupDismisser implements Function0 {
    public final int kind;
    public final PopupWindow popup;

    public PopupDismisser(PopupWindow popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final Object invoke() {
        // Both branches return Unit, so callers get no signal of whether a dismiss took place.
        switch (kind) {
            case 0:
                {
                    PopupWindow popup = this.popup;
                    if (popup.isShowing()) {
                        popup.dismiss();
                    }
                    return Unit.INSTANCE;
                }
            default:
                this.popup.dismiss();
                return Unit.INSTANCE;
        }
    }
}
