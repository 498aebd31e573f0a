/*
 * Base for a binding that keeps one content view, set once by its constructor.
 */
package app.databinding;

import android.view.View;

public abstract class SingleViewBinding extends K2.i {
    public final View contentView;
    public SingleViewBinding(View view,
            View contentViewArg) {
        super(null, view, 0);
        this.contentView = contentViewArg;
    }
}
