/*
 * Base data binding for a content panel that holds a title container and title label, a body
 * container and two more labels. A static inflate call returns whichever binding class the
 * data-binding runtime maps to the panel layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.zoho.accounts.lannovo.R;


import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseContentBinding extends ViewDataBinding {
    /**
     * This is assigned in the static block rather than inline, so it is not a compile-time
     * constant and reads go through the field.
     */
    public static final int NONE;
    public final LinearLayout bodyContainer;
    public final AppCompatTextView secondaryLabel;
    public final AppCompatTextView tertiaryLabel;
    public final RelativeLayout titleContainer;
    public final AppCompatTextView titleLabel;

    static {
        NONE = 0;
    }

    public BaseContentBinding(View view, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView, LinearLayout linearLayout, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        // This registers no binding component and zero observable local fields with the runtime.
        super(null, view, 0);
        this.titleContainer = relativeLayout;
        this.titleLabel = appCompatTextView;
        this.bodyContainer = linearLayout;
        this.secondaryLabel = appCompatTextView2;
        this.tertiaryLabel = appCompatTextView3;
    }

    /**
     * Inflates bottom_sheet_fragment_offline_totp through the data-binding runtime, which picks the subclass for the
     * layout variant in use.
     */
    public static BaseContentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_fragment_offline_totp, null, false);
    }
}
