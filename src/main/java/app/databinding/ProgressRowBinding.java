/*
 * Abstract holder for the five views of a progress row: a button, a progress bar, a root layout, a
 * title and a retry button. Each is set once in the constructor and exposed as a final field. A
 * static helper inflates the row's layout and returns it as this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ProgressRowBinding extends K2.i {
    /**
     * Assigned 0 in the static block and not changed anywhere in this class.
     */
    public static final int idleFlag;

    public final ImageButton actionButton;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final AppCompatButton retryButton;

    static {
        idleFlag = 0;
    }

    public ProgressRowBinding(View root,
                              ImageButton actionButton, ProgressBar progressBar,
                              ConstraintLayout rootLayout, TextView titleView,
                              AppCompatButton retryButton) {
        super(null, root, 0);

        // These are final and assigned only here, so every subclass must supply all five views
        // through this constructor.
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.retryButton = retryButton;
    }

    /**
     * Inflates migration_v3, whose binding is ProgressRowItemBinding, without a parent.
     */
    public static ProgressRowBinding inflate(android.view.LayoutInflater inflater) {
        // The null parent and false attach flag return the row unattached. The cast throws if the
        // binding built for the layout is not a subclass of this type.
        return (ProgressRowBinding) inflateInternal(inflater, 2131559278, null, false, null);
    }
}
