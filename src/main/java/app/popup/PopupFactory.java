package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.ViewDataBinding;

/**
 * Builds the drop-down popups the tablet layout shows in place of a bottom sheet.
 */
public final class PopupFactory {

    /**
     * A focusable popup around the binding's root, sized to its content; a tap outside it closes
     * it. The caller shows it.
     */
    public static PopupWindow createPopup(Context context, ViewDataBinding binding) {
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background lets the content's own shape show and makes outside taps
        // close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }
}
