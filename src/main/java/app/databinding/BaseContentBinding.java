package app.databinding;

import binding.ActivityBindingInflater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shared fields for content panel layouts; subclasses supply the views found in their layout.
 */
public abstract class BaseContentBinding extends ActivityBindingInflater {
    public static final int NONE;
    public final LinearLayout bodyContainer;
    public final AppCompatTextView secondaryLabel;
    public final AppCompatTextView tertiaryLabel;
    public final RelativeLayout titleContainer;
    public final AppCompatTextView titleLabel;

    static {
        // Assigned in a static block rather than as a constant initializer.
        NONE = 0;
    }

    public BaseContentBinding(View view, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView, LinearLayout linearLayout, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        // No binding component and no included bindings are passed to the base.
        super(null, view, 0);
        this.titleContainer = relativeLayout;
        this.titleLabel = appCompatTextView;
        this.bodyContainer = linearLayout;
        this.secondaryLabel = appCompatTextView2;
        this.tertiaryLabel = appCompatTextView3;
    }
}
