/*
 * Base binding for the passkey screen: a header panel with a caption, a footer panel with save and
 * cancel buttons, and a nested header binding. A subclass constructor stores each of them once as
 * a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zoho.accounts.lannovo.R;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;


import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {
    public static final int NOT_SET = 0;
    public final MultiLayoutBinding cardBinding;
    public final AppCompatTextView captionText;
    public final MaterialButton cancelButton;
    public final LinearLayout footerPanel;
    public final RelativeLayout headerPanel;
    public final MaterialButton saveButton;

    /**
     * Parameter order differs from field order (save button first, nested binding last), so a
     * subclass must follow this signature, not the field list.
     */
    public ButtonPanelBinding(View root, MaterialButton saveButton2, LinearLayout footerPanel2, RelativeLayout headerPanel2, AppCompatTextView captionText2, MaterialButton cancelButton2, MultiLayoutBinding cardBinding2) {
        super(null, root, 0);
        this.saveButton = saveButton2;
        this.footerPanel = footerPanel2;
        this.headerPanel = headerPanel2;
        this.captionText = captionText2;
        this.cancelButton = cancelButton2;
        this.cardBinding = cardBinding2;
    }

    /**
     * Inflates activity_passkey through the data-binding runtime, which picks the subclass for the
     * layout variant in use.
     */
    public static ButtonPanelBinding inflate(LayoutInflater inflater) {
        // Inflated detached with no parent, leaving it to the caller to decide where the root view
        // goes and what layout params it gets.
        return DataBindingUtil.inflate(inflater, R.layout.activity_passkey, null, false);
    }
}
