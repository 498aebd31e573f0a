package ui;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup placement shared by the form pickers.
 */
public final class PopupUtils {
    private PopupUtils() {
    }

    /** Shows the popup right below the anchor, aligned to its left edge. */
    public static void showPopupBelow(PopupWindow popupWindow, View anchor) {
        popupWindow.showAsDropDown(anchor);
    }
}
