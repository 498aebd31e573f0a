package app.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import com.zoho.accounts.lannovo.R;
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

    /**
     * The entry form's tablet drop-down: a title over a list (folder_list_popup), the given width
     * wide, focusable, closed by a tap outside it. The caller fills and shows it.
     */
    public static PopupWindow createPopup(Context context, int width) {
        View content = LayoutInflater.from(context).inflate(R.layout.folder_list_popup, null);
        PopupWindow popupWindow = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    /**
     * A drop-down list of the given labels under a title, on the given background; the label
     * equal to selected is marked. A tap on a row closes the popup and hands its position to
     * onItemSelected. The caller shows it.
     */
    public PopupWindow createDropdownPopup(Context context, List<String> items, String selected,
            String title, int backgroundRes,
            kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onItemSelected) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundResource(backgroundRes);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        content.addView(titleView);
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView row = new TextView(context);
            row.setText(items.get(i));
            row.setSelected(items.get(i).equals(selected));
            row.setOnClickListener(v -> {
                popupWindow.dismiss();
                onItemSelected.invoke(position);
            });
            content.addView(row);
        }
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }
}
