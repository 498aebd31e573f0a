/*
 * Base class for CardBinding. It passes the root view to the K2.i constructor and keeps the
 * ConstraintLayout that the subclass pulls out of the root.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CardBindingBase extends K2.i {
    public final ConstraintLayout rootLayout;

    public CardBindingBase(View root, ConstraintLayout rootLayout) {
        super(null, root, 0);
        this.rootLayout = rootLayout;
    }
}
