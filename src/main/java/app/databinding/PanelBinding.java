/*
 * Holds the root ConstraintLayout and four text views that CardBindingImpl fills, each passed once
 * through the constructor and kept in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class PanelBinding extends K2.i {
    /**
     * In CardBindingImpl the text fields do not follow slot order: first is slot 2, second slot 3,
     * third slot 1 and fourth slot 4.
     */
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;
    public final AppCompatTextView fourthText;
    public PanelBinding(View view,
            ConstraintLayout contentLayoutArg,
            AppCompatTextView firstTextArg,
            AppCompatTextView secondTextArg,
            AppCompatTextView thirdTextArg,
            AppCompatTextView fourthTextArg) {
        super(null, view, 0);
        this.contentLayout = contentLayoutArg;
        this.firstText = firstTextArg;
        this.secondText = secondTextArg;
        this.thirdText = thirdTextArg;
        this.fourthText = fourthTextArg;
    }
}
