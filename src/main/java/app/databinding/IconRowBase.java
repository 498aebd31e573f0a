/*
 * Abstract holder for a row with an icon, a label and an action area; the constructor stores the
 * five views a subclass passes in as public final fields and looks nothing up itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class IconRowBase extends K2.i {
    /**
     * Set to zero in the static block below.
     */
    public static final int DEFAULT_FLAG;
    public final LinearLayoutCompat container;
    public final LinearLayout iconLayout;
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelView;
    public final LinearLayout actionLayout;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * The order is container, icon layout, icon view, label, action layout; a subclass that swaps
     * two views of the same type gets no cast error.
     */
    public IconRowBase(View view, LinearLayoutCompat linearLayoutCompat, LinearLayout linearLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, LinearLayout linearLayout2) {
        super(null, view, 0);
        this.container = linearLayoutCompat;
        this.iconLayout = linearLayout;
        this.iconView = appCompatImageView;
        this.labelView = appCompatTextView;
        this.actionLayout = linearLayout2;
    }
}
